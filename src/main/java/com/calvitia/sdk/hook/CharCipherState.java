package com.calvitia.sdk.hook;

public class CharCipherState {

    public static final Object LOCK = new Object();

    public static char firstChar;
    public static char secondChar;
    public static int firstCount;
    public static int secondCount;

}
