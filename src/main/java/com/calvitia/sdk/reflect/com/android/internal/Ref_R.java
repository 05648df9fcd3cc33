package com.calvitia.sdk.reflect.com.android.internal;

import com.calvitia.sdk.reflect.ClassDef;
import com.calvitia.sdk.reflect.StaticFieldDef;
import com.calvitia.sdk.reflect.StaticIntFieldDef;

/**
 * Framework-internal resource ids of com.android.internal.R.
 */
public class Ref_R {

    public static Class<?> TYPE = ClassDef.init(Ref_R.class, "com.android.internal.R");

    public static class id {

        public static Class<?> TYPE = ClassDef.init(id.class, "com.android.internal.R$id");

        public static StaticIntFieldDef icon;
    }

    public static class styleable {

        public static Class<?> TYPE = ClassDef.init(styleable.class, "com.android.internal.R$styleable");

        public static StaticFieldDef<int[]> AppWidgetProviderInfo;
        public static StaticIntFieldDef AppWidgetProviderInfo_minWidth;
        public static StaticIntFieldDef AppWidgetProviderInfo_minHeight;
        public static StaticIntFieldDef AppWidgetProviderInfo_minResizeWidth;
        public static StaticIntFieldDef AppWidgetProviderInfo_minResizeHeight;
        public static StaticIntFieldDef AppWidgetProviderInfo_maxResizeWidth;
        public static StaticIntFieldDef AppWidgetProviderInfo_maxResizeHeight;
        public static StaticIntFieldDef AppWidgetProviderInfo_targetCellWidth;
        public static StaticIntFieldDef AppWidgetProviderInfo_targetCellHeight;
        public static StaticIntFieldDef AppWidgetProviderInfo_updatePeriodMillis;
        public static StaticIntFieldDef AppWidgetProviderInfo_initialLayout;
        public static StaticIntFieldDef AppWidgetProviderInfo_initialKeyguardLayout;
        public static StaticIntFieldDef AppWidgetProviderInfo_configure;
        public static StaticIntFieldDef AppWidgetProviderInfo_previewImage;
        public static StaticIntFieldDef AppWidgetProviderInfo_previewLayout;
        public static StaticIntFieldDef AppWidgetProviderInfo_autoAdvanceViewId;
        public static StaticIntFieldDef AppWidgetProviderInfo_resizeMode;
        public static StaticIntFieldDef AppWidgetProviderInfo_widgetCategory;
        public static StaticIntFieldDef AppWidgetProviderInfo_widgetFeatures;
        public static StaticIntFieldDef AppWidgetProviderInfo_description;

        public static StaticFieldDef<int[]> Window;
        public static StaticIntFieldDef Window_windowIsTranslucent;
        public static StaticIntFieldDef Window_windowIsFloating;
        public static StaticIntFieldDef Window_windowShowWallpaper;
        public static StaticIntFieldDef Window_windowFullscreen;
    }
}
