package com.calvitia.sdk.client.hook.service.am;
import android.app.Notification;
import android.content.pm.IPackageDataObserver;
import android.os.IInterface;
import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.virtualservice.StubServiceRuntime;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.am.IntentSenderData;
import com.calvitia.sdk.u406u4c0u4cf.Animation;
import com.calvitia.sdk.u406u4c0u4cf.CompletionInfo;
import com.calvitia.sdk.u406u4c0u4cf.ExtractedText;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;
import com.calvitia.sdk.utils.ArrayUtils;
import com.calvitia.sdk.utils.ComponentUtils;
import com.calvitia.sdk.utils.SystemVersionUtils;
import java.lang.reflect.Method;
import java.util.Arrays;

public class ActivityManager_MethodHooks {
	public static class Configuration extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqA + 97;
			seqB = n % 128;
			int first;
			Object second;
			if ((n % 2 != 0 ? 1 : 0) != 1) {
				first = (Integer) args[0];
				second = args[1];
			} else {
				first = (Integer) args[0];
				second = args[0];
			}
			int secondValue = (Integer) second;
			return LayoutParams.ActionBar().Application(VirtualClient.getInst().getVirtualClientPkgName(), first, secondValue);
		}
	}
	public static class BaseBundle extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqA + 111;
			seqB = n % 128;
			int n2 = n % 2;
			int branch = AndroidVersionCompat.isOreo() ? 27 : 57;
			// argument positions shift by one from Oreo on
			int flagsValuesIndex = 9;
			int flagsMaskIndex = 8;
			int requestCodeIndex = 7;
			int resultWhoIndex = 6;
			int resultToIndex = 5;
			int intentIndex;
			int optionsIndex;
			if (branch != 27) {
				int n3 = seqB + 36 - 1;
				seqA = n3 % 128;
				int n4 = n3 % 2;
				intentIndex = 2;
				flagsValuesIndex = 8;
				flagsMaskIndex = 7;
				requestCodeIndex = 6;
				resultWhoIndex = 5;
				resultToIndex = 4;
				optionsIndex = 9;
			} else {
				int n3 = seqB;
				int n4 = ((n3 | 0x7d) << 1) - (n3 ^ 0x7d);
				seqA = n4 % 128;
				int n5 = n4 % 2;
				intentIndex = 3;
				optionsIndex = 10;
				int n6 = n3 + 52 - 1;
				seqA = n6 % 128;
				int n7 = n6 % 2;
			}
			IInterface target = (IInterface) args[1];
			android.content.Intent fillInIntent = (android.content.Intent) args[intentIndex];
			android.os.IBinder resultTo = (android.os.IBinder) args[resultToIndex];
			String resultWho = (String) args[resultWhoIndex];
			int requestCode = (Integer) args[requestCodeIndex];
			android.os.Bundle options = (android.os.Bundle) args[optionsIndex];
			((Integer) args[flagsMaskIndex]).intValue();
			((Integer) args[flagsValuesIndex]).intValue();
			if (fillInIntent == null) {
				fillInIntent = new android.content.Intent();
				args[intentIndex] = fillInIntent;
				int n3 = seqA + 25;
				seqB = n3 % 128;
				int n4 = n3 % 2;
			}
			ComponentUtils.parcelActivityIntentSender(fillInIntent, resultTo, requestCode, options);
			IntentSenderData senderData = null;
			try {
				senderData = LayoutParams.ActionBar().PictureInPictureParams(target.asBinder());
			} catch (Exception e) {
				AppLogger.w(e);
			}
			if ((senderData != null ? 75 : 32) != 32) {
				args[requestCodeIndex] = -1;
				int n3 = seqB;
				int n4 = ((n3 | 0x15) << 1) - (n3 ^ 0x15);
				seqA = n4 % 128;
				int n5 = n4 % 2;
			}
			Object result = super.TaskDescription(receiver, method, args);
			int n3 = seqA;
			int n4 = (n3 & 0x5f) + (n3 | 0x5f);
			seqB = n4 % 128;
			if ((n4 % 2 != 0 ? 0 : 1) != 1) {
				try {
					int zero = 84 / 0;
					return result;
				} catch (Throwable e) {
					throw e;
				}
			}
			return result;
		}
	}
	public static class Bundle extends Handler {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqA + 17;
			seqB = n % 128;
			int n2 = n % 2 != 0 ? 0 : 1;
			Object result = super.TaskDescription(receiver, method, args);
			if (n2 != 1) {
				try {
					((Bundle) null).superHashCode();
				} catch (Throwable e) {
					throw e;
				}
			}
			int n3 = seqB + 37;
			seqA = n3 % 128;
			if ((n3 % 2 == 0 ? 89 : 38) != 89) {
				return result;
			}
			try {
				int length = ((Object[]) null).length;
				return result;
			} catch (Throwable e) {
				throw e;
			}
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}
	static class PictureInPictureParams extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqA + 65;
			seqB = n % 128;
			int n2 = n % 2;
			String packageName = (String) args[0];
			boolean keepState = (Boolean) args[1];
			IPackageDataObserver observer = (IPackageDataObserver) args[2];
			int userId = (Integer) args[3];
			Boolean result = LayoutParams.ActionBar().Application(packageName, keepState, observer, userId);
			int n3 = seqB + 125;
			seqA = n3 % 128;
			int n4 = n3 % 2;
			return result;
		}
	}
	public static class FragmentManager extends ActivityManager_MethodHooks.ActionBar {
		public FragmentManager() {
			StateListAnimator_4 = 1;
		}
	}
	public static class Matrix extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqA + 93;
			seqB = n % 128;
			int n2 = n % 2;
			IInterface caller = (IInterface) args[0];
			int intentIndex = ArrayUtils.indexOfObject(args, Integer.class, 1) + 1;
			android.content.Intent intent = (android.content.Intent) args[intentIndex];
			android.os.Bundle options = (android.os.Bundle) args[args.length - 1];
			int stringIndex = args.length - 2;
			int requestCode = (Integer) (SystemVersionUtils.isAbove14() ? args[3] : args[2]);
			if ((args[stringIndex] instanceof String ? 54 : 95) == 54) {
				args[stringIndex] = null;
			}
			// drop broadcast options the virtual app is not allowed to pass on
			if ((options != null ? 0 : 1) != 1) {
				options.remove("android:broadcast.temporaryAppAllowlistDuration");
				options.remove("android:broadcast.temporaryAppWhitelistDuration");
				options.remove("android:broadcast.allowBackgroundActivityStarts");
				options.remove("android:broadcast.dontSendToRestrictedApps");
				int n3 = seqA + 103;
				seqB = n3 % 128;
				int n4 = n3 % 2;
			}
			if (args[intentIndex] != null) {
				int n3 = seqB + 75;
				seqA = n3 % 128;
				int n4 = n3 % 2;
				if ((LayoutParams.ActionBar().Activity(intent, 0) != null ? 8 : 15) != 15) {
					int n5 = seqA + 59;
					seqB = n5 % 128;
					if (n5 % 2 != 0) {
						ComponentUtils.parcelActivityIntentSender(intent, null, requestCode, options);
						try {
							int zero = 68 / 0;
						} catch (Throwable e) {
							throw e;
						}
					} else {
						ComponentUtils.parcelActivityIntentSender(intent, null, requestCode, options);
					}
				}
			}
			return super.TaskDescription(receiver, method, args);
		}
	}
	public static class IBinder extends Handler {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqA + 99;
			seqB = n % 128;
			int n2 = n % 2;
			Object result = super.TaskDescription(receiver, method, args);
			int n3 = seqB + 31;
			seqA = n3 % 128;
			int n4 = n3 % 2;
			return result;
		}
	}
	public static class DialogInterface extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA;
		private static int seqB = 1;
		@Override
		public Object StateListAnimator(Object receiver, Method method, Object[] args, Object result) {
			int n = seqB + 39;
			seqA = n % 128;
			android.content.Intent intent;
			if ((n % 2 != 0 ? 43 : 85) != 43) {
				intent = (android.content.Intent) result;
				if ((intent != null ? 44 : 98) != 44) {
					return intent;
				}
			} else {
				intent = (android.content.Intent) result;
				try {
					((DialogInterface) null).superHashCode();
				} catch (Throwable e) {
					throw e;
				}
				if (intent == null) {
					return intent;
				}
			}
			ExtractedText extracted;
			Throwable error;
			try {
				extracted = ExtractedText.ActionBar(intent, false);
				if ((extracted == null ? 1 : 0) != 0) {
					return intent;
				}
			} catch (Throwable e) {
				error = e;
				AppLogger.w(error);
				return intent;
			}
			int n2 = seqA + 21;
			seqB = n2 % 128;
			int n3 = n2 % 2;
			android.content.Intent unwrapped;
			try {
				if (n3 == 0) {
					unwrapped = extracted.ActionBar;
					int length = ((Object[]) null).length;
				} else {
					unwrapped = extracted.ActionBar;
				}
			} catch (Throwable e) {
				error = e;
				AppLogger.w(error);
				return intent;
			}
			int n4 = seqB + 83;
			seqA = n4 % 128;
			int n5 = n4 % 2;
			return unwrapped;
		}

		private int superHashCode() {
			return super.hashCode();
		}
	}
	public static class Cursor extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			IInterface sender = (IInterface) args[0];
			if ((sender != null ? 65 : 71) == 65) {
				int n = seqA + 17;
				seqB = n % 128;
				IntentSenderData senderData;
				if ((n % 2 != 0 ? 52 : 12) != 52) {
					senderData = LayoutParams.ActionBar().PictureInPictureParams(sender.asBinder());
					if ((senderData != null ? 0 : 1) == 0) {
						return CompletionInfo.Activity().TaskStackBuilder(senderData.ActionBar);
					}
				} else {
					senderData = LayoutParams.ActionBar().PictureInPictureParams(sender.asBinder());
					int n2;
					try {
						int length = ((Object[]) null).length;
						n2 = senderData != null ? 39 : 12;
					} catch (Throwable e) {
						throw e;
					}
					if (n2 != 12) {
						return CompletionInfo.Activity().TaskStackBuilder(senderData.ActionBar);
					}
				}
			}
			Integer fallback = -1;
			int n = seqA + 73;
			seqB = n % 128;
			if (n % 2 != 0) {
				try {
					int zero = 12 / 0;
					return fallback;
				} catch (Throwable e) {
					throw e;
				}
			}
			return fallback;
		}
	}
	public static class Intent extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) {
			int n = seqA + 61;
			seqB = n % 128;
			int n2 = n % 2;
			Object result;
			try {
				com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
				com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args, args.length - 1);
				result = super.TaskDescription(receiver, method, args);
				ActivityManager_MethodHooks.access$3300(result);
			} catch (Throwable e) {
				AppLogger.w(e);
				return null;
			}
			int n3 = seqA + 59;
			seqB = n3 % 128;
			int n4 = n3 % 2;
			return result;
		}
	}
	public static class Factory extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqA + 117;
			seqB = n % 128;
			int n2 = n % 2;
			com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
			Object result = method.invoke(receiver, args);
			int n3 = seqA + 105;
			seqB = n3 % 128;
			int n4 = n3 % 2;
			return result;
		}
	}
	public static class MediaController extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA;
		private static int seqB = 1;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int id = (Integer) args[2];
			Notification notification = (Notification) args[3];
			int flags = (Integer) args[4];
			int notificationId;
			if (notification != null) {
				Object component = args[0];
				if ((component instanceof android.content.ComponentName ? 85 : 32) != 32) {
					int n = seqA + 91;
					seqB = n % 128;
					int n2 = n % 2;
					Animation.StateListAnimator()
							.Application(notification, ((android.content.ComponentName) component).getPackageName(), false);
				}
				notificationId = Animation.StateListAnimator()
						.ActionBar(id, VirtualClient.getInst().getVirtualClientPkgName(), null);
				Animation.StateListAnimator().ActionBar(notificationId, notification);
				Animation.StateListAnimator()
						.ActionBar(notificationId, id, VirtualClient.getInst().getVirtualClientPkgName(), null, null);
			} else {
				notificationId = id;
			}
			android.os.IBinder token = (android.os.IBinder) args[1];
			int foregroundServiceType;
			if ((args.length > 5 ? 0 : 1) != 1) {
				int n = seqA + 83;
				seqB = n % 128;
				foregroundServiceType = n % 2 == 0 ? ((Integer) args[4]).intValue() : ((Integer) args[5]).intValue();
			} else {
				foregroundServiceType = 0;
			}
			if (token instanceof StubServiceRuntime.ServiceRecord) {
				int n = seqA + 111;
				seqB = n % 128;
				int n2 = n % 2 == 0 ? 0 : 1;
				StubServiceRuntime.ActionBar()
						.Application((StubServiceRuntime.ServiceRecord) token, notificationId, notification, flags, foregroundServiceType);
				if (n2 != 1) {
					try {
						int zero = 39 / 0;
					} catch (Throwable e) {
						throw e;
					}
				}
			} else {
				AppLogger.e("setServiceForeground token not ServiceRecord -> " + Arrays.toString(args));
			}
			return null;
		}
	}
	public static class TypedArray extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqB + 95;
			seqA = n % 128;
			int n2 = n % 2;
			com.calvitia.sdk.u406u4c0u4cf.IntentSender.TaskDescription(args);
			Object result = method.invoke(receiver, args);
			int n3 = seqB + 107;
			seqA = n3 % 128;
			int n4 = n3 % 2;
			return result;
		}
	}
	public static class Point extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqA + 15;
			seqB = n % 128;
			int n2 = n % 2;
			Object result = method.invoke(receiver, args);
			int n3 = seqB + 85;
			seqA = n3 % 128;
			int n4 = n3 % 2;
			return result;
		}
	}
	public static class IntentSender extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqB + 35;
			seqA = n % 128;
			int n2 = n % 2;
			IInterface sender = (IInterface) args[0];
			if (sender != null) {
				IntentSenderData senderData = LayoutParams.ActionBar().PictureInPictureParams(sender.asBinder());
				if ((senderData != null ? 34 : 95) == 34) {
					return senderData.ActionBar;
				}
			}
			Object result = super.TaskDescription(receiver, method, args);
			int n3 = seqB + 125;
			seqA = n3 % 128;
			if ((n3 % 2 == 0 ? 4 : 97) != 97) {
				try {
					int zero = 33 / 0;
					return result;
				} catch (Throwable e) {
					throw e;
				}
			}
			return result;
		}
	}
	public static class ComponentCallbacks2 extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			int n = seqB + 61;
			seqA = n % 128;
			int n2 = n % 2;
			android.os.IBinder token = (android.os.IBinder) args[0];
			String packageName = LayoutParams.ActionBar().ActionBar(token);
			int n3 = seqB + 41;
			seqA = n3 % 128;
			if ((n3 % 2 == 0 ? 1 : 0) != 1) {
				return packageName;
			}
			try {
				int zero = 36 / 0;
				return packageName;
			} catch (Throwable e) {
				throw e;
			}
		}
	}
	public static class Uri extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static int seqA = 1;
		private static int seqB;
		@Override
		public Object TaskDescription(Object receiver, Method method, Object... args) throws Throwable {
			new Exception().printStackTrace();
			android.content.Intent[] intents = (android.content.Intent[]) ArrayUtils.getFirst(args,
					android.content.Intent[].class);
			String[] resolvedTypes = (String[]) ArrayUtils.getFirst(args, String[].class);
			android.os.IBinder resultTo = null;
			int resultToIndex = ArrayUtils.indexOfObject(args, android.os.IBinder.class, 2);
			if ((resultToIndex != -1 ? 57 : 12) == 57) {
				int n = seqB + 83;
				seqA = n % 128;
				int n2 = n % 2;
				resultTo = (android.os.IBinder) args[resultToIndex];
			}
			android.os.Bundle options = (android.os.Bundle) ArrayUtils.getFirst(args, android.os.Bundle.class);
			Integer result = LayoutParams.ActionBar()
					.Application(intents, resolvedTypes, resultTo, options, VirtualClient.getInst().getVirtualClientPkgName(),
					com.calvitia.sdk.proxy.FragmentManager.Application());
			int n = seqB + 21;
			seqA = n % 128;
			int n2 = n % 2;
			return result;
		}
	}
	public static class Handler extends com.calvitia.sdk.u406u4c0u4cf.IntentSender {
		private static final String SCHEME_FILE = "file";
		private static final String SCHEME_CONTENT = "content";
		private static int seqB;
		private static int seqA = 1;
		private static final String SCHEME_PACKAGE = "package";
		public static char[] Application_3 = {'\u35df', '\u35cf', '\u35e9', '\u35ea', '\u35cb', '\u35ef', '\u35d7',
				'\u35f4', '\u35e4', '\u35e5', '\u35e0', '\u35ca', '\u35e6', '\u35e1', '\u35fe', '\u35d4', '\u35c8',
				'\u35fb', '\u35f3', '\u35f6', '\u35ce', '\u35e3', '\u35d3', '\u35c9', '\u35e8', '\u35c5', '\u35d5',
				'\u35b4', '\u35db', '\u35f9', '\u35e2', '\u35f2', '\u35f7', '\u35ff', '\u35f5', '\u35ee'};
		public static char TaskDescription = '\u0006';
	}
}
