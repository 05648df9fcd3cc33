/*
 * Receives app widget broadcasts and, on update or enable with a non-empty id list, renders the
 * "desktop_appwidget" layout of a fixed package into a 1000x200 bitmap. It then pushes that bitmap
 * into a host-owned proxy layout for those ids. Every broadcast, whatever its action, is then
 * copied and handed to LayoutParams.ActionBar().ActionBar.
 */
package com.calvitia.sdk.client.receiver;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import com.calvitia.sdk.R;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostAppWidgetManager;
import com.calvitia.sdk.reflect.android.widget.Ref_RemoteViews;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import com.calvitia.sdk.utils.PrintUtils;

public class AppWidgetProxyProvider extends BroadcastReceiver {

    public static final String TAG = "AppWidgetProxyProvider";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive intent: " + PrintUtils.toPrintString(intent));
        String action = intent.getAction();
        // Other actions skip rendering but still reach the forwarding step below.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) ||
                AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                int[] ids = extras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
                // A null or empty id array leaves nothing to update.
                if (ids != null && ids.length > 0) {
                    updateWidgetContent(context, HostAppWidgetManager.get(), ids);
                }
            }
        }
        // Runs after any rendering, for every action.
        forwardIntent(context, intent);
    }

    // Renders the widget layout of the guest app into a bitmap and shows it through the host's proxy layout.
    public void updateWidgetContent(Context context, HostAppWidgetManager manager, int[] ids) {
        try {
            String packageName = "com.calvitia.unittest";
            ApplicationInfo info = CompletionInfo.Activity()
                    .Activity(packageName, 0);
            if (info != null){
                Resources resources = context.getPackageManager()
                        .getResourcesForApplication(info);
                // The id is looked up by name because the other package's resource ids are not
                // compiled into this one.
                int layout = resources.getIdentifier("desktop_appwidget", "layout", info.packageName);
                // Built through the reflective constructor with the looked-up ApplicationInfo
                // rather than a package name.
                RemoteViews views = Ref_RemoteViews.ctor.newInstance(info, layout);
                Bitmap bitmap = RemoteViewsRenderer.renderBitmap(context, views, 1000, 200);
                // A failed render leaves the widgets unchanged.
                if (bitmap == null){
                    return;
                }
                // The views actually sent name the host package and layout, so only the bitmap
                // carries the other app's content.
                views = new RemoteViews(HostContext.getPackageName(), R.layout.app_widget_content_proxy);
                views.setImageViewBitmap(R.id.widget_content, bitmap);
                manager.updateAppWidgetNotThrow(ids, views);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void forwardIntent(Context context, Intent intent){
       // Forwards a copy rather than the received intent object.
       Intent temp = new Intent(intent);
        Log.d(TAG, "onReceive temp intent:" + PrintUtils.toPrintString(temp));
        LayoutParams.ActionBar().ActionBar(temp);
    }
}
