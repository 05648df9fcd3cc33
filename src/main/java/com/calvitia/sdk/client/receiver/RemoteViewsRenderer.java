/*
 * Builds a live view tree from a RemoteViews at a fixed width and height, and can paint it into a
 * bitmap. inflateView inflates the layout from the resources of the package that produced the
 * RemoteViews, applies its recorded actions, then measures and lays it out. renderBitmap draws
 * that view onto an ARGB canvas. Errors while inflating return null instead of throwing.
 */
package com.calvitia.sdk.client.receiver;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

public class RemoteViewsRenderer {

    public static View inflateView(Context context, RemoteViews views, int width, int height) {
        FrameLayout frameLayout = new FrameLayout(context);
        View view;
        try {
            Resources resources = context.getPackageManager().getResourcesForApplication(views.getPackage());
            XmlResourceParser resourceParser = resources.getLayout(views.getLayoutId());
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            try {
                // The FrameLayout only supplies layout parameters; attachToRoot false leaves the
                // view without a parent.
                view = inflater.inflate(resourceParser, frameLayout, false);
            } finally {
                resourceParser.close();
            }
            // Replays the recorded setter actions onto the newly inflated view.
            views.reapply(context, view);
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            // EXACTLY forces the measured size, so 200 by 100 yields a 200x100 bitmap.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        } catch (Exception e) {
            view = null;
            e.printStackTrace();
        }
        return view;
    }

    public static Bitmap renderBitmap(Context context, RemoteViews views, int width, int height) {
        View view = inflateView(context, views, width, height);
        if(view != null) {
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        }
        return null;
    }
}
