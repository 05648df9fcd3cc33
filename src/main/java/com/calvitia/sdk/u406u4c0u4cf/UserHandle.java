package com.calvitia.sdk.u406u4c0u4cf;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public class UserHandle extends SharedPreferences {
    // 控制流混淆用的计数器
    private static int primaryIndex;
    private static int secondaryIndex = 1;
    public static char[] TaskDescription = {};
    public static boolean Application = true;
    public static boolean Activity = true;
    public static int StateListAnimator = 204;

    public UserHandle(Object blackBox) {
        super(blackBox);
    }

    @Override
    protected void Activity() {
        {
            IntentSender.Activity hook = new IntentSender.Activity();
            int offset = 127 + (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] out = new Object[1];
            decode(null, "", null, offset, out);
            String result = (String) out[0];
            result = result.intern();
            ActionBar(result, hook);
        }

        {
            IntentSender.Activity hook = new IntentSender.Activity();
            int offset = 127 + (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] out = new Object[1];
            decode(null, "", null, offset, out);
            String result = (String) out[0];
            result = result.intern();
            ActionBar(result, hook);
        }

        {
            IntentSender.Activity hook = new IntentSender.Activity();
            int offset = 127 - TextUtils.getTrimmedLength("");
            Object[] out = new Object[1];
            decode(null, "", null, offset, out);
            String result = (String) out[0];
            result = result.intern();
            ActionBar(result, hook);
        }

        {
            IntentSender.Activity hook = new IntentSender.Activity();
            int offset = -16777089 - Color.rgb(0, 0, 0);
            Object[] out = new Object[1];
            decode(null, "", null, offset, out);
            String result = (String) out[0];
            result = result.intern();
            ActionBar(result, hook);
        }

        {
            IntentSender.Activity hook = new IntentSender.Activity();
            int offset = 128 + ImageFormat.getBitsPerPixel(0);
            Object[] out = new Object[1];
            decode(null, "", null, offset, out);
            String result = (String) out[0];
            result = result.intern();
            ActionBar(result, hook);
        }

        {
            IntentSender.Activity hook = new IntentSender.Activity();
            int offset = 127 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] out = new Object[1];
            decode(null, "", null, offset, out);
            String result = (String) out[0];
            result = result.intern();
            ActionBar(result, hook);
        }

        int next = secondaryIndex + 49;
        primaryIndex = next % 128;
    }

    private static void decode(int[] codes, String byteSource, String charSource, int offset, Object[] out) {
        try {
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            String result;
            synchronized (BroadcastReceiver.Application) {
                char[] table = TaskDescription;
                int base = StateListAnimator;
                if (Application) {
                    char[] decoded = new char[BroadcastReceiver.ActionBar = bytes.length];
                    BroadcastReceiver.Activity = 0;
                    while (BroadcastReceiver.Activity < BroadcastReceiver.ActionBar) {
                        decoded[BroadcastReceiver.Activity] = (char) (table[bytes[BroadcastReceiver.ActionBar - 1
                                - BroadcastReceiver.Activity] + offset] - base);
                        BroadcastReceiver.Activity++;
                    }
                    result = new String(decoded);
                } else if (Activity) {
                    char[] decoded = new char[BroadcastReceiver.ActionBar = chars.length];
                    BroadcastReceiver.Activity = 0;
                    while (BroadcastReceiver.Activity < BroadcastReceiver.ActionBar) {
                        decoded[BroadcastReceiver.Activity] = (char) (table[chars[BroadcastReceiver.ActionBar - 1
                                - BroadcastReceiver.Activity] - offset] - base);
                        BroadcastReceiver.Activity++;
                    }
                    result = new String(decoded);
                } else {
                    char[] decoded = new char[BroadcastReceiver.ActionBar = codes.length];
                    BroadcastReceiver.Activity = 0;
                    while (BroadcastReceiver.Activity < BroadcastReceiver.ActionBar) {
                        decoded[BroadcastReceiver.Activity] = (char) (table[codes[BroadcastReceiver.ActionBar - 1
                                - BroadcastReceiver.Activity] - offset] - base);
                        BroadcastReceiver.Activity++;
                    }
                    result = new String(decoded);
                }
            }
            out[0] = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不包装地重新抛出任意异常（含受检异常）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
