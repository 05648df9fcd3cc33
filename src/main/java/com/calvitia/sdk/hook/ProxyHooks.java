/*
 * Intercepts calls on a proxied binder interface whose hooked methods start, stop, bind and unbind
 * services, broadcast intents, send and inspect intent senders, list recent tasks, map tokens to
 * packages, kill apps and clear app data, and routes them to VirtualActivityManagerService,
 * VirtualPackageManagerService and ServiceIntentFactory. onBindMethods builds one hook object per
 * method and registers it with addMethodProxy under a name produced at runtime by decodeIndexed or
 * decodeKeyed. Most service hooks follow one path: copy the intent, let host-package or user-less
 * calls go to method.invoke, resolve a ServiceInfo, start a stub process with initProcess, then
 * swap the intent argument for one built by ServiceIntentFactory. Each nested class keeps its own
 * sFlowKey and sFlowState counters, which calls update and use to pick between branches.
 */
package com.calvitia.sdk.hook;

import android.app.ActivityManager;
import android.app.IServiceConnection;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.IPackageDataObserver;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.utils.ParceledListSliceUtils;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.proxy.ClientEnv;
import com.calvitia.sdk.proxy.ServiceIntentFactory;
import com.calvitia.sdk.reflect.android.content.pm.Ref_ParceledListSlice;
import com.calvitia.sdk.reflect.android.content.pm.Ref_UserInfo;
import com.calvitia.sdk.server.customservice.broadcast.BinderBroadcastManagerService;
import com.calvitia.sdk.server.servicehook.utils.ServiceConnectionProxyInServer;
import com.calvitia.sdk.server.virtualservice.am.AppTaskInfo;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.servicehook.MethodProxy;
import com.calvitia.sdk.servicehook.utils.ServiceConnectionProxy;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ClassTypeUtils;
import com.calvitia.sdk.utils.SystemVersionUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProxyHooks extends BaseBinderHook {
	// Counters driving the obfuscated control flow.
	private static int sFlowKey = 1;
	/**
	 * Multiplied by the char index inside decodeIndexed; the product is long and the result is
	 * narrowed to char, so only its low 16 bits ever affect a decoded char.
	 */
	public static long sIndexMultiplier = 6294694905527650980L;
	private static int sFlowState;
	// Encoded method name table read by decodeIndexed.
	public static char[] sEncodedChars = {};
	/**
	 * Xored into every char by decodeKeyed; as with sIndexMultiplier, only its low 16 bits survive
	 * the narrowing to char.
	 */
	public static long sXorMask = -4756572860865333024L;

	/**
	 * The target is handed unchanged to BaseBinderHook; the hook table itself is filled by
	 * onBindMethods.
	 */
	public ProxyHooks(Object target) {
		super(target);
	}

	// Each hook is registered under a method name that is decoded at runtime.
	@Override
	protected void onBindMethods() {
		int length;
		int offset;
		char mask;
		int key;
		Object[] out;

		// Each registration below computes length, offset and mask (or a single key) from platform
		// calls, decodes a name into out[0], interns it and passes it to addMethodProxy; the
		// one-slot out array is how the decoders return their String.
		StartServiceHook startService = new StartServiceHook();
		length = 12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		offset = -1 - TextUtils.lastIndexOf("", '0', 0);
		mask = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 11291);
		out = new Object[1];
		decodeIndexed(length, offset, mask, out);
		addMethodProxy(((String) out[0]).intern(), startService);

		ServiceBroadcastHook serviceBroadcast = new ServiceBroadcastHook();
		length = 11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 12;
		float complexToFloat = TypedValue.complexToFloat(0);
		mask = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
		out = new Object[1];
		decodeIndexed(length, offset, mask, out);
		addMethodProxy(((String) out[0]).intern(), serviceBroadcast);

		BindServiceHook bindService = new BindServiceHook();
		length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11;
		offset = TextUtils.lastIndexOf("", '0', 0) + 24;
		mask = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
		out = new Object[1];
		decodeIndexed(length, offset, mask, out);
		addMethodProxy(((String) out[0]).intern(), bindService);

		// ServiceHookBindB differs from BindServiceHook only in isPackageArgShifted returning
		// true, which moves the package slot checked on API 23+ from index 6 to index 7.
		ServiceHookBindB bindServiceShifted = new ServiceHookBindB();
		length = 19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
		float scrollFriction = ViewConfiguration.getScrollFriction();
		offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 33;
		mask = (char) (TextUtils.indexOf("", '0', 0, 0) + 51847);
		out = new Object[1];
		decodeIndexed(length, offset, mask, out);
		addMethodProxy(((String) out[0]).intern(), bindServiceShifted);

		RemoveProxyHook removeProxy = new RemoveProxyHook();
		length = android.view.View.resolveSizeAndState(0, 0, 0) + 13;
		float scrollFrictionAgain = ViewConfiguration.getScrollFriction();
		offset = (scrollFrictionAgain > 0.0F ? 1 : scrollFrictionAgain == 0.0F ? 0 : -1) + 52;
		mask = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		out = new Object[1];
		decodeIndexed(length, offset, mask, out);
		addMethodProxy(((String) out[0]).intern(), removeProxy);

		// ServiceHookBase is the bind variant whose clearsInstanceArg returns true, so
		// BindServiceHook reads the package from index 7 and sets args[6] to null after resolving
		// a ServiceInfo.
		ServiceHookBase bindServiceIsolated = new ServiceHookBase();
		key = 12372 - android.os.Process.getGidForName("");
		out = new Object[1];
		decodeKeyed("",
				key, out);
		addMethodProxy(((String) out[0]).intern(), bindServiceIsolated);

		NullServiceHook nullService = new NullServiceHook();
		length = 11 - (ViewConfiguration.getJumpTapTimeout() >> 16);
		offset = 66 - android.view.View.MeasureSpec.getSize(0);
		mask = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 43406);
		out = new Object[1];
		decodeIndexed(length, offset, mask, out);
		addMethodProxy(((String) out[0]).intern(), nullService);

		// Anonymous hook that only updates its own instance counters and returns null, so the
		// registered method never reaches the real interface.
		BinderMethodProxy ignoredCall = new BinderMethodProxy() {
			private int sFlowState;
			private int sFlowKey = 1;

			@Override
			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
				int seed = sFlowKey;
				int flow = seed + 29;
				sFlowState = flow % 128;
				int parity = flow % 2;
				int next = seed + 91;
				sFlowState = next % 128;
				int parity2 = next % 2;
				return null;
			}
		};
		length = 17 - ImageFormat.getBitsPerPixel(0);
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		offset = 78 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
		mask = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
		out = new Object[1];
		decodeIndexed(length, offset, mask, out);
		addMethodProxy(((String) out[0]).intern(), ignoredCall);

		RecentTasksHook recentTasks = new RecentTasksHook();
		length = 14 - TextUtils.indexOf("", "");
		offset = 95 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
		mask = (char) (46681 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
		out = new Object[1];
		decodeIndexed(length, offset, mask, out);
		addMethodProxy(((String) out[0]).intern(), recentTasks);

		PackageForTokenHook packageForToken = new PackageForTokenHook();
		length = 18 - (ViewConfiguration.getEdgeSlop() >> 16);
		offset = (ViewConfiguration.getTapTimeout() >> 16) + 109;
		mask = (char) (android.view.MotionEvent.axisFromString("") + 15823);
		out = new Object[1];
		decodeIndexed(length, offset, mask, out);
		addMethodProxy(((String) out[0]).intern(), packageForToken);

		// NonNullFirstArgHook answers 0 instead of calling through whenever the first argument is
		// null.
		NonNullFirstArgHook nonNullFirstArg = new NonNullFirstArgHook();
		key = 63179 - android.view.Gravity.getAbsoluteGravity(0, 0);
		out = new Object[1];
		decodeKeyed("",
				key, out);
		addMethodProxy(((String) out[0]).intern(), nonNullFirstArg);

		SendIntentSenderHook sendIntentSender = new SendIntentSenderHook();
		length = android.view.View.combineMeasuredStates(0, 0) + 25;
		long uptimeMillis = SystemClock.uptimeMillis();
		offset = 128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		mask = (char) (36798 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
		out = new Object[1];
		decodeIndexed(length, offset, mask, out);
		addMethodProxy(((String) out[0]).intern(), sendIntentSender);

		IntentSenderUidHook intentSenderUid = new IntentSenderUidHook();
		length = (byte) android.view.KeyEvent.getModifierMetaStateMask() + 22;
		offset = AndroidCharacter.getMirror('0') + 104;
		mask = (char) ((byte) android.view.KeyEvent.getModifierMetaStateMask() + 1);
		out = new Object[1];
		decodeIndexed(length, offset, mask, out);
		addMethodProxy(((String) out[0]).intern(), intentSenderUid);

		UnwrapIntentHook unwrapIntent = new UnwrapIntentHook();
		length = android.os.Process.getGidForName("") + 25;
		offset = 173 - (ViewConfiguration.getFadingEdgeLength() >> 16);
		mask = (char) (16386 - (ViewConfiguration.getTouchSlop() >> 8));
		out = new Object[1];
		decodeIndexed(length, offset, mask, out);
		addMethodProxy(((String) out[0]).intern(), unwrapIntent);

		BroadcastIntentHook broadcastIntent = new BroadcastIntentHook();
		length = 16 - (android.os.Process.myPid() >> 22);
		offset = 197 - (ViewConfiguration.getScrollBarSize() >> 8);
		mask = (char) (-1 - TextUtils.lastIndexOf("", '0'));
		out = new Object[1];
		decodeIndexed(length, offset, mask, out);
		addMethodProxy(((String) out[0]).intern(), broadcastIntent);

		// ReplaceArgsHook rewrites the arguments with BinderMethodProxy.replaceArgs before
		// forwarding them unchanged in count.
		ReplaceArgsHook replaceArgs = new ReplaceArgsHook();
		key = TextUtils.indexOf("", "") + 11437;
		out = new Object[1];
		decodeKeyed("", key, out);
		addMethodProxy(((String) out[0]).intern(), replaceArgs);

		UserInfoHook userInfo = new UserInfoHook();
		key = TextUtils.getOffsetBefore("", 0) + 46889;
		out = new Object[1];
		decodeKeyed("", key,
				out);
		addMethodProxy(((String) out[0]).intern(), userInfo);

		KillApplicationHook killApplication = new KillApplicationHook();
		length = 23 - TextUtils.getCapsMode("", 0, 0);
		long zoomControlsTimeoutAgain = ViewConfiguration.getZoomControlsTimeout();
		offset = 214 - (zoomControlsTimeoutAgain < 0L ? -1 : zoomControlsTimeoutAgain == 0L ? 0 : 1);
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		mask = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
		out = new Object[1];
		decodeIndexed(length, offset, mask, out);
		addMethodProxy(((String) out[0]).intern(), killApplication);

		IntResultHook intResult = new IntResultHook();
		key = 4943 - (ViewConfiguration.getTouchSlop() >> 8);
		out = new Object[1];
		decodeKeyed("",
				key, out);
		addMethodProxy(((String) out[0]).intern(), intResult);

		ReturnNullHook returnNull = new ReturnNullHook();
		key = 30529 - Color.alpha(0);
		out = new Object[1];
		decodeKeyed("",
				key, out);
		addMethodProxy(((String) out[0]).intern(), returnNull);

		ClearUserDataHook clearUserData = new ClearUserDataHook();
		key = 53938 - TextUtils.indexOf("", '0', 0, 0);
		out = new Object[1];
		decodeKeyed("",
				key, out);
		addMethodProxy(((String) out[0]).intern(), clearUserData);

		// sFlowKey is never written in this class, so flow is always 28; 28 is even, the test
		// yields 55 and the method returns here.
		int flow = sFlowKey + 27;
		sFlowState = flow % 128;
		if ((flow % 2 != 0 ? 45 : 55) != 45) {
			return;
		}
		try {
			int trap = 92 / 0;
			return;
		} catch (Throwable e) {
			throw e;
		}
	}

	// Decodes a slice of the encoded table with a per-index xor.
	private static void decodeIndexed(int length, int offset, char mask, Object[] out) {
		String result;
		// The lock serializes decoders because the loop index lives in the shared
		// IndexedDecodeState.index, not in a local; two unsynchronized callers would overwrite
		// each other's position.
		synchronized (IndexedDecodeState.lock) {
			char[] chars = new char[length];
			IndexedDecodeState.index = 0;
			while (IndexedDecodeState.index < length) {
				// Each output char is table[index + offset] ^ (index * sIndexMultiplier) ^ mask,
				// computed in long and cut to 16 bits; offset + length must stay within
				// sEncodedChars or an ArrayIndexOutOfBoundsException is thrown.
				chars[IndexedDecodeState.index] = (char) (int) (sEncodedChars[IndexedDecodeState.index
						+ offset] ^ IndexedDecodeState.index * sIndexMultiplier
						^ mask);
				IndexedDecodeState.index++;
			}
			result = new String(chars);
		}
		out[0] = result;
	}

	// Decodes an encoded string with a keyed per-index xor.
	private static void decodeKeyed(String encoded, int key, Object[] out) {
		// encoded has to be non-null: chars.length below dereferences the converted array.
		char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
		String result;
		synchronized (KeyedDecodeState.lock) {
			KeyedDecodeState.key = key;
			// KeyedDecodeState.key and index are shared statics, which is why both are set and
			// used only while the lock is held.
			char[] decoded = new char[chars.length];
			KeyedDecodeState.index = 0;
			while (KeyedDecodeState.index < chars.length) {
				// Java precedence makes this chars[i] ^ (i * key) ^ sXorMask; at index 0 the
				// product is 0, so the first char depends on sXorMask alone.
				decoded[KeyedDecodeState.index] = (char) (int) (chars[KeyedDecodeState.index]
						^ KeyedDecodeState.index
						* KeyedDecodeState.key ^ sXorMask);
				KeyedDecodeState.index++;
			}
			result = new String(decoded);
		}
		out[0] = result;
	}

	/**
	 * Forwards clearApplicationUserData to VirtualActivityManagerService and returns its boolean
	 * without calling the real method.
	 */
	static class ClearUserDataHook extends MethodProxy {

		private static int sFlowKey = 1;
		private static int sFlowState;

		private ClearUserDataHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			// sFlowState is never written in this class, so flow is always 35, odd, and the first
			// branch runs: package args[0], flag args[1], observer args[2], int args[3].
			int flow = sFlowState + 35;
			sFlowKey = flow % 128;
			boolean clearApplicationUserData;
			if ((flow % 2 == 0 ? 0 : 1) != 0) {
				String packageName = (String) args[0];
				boolean booleanValue = (Boolean) args[1];
				IPackageDataObserver observer = (IPackageDataObserver) args[2];
				int intValue = (Integer) args[3];
				clearApplicationUserData = VirtualActivityManagerService.getDefault()
						.clearApplicationUserData(packageName, booleanValue, observer, intValue);
			} else {
				String packageName = (String) args[0];
				boolean booleanValue = (Boolean) args[1];
				IPackageDataObserver observer = (IPackageDataObserver) args[3];
				int intValue = (Integer) args[2];
				clearApplicationUserData = VirtualActivityManagerService.getDefault()
						.clearApplicationUserData(packageName, booleanValue, observer, intValue);
			}
			return clearApplicationUserData;
		}
	}

	static class ReturnNullHook extends MethodProxy {

		private static int sFlowKey = 1;
		private static int sFlowState;

		private ReturnNullHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			// Returns null without calling the real method; sFlowKey is never written here, so
			// next is 82, even, and the plain return is taken.
			int seed = sFlowKey;
			int flow = seed + 79;
			sFlowState = flow % 128;
			int parity = flow % 2;
			int next = seed + 81;
			sFlowState = next % 128;
			if ((next % 2 != 0 ? 0 : 1) != 1) {
				try {
					int trap = 70 / 0;
					return null;
				} catch (Throwable e) {
					throw e;
				}
			}
			return null;
		}
	}

	static class IntResultHook extends MethodProxy {

		private static int sFlowState;
		private static int sFlowKey = 1;

		private IntResultHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			// sFlowState is never written in this class, so flow is always 71, odd, the ternary
			// yields 0 and the hook always answers Integer 0.
			int flow = sFlowState + 71;
			sFlowKey = flow % 128;
			return (flow % 2 == 0 ? 22 : 0) != 0 ? Integer.valueOf(1) : Integer.valueOf(0);
		}
	}

	static class KillApplicationHook extends MethodProxy {

		private static int sFlowKey = 1;
		private static int sFlowState;

		private KillApplicationHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			int flow = sFlowState;
			int next = flow + 57;
			sFlowKey = next % 128;
			int parity = next % 2;
			// A String first argument is killed through VirtualActivityManagerService and 0 is
			// returned without reaching the system; any other first argument is fixed with fixArgs
			// and forwarded.
			if ((args[0] instanceof String ? 79 : 50) != 50) {
				flow += 69;
				sFlowKey = flow % 128;
				// sFlowState is never written here, so flow becomes 0 + 69 = 69, odd, and args[0]
				// is the package chosen.
				String packageName = (String) ((flow % 2 == 0 ? 57 : 50) != 50 ? args[1] : args[0]);
				VirtualActivityManagerService.getDefault().killApplication(packageName);
				return 0;
			}
			MethodProxy.fixArgs(args);
			return super.invoke(proxy, method, args);
		}
	}

	static class UserInfoHook extends MethodProxy {

		private static int sFlowState;
		private static int sFlowKey = 1;

		private UserInfoHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			int flow = sFlowState + 101;
			sFlowKey = flow % 128;
			int parity = flow % 2;
			// Builds a UserInfo through the reflected constructor with the arguments 0, "user" and
			// 1, and returns it without calling the real method.
			Object userInfo = Ref_UserInfo.ctor.newInstance(Integer.valueOf(0), "user", Integer.valueOf(1));
			int next = sFlowKey + 57;
			sFlowState = next % 128;
			int parity2 = next % 2;
			return userInfo;
		}
	}

	static class ReplaceArgsHook extends BinderMethodProxy {

		private static int sFlowState;
		private static int sFlowKey = 1;

		private ReplaceArgsHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			int flow = sFlowKey + 125;
			sFlowState = flow % 128;
			int parity = flow % 2;
			// sFlowKey is never written here, so next below is 16, even, and the forwarded result
			// is returned at once.
			BinderMethodProxy.replaceArgs(args);
			Object result = super.invoke(proxy, method, args);
			int next = sFlowKey + 15;
			sFlowState = next % 128;
			if ((next % 2 != 0 ? 0 : 1) != 0) {
				return result;
			}
			try {
				int length = ((Object[]) null).length;
				return result;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	static class BroadcastIntentHook extends BinderMethodProxy {

		private static int sFlowKey = 1;
		private static int sFlowState;

		private BroadcastIntentHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			int flow = sFlowKey + 93;
			sFlowState = flow % 128;
			int parity = flow % 2;
			IInterface caller = (IInterface) args[0];
			// The intent sits one slot past the index ArrayUtils.indexOfObject returns for
			// Integer.class searching from 1; options are the last argument and the slot second
			// from the end is checked for a String.
			int intentIndex = ArrayUtils.indexOfObject(args, Integer.class, 1) + 1;
			Intent intent = (Intent) args[intentIndex];
			Bundle options = (Bundle) args[args.length - 1];
			int permissionIndex = args.length - 2;
			// When SystemVersionUtils.isAbove14 is true the int is read from args[3], otherwise
			// from args[2]; it is later passed to IntentDispatcher.
			int intValue = (Integer) ((SystemVersionUtils.isAbove14() ? 82 : 17) != 82 ? args[2] : args[3]);
			// A String in the second-to-last slot is replaced with null, so the forwarded call
			// carries null there.
			if ((args[permissionIndex] instanceof String ? 0 : 1) == 0) {
				args[permissionIndex] = null;
			}
			// The four keys are removed from the caller's Bundle in place, so both
			// IntentDispatcher and the forwarded call see the options without them.
			if (options != null) {
				options.remove("android:broadcast.temporaryAppAllowlistDuration");
				options.remove("android:broadcast.temporaryAppWhitelistDuration");
				options.remove("android:broadcast.allowBackgroundActivityStarts");
				options.remove("android:broadcast.dontSendToRestrictedApps");
			}
			// The intent is dispatched locally only when it is non-null and
			// VirtualActivityManagerService resolves an ActivityInfo for it under
			// ClientEnv.getVirtualUserId(); in every case the call then continues to super.invoke.
			if ((args[intentIndex] != null ? 60 : 9) == 60 && (VirtualActivityManagerService.getDefault()
					.resolveActivityInfo(intent, 0, ClientEnv.getVirtualUserId()) != null ? 79 : 80)
					== 79) {
				int next = sFlowState + 71;
				sFlowKey = next % 128;
				// sFlowKey stays odd and sFlowState even across calls, so next is always odd and
				// the else branch's single dispatch is the one that runs.
				if (next % 2 == 0) {
					IntentDispatcher.dispatch(intent, null, intValue, options);
					try {
						int trap = 80 / 0;
					} catch (Throwable e) {
						throw e;
					}
				} else {
					IntentDispatcher.dispatch(intent, null, intValue, options);
				}
			}
			return super.invoke(proxy, method, args);
		}
	}

	static class UnwrapIntentHook extends BinderMethodProxy {

		private static int sFlowState;
		private static int sFlowKey = 1;

		private UnwrapIntentHook() {}

		@Override
		public Object afterCall(Object proxy, Method method, Object[] args, Object result) {
			// sFlowKey stays odd across calls, so flow is even, branch is 5 and control enters the
			// first block, where a null result is returned unchanged.
			int flow = sFlowKey + 3;
			int next = flow % 128;
			sFlowState = next;
			int branch = flow % 2 != 0 ? 84 : 5;
			Intent intent = (Intent) result;
			if (branch != 84) {
				if ((intent != null ? 94 : 37) != 94) {
					return intent;
				}
			} else {
				try {
					int length = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
				if (intent == null) {
					return intent;
				}
			}
			next += 119;
			sFlowKey = next % 128;
			int parity = next % 2;
			Intent unwrapped;
			try {
				// ProxyIntentInfo.parse with false extracts a wrapped intent; if it yields null,
				// or throws (the throwable is logged as a warning), the original result is handed
				// back, otherwise the inner intent replaces it.
				ProxyIntentInfo info = ProxyIntentInfo.parse(intent, false);
				if (info == null) {
					return intent;
				}
				unwrapped = info.intent;
			} catch (Throwable e) {
				AppLogger.w(e);
				return intent;
			}
			int after = sFlowState + 33;
			sFlowKey = after % 128;
			int parity2 = after % 2;
			return unwrapped;
		}
	}

	static class IntentSenderUidHook extends BinderMethodProxy {

		private static int sFlowState;
		private static int sFlowKey = 1;

		private IntentSenderUidHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			// Answers with a uid from VirtualPackageManagerService for the IntentSenderData bound
			// to args[0]'s binder, or -1 when the target is null or no sender is recorded; the
			// real method is never called.
			IInterface target = (IInterface) args[0];
			if ((target != null ? 0 : 1) != 1) {
				int flow = sFlowState + 53;
				sFlowKey = flow % 128;
				int parity = flow % 2;
				IntentSenderData intentSender = VirtualActivityManagerService.getDefault()
						.getIntentSender(target.asBinder());
				if ((intentSender != null ? 0 : 1) == 0) {
					int next = sFlowKey + 63;
					sFlowState = next % 128;
					// sFlowState only ever receives even values here, so next is even and the call
					// with 0 as second argument is made; intentSender.ActionBar is passed as the
					// first argument.
					return next % 2 != 0
							? VirtualPackageManagerService.getDefault()
							.getPackageUid(intentSender.ActionBar, 1, ClientEnv.getUserId())
							: VirtualPackageManagerService.getDefault()
							.getPackageUid(intentSender.ActionBar, 0, ClientEnv.getUserId());
				}
			}
			return -1;
		}
	}

	static class SendIntentSenderHook extends BinderMethodProxy {

		private static int sFlowState;
		private static int sFlowKey = 1;

		private SendIntentSenderHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			// sFlowState stays even across calls, so flow is odd, branch is 44 and the first arm
			// of the layout test runs.
			int flow = sFlowState + 18 - 1;
			sFlowKey = flow % 128;
			int branch = flow % 2 == 0 ? 23 : 44;
			int flagsIndex = 9;
			int maskIndex = 8;
			int codeIndex = 7;
			int typeIndex = 6;
			int tokenIndex = 5;
			int zero = 0;
			int intentIndex;
			int optionsIndex;
			// Argument positions differ before Oreo.
			indices: {
				// On Oreo and later the break keeps the defaults: target 1, intent 3, token 5,
				// resolved type 6, code 7, mask 8, flags 9, options 10; before Oreo every index
				// from the intent on is one lower, so intent is 2 and options 9.
				oreoLayout: {
					if (branch != 23) {
						if ((AndroidVersionCompat.isOreo() ? 0 : 1) == 0) {
							break oreoLayout;
						}
					} else {
						boolean oreo = AndroidVersionCompat.isOreo();
						int check;
						try {
							int trap = 93 / 0;
							check = oreo ? 86 : 92;
						} catch (Throwable e) {
							throw e;
						}
						if (check == 86) {
							break oreoLayout;
						}
					}
					intentIndex = 2;
					optionsIndex = 9;
					flagsIndex = 8;
					maskIndex = 7;
					codeIndex = 6;
					typeIndex = 5;
					tokenIndex = 4;
					break indices;
				}
				int seed = sFlowKey;
				// ((seed | 0x67) << 1) - (seed ^ 0x67) equals seed + 0x67; for seed 17 it gives
				// 238 - 118 = 120.
				int next = ((seed | 0x67) << 1) - (seed ^ 0x67);
				sFlowState = next % 128;
				int parity = next % 2;
				intentIndex = 3;
				optionsIndex = 10;
			}
			IInterface target = (IInterface) args[1];
			Intent intent = (Intent) args[intentIndex];
			IBinder token = (IBinder) args[tokenIndex];
			String resolvedType = (String) args[typeIndex];
			int code = (Integer) args[codeIndex];
			Bundle options = (Bundle) args[optionsIndex];
			((Integer) args[maskIndex]).intValue();
			((Integer) args[flagsIndex]).intValue();
			// A null intent is replaced by a new empty Intent that is also written back into args,
			// so IntentDispatcher and the forwarded call share one instance.
			if (intent == null) {
				intent = new Intent();
				args[intentIndex] = intent;
				int next = sFlowKey + 4 - 1;
				sFlowState = next % 128;
				int parity = next % 2;
			}
			// The intent is dispatched to IntentDispatcher with the token, code and options before
			// the real send takes place.
			IntentDispatcher.dispatch(intent, token, code, options);
			IntentSenderData intentSender;
			// Any exception from the lookup, including one from a null target's asBinder, is
			// logged and treated as no sender found.
			try {
				intentSender = VirtualActivityManagerService.getDefault().getIntentSender(target.asBinder());
			} catch (Exception e) {
				AppLogger.w(e);
				intentSender = null;
			}
			// When VirtualActivityManagerService knows the sender, the code argument is
			// overwritten with -1 before forwarding.
			if ((intentSender != null ? 22 : 85) == 22) {
				int seed = sFlowState;
				int next = ((seed | 0x69) << 1) - (seed ^ 0x69);
				sFlowKey = next % 128;
				int parity = next % 2;
				args[codeIndex] = -1;
			}
			// after is sFlowState + 101, odd for the even sFlowState kept here, so result is
			// returned straight away.
			Object result = super.invoke(proxy, method, args);
			int after = sFlowState + 102 - 1;
			sFlowKey = after % 128;
			if ((after % 2 == 0 ? 1 : zero) != 1) {
				return result;
			}
			try {
				int length = ((Object[]) null).length;
				return result;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	static class NonNullFirstArgHook extends BinderMethodProxy {

		private static int sFlowState;
		private static int sFlowKey = 1;

		private NonNullFirstArgHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			int zero = 0;
			// A non-null first argument goes straight to method.invoke on proxy; sFlowKey stays
			// odd, so flow is even and result is returned at once.
			if ((args[0] == null ? 33 : 5) != 33) {
				Object result = method.invoke(proxy, args);
				int flow = sFlowKey + 3;
				sFlowState = flow % 128;
				if ((flow % 2 != 0 ? 1 : zero) != 1) {
					return result;
				}
				try {
					((NonNullFirstArgHook) null).superHashCode();
					return result;
				} catch (Throwable e) {
					throw e;
				}
			}
			int flow = sFlowState + 43;
			sFlowKey = flow % 128;
			int parity = flow % 2;
			// A null first argument short-circuits to 0 without touching the real interface.
			return 0;
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}

	static class PackageForTokenHook extends BinderMethodProxy {

		private static int sFlowState;
		private static int sFlowKey = 1;

		private PackageForTokenHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			// sFlowState is never written here, so flow is 75 and the second arm runs; both arms
			// look up the package for the token in args[0] and fall back to the real call when it
			// is null.
			int flow = sFlowState + 75;
			sFlowKey = flow % 128;
			String packageForToken;
			if ((flow % 2 == 0 ? 42 : 37) != 37) {
				IBinder token = (IBinder) args[0];
				packageForToken = VirtualActivityManagerService.getDefault().getPackageForToken(token);
				if ((packageForToken != null ? 77 : 60) == 60) {
					return super.invoke(proxy, method, args);
				}
			} else {
				IBinder token = (IBinder) args[0];
				packageForToken = VirtualActivityManagerService.getDefault().getPackageForToken(token);
				if (packageForToken == null) {
					return super.invoke(proxy, method, args);
				}
			}
			int next = sFlowState + 45;
			sFlowKey = next % 128;
			if ((next % 2 == 0 ? 0 : 1) != 1) {
				try {
					int trap = 32 / 0;
				} catch (Throwable e) {
					throw e;
				}
			}
			// next is 0 + 45 = 45, odd, so the virtual package name is returned directly.
			return packageForToken;
		}
	}

	static class RecentTasksHook extends BinderMethodProxy {

		private static int sFlowKey = 1;
		private static int sFlowState;

		private RecentTasksHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			// The real call runs first; its list, unwrapped when the method's return type is a
			// ParceledListSlice, is filtered to tasks VirtualActivityManagerService knows by id,
			// and each kept entry is patched from the virtual task.
			MethodProxy.fixListArgs(args);
			Object result = method.invoke(proxy, args);
			boolean isSlice = ParceledListSliceUtils.isReturnParceledListSlice(method);
			int zero = 0;
			List list = (List) ((isSlice ? 27 : 95) == 27 ? Ref_ParceledListSlice.getList.invoke(result) : result);
			ArrayList filtered = new ArrayList<>();
			Object returnValue = filtered;
			// A task whose id has no AppTaskInfo is dropped, so an empty list or one with only
			// unknown tasks yields an empty result.
			Iterator iterator = list.iterator();
			while (true) {
				boolean hasNext = iterator.hasNext();
				int useFirst = 1;
				if ((hasNext ? 0 : 1) != 1) {
					int flow = sFlowKey + 21;
					sFlowState = flow % 128;
					ActivityManager.RecentTaskInfo info;
					AppTaskInfo taskInfo;
					// sFlowKey stays odd across calls, so flow is even and the else arm does the
					// lookup.
					if (flow % 2 != 0) {
						info = (ActivityManager.RecentTaskInfo) iterator.next();
						taskInfo = VirtualActivityManagerService.getDefault().getTaskInfo(info.id);
						try {
							int length = ((Object[]) null).length;
						} catch (Throwable e) {
							throw e;
						}
						if (taskInfo == null) {
							continue;
						}
					} else {
						info = (ActivityManager.RecentTaskInfo) iterator.next();
						taskInfo = VirtualActivityManagerService.getDefault().getTaskInfo(info.id);
						if (taskInfo == null) {
							continue;
						}
					}
					// topActivity and baseActivity are copied only on API 23+, and any Throwable
					// from the copy is swallowed so one entry cannot abort the loop.
					if ((Build.VERSION.SDK_INT >= 23 ? 1 : 0) == 1) {
						int next = sFlowState + 55;
						sFlowKey = next % 128;
						if (next % 2 == 0) {
							useFirst = 0;
						}
						try {
							if (useFirst != 0) {
								info.topActivity = taskInfo.topActivity;
								info.baseActivity = taskInfo.baseActivity;
							} else {
								info.topActivity = taskInfo.topActivity;
								info.baseActivity = taskInfo.baseActivity;
								((RecentTasksHook) null).superHashCode();
							}
						} catch (Throwable e) {}
					}
					// origActivity receives the virtual base activity and baseIntent the virtual
					// base intent; failures here are swallowed as well.
					try {
						info.origActivity = taskInfo.baseActivity;
						info.baseIntent = taskInfo.baseIntent;
					} catch (Throwable e) {}
					filtered.add(info);
					continue;
				}
				// When the real method returned a slice, the filtered list is rewrapped with
				// ParceledListSliceUtils.create so the caller gets the same type back.
				if ((isSlice ? 1 : zero) != 0) {
					int next = sFlowKey + 45;
					sFlowState = next % 128;
					int parity = next % 2;
					returnValue = ParceledListSliceUtils.create(filtered);
				}
				return returnValue;
			}
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}

	static class NullServiceHook extends BinderMethodProxy {

		private static int sFlowState;
		private static int sFlowKey = 1;

		private NullServiceHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			// Works on a copy of the intent, so setDataAndType below leaves the caller's object
			// untouched.
			Intent intent = new Intent((Intent) args[0]);
			String resolvedType = (String) args[1];
			ComponentName component = intent.getComponent();
			// Components in the host package are forwarded unchanged.
			if (component != null) {
				int flow = sFlowKey + 39;
				sFlowState = flow % 128;
				int parity = flow % 2;
				if ((HostContext.getPackageName().equals(component.getPackageName()) ? 89 : 4) != 4) {
					return method.invoke(proxy, args);
				}
			}
			int userId;
			// Inside the server process the user id comes from the _calvitia_user_id_ extra,
			// defaulting to -9999; elsewhere it comes from ClientEnv, and -9999 means the call is
			// forwarded unchanged.
			if ((HostContext.isServerProcess() ? 47 : 78) != 78) {
				int flow = sFlowKey + 121;
				sFlowState = flow % 128;
				int parity = flow % 2;
				userId = intent.getIntExtra("_calvitia_user_id_", -9999);
			} else {
				userId = ClientEnv.getUserId();
			}
			if (userId == -9999) {
				int flow = sFlowState + 33;
				sFlowKey = flow % 128;
				int parity = flow % 2;
				return method.invoke(proxy, args);
			}
			// The ServiceInfo resolved here is discarded; after it, a component in a real package
			// is forwarded and everything else returns null without reaching the system.
			intent.setDataAndType(intent.getData(), resolvedType);
			VirtualPackageManagerService.getDefault().resolveServiceInfo(intent);
			if (component != null && BinderMethodProxy.isRealPackage(component.getPackageName())) {
				return method.invoke(proxy, args);
			}
			// sFlowKey is never written here, so flow is 88, even, the test yields 98 and null is
			// returned directly.
			int flow = sFlowKey + 87;
			sFlowState = flow % 128;
			if ((flow % 2 != 0 ? 24 : 98) != 98) {
				try {
					int trap = 95 / 0;
					return null;
				} catch (Throwable e) {
					throw e;
				}
			}
			return null;
		}
	}

	static class ServiceHookBase extends BindServiceHook {

		private static int sFlowState;
		private static int sFlowKey = 1;

		private ServiceHookBase() {
			super();
		}

		@Override
		public boolean invokeBoolean(Object proxy, Method method, Object... args) {
			// sFlowState stays even, so flow is odd and the first arm runs: fixArgs, then the
			// inherited invokeBoolean.
			int flow = sFlowState + 125;
			sFlowKey = flow % 128;
			boolean result;
			if ((flow % 2 == 0 ? 33 : 68) != 33) {
				MethodProxy.fixArgs(args);
				result = super.invokeBoolean(proxy, method, args);
			} else {
				MethodProxy.fixArgs(args);
				result = super.invokeBoolean(proxy, method, args);
				try {
					int trap = 48 / 0;
				} catch (Throwable e) {
					throw e;
				}
			}
			return result;
		}

		/**
		 * Returning true makes BindServiceHook read the package from index 7 and set args[6] to
		 * null once a ServiceInfo is resolved.
		 */
		@Override
		protected boolean clearsInstanceArg() {
			int flow = sFlowState + 49;
			int next = sFlowKey = flow % 128;
			int parity = flow % 2;
			int after = next + 35;
			sFlowState = after % 128;
			int parity2 = after % 2;
			return true;
		}
	}

	static class BindServiceHook extends BinderMethodProxy {
		// Key words for the block decoder.
		public static char sKey2 = '\udaf3';
		public static char sKey0 = '\u2b64';
		private static int sFlowState;
		private static int sFlowKey = 1;
		public static char sKey1 = '\u7b82';
		public static char sKey3 = '\u9ef8';

		private BindServiceHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			// Argument layout read here: caller 0, token 1, intent 2, resolved type 3, connection
			// 4, flags 5, then the slot cleared by clearsInstanceArg and the package string from
			// index 6.
			IInterface caller = (IInterface) args[0];
			IBinder token = (IBinder) args[1];
			Intent intent = new Intent((Intent) args[2]);
			String resolvedType = (String) args[3];
			IServiceConnection connection = (IServiceConnection) args[4];
			intent.setDataAndType(intent.getData(), resolvedType);
			ComponentName component = intent.getComponent();
			// Binds aimed at the host package pass straight through without any rewriting.
			if (component != null && HostContext.getPackageName().equals(component.getPackageName())) {
				int flow = sFlowKey + 35;
				sFlowState = flow % 128;
				int parity = flow % 2;
				return method.invoke(proxy, args);
			}
			// For the two listed actions with an explicit package, a match against the package
			// name produced by decode ends the call with 0 and nothing is bound.
			if ((intent.getAction() != null ? 78 : 12) == 78 && intent.getPackage() != null) {
				int flow = sFlowKey + 103;
				sFlowState = flow % 128;
				int parity = flow % 2;
				if (intent.getAction().equals("com.google.android.contextmanager.service.ContextManagerService.START")
						|| intent.getAction().equals("com.google.android.gms.udc.service.START")) {
					String targetPackage = intent.getPackage();
					int length = 22 - (ViewConfiguration.getJumpTapTimeout() >> 16);
					Object[] out = new Object[1];
					decode("",
							length, out);
					if (targetPackage.equals(((String) out[0]).intern())) {
						return 0;
					}
				}
			}
			// packageIndex is 7 when a subclass flips a flag, ServiceHookBindB through
			// isPackageArgShifted or ServiceHookBase through clearsInstanceArg; BindServiceHook
			// itself leaves it at 6.
			int packageIndex;
			if (!isPackageArgShifted() && !clearsInstanceArg()) {
				packageIndex = 6;
			} else {
				packageIndex = 7;
			}
			int sdkInt = Build.VERSION.SDK_INT;
			if ((sdkInt >= 23 ? 1 : 0) != 0) {
				int flow = sFlowState + 123;
				sFlowKey = flow % 128;
				// The counters keep flow odd, so the live test is args.length >= 8; a String in
				// the package slot is then replaced with the host package name.
				if ((flow % 2 == 0 ? args.length >= 58 : args.length >= 8) && (args[packageIndex] instanceof String ? 93 : 44) == 93) {
					args[packageIndex] = HostContext.getPackageName();
				}
			}
			// flags is read before args[5] is rewritten, so the value later handed to
			// createBindIntent keeps its top bit.
			int flags = ClassTypeUtils.intValue(args[5]);
			int userId;
			// Outside the server process the user comes from ClientEnv; inside it, from the
			// _calvitia_user_id_ extra, where -9999 means none and the call is forwarded
			// untouched.
			if ((HostContext.isServerProcess() ? 13 : 31) != 13) {
				userId = ClientEnv.getUserId();
			} else {
				userId = intent.getIntExtra("_calvitia_user_id_", -9999);
			}
			if ((userId == -9999 ? 0 : 1) != 1) {
				int flow = sFlowState + 67;
				sFlowKey = flow % 128;
				Object result;
				if (flow % 2 == 0) {
					result = method.invoke(proxy, args);
					try {
						int length = ((Object[]) null).length;
					} catch (Throwable e) {
						throw e;
					}
				} else {
					result = method.invoke(proxy, args);
				}
				return result;
			}
			// Without a ServiceInfo, a component in a real package is forwarded after fixArgs and
			// anything else returns 0 without binding.
			ServiceInfo info = VirtualPackageManagerService.getDefault().resolveServiceInfo(intent);
			if ((info != null ? 1 : 0) != 1) {
				if (component != null && BinderMethodProxy.isRealPackage(component.getPackageName())) {
					MethodProxy.fixArgs(args);
					return method.invoke(proxy, args);
				}
				return 0;
			}
			if (clearsInstanceArg()) {
				args[6] = null;
			}
			// On API 24+ the top bit is cleared in the forwarded flags only; 0x80000001 becomes
			// 0x00000001.
			if (sdkInt >= 24 && (0x80000000 & flags) != 0) {
				args[5] = 0x7fffffff & flags;
			}
			// initProcess's result feeds createBindIntent; -1 is treated as failure, logged, and
			// the bind ends with 0.
			int initProcess = VirtualActivityManagerService.getDefault().initProcess(info.packageName, info.processName);
			if (initProcess == -1) {
				AppLogger.e("failed to initProcess for bindService: " + component);
				return 0;
			}
			// The intent slot gets a bind intent built from the process, ServiceInfo, copied
			// intent, original flags, user and connection, and the connection slot gets the proxy
			// from ServiceConnectionProxyInServer.
			args[2] = ServiceIntentFactory.createBindIntent(initProcess, info, intent, flags, userId, connection);
			args[4] = ServiceConnectionProxyInServer.getOrCreateProxy(connection);
			return method.invoke(proxy, args);
		}

		// Decodes an encoded string two chars at a time with a 16-round block cipher.
		private static void decode(String encoded, int length, Object[] out) {
			// The loop reads pairs, so the encoded length must be even; the sum starts at 58224
			// and drops by 40503 each round in int arithmetic, and only the first length decoded
			// chars form the result.
			char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
			String result;
			synchronized (BlockDecodeState.lock) {
				char[] decoded = new char[chars.length];
				BlockDecodeState.index = 0;
				char[] block = new char[2];
				while (BlockDecodeState.index < chars.length) {
					block[0] = chars[BlockDecodeState.index];
					block[1] = chars[BlockDecodeState.index + 1];
					int sum = 58224;
					for (int round = 0; round < 16; round++) {
						block[1] -= block[0] + sum ^ (block[0] << 4) + sKey2 ^ (block[0] >>> 5) + sKey3;
						block[0] -= block[1] + sum ^ (block[1] << 4) + sKey0 ^ (block[1] >>> 5) + sKey1;
						sum -= 40503;
					}
					decoded[BlockDecodeState.index] = block[0];
					decoded[BlockDecodeState.index + 1] = block[1];
					BlockDecodeState.index += 2;
				}
				result = new String(decoded, 0, length);
			}
			out[0] = result;
		}

		/**
		 * Defaults to false; with sFlowState even, after is odd and the plain return runs.
		 * ServiceHookBase overrides it to return true.
		 */
		protected boolean clearsInstanceArg() {
			int flow = sFlowKey + 87;
			int next = sFlowState = flow % 128;
			int parity = flow % 2;
			int after = next + 29;
			sFlowKey = after % 128;
			if ((after % 2 == 0 ? 95 : 41) != 41) {
				try {
					((BindServiceHook) null).superHashCode();
					return false;
				} catch (Throwable e) {
					throw e;
				}
			}
			return false;
		}

		/**
		 * Defaults to false by the same counter parity; ServiceHookBindB overrides it to return
		 * true.
		 */
		protected boolean isPackageArgShifted() {
			int flow = sFlowKey + 33;
			int next = sFlowState = flow % 128;
			int parity = flow % 2;
			int after = next + 49;
			sFlowKey = after % 128;
			if ((after % 2 == 0 ? 60 : 75) != 75) {
				try {
					int length = ((Object[]) null).length;
					return false;
				} catch (Throwable e) {
					throw e;
				}
			}
			return false;
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}

	static class RemoveProxyHook extends BinderMethodProxy {

		private static int sFlowKey = 1;
		private static int sFlowState;

		private RemoveProxyHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			// Both arms remove the connection's registered proxy from ServiceConnectionProxy; when
			// one existed it replaces args[0] and the real call proceeds, otherwise FALSE is
			// returned without calling the system.
			int flow = sFlowState + 45;
			sFlowKey = flow % 128;
			int parity = flow % 2;
			int one = 1;
			unbind: {
				ServiceConnectionProxy connectionProxy;
				if ((parity == 0 ? 1 : 0) != 1) {
					connectionProxy = ServiceConnectionProxy.removeProxy((IServiceConnection) args[0]);
					if ((connectionProxy == null ? 0 : one) == 0) {
						break unbind;
					}
				} else {
					connectionProxy = ServiceConnectionProxy.removeProxy((IServiceConnection) args[0]);
					if (connectionProxy == null) {
						break unbind;
					}
				}
				int next = sFlowState + 47;
				sFlowKey = next % 128;
				int parity2 = next % 2;
				args[0] = connectionProxy;
				return method.invoke(proxy, args);
			}
			Boolean notFound = Boolean.FALSE;
			int after = sFlowKey + 85;
			sFlowState = after % 128;
			int parity3 = after % 2;
			return notFound;
		}
	}

	static class ServiceHookBindB extends BindServiceHook {

		private static int sFlowState;
		private static int sFlowKey = 1;

		private ServiceHookBindB() {
			super();
		}

		@Override
		protected boolean isPackageArgShifted() {
			// sFlowKey is never written here, so flow is 102, shifted is true, seed becomes 74,
			// even, and true is returned on every call.
			int seed = sFlowKey;
			int flow = seed + 101;
			sFlowState = flow % 128;
			boolean shifted = !(flow % 2 != 0);
			seed += 73;
			sFlowState = seed % 128;
			if ((seed % 2 == 0 ? 1 : 0) != 0) {
				return shifted;
			}
			try {
				int length = ((Object[]) null).length;
				return shifted;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	static class ServiceBroadcastHook extends BinderMethodProxy {

		private static int sFlowKey = 1;
		private static int sFlowState;

		private ServiceBroadcastHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			IInterface caller = (IInterface) args[0];
			// Copies the intent and applies the resolved type; host-package components are
			// forwarded, and both arms of the counter test forward the same call.
			Intent intent = new Intent((Intent) args[1]);
			String resolvedType = (String) args[2];
			intent.setDataAndType(intent.getData(), resolvedType);
			ComponentName component = intent.getComponent();
			if (component != null) {
				int flow = sFlowKey + 37;
				sFlowState = flow % 128;
				int parity = flow % 2;
				if (HostContext.getPackageName().equals(component.getPackageName())) {
					int next = sFlowState + 119;
					sFlowKey = next % 128;
					if (next % 2 == 0) {
						Object result = method.invoke(proxy, args);
						try {
							int length = ((Object[]) null).length;
							return result;
						} catch (Throwable e) {
							throw e;
						}
					}
					return method.invoke(proxy, args);
				}
			}
			// The server process reads the user from the _calvitia_user_id_ extra, others from
			// ClientEnv; -9999 skips to the plain forward at the end.
			int userId = HostContext.isServerProcess() ? intent.getIntExtra("_calvitia_user_id_", -9999)
					: ClientEnv.getUserId();
			if ((userId == -9999 ? 1 : 0) != 1) {
				// For a resolved, installed package the service is stopped by broadcasting a stop
				// intent instead of calling the system, returning 1; 1 is also returned, after
				// logging, when no stub process is found (-1).
				ServiceInfo info = VirtualPackageManagerService.getDefault().resolveServiceInfo(intent);
				if ((info != null ? 73 : 79) != 79) {
					int flow = sFlowKey + 105;
					sFlowState = flow % 128;
					int parity = flow % 2;
					if ((VirtualPackageManagerService.getDefault().isPackageInstalled(info.packageName) ? 1 : 0) == 1) {
						int stubId = VirtualActivityManagerService.getDefault()
								.queryStubIdByPkgNameAndProcessName(info.packageName, info.processName);
						if (stubId == -1) {
							AppLogger.e("no process exists");
							return 1;
						}
						// Without an explicit component, the stop intent targets info.packageName
						// with info.name.
						Intent stopIntent = ServiceIntentFactory.createStopIntent(stubId,
								info,
								component == null ? new ComponentName(info.packageName, info.name)
								: component, userId, -1, null);
						BinderBroadcastManagerService.getDefault().sendBroadcast(stopIntent, false);
						Integer handled = 1;
						int next = sFlowState + 111;
						sFlowKey = next % 128;
						if (next % 2 == 0) {
							try {
								int trap = 42 / 0;
								return handled;
							} catch (Throwable e) {
								throw e;
							}
						}
						return handled;
					}
				}
				// Otherwise a component in a real package is forwarded after fixArgs, and anything
				// else returns 0.
				if ((component != null ? 0 : 1) != 1) {
					int flow = sFlowState + 9;
					sFlowKey = flow % 128;
					if (flow % 2 == 0) {
						boolean real = BinderMethodProxy.isRealPackage(component.getPackageName());
						try {
							int length = ((Object[]) null).length;
						} catch (Throwable e) {
							throw e;
						}
						if (real) {
							MethodProxy.fixArgs(args);
							return method.invoke(proxy, args);
						}
					} else if (BinderMethodProxy.isRealPackage(component.getPackageName())) {
						MethodProxy.fixArgs(args);
						return method.invoke(proxy, args);
					}
				}
				return 0;
			}
			int flow = sFlowState + 87;
			sFlowKey = flow % 128;
			int parity = flow % 2;
			return method.invoke(proxy, args);
		}
	}

	static class StartServiceHook extends BinderMethodProxy {

		private static int sFlowState;
		private static int sFlowKey = 1;

		private StartServiceHook() {}

		@Override
		public Object invoke(Object proxy, Method method, Object... args) throws Throwable {
			int one = 1;
			// The intent is copied from args[1] before fixArgs is applied, so later edits to the
			// copy leave the caller's intent alone.
			Intent intent = new Intent((Intent) args[1]);
			String resolvedType = (String) args[2];
			MethodProxy.fixArgs(args);
			ComponentName component = intent.getComponent();
			if (component != null && (HostContext.getPackageName().equals(component.getPackageName()) ? 0 : 1) == 0) {
				return method.invoke(proxy, args);
			}
			int userId;
			if ((HostContext.isServerProcess() ? 47 : 20) != 47) {
				userId = ClientEnv.getUserId();
			} else {
				// Unlike the bind and stop hooks, the missing-user default here is -1, and -1
				// forwards the call unchanged.
				userId = intent.getIntExtra("_calvitia_user_id_", -1);
			}
			if (userId == -1) {
				Object result = method.invoke(proxy, args);
				int flow = sFlowState + 103;
				sFlowKey = flow % 128;
				if (flow % 2 == 0) {
					try {
						int trap = 76 / 0;
						return result;
					} catch (Throwable e) {
						throw e;
					}
				}
				return result;
			}
			intent.setDataAndType(intent.getData(), resolvedType);
			ServiceInfo info = VirtualPackageManagerService.getDefault().resolveServiceInfo(intent);
			if ((info != null ? 1 : 0) != 0) {
				// On API 26+ with at least six arguments a Boolean in args[3] is forced to FALSE;
				// the counters keep flow odd, so args[3] is the slot tested.
				if (Build.VERSION.SDK_INT >= 26 && args.length >= 6) {
					int flow = sFlowState + 37;
					sFlowKey = flow % 128;
					if (flow % 2 == 0 ? args[2] instanceof Boolean : (args[3] instanceof Boolean ? 1 : 0) == 1) {
						args[3] = Boolean.FALSE;
					}
				}
				// A failed initProcess (-1) is logged and the start returns null without reaching
				// the system.
				int initProcess = VirtualActivityManagerService.getDefault()
						.initProcess(info.packageName, info.processName);
				if (initProcess == -1) {
					AppLogger.e("failed to initProcess when startService for " + component);
					return null;
				}
				// args[1] becomes the start intent; a non-null ComponentName from the real call is
				// replaced by one built from the virtual service's package and name.
				args[1] = ServiceIntentFactory.createStartIntent(initProcess, info, intent, userId);
				MethodProxy.fixArgs(args);
				if ((ComponentName) method.invoke(proxy, args) != null) {
					return new ComponentName(info.packageName, info.name);
				}
				return null;
			}
			// A component in a real package is forwarded after fixArgs; the counters make flow
			// even, so the else-if test is the one evaluated.
			if ((component != null ? 1 : 0) == 1) {
				int flow = sFlowKey + 113;
				sFlowState = flow % 128;
				if (flow % 2 != 0) {
					boolean real = BinderMethodProxy.isRealPackage(component.getPackageName());
					try {
						int trap = 76 / 0;
					} catch (Throwable e) {
						throw e;
					}
					if (real) {
						MethodProxy.fixArgs(args);
						return method.invoke(proxy, args);
					}
				} else if (BinderMethodProxy.isRealPackage(component.getPackageName())) {
					MethodProxy.fixArgs(args);
					return method.invoke(proxy, args);
				}
			}
			// An explicit package that is not a real package yields null; a null or real package
			// falls through to the forwarded call.
			if ((intent.getPackage() == null ? 0 : one) != 0 && !BinderMethodProxy.isRealPackage(intent.getPackage())) {
				return null;
			}
			MethodProxy.fixArgs(args);
			return method.invoke(proxy, args);
		}
	}
}
