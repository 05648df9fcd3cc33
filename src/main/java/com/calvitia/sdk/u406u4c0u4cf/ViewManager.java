package com.calvitia.sdk.u406u4c0u4cf;

public class ViewManager {
    private int id;
    private android.content.Intent[] intents;
    private int flags;
    private android.os.Bundle extras;
    private int mode;

    public ViewManager(int id, android.content.Intent[] intents, int flags, android.os.Bundle extras, int mode) {
        this.id = id;
        this.intents = intents;
        this.flags = flags;
        this.extras = extras;
        this.mode = mode;
    }

    public int StateListAnimator() {
        return id;
    }

    public void Application(int id) {
        this.id = id;
    }

    public android.content.Intent[] Activity() {
        return intents;
    }

    public void Application(android.content.Intent[] intents) {
        this.intents = intents;
    }

    public int Application() {
        return flags;
    }

    public void ActionBar(int flags) {
        this.flags = flags;
    }

    public android.os.Bundle TaskDescription() {
        return extras;
    }

    public void StateListAnimator(android.os.Bundle extras) {
        this.extras = extras;
    }

    public int ActionBar() {
        return this.mode;
    }

    public void Activity(int mode) {
        this.mode = mode;
    }
}
