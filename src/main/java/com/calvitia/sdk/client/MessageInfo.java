/*
 * Plain mutable holder for one message: title, content, label and tag strings, a numeric level,
 * mode, flags and count, and a timestamp. Nothing is validated; each setter stores its argument as
 * given.
 */
package com.calvitia.sdk.client;

public class MessageInfo {
    private String title;
    private String content;
    /**
     * Level is set to 0 explicitly. The other numeric fields also start at 0, and the strings stay
     * null until set.
     */
    private int level = 0;
    private int mode;
    private int flags;
    private int count;
    private String label;
    /**
     * Stored as a long with no unit conversion; the caller decides what it measures.
     */
    private long timestamp;
    private String tag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
