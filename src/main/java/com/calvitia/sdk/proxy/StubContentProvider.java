/*
 * Content provider whose only real work happens in call, which returns a bundle holding this
 * process's id for every command. For the init command it merges the caller's extras, adds this
 * process's client binder and passes the bundle to VirtualClient.initClient. The preheat command
 * only adds the client binder, and an unknown command gets just the pid. The data methods do
 * nothing: they return null, or 0 for row counts.
 */
package com.calvitia.sdk.proxy;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.server.EventDispatcher;

/**
 * Receives the process init and preheat commands through {@code call}.
 */
public class StubContentProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Returns true without setup, so the provider is ready as soon as it is created.
        return true;
    }

    @Override
    public Bundle call(String cmd, String arg, Bundle extras) {
        Bundle out = new Bundle();
        out.putInt("pid", Process.myPid());
        if ("_stub_init_process_".equals(cmd)) {

            // An init that arrives after the client has already been set up is reported as a
            // warning, but the init still goes ahead.
            if (VirtualClient.getInst().hasInit()) {

                String pkg = extras != null ? extras.getString("package_name") : "";
                String processName = extras != null ? extras.getString("process_name") : "";
                EventDispatcher.reportWarning("initProcess", "pkg: " + pkg + " processName: " + processName, null);
            }

            // The extras are merged after pid, so an entry named pid in them would replace it. The
            // client binder is written afterwards, so it always overrides any caller value.
            out.putAll(extras);

            out.putBinder("client", VirtualClient.getInst().asBinder());

            VirtualClient.getInst().initClient(out);
        } else if ("_stub_preheat_process_".equals(cmd)) {

            out.putBinder("client", VirtualClient.getInst().asBinder());
        }
        return out;
    }

    @Override
    public Bundle call(String authority, String cmd, String s, Bundle extras) {

        return call(cmd, s, extras);
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }
}
