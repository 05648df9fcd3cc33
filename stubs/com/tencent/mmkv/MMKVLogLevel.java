// Stand-in for com.tencent:mmkv's log levels (see MMKV.java): the one level the app passes.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelNone
}
