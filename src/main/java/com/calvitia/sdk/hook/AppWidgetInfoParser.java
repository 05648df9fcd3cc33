package com.calvitia.sdk.hook;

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

/**
 * Builds an AppWidgetProviderInfo from a provider's XML meta-data, filling in the platform
 * defaults where an attribute is absent.
 */
public class AppWidgetInfoParser {

    public static final String PREVIEW_TAG = "appWidgetPreview";
    private static final String TAG = "AppWidgetManager";


    /**
     * Returns null when the meta-data is missing, the root tag is not appwidget-provider, or
     * parsing throws; the cause is logged in each case.
     */
    public static AppWidgetProviderInfo readWidgetInfo(Context context, ActivityInfo info, String metadataName) {
        ComponentName cn = new ComponentName(info.packageName, info.name);
        PackageManager packageManager = context.getPackageManager();
        // try-with-resources closes the parser on every return path, including the early nulls and
        // the catch.
        try (XmlResourceParser parser = info.loadXmlMetaData(packageManager, metadataName)) {
            if (parser == null) {
                AppLogger.wt(TAG, "No " + metadataName + " meta-data for " + "AppWidget provider '" + cn + '\'');
                return null;
            }
            AttributeSet attrs = Xml.asAttributeSet(parser);
            // Skips the prolog to the first start tag. On a document with no elements the loop
            // stops at END_DOCUMENT, getName() is null, and the root-tag check below rejects it.
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            String nodeName = parser.getName();
            if (!"appwidget-provider".equals(nodeName)) {
                AppLogger.wt(TAG, "Meta-data does not start with" + " appwidget-provider tag for AppWidget provider " + cn);
                return null;
            }
            AppWidgetProviderInfo widgetInfo = new AppWidgetProviderInfo();
            widgetInfo.provider = cn;
            // providerInfo is set through reflection, so the result carries the full ActivityInfo
            // as well as the ComponentName.
            Ref_AppWidgetProviderInfo.providerInfo.set(widgetInfo, info);
            // The styleable and index values come from the platform's internal R, so they match
            // the framework's own attribute layout.
            TypedArray sa = context.getResources().obtainAttributes(attrs, Ref_R.styleable.AppWidgetProviderInfo.get());
            TypedValue value = sa.peekValue(Ref_R.styleable.AppWidgetProviderInfo_minWidth.get());
            // The raw TypedValue data is kept, so a dimension stays in its packed complex form
            // rather than being converted to pixels.
            widgetInfo.minWidth = value != null ? value.data : 0;
            value = sa.peekValue(Ref_R.styleable.AppWidgetProviderInfo_minHeight.get());
            widgetInfo.minHeight = value != null ? value.data : 0;
            value = sa.peekValue(Ref_R.styleable.AppWidgetProviderInfo_minResizeWidth.get());
            // A missing minResizeWidth falls back to minWidth, and minResizeHeight falls back to
            // minHeight. These reads must come after minWidth and minHeight are set.
            widgetInfo.minResizeWidth = value != null ? value.data : widgetInfo.minWidth;
            value = sa.peekValue(Ref_R.styleable.AppWidgetProviderInfo_minResizeHeight.get());
            widgetInfo.minResizeHeight = value != null ? value.data : widgetInfo.minHeight;

            // The max resize, target cell and previewLayout fields exist only from Android S. The
            // description field below is gated the same way.
            if (AndroidVersionCompat.isS()) {
                value = sa.peekValue(Ref_R.styleable.AppWidgetProviderInfo_maxResizeWidth.get());
                widgetInfo.maxResizeWidth = value != null ? value.data : 0;
                value = sa.peekValue(Ref_R.styleable.AppWidgetProviderInfo_maxResizeHeight.get());
                widgetInfo.maxResizeHeight = value != null ? value.data : 0;
                widgetInfo.targetCellWidth = sa.getInt(Ref_R.styleable.AppWidgetProviderInfo_targetCellWidth.get(), 0);
                widgetInfo.targetCellHeight = sa.getInt(Ref_R.styleable.AppWidgetProviderInfo_targetCellHeight.get(), 0);
            }
            widgetInfo.updatePeriodMillis = sa.getInt(Ref_R.styleable.AppWidgetProviderInfo_updatePeriodMillis.get(), 0);
            widgetInfo.initialLayout = sa.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_initialLayout.get(), 0);
            widgetInfo.initialKeyguardLayout = sa.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_initialKeyguardLayout.get(), 0);
            String className = sa.getString(Ref_R.styleable.AppWidgetProviderInfo_configure.get());
            if (className != null) {
                widgetInfo.configure = new ComponentName(cn.getPackageName(), className);
            }
            widgetInfo.label = info.loadLabel(packageManager).toString();
            widgetInfo.icon = info.getIconResource();
            widgetInfo.previewImage = sa.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_previewImage.get(), 0);
            if (AndroidVersionCompat.isS()) {
                widgetInfo.previewLayout = sa.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_previewLayout.get(), 0);
            }
            // -1 is the default here rather than 0, so a provider that sets no auto-advance view
            // reads as -1.
            widgetInfo.autoAdvanceViewId = sa.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_autoAdvanceViewId.get(), -1);
            widgetInfo.resizeMode = sa.getInt(Ref_R.styleable.AppWidgetProviderInfo_resizeMode.get(), AppWidgetProviderInfo.RESIZE_NONE);
            widgetInfo.widgetCategory = sa.getInt(Ref_R.styleable.AppWidgetProviderInfo_widgetCategory.get(),
                    AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN);
            if (AndroidVersionCompat.isPie()) {
                widgetInfo.widgetFeatures = sa.getInt(Ref_R.styleable.AppWidgetProviderInfo_widgetFeatures.get(), 0);
            }
            if (AndroidVersionCompat.isS()) {
                widgetInfo.descriptionRes = sa.getResourceId(Ref_R.styleable.AppWidgetProviderInfo_description.get(), 0);
            }
            sa.recycle();
            return widgetInfo;
        } catch (Exception e) {
            AppLogger.wt(TAG, "XML parsing failed for AppWidget provider " + cn, e);
        }
        return null;
    }
}
