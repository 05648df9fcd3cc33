/*
 * Rewrites a Notification and its RemoteViews, replacing resource ids with bitmaps or strings
 * loaded through a given Context and content URIs with proxy URIs from ContentProviderProxyUtils.
 * Hidden fields are read and written through the Ref_* and RefHelper reflection helpers. Most
 * failures are logged with AppLogger or ignored rather than thrown. fixIcon is the shared step
 * used both by the RemoteViews scan and by the extras pass. processRemoteViews returns the flag
 * that setNotificationIcon takes as hasMiuiStyle, so a caller runs the scan before setting the
 * icon.
 */
package com.calvitia.sdk.u406u4c0u4cf;

import android.app.Notification;
import android.app.Person;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.app.Ref_Notification;
import com.calvitia.sdk.reflect.android.app.Ref_Person;
import com.calvitia.sdk.reflect.android.graphics.drawable.Ref_Icon;
import com.calvitia.sdk.reflect.android.widget.Ref_RemoteViews;
import com.calvitia.sdk.reflect.com.android.internal.Ref_R;
import com.calvitia.sdk.utils.BitmapUtils;
import com.calvitia.sdk.utils.ContentProviderProxyUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

class AccessibilityEvent {
  private static final String taskDescriptionName = WindowManager.TaskDescription;
  /**
   * Key read and rewritten in each message Bundle by fixBundleUris.
   */
  protected static final String uriKey = "uri";
  /**
   * Consulted by setNotificationIcon, which skips the views when Application(remoteViews) returns
   * false.
   */
  private WindowManager windowManager;

  AccessibilityEvent(WindowManager windowManager) {
    this.windowManager = windowManager;
  }

  /**
   * A replacement action gathered while scanning mActions. It is applied only after the scan, so
   * no new actions are added to the list while it is being walked.
   */
  private static class BitmapAction {
    int viewId;
    String methodName;
    Bitmap bitmap;

    BitmapAction(int viewId, String methodName, Bitmap bitmap) {
      this.viewId = viewId;
      this.methodName = methodName;
      this.bitmap = bitmap;
    }
  }

  /**
   * 将通知的小图标和大图标复制到 builder
   */
  private static void copyIcons(Context context, Notification real, Notification.Builder builder) {
    // 6.0以下
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      // Below API 23 the icon is an int resource id and largeIcon a Bitmap, so both copy over
      // unchanged.
      builder.setSmallIcon(real.icon);
      builder.setLargeIcon(real.largeIcon);

      return;
    }
    // 6.0 及以上，图标转为 Bitmap 图标
    Icon smallIcon = real.getSmallIcon();
    if (smallIcon != null) {
      // From API 23 on, each icon is drawn with the given context into a Bitmap. An icon that
      // fails to render is skipped, and the builder keeps whatever it had.
      Bitmap image = BitmapUtils.toBitmap(smallIcon.loadDrawable(context));
      if (image != null) {
        builder.setSmallIcon(Icon.createWithBitmap(image));
      }
    }
    Icon largeIcon = real.getLargeIcon();
    if (largeIcon != null) {
      Bitmap image = BitmapUtils.toBitmap(largeIcon.loadDrawable(context));
      if (image != null) {
        builder.setLargeIcon(Icon.createWithBitmap(image));
      }
    }
  }

  /**
   * Edits the Icon in place through reflection, changing only the two handled types; any other
   * type is left as it is. Any reflection error is logged and the icon may be left partly changed.
   */
  void fixIcon(Icon icon, Context pluginContext) {
    if (null == icon) return;
    try {
      int type = Ref_Icon.mType.get(icon);
      switch (type) {
        case 2: // 资源类型，加载为 Bitmap
        {
          Bitmap bitmap = BitmapUtils.toBitmap(icon.loadDrawable(pluginContext));
          // If the drawable cannot be rendered, the icon keeps its resource form.
          if (null == bitmap) return;
          Ref_Icon.mObj1.set(icon, bitmap);
          // The resource string is cleared and the type becomes 1, so the icon now carries pixels
          // rather than a reference into a package.
          Ref_Icon.mString1.set(icon, null);
          Ref_Icon.mType.set(icon, 1); // Bitmap 类型
          break;
        }
        case 4: { // Uri 类型
          String uriString = Ref_Icon.mString1.get(icon);
          //ContentProvider类型的uri加载，需要替换为代理Uri
          if (!TextUtils.isEmpty(uriString)) {
            Uri newUri = ContentProviderProxyUtils.getDefaultProxyUri(Uri.parse(uriString));
            Ref_Icon.mString1.set(icon, newUri.toString());
          }
          break;
        }
        default:
          break;
      }
    } catch (Throwable t) {
      AppLogger.w(t);
    }
  }

  /**
   * Fills only the views that are null, taking them from a notification rebuilt by
   * Notification.Builder; views already set are never replaced.
   */
  void fillMissingViews(Context context, Notification notification) {
    Notification.Builder builder = null;
    try {
      Constructor<?> constructor = RefHelper.findConstructorBestMatch(Notification.Builder.class, context, notification);
      // The constructor taking (Context, Notification) is found by best match. If lookup or
      // construction throws, builder stays null and a clone of the same notification supplies the
      // views.
      builder = (Notification.Builder) constructor.newInstance(context, notification);
    } catch (Throwable throwable) {
    }
    Notification built;
    if (null != builder) {
      built = builder.build();
    } else {
      built = notification.clone();
    }
    if (notification.tickerView == null) {
      notification.tickerView = built.tickerView;
    }
    if (notification.contentView == null) {
      notification.contentView = built.contentView;
    }
    if (notification.bigContentView == null) {
      notification.bigContentView = built.bigContentView;
    }
    if (notification.headsUpContentView == null) {
      notification.headsUpContentView = built.headsUpContentView;
    }
  }

  /**
   * 修复远程视图中的 Action
   *
   * @param context 目标应用的 Context
   * @param remoteViews 目标应用的 RemoteViews
   * @return icon 视图是否已被设置
   */
  boolean processRemoteViews(Context context, RemoteViews remoteViews) {
    // Becomes true once a reflection action targets the system icon id with a value other than an
    // int 0, and it then stays true. Example: viewId == icon, TYPE_4, value 0 leaves it false, but
    // a nonzero int sets it.
    boolean hasMiuiStyle = false;
    if (remoteViews != null) {
      // 删除意义不明的 TextViewDrawableActionN Action。
      final ArrayList<Object> actions = (ArrayList<Object>) RefHelper.getObjectField(remoteViews, "mActions");
      int iconId = Ref_R.id.icon.get();
      List<BitmapAction> bitmapActionList = new ArrayList<>();
      if (actions != null) {
        // Walks backward, so removing the current action does not shift the entries still to be
        // visited.
        for (int i = actions.size() - 1; i >= 0; i--) {
          Object action = actions.get(i);
          if (action == null) {
            continue;
          }
          if (action.getClass().getSimpleName().endsWith("TextViewDrawableAction")) {
            actions.remove(action);
          } else if (AccessibilityNodeProvider.isReflectionAction(action)) {
            int viewId = RefHelper.getIntField(action, "viewId");
            String methodName = (String) RefHelper.getObjectField(action, "methodName");
            int type = RefHelper.getIntField(action, "type");
            Object value = RefHelper.getObjectField(action, "value");
            // icon 视图是否已被设置（整型值 0 不算）
            if (!hasMiuiStyle) {
              hasMiuiStyle = viewId == iconId;
              hasMiuiStyle = hasMiuiStyle && !(type == AccessibilityNodeProvider.TYPE_4 && (int) value == 0);
            }
            // setImageResource
            if (methodName.equals("setImageResource") && (Integer) value != 0) {
              // The drawable is loaded from this context's resources. The new action then carries
              // the bitmap itself instead of a resource id.
              Drawable drawable = context.getResources().getDrawable((Integer) value);
              bitmapActionList.add(new BitmapAction(viewId, "setImageBitmap", BitmapUtils.toBitmap(drawable)));
              actions.remove(action);
            } else if (methodName.equals("setText") && type == AccessibilityNodeProvider.TYPE_4) { // StringRes->String
              // The type tag changes with the value, so the action holds a resolved String under
              // TYPE_9 instead of an int resource id.
              RefHelper.setObjectField(action, "type", AccessibilityNodeProvider.TYPE_9);
              RefHelper.setObjectField(action, "value", context.getResources().getString((Integer) value));
            } else if (methodName.equals("setLabelFor")) {
              actions.remove(action);
            } else if (methodName.equals("setBackgroundResource")) {
              actions.remove(action);
            } else if (methodName.equals("setImageURI")) {
              String scheme = value != null ? ((Uri) value).getScheme() : null;
              if (scheme == null || !scheme.startsWith("http")) {
                actions.remove(action);
              }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && value instanceof Icon) {
              fixIcon((Icon) value, context);
            }
          }
        }
        // replace BitmapAction
        for (BitmapAction bitmapAction : bitmapActionList) {
          // setBitmap appends one new action per collected entry, replacing the setImageResource
          // actions removed above.
          remoteViews.setBitmap(bitmapAction.viewId, bitmapAction.methodName, bitmapAction.bitmap);
        }
      }

      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        // Below API 21 the views are re-tagged with the host package name from HostContext.
        Ref_RemoteViews.mPackage.set(remoteViews, HostContext.getPackageName());
      }
    }
    return hasMiuiStyle;
  }

  /**
   * 将通知的小图标绘制为 Bitmap 设置到 icon 视图
   */
  void setNotificationIcon(final Resources pluginResources, RemoteViews remoteViews, boolean hasMiuiStyle, Notification notification) {
    // Does nothing for null views, a zero icon id, or when windowManager rejects the views.
    if (remoteViews == null) {
      return;
    }
    if (notification.icon == 0) {
      return;
    }
    if (!windowManager.Application(remoteViews)) {
      return;
    }
    try {
      int iconId = Ref_R.id.icon.get();
      // Draws the small icon only when the scan found no usable icon action and no large icon is
      // set.
      if (!hasMiuiStyle && notification.largeIcon == null) {
        Bitmap iconBitmap = null;
        try {
          Drawable drawable = pluginResources.getDrawable(notification.icon);
          // Applying iconLevel first makes level-list drawables pick the same frame the
          // notification asks for.
          drawable.setLevel(notification.iconLevel);
          iconBitmap = BitmapUtils.toBitmap(drawable);
        } catch (Throwable e) {
        }
        // If loading threw, iconBitmap is still null here and is set as is.
        remoteViews.setImageViewBitmap(iconId, iconBitmap);
        // EMUI 上同时设为大图标
        if (AndroidVersionCompat.isEMUI() && notification.largeIcon == null) {
          notification.largeIcon = iconBitmap;
        }
      }
    } catch (Throwable e) {
      AppLogger.w(e);
    }
  }

  void fixNotificationIcons(Context context, Notification notification) {
    try {
      // fixExtras has no inner catch, so an Exception at any step skips the steps after it.
      fixExtras(context, notification);
    } catch (Exception e) {
      AppLogger.w(e);
    }
  }

  private void fixExtras(Context context, Notification notification) {
    if (null == notification) {
      return;
    }
    // Below API 24 the extras are not touched.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      return;
    }
    final Bundle extras = notification.extras;
    if (null == extras) {
      return;
    }
    // exact message
    fixBundleUris(notification, Notification.EXTRA_MESSAGES);
    // Historic messages are handled only from API 26, while current messages are handled from API
    // 24; both go through the MessagingStyle check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      fixBundleUris(notification, Notification.EXTRA_HISTORIC_MESSAGES);
    }
    // exact largeIcon
    {
      Icon bigIcon = extras.getParcelable(Notification.EXTRA_LARGE_ICON_BIG);
      fixIcon(bigIcon, context);
    }

    if (Build.VERSION.SDK_INT >= 31) { // BigPictureStyle
      Icon bigPicture = extras.getParcelable(Notification.EXTRA_PICTURE_ICON);
      fixIcon(bigPicture, context);
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // The audio URI may be stored as a Uri or a String. Each is proxied and written back in the
      // form it was found.
      Object audioContents = extras.get("android.audioContents");
      if (audioContents instanceof Uri) {
        extras.putParcelable("android.audioContents", ContentProviderProxyUtils.getDefaultProxyUri((Uri) audioContents));
      } else if (audioContents instanceof String) {
        extras.putString("android.audioContents", ContentProviderProxyUtils.getDefaultProxyUri(Uri.parse((String) audioContents)).toString());
      }
    }

    // Runs only when the key is present; the string is parsed, proxied and stored back as a
    // string.
    if (extras.containsKey(Notification.EXTRA_BACKGROUND_IMAGE_URI))
      extras.putString(Notification.EXTRA_BACKGROUND_IMAGE_URI, ContentProviderProxyUtils.getDefaultProxyUri(Uri.parse(extras.getString(Notification.EXTRA_BACKGROUND_IMAGE_URI))).toString());

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      ArrayList<Person> extraPeople = extras.getParcelableArrayList(Notification.EXTRA_PEOPLE_LIST);
      if (null != extraPeople && !extraPeople.isEmpty()) {
        for (Person person : extraPeople) {
          Icon icon = Ref_Person.mIcon.get(person);
          fixIcon(icon, context);
        }
      }

      Person user = extras.getParcelable(Notification.EXTRA_MESSAGING_PERSON);
      if (null != user) {
        Icon icon = Ref_Person.mIcon.get(user);
        fixIcon(icon, context);
      }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // Bubble metadata is read from the hidden field by reflection rather than from extras.
      Notification.BubbleMetadata metadata = Ref_Notification.mBubbleMetadata.get(notification);
      if (null != metadata) {
        Icon icon = metadata.getIcon();
        fixIcon(icon, context);
      }
    }

    if (Build.VERSION.SDK_INT >= 31) { // CallStyle
      Person person = extras.getParcelable(Notification.EXTRA_CALL_PERSON);
      if (null != person) {
        Icon icon = Ref_Person.mIcon.get(person);
        fixIcon(icon, context);
      }
    }
  }

  /**
   * @param notification 源
   * @param extraName    消息 Bundle 数组所在的键，如 android.messages、android.messages.historic
   */
  private void fixBundleUris(Notification notification, String extraName) {
    Bundle extras = notification.extras;
    if (null == extras) {
      return;
    }
    // Only MessagingStyle notifications are rewritten; any other template returns without change.
    if (!isMessagingStyle(notification)) {
      return;
    }
    Object obj = extras.get(extraName);
    try {
      // Only a Bundle[] value is handled. Each message holding "uri" gets its proxy URI, and a
      // failing cast is logged and ends the loop early.
      if (obj instanceof Bundle[]) {
        Bundle[] extraMessageBundles = (Bundle[]) obj;
        for (Bundle bundle : extraMessageBundles) {
          if (bundle.containsKey(uriKey)) {
            Uri messageUri = (Uri) bundle.get(uriKey);
            Uri proxyUri = ContentProviderProxyUtils.getDefaultProxyUri(messageUri);
            bundle.putParcelable(uriKey, proxyUri);
          }
        }
      }
    } catch (Exception e) {
      AppLogger.e("error fixNotificationExtraUri !", e);
    }
  }

  private boolean isContentUri(Uri uri) {
    // True only for a non-null Uri whose scheme is content.
    return null != uri && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
  }

  private boolean isContentUriString(String uriString) {
    // An empty or null string gives false without parsing.
    return !(TextUtils.isEmpty(uriString)) && ContentResolver.SCHEME_CONTENT.equals(Uri.parse(uriString).getScheme());
  }

  /**
   * Determines whether the Notification template is MessagingStyle.
   *
   * @param notification The Notification whose template is determined
   * @return True if the Notification template is MessagingStyle, otherwise false
   */
  private boolean isMessagingStyle(Notification notification) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // EXTRA_TEMPLATE holds a class name, so it is compared with the nested class name of
      // Notification.MessagingStyle; a missing or empty template gives false.
      String template = notification.extras.getString(Notification.EXTRA_TEMPLATE);
      if (!TextUtils.isEmpty(template)) {
        return Notification.MessagingStyle.class.getName().equals(template);
      }
    }
    return false;
  }
}
