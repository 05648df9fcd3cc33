/*
 * Serves as the content-provider side of a server process. The boolean method taking a
 * ContentProvider sets up HostContext from the provider's context, starts ServerGuardService with
 * one delayed retry, and asks ServerInterfaceStubImpl to kill all app processes. The (String,
 * String, Bundle) method, whose parameters match ContentProvider.call, compares its first argument
 * with strings built by xorString and returns a Bundle holding one of two binders: the
 * ServerInterfaceStubImpl singleton or this object's event callback. The remaining overrides have
 * no effect and return 0 or null.
 */
package com.calvitia.sdk.server;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.event.IBinderEventCallback;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.u406u4c0u4cf.ComponentName;

class StateListAnimator implements TaskDescription {
    /**
     * Public and mutable; it is mixed into every character xorString produces, so changing it
     * changes every name compared and every Bundle key used in TaskDescription.
     */
    public static long xorKey = 846600940986334572L;

    /**
     * Static counters shared by all instances and threads, each rewritten modulo 128, so kept in
     * 0..127, in most methods; no returned value depends on them.
     */
    private static int sequenceA = 1, sequenceB;

    /**
     * Binder handed to callers by TaskDescription; each incoming event and its Bundle is passed
     * unchanged to Application.Activity.
     */
    private final IBinderEventCallback.Stub eventCallback = new IBinderEventCallback.Stub() {

        private static int innerSequenceA = 1, innerSequenceB;

        @Override
        public void onReceivedEvent(int event, Bundle args) throws RemoteException {
            innerSequenceB = (innerSequenceA + 55) % 128;
            Application.Activity(event, args);
            innerSequenceB = (innerSequenceA + 61) % 128;
        }
    };

    /**
     * HostContext is set up before startGuardService because that method's retry path posts to
     * HostContext.getMainHandler(); the process kill is requested only after the start attempt has
     * been made or scheduled.
     */
    @Override
    public boolean StateListAnimator(ContentProvider provider) {
        sequenceA = (sequenceB + 39) % 128;
        Context context = provider.getContext();
        HostContext.setup(context);
        startGuardService(context, 0);
        ServerInterfaceStubImpl.get().killAllAppProcess();
        sequenceB = (sequenceA + 93) % 128;
        return true;
    }

    /**
     * The parameter i counts attempts: a failure at 0 posts attempt 1 after 1500 ms, a failure
     * there posts attempt 2, and attempt 2 returns at once, so startService is called at most
     * twice.
     */
    private void startGuardService(Context context, int i) {
        if (i > 1) {
            sequenceA = (sequenceB + 25) % 128;
            return;
        }
        try {
            // startService can throw, for example when the platform refuses a service start from
            // the background; that exception is what triggers the delayed retry.
            context.startService(new Intent(context, ServerGuardService.class));
        } catch (Exception e) {
            // Retry later with an increased attempt count; gives up once it exceeds 1
            HostContext.getMainHandler().postDelayed(() -> {
                sequenceB = (sequenceA + 93) % 128;
                startGuardService(context, i + 1);
                sequenceA = (sequenceB + 1) % 128;
                if (sequenceA % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }, 1500L);
            // Logging happens after the retry is posted, so the retry is scheduled whatever the
            // logger does.
            AppLogger.e(e);
        }
        sequenceB = (sequenceA + 51) % 128;
        if (sequenceB % 2 != 0) {
            int i2 = 67 / 0;
        }
    }

    /**
     * Returns one of three results: a Bundle with the server interface binder, a Bundle with the
     * event callback, or null when str matches neither expected name.
     */
    @Override
    public Bundle TaskDescription(String str, String str2, Bundle bundle) {
        sequenceA = (sequenceB + 81) % 128;
        float minVolume = AudioTrack.getMinVolume();
        Object[] strArr = new Object[1];
        // AudioTrack.getMinVolume() returns 0.0f, so the sign expression yields 0 and the key is
        // 63397.
        xorString("", 63397 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), strArr);
        // Matching is by equals, so the intern() call does not change which branch is taken.
        if (((String) strArr[0]).intern().equals(str)) {
            Bundle bundle2 = new Bundle();
            ServerInterfaceStubImpl serverInterfaceStubImpl = ServerInterfaceStubImpl.get();
            Object[] strArr2 = new Object[1];
            // getMirror('0') returns '0' (48) because the digit has no mirrored form, giving key
            // 48 + 48523 = 48571; the resulting string is the Bundle key the caller must read the
            // binder under.
            xorString("", AndroidCharacter.getMirror('0') + 48523, strArr2);
            bundle2.putBinder(((String) strArr2[0]).intern(), serverInterfaceStubImpl);
            return bundle2;
        }
        Object[] strArr3 = new Object[1];
        // combineMeasuredStates(0, 0) is 0, so the key is 51691.
        xorString("", View.combineMeasuredStates(0, 0) + 51691, strArr3);
        if (!((String) strArr3[0]).intern().equals(str)) {
            return null;
        }
        Bundle bundle3 = new Bundle();
        IBinderEventCallback.Stub stub = this.eventCallback;
        Object[] strArr4 = new Object[1];
        // indexOf finds no '0' in an empty string and returns -1, giving key 3593.
        xorString("", TextUtils.indexOf("", '0') + 3594, strArr4);
        bundle3.putBinder(((String) strArr4[0]).intern(), stub);
        sequenceA = (sequenceB + 47) % 128;
        if (sequenceA % 2 == 0) {
            int i = 49 / 0;
        }
        return bundle3;
    }

    // Decodes an obfuscated string: each char is XORed with a position-dependent key
    private static void xorString(String originalString, int key, Object[] objArr) {
        // The loop index and key are static fields of ComponentName shared by all callers, so the
        // lock keeps concurrent calls from overwriting each other's index mid-loop.
        synchronized (ComponentName.Activity) {
            // A null originalString leaves inputChars null, and the array allocation below then
            // throws a NullPointerException.
            char[] inputChars = originalString != null ? originalString.toCharArray() : null;
            String result;
            ComponentName.Application = key;
            char[] outputChars = new char[inputChars.length];
            for (ComponentName.ActionBar = 0; ComponentName.ActionBar < inputChars.length; ComponentName.ActionBar++) {
                // Character k becomes in[k] ^ (k * key ^ xorKey), and the char cast keeps only the
                // low 16 bits; at k = 0 the key term is zero and only xorKey's low bits apply.
                outputChars[ComponentName.ActionBar] = (char) (
                        inputChars[ComponentName.ActionBar] ^
                                (ComponentName.ActionBar * ComponentName.Application ^ StateListAnimator.xorKey));
            }
            result = new String(outputChars);
            // The result goes back through objArr[0], so each caller passes a fresh one-element
            // array and casts its slot to String.
            objArr[0] = result;
        }
    }

    /**
     * Shaped like ContentProvider.delete; it deletes nothing and reports 0 rows.
     */
    @Override
    public int Activity(ContentProvider provider, Uri uri, String str, String[] strArr) {
        sequenceA = (sequenceB + 115) % 128;
        return 0;
    }

    /**
     * Shaped like ContentProvider.insert; nothing is stored and no Uri is returned.
     */
    @Override
    public Uri Activity(ContentProvider provider, Uri uri, ContentValues values) {
        sequenceA = (sequenceB + 109) % 128;
        sequenceB = (sequenceA + 69) % 128;
        if (sequenceB % 2 == 0) {
            return null;
        }
        int length = ((Object[]) null).length;
        return null;
    }

    /**
     * Shaped like ContentProvider.query; always answers with a null Cursor.
     */
    @Override
    public Cursor Application(ContentProvider provider, Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        sequenceB = (sequenceA + 111) % 128;
        if (sequenceB % 2 != 0) {
            int i = 23 / 0;
        }
        return null;
    }

    /**
     * Shaped like ContentProvider.update; no rows are changed.
     */
    @Override
    public int StateListAnimator(ContentProvider provider, Uri uri, ContentValues contentValues, String str, String[] strArr) {
        sequenceB = (sequenceA + 107) % 128;
        sequenceA = (sequenceB + 63) % 128;
        if (sequenceA % 2 != 0) {
            return 0;
        }
        int i = 62 / 0;
        return 0;
    }

    /**
     * Shaped like ContentProvider.getType; no MIME type is returned for any Uri.
     */
    @Override
    public String StateListAnimator(ContentProvider provider, Uri uri) {
        int i = sequenceA;
        sequenceB = (i + 73) % 128;
        sequenceB = (i + 111) % 128;
        if (sequenceB % 2 != 0) {
            int length = ((Object[]) null).length;
            return null;
        }
        return null;
    }

}
