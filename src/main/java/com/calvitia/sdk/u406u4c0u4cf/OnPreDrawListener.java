package com.calvitia.sdk.u406u4c0u4cf;

import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.appwidget.Ref_AppWidgetProviderInfo;
import com.calvitia.sdk.reflect.com.android.internal.Ref_R;

import org.xmlpull.v1.XmlPullParser;

public class OnPreDrawListener {
    public static final String StateListAnimator = "appWidgetPreview";
    private static final String TAG = "AppWidgetManager";


    /**
     * Builds an AppWidgetProviderInfo from the provider's meta-data XML. Returns null when the
     * meta-data is missing, when the root tag is not appwidget-provider, or when anything throws
     * while parsing.
     */
    public static AppWidgetProviderInfo TaskDescription(Context context, ActivityInfo activityInfo,
                                                        String metaName) {
        ComponentName componentName = new ComponentName(activityInfo.packageName, activityInfo.name);
        PackageManager pm = context.getPackageManager();
        // try-with-resources closes the parser on every exit, including both early null returns.
        try (XmlResourceParser parser = activityInfo.loadXmlMetaData(pm, metaName)) {
            if (parser == null) {
                AppLogger.wt(TAG, "No " + metaName + " meta-data for AppWidget provider '" + componentName + '\'');
                return null;
            }
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            // If END_DOCUMENT comes before any start tag, getName() gives no tag name, so the root
            // check below returns null.
            while ((type = parser.next()) != XmlPullParser.START_TAG
                    && type != XmlPullParser.END_DOCUMENT) {
                // skip to the first start tag
            }
            // The comparison is case-sensitive and only the first start tag is checked.
            if (!"appwidget-provider".equals(parser.getName())) {
                AppLogger.wt(TAG, "Meta-data does not start with appwidget-provider tag for" + " AppWidget provider " + componentName);
                return null;
            }
            AppWidgetProviderInfo info = new AppWidgetProviderInfo();
            info.provider = componentName;
            // providerInfo is written through reflection because it is not settable through public
            // API.
            Ref_AppWidgetProviderInfo.providerInfo.set(info, activityInfo);
            TypedArray sa = context.getResources().obtainAttributes(attrs, Ref_R.styleable.AppWidgetProviderInfo.get());
            // This keeps the raw TypedValue data, not a size resolved to pixels. A missing
            // attribute becomes 0.
            TypedValue val = sa.peekValue(Ref_R.styleable.AppWidgetProviderInfo_minWidth.get());
            info.minWidth = (val != null) ? val.data : 0;
            val = sa.peekValue(Ref_R.styleable.AppWidgetProviderInfo_minHeight.get());
            info.minHeight = (val != null) ? val.data : 0;
            val = sa.peekValue(Ref_R.styleable.AppWidgetProviderInfo_minResizeWidth.get());
            // Resize minimums fall back to the plain minimums, so minWidth and minHeight must be
            // read first. With no resize attributes, minResizeWidth equals minWidth.
            info.minResizeWidth = (val != null) ? val.data : info.minWidth;
            val = sa.peekValue(Ref_R.styleable.AppWidgetProviderInfo_minResizeHeight.get());
            info.minResizeHeight = (val != null) ? val.data : info.minHeight;
            // maxResize, targetCell and previewLayout are read only on S and later.
            if (AndroidVersionCompat.isS()) {
                val = sa.peekValue(Ref_R.styleable.AppWidgetProviderInfo_maxResizeWidth.get());
                info.maxResizeWidth = (val != null) ? val.data : 0;
                val = sa.peekValue(Ref_R.styleable.AppWidgetProviderInfo_maxResizeHeight.get());
                info.maxResizeHeight = (val != null) ? val.data : 0;
                info.targetCellWidth = sa.getInt(Ref_R.styleable.AppWidgetProviderInfo_targetCellWidth.get(), 0);
                info.targetCellHeight = sa.getInt(Ref_R.styleable.AppWidgetProviderInfo_targetCellHeight.get(), 0);
            }
            info.updatePeriodMillis = sa.getInt(Ref_R.styleable.AppWidgetProviderInfo_updatePeriodMillis.get(), 0);
            info.initialLayout = sa.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_initialLayout.get(), 0);
            info.initialKeyguardLayout = sa.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_initialKeyguardLayout.get(), 0);
            String className = sa.getString(Ref_R.styleable.AppWidgetProviderInfo_configure.get());
            // The configure class name is always resolved inside the provider's own package.
            if (className != null) {
                info.configure = new ComponentName(componentName.getPackageName(), className);
            }
            info.label = activityInfo.loadLabel(pm).toString();
            info.icon = activityInfo.getIconResource();
            info.previewImage = sa.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_previewImage.get(), 0);
            if (AndroidVersionCompat.isS()) {
                info.previewLayout = sa.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_previewLayout.get(), 0);
            }
            // The default of -1 means no auto-advance view.
            info.autoAdvanceViewId = sa.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_autoAdvanceViewId.get(), -1);
            info.resizeMode = sa.getInt(Ref_R.styleable.AppWidgetProviderInfo_resizeMode.get(), AppWidgetProviderInfo.RESIZE_NONE);
            info.widgetCategory = sa.getInt(Ref_R.styleable.AppWidgetProviderInfo_widgetCategory.get(), AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN);
            // widgetFeatures is filled only from Pie on, descriptionRes from S on. Earlier platforms
            // keep the constructor defaults.
            if (AndroidVersionCompat.isPie()) {
                info.widgetFeatures = sa.getInt(Ref_R.styleable.AppWidgetProviderInfo_widgetFeatures.get(), 0);
            }
            if (AndroidVersionCompat.isS()) {
                info.descriptionRes = sa.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_description.get(), 0);
            }
            sa.recycle();
            return info;
        } catch (Exception e) {
            AppLogger.wt(TAG, "XML parsing failed for AppWidget provider " + componentName, e);
            return null;
        }
    }
}
