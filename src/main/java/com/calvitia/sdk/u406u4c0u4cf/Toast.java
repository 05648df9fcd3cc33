package com.calvitia.sdk.u406u4c0u4cf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.graphics.drawable.Ref_Icon;
import com.calvitia.sdk.utils.BitmapUtils;

/**
 * Icons that the system draws outside the virtual app (picture-in-picture actions) cannot name a
 * resource of a package the system does not know: such an icon is turned into a bitmap icon.
 */
public final class Toast {

    private Toast() {
    }

    /**
     * A resource icon of the given package is loaded with the app's context and stored in place as
     * a bitmap (an adaptive bitmap when adaptive is set). Other icons, and icons that fail to
     * load, are left as they are.
     */
    public static void Activity(Icon icon, Context context, String packageName, boolean adaptive) {
        if (icon == null || icon.getType() != Icon.TYPE_RESOURCE || !packageName.equals(icon.getResPackage())) {
            return;
        }
        try {
            Drawable drawable = icon.loadDrawable(context);
            Bitmap bitmap = drawable == null ? null : BitmapUtils.drawableToBitmap(drawable);
            if (bitmap != null) {
                Ref_Icon.mObj1.set(icon, bitmap);
                Ref_Icon.mString1.set(icon, null);
                Ref_Icon.mType.set(icon, adaptive ? Icon.TYPE_ADAPTIVE_BITMAP : Icon.TYPE_BITMAP);
            }
        } catch (Throwable e) {
            AppLogger.w(e);
        }
    }
}
