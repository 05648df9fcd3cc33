package com.calvitia.sdk.context.systemservice;

import android.content.Context;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.android.internal.appwidget.IAppWidgetService;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;

/**
 * Singleton over the app widget service binder, updating the host package's own widgets.
 */
public class HostAppWidgetManager extends SystemService<IAppWidgetService> {
    private static HostAppWidgetManager instance;

    public static HostAppWidgetManager get() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    static void initInstance() {
        instance = new HostAppWidgetManager();
    }

    protected HostAppWidgetManager() {
        super(Context.APPWIDGET_SERVICE);
    }

    @Override
    public IAppWidgetService newStubInterface(IBinder binder) {
        return IAppWidgetService.Stub.asInterface(binder);
    }

    /** Sets the views of the given widget ids; a failure is only logged. */
    public void updateAppWidgetNotThrow(int[] appWidgetIds, RemoteViews views) {
        try {
            getService().updateAppWidgetIds(HostContext.getPackageName(), appWidgetIds, views);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
    }
}
