package com.calvitia.sdk.hook;

public class CharCipherState {

    public static final Object LOCK = new Object();
    // ContentProviderHook's decoder holds the same lock under this name, with its step and value.
    public static final Object lock = LOCK;
    public static int position;
    public static char value;

    public static char firstChar;
    public static char secondChar;
    public static int firstCount;
    public static int secondCount;

}
