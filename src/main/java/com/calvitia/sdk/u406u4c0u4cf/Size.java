package com.calvitia.sdk.u406u4c0u4cf;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;

import java.lang.reflect.Method;

public class Size extends SharedPreferences {
    private static int accessCounter;
    private static int sequence = 1;
    private static int uidCounter;
    private static int uidSequence = 1;
    public static char[] ActionBar = {};

    public Size(Object base) {
        super(base);
    }

    @Override
    protected void Activity() {
        super.Activity();
        IntentSender.SharedElementCallback callback = new IntentSender.SharedElementCallback(0);
        ActionBar(decryptString(true, new int[]{}, "").intern(), callback);

        IntentSender.SharedElementCallback callback2 = new IntentSender.SharedElementCallback(0);
        ActionBar(decryptString(false, new int[]{}, "").intern(), callback2);

        IntentSender.SharedElementCallback callback3 = new IntentSender.SharedElementCallback(0);
        ActionBar(decryptString(true, new int[]{}, "").intern(), callback3);

        // Replaces the virtual client uid in the first argument with the host uid
        IntentSender exchangeUIDSender = new IntentSender() {

            @Override
            public Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
                int next = uidSequence + 75;
                uidCounter = next % 128;
                if (((Integer) args[0]).intValue() == VirtualClient.getInst().getVirtualClientUid()) {
                    args[0] = HostContext.getUid();
                }
                Object result = super.TaskDescription(target, method, args);
                next = uidSequence + 61;
                uidCounter = next % 128;
                return result;
            }
        };
        ActionBar(decryptString(false, new int[]{}, "").intern(), exchangeUIDSender);

        sequence = (accessCounter + 117) % 128;
    }

    /**
     * Decodes a string from the shared char table: params holds offset, length, shift and rotation.
     */
    private static String decryptString(boolean reverse, int[] params, String inString) {
        try {
            byte[] inBytes = inString != null ? inString.getBytes("") : null;
            String result;
            synchronized (AssistContent.Application) {
                int offset = params[0];
                int charCount = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] output = new char[charCount];
                System.arraycopy(ActionBar, offset, output, 0, charCount);
                if (inBytes != null) {
                    char[] outputBak = new char[charCount];
                    AssistContent.StateListAnimator = 0;
                    char prev = '\0';
                    while (AssistContent.StateListAnimator < charCount) {
                        if (inBytes[AssistContent.StateListAnimator] == 1) {
                            outputBak[AssistContent.StateListAnimator] = (char) ((output[AssistContent.StateListAnimator] << 1) + 1 - prev);
                        } else {
                            outputBak[AssistContent.StateListAnimator] = (char) ((output[AssistContent.StateListAnimator] << 1) - prev);
                        }
                        prev = outputBak[AssistContent.StateListAnimator];
                        AssistContent.StateListAnimator++;
                    }
                    output = outputBak;
                }
                if (rotation > 0) {
                    char[] outputBak = new char[charCount];
                    System.arraycopy(output, 0, outputBak, 0, charCount);
                    int remaining = charCount - rotation;
                    System.arraycopy(outputBak, 0, output, remaining, rotation);
                    System.arraycopy(outputBak, rotation, output, 0, remaining);
                }
                if (reverse) {
                    char[] outputBak = new char[charCount];
                    AssistContent.StateListAnimator = 0;
                    while (AssistContent.StateListAnimator < charCount) {
                        outputBak[AssistContent.StateListAnimator] = output[charCount - AssistContent.StateListAnimator - 1];
                        AssistContent.StateListAnimator++;
                    }
                    output = outputBak;
                }
                if (shift > 0) {
                    AssistContent.StateListAnimator = 0;
                    while (AssistContent.StateListAnimator < charCount) {
                        output[AssistContent.StateListAnimator] = (char) (output[AssistContent.StateListAnimator] - params[2]);
                        AssistContent.StateListAnimator++;
                    }
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
