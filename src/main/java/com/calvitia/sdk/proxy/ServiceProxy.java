package com.calvitia.sdk.proxy;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import java.lang.reflect.Method;

public class ServiceProxy extends ProxyBase  {

	public ServiceProxy(Object context) {
        super(context);
    }

	@Override
	protected void run() {
		CommonHooks.SimpleHook hook = new CommonHooks.SimpleHook();
		int index = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		Object[] result = new Object[1];
		decode(null, "", null, index, result);
		addHook(((String) result[0]).intern(), hook);
		hook = new CommonHooks.SimpleHook();
		long cpuTime = android.os.Process.getElapsedCpuTime();
		index = cpuTime < 0 ? -1 : (cpuTime == 0 ? 0 : 1);
		index += 126;
		result = new Object[1];
		decode(null, "", null, index, result);
		addHook(((String) result[0]).intern(), hook);
		hook = new CommonHooks.SimpleHook();
		index = 126 - TextUtils.lastIndexOf((CharSequence) "", (char) 48, 0, 0);
		result = new Object[1];
		decode(null, "", null, index, result);
		addHook(((String) result[0]).intern(), hook);
		hook = new CommonHooks.SimpleHook();
		index = android.view.KeyEvent.normalizeMetaState(0) + 127;
		result = new Object[1];
		decode(null, "", null, index, result);
		addHook(((String) result[0]).intern(), hook);
		ExtraHooks.SimpleHook extraHook = new ExtraHooks.SimpleHook();
		index = 127 - (ViewConfiguration.getTouchSlop() >> 8);
		result = new Object[1];
		decode(null, "", null, index, result);
		addHook(((String) result[0]).intern(), extraHook);
		CommonHooks.ArgumentHook argumentHook = new CommonHooks.ArgumentHook(1) {
			private static int counter = 0;
			private static int seed = 1;
			@Override
			public boolean beforeCall(Object staticObject, Method method, Object... args) {
				int step = counter + 77;
				seed = step % 128;
				int parity = step % 2;
				boolean allowed = super.beforeCall(staticObject, method, args);
				step = seed + 125;
				counter = step % 128;
				if ((step % 2 != 0 ? 71 : 33) != 33) {
					((Object) null).hashCode();
				}
				return allowed;
			}
		};
		index = (ViewConfiguration.getTapTimeout() >> 16) + 127;
		result = new Object[1];
		decode(null, "", null, index, result);
		addHook(((String) result[0]).intern(), argumentHook);
		int next = seed + 31;
		counter = next % 128;
		if (next % 2 != 0) {
			int length = ((Object[]) null).length;
		}
    }

    private static int seed = 1;
    private static int counter;

    public static char[] table = new char[]{};
    public static boolean useBytes = true;
    public static boolean useChars = true;
    public static int shift = 163;

	private static void decode(final int[] keys, final String hash, final String
			staticObject, final int delta, final Object[] activity) {
		try {
			char[] charKeys;
			{
				if (staticObject != null) {
					charKeys = staticObject.toCharArray();
				}
				else {
					charKeys = null;
				}
			}

			byte[] byteHash;
			{
				if (hash != null) {
					byteHash = hash.getBytes("");
				}
				else {
					byteHash = null;
				}
			}

            //Will be filled
            String result;

            // We need to prevent concurrent access
            // from different threads.
            // It's a static context so different call
            // could be arrived on same time
            synchronized (DecodeState.lock) {

                final char[] table = ServiceProxy.table;
                final int shift = ServiceProxy.shift;

                if (ServiceProxy.useBytes) {
                    DecodeState.length = byteHash.length;
                    final char[] resultChar = new char[DecodeState.length];

                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        resultChar[DecodeState.index] = (char) (
                                // Read by item by from end of array
                                table[byteHash[DecodeState.length - 1 - DecodeState.index] + delta] - shift);
                    }
                    result = new String(resultChar);

                }
                else if (ServiceProxy.useChars) {
                    DecodeState.length = charKeys.length;
                    final char[] resultChar = new char[DecodeState.length];

                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        resultChar[DecodeState.index] = (char) (
                                // Read by item by from end of array
                                table[charKeys[DecodeState.length - 1 - DecodeState.index] - delta] - shift);
                    }
                    result = new String(resultChar);

                }
                else {
                    DecodeState.length = keys.length;
                    final char[] resultChar = new char[DecodeState.length];

                    for (DecodeState.index = 0; DecodeState.index < DecodeState.length; DecodeState.index++) {
                        resultChar[DecodeState.index] = (char) (
                                // Read by item by from end of array
                                table[keys[DecodeState.length - 1 - DecodeState.index] - delta] - shift);
                    }
                    result = new String(resultChar);

                }
            }//End synchronized

            //Update result ref
            activity[0] = result;
		} catch (Throwable undeclared) {
			throw sneakyRethrow(undeclared);
		}
        }
	/**
	 * Данный метод позволяет избавиться от проверки throws
	 */
	private  static  <T extends Throwable> RuntimeException sneakyRethrow(Throwable thr)
			throws T
	{
		throw (T)thr;
	}
}
