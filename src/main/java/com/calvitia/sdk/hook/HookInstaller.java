package com.calvitia.sdk.hook;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.view.ViewConfiguration;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.servicehook.MethodProxy;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Proxies a service and registers one hook whose method-name key is built at runtime by decode;
 * that hook wraps each returned object in a ServiceHook.
 */
public class HookInstaller extends ServiceProxy {
    private static int recordIndex;
    private static int counter = 1;
    public static int keyOffset = 71;
    public static int charKey = 84272477;
    public static byte[] encodedBytes = {-26, -20, -49, -29, 0};
    public static int byteKey = 29312923;
    public static short[] encodedShorts;

    public HookInstaller(Object obj) {
        super(obj, true);
    }

    @Override
    public void registerHooks() {
        super.registerHooks();
        Map<String, MethodProxy> hooks = methodHooks;
        ProxyHandler handler = new ProxyHandler();
        float minVolume = AudioTrack.getMinVolume();
        Object[] decoded = new Object[1];
        // decode returns nothing, so the key comes back through this one-element array.
        decode(-66 - (ViewConfiguration.getLongPressTimeout() >> 16), -29312923 - Drawable.resolveOpacity(0, 0), (byte) (ViewConfiguration.getTouchSlop() >> 8), (short) (33 - (ViewConfiguration.getTapTimeout() >> 16)), -84272364 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), decoded);
        // The key is interned before it is stored in the method-name map.
        hooks.put(((String) decoded[0]).intern(), handler);
        int i = counter + 73;
        recordIndex = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    // Decodes an obfuscated string into outputArray[0].
    private static void decode(int obfuscatedOffset, int idxBase, byte xorMask, short shortOffset, int charOffset, Object[] outputArray) {
        String decodedResult;
        // All decoding state lives in shared static fields of DecoderState, so concurrent calls
        // must hold this lock or their cursors and characters would interleave.
        synchronized (DecoderState.lock) {
            StringBuilder resultBuilder = new StringBuilder();
            int keyOff = keyOffset;
            int decodedLength = obfuscatedOffset + keyOff;
            boolean isNegative = (decodedLength == -1);
            // A computed length of -1 means the real length is read from the table at byteKey +
            // idxBase, narrowed to byte or short.
            if (isNegative) {
                if (encodedBytes != null) {
                    decodedLength = (byte) (encodedBytes[byteKey + idxBase] + keyOff);
                } else {
                    decodedLength = (short) (encodedShorts[byteKey + idxBase] + keyOff);
                }
            }
            // A length of zero or less leaves the builder empty, so an empty string is returned.
            if (decodedLength > 0) {
                DecoderState.lastExitTime = idxBase + decodedLength - 2 + byteKey + (isNegative ? 1 : 0);
                DecoderState.currentChar = (char) (charOffset + charKey);
                resultBuilder.append(DecoderState.currentChar);
                DecoderState.previousChar = DecoderState.currentChar;
                DecoderState.index = 1;
                // The table is read backwards, since lastExitTime is decremented on each read, and
                // each character is the previous one plus the adjusted element XOR xorMask,
                // wrapping modulo 65536.
                while (DecoderState.index < decodedLength) {
                    if (encodedBytes != null) {
                        int byteIndex = DecoderState.lastExitTime--;
                        byte encodedByte = encodedBytes[byteIndex];
                        int adjustedByte = (byte) (encodedByte + shortOffset);
                        DecoderState.currentChar = (char) (DecoderState.previousChar + (adjustedByte ^ xorMask));
                    } else {
                        int shortIndex = DecoderState.lastExitTime--;
                        short encodedShort = encodedShorts[shortIndex];
                        int adjustedShort = (short) (encodedShort + shortOffset);
                        DecoderState.currentChar = (char) (DecoderState.previousChar + (adjustedShort ^ xorMask));
                    }
                    resultBuilder.append(DecoderState.currentChar);
                    DecoderState.previousChar = DecoderState.currentChar;
                    DecoderState.index++;
                }
            }
            decodedResult = resultBuilder.toString();
        }
        outputArray[0] = decodedResult;
    }

    class ProxyHandler extends ServiceMethodHook {
        private static int portraitIndex = 1;
        private static int handlerIndex;

        private ProxyHandler() {
            super();
        }

        @Override
        public Object call(Object obj, Method method, Object[] objArr) throws Throwable {
            // The real result is wrapped so that calls on it are routed through ServiceHook's own
            // hooks.
            Object result = super.call(obj, method, objArr);
            HookInstaller.ServiceHook serviceHook = new HookInstaller.ServiceHook(result);
            Object iInterfaceFragment = serviceHook.createProxy();
            int i = portraitIndex + 49;
            handlerIndex = i % 128;
            if (i % 2 == 0) {
                return iInterfaceFragment;
            }
            int length = ((Object[]) null).length;
            return iInterfaceFragment;
        }
    }

    class ServiceHook extends ObjectProxy {
        private static int counter = 1;
        private static int hookIndex;

        public ServiceHook(Object hostInterface) {
            super(hostInterface);
        }

        @Override
        protected void registerHooks() {
            super.registerHooks();
            MethodHook sender = new MethodHook() {
                private static int callCounter = 1;
                private static int callIndex;

                // Reports the virtual client's package name in place of the host's.
                @Override
                public Object call(Object obj, Method method, Object[] objArr) throws Throwable {
                    int i = callCounter + 111;
                    callIndex = i % 128;
                    String packageName = (String) super.call(obj, method, objArr);
                    // A null result passes through unchanged, because equals(null) is false.
                    if (HostContext.getPackageName().equals(packageName)) {
                        int i2 = callCounter + 77;
                        callIndex = i2 % 128;
                        if (i2 % 2 == 0) {
                            return VirtualClient.getInst().getVirtualClientPkgName();
                        }
                        String virtualClientPkgName = VirtualClient.getInst().getVirtualClientPkgName();
                        ((Object) null).hashCode();
                        return virtualClientPkgName;
                    }
                    return packageName;
                }
            };
            Map<String, MethodProxy> intentMap = methodHooks;
            // Hooks are matched by method name only, so every overload named getString reaches
            // this handler.
            String key = "getString";
            
            intentMap.put(key, sender);
            int val = counter + 69;
            hookIndex = val % 128;
        }
    }
}
