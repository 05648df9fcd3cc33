package com.calvitia.sdk.reflect.android.providers;

import android.content.ContentResolver;
import android.provider.Settings;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.MethodInfo;
import com.calvitia.sdk.reflect.StaticMethodDef;

public class Ref_Settings {

    public static Class<?> TYPE = ClassDef.init(Ref_Settings.class, Settings.class);

    /** Settings.Config, from API 30 on. */
    public static class Config {

        public static Class<?> TYPE = ClassDef.init(Config.class, "android.provider.Settings$Config");

        /** The (resolver, name) form of Android 11; later releases drop the resolver. */
        @MethodInfo({ContentResolver.class, String.class})
        public static StaticMethodDef<String> getString;
    }
}
