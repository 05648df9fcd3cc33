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

import com.calvitia.sdk.cipher.StringCipherState;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.event.IBinderEventCallback;
import com.calvitia.sdk.logger.AppLogger;

class ServerProviderDelegate implements ProviderDelegate {
    // Counters that drive the opaque branch checks in every method.
    private static int branchCounter;
    private static final int STEP = 1;
    public static long xorKey = 846600940986334572L;
    private static int seedCounter = 1;
    private final IBinderEventCallback.Stub eventCallback = new IBinderEventCallback.Stub() {
        private static int branchCounter;
        private static int seedCounter = 1;

        @Override
        public void onReceivedEvent(int event, Bundle bundle) throws RemoteException {
            int step = seedCounter + 63;
            branchCounter = step % 128;
            int parity = step % 2;
            EventDispatcher.dispatchEvent(event, bundle);
            int nextStep = seedCounter + 81;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    };

    @Override
    public boolean onCreate(ContentProvider contentProvider) {
        int step = seedCounter + 71;
        branchCounter = step % 128;
        int parity = step % 2;
        boolean created = true;
        if ((parity != 0 ? 0 : 1) != 1) {
            Context context = contentProvider.getContext();
            HostContext.setup(context);
            startGuardService(context, 0);
            ServerInterfaceStubImpl.get().killAllAppProcess();
            created = false;
        } else {
            Context context = contentProvider.getContext();
            HostContext.setup(context);
            startGuardService(context, 0);
            ServerInterfaceStubImpl.get().killAllAppProcess();
        }
        return created;
    }

    // Starts the guard service, retrying after a delay while attempts remain.
    private void startGuardService(Context context, int attempt) {
        int counter = seedCounter;
        int step = counter + 109;
        branchCounter = step % 128;
        int parity = step % 2;
        if (attempt > 1) {
            counter += 117;
            branchCounter = counter % 128;
            int exitParity = counter % 2;
            return;
        }
        try {
            context.startService(new Intent(context, ServerGuardService.class));
        } catch (Exception e) {
            HostContext.getMainHandler().postDelayed(() -> {
                int retryStep = seedCounter + 3;
                branchCounter = retryStep % 128;
                int retryParity = retryStep % 2;
                startGuardService(context, attempt + 1);
                int afterStep = seedCounter + 27;
                branchCounter = afterStep % 128;
                if ((afterStep % 2 != 0 ? 0 : 1) != 1) {
                    try {
                        int unused = 29 / 0;
                        return;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }, 1500L);
            AppLogger.e(e);
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        int step = branchCounter + 125;
        seedCounter = step % 128;
        int branch = step % 2 == 0 ? 50 : 40;
        int fallback = 0;
        serverCheck: {
            if (branch != 40) {
                float minVolume = AudioTrack.getMinVolume();
                int seed = 63397 >> (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] decoded = new Object[1];
                decode("",
                        seed, decoded);
                if (!((String) decoded[0]).intern().equals(method)) {
                    break serverCheck;
                }
            } else {
                float minVolume = AudioTrack.getMinVolume();
                int seed = 63397 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] decoded = new Object[1];
                decode("",
                        seed, decoded);
                if (!((String) decoded[0]).intern().equals(method)) {
                    break serverCheck;
                }
            }
            Bundle result = new Bundle();
            ServerInterfaceStubImpl impl = ServerInterfaceStubImpl.get();
            int seed = AndroidCharacter.getMirror('0') + 48523;
            Object[] decoded = new Object[1];
            decode("",
                    seed, decoded);
            result.putBinder(((String) decoded[0]).intern(), impl);
            return result;
        }
        int seed = View.combineMeasuredStates(0, 0) + 51691;
        Object[] decoded = new Object[1];
        decode("",
                seed, decoded);
        if (((String) decoded[0]).intern().equals(method)) {
            Bundle result = new Bundle();
            IBinderEventCallback.Stub stub = eventCallback;
            int keySeed = TextUtils.indexOf("", '0') + 3594;
            Object[] keyDecoded = new Object[1];
            decode("",
                    keySeed, keyDecoded);
            result.putBinder(((String) keyDecoded[0]).intern(), stub);
            int nextStep = branchCounter + 123;
            seedCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : fallback) != 1) {
                return result;
            }
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    // Decodes an obfuscated string with the given seed and stores it in out[0].
    private static void decode(String encoded, int seed, Object[] out) {
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        synchronized (StringCipherState.lock) {
            StringCipherState.seed = seed;
            char[] chars = new char[source.length];
            StringCipherState.position = 0;
            while (StringCipherState.position < source.length) {
                chars[StringCipherState.position] = (char) (int) (source[StringCipherState.position]
                        ^ StringCipherState.position * StringCipherState.seed ^ xorKey);
                StringCipherState.position++;
            }
            decoded = new String(chars);
        }
        out[0] = decoded;
    }

    @Override
    public int delete(ContentProvider contentProvider, Uri uri, String selection, String[] selectionArgs) {
        int step = branchCounter + 25;
        int counter = seedCounter = step % 128;
        int parity = step % 2;
        int nextStep = counter + 97;
        branchCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 65 : 56) != 65) {
            return 0;
        }
        try {
            int length = ((Object[]) null).length;
            return 0;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public Uri insert(ContentProvider contentProvider, Uri uri, ContentValues contentValues) {
        int step = branchCounter + 29;
        int counter = seedCounter = step % 128;
        int parity = step % 2;
        int nextStep = counter + 15;
        branchCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 16 : 99) != 16) {
            return null;
        }
        try {
            int length = ((Object[]) null).length;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public Cursor query(ContentProvider contentProvider, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int counter = seedCounter;
        int step = counter + 107;
        branchCounter = step % 128;
        int parity = step % 2;
        int nextStep = counter + 35;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return null;
    }

    @Override
    public int update(ContentProvider contentProvider, Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
        int counter = seedCounter;
        int step = counter + 123;
        branchCounter = step % 128;
        int parity = step % 2;
        int nextStep = counter + 93;
        branchCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 17 : 24) != 24) {
            try {
                ((ServerProviderDelegate) null).superHashCode();
                return 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return 0;
    }

    @Override
    public String getType(ContentProvider contentProvider, Uri uri) {
        int step = branchCounter + 93;
        int counter = seedCounter = step % 128;
        int parity = step % 2;
        int nextStep = counter + 7;
        branchCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 61 : 30) != 30) {
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
