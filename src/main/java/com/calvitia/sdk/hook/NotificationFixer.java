/*
 * Prepares a notification posted from inside a virtual app so the host can display it, by filling
 * in views, rewriting RemoteViews actions and converting icons and URIs in the extras.
 * fixNotification rebuilds the notification through a Notification.Builder, or clones it if that
 * fails, and copies in only the view fields that are still null. fixRemoteViews edits the
 * RemoteViews action list in place by reflection and reports whether the icon view receives a
 * value. applyLargeIcon draws the small icon into that view when its flag is false. fixExtras and
 * convertIcon turn icons into bitmap icons and route URIs through ContentProviderProxyUtils;
 * fixExtras, convertIcon and applyLargeIcon log failures instead of throwing.
 */
package com.calvitia.sdk.hook;

import android.app.Notification;
import android.app.Person;
import android.graphics.drawable.Icon;
import android.os.Build;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Rewrites notification icons, remote views and extras so the host can show them.
 */
class NotificationFixer {
    private static final String TAG = NotificationHandler.TAG;
    /**
     * Key of the URI entry inside each message Bundle; fixUriBundles replaces its value with the
     * proxy URI.
     */
    protected static final String URI_KEY = "uri";
    /**
     * Owning handler; applyLargeIcon asks its shouldFixIcon whether a given RemoteViews needs the
     * icon rewrite.
     */
    private NotificationHandler manager;

    NotificationFixer(NotificationHandler windowManager) {
        this.manager = windowManager;
    }

    /**
     * Records a bitmap setter while fixRemoteViews walks the action list, so new actions are added
     * only after the walk instead of while the list is being traversed.
     */
    private static class BitmapAction {
        android.graphics.Bitmap bitmap;
        String methodName;
        int viewId;

        BitmapAction(int i, String str, android.graphics.Bitmap bitmap2) {
            this.viewId = i;
            this.methodName = str;
            this.bitmap = bitmap2;
        }
    }

    /**
     * Below API 23 the legacy int icon and Bitmap large icon are copied unchanged. From 23 on,
     * each Icon is loaded through the given context and wrapped again as a bitmap Icon, so the
     * builder no longer refers to the original icon source. An icon whose drawable yields no
     * bitmap is not set on the builder.
     */
    private static void copyIcons(android.content.Context context, Notification notification, Notification.Builder builder) {
        if (Build.VERSION.SDK_INT < 23) {
            builder.setSmallIcon(notification.icon);
            builder.setLargeIcon(notification.largeIcon);
            return;
        }
        Icon smallIcon = notification.getSmallIcon();
        if (smallIcon != null) {
            android.graphics.Bitmap bitmap = BitmapUtils.toBitmap(smallIcon.loadDrawable(context));
            if (bitmap != null) {
                builder.setSmallIcon(Icon.createWithBitmap(bitmap));
            }
        }
        Icon largeIcon = notification.getLargeIcon();
        if (largeIcon != null) {
            android.graphics.Bitmap bitmap2 = BitmapUtils.toBitmap(largeIcon.loadDrawable(context));
            if (bitmap2 != null) {
                builder.setLargeIcon(Icon.createWithBitmap(bitmap2));
            }
        }
    }

    /**
     * The notification passed in is changed in place, and only in its four view fields; the
     * rebuilt copy is used as a source and then dropped.
     */
    void fixNotification(android.content.Context context, Notification notification) {
        Notification.Builder builder;
        Notification notification2;
        try {
            // Picks whichever Builder constructor best matches (context, notification); any
            // failure, including no match, leaves builder null and falls back to clone.
            builder = (Notification.Builder) RefHelper.findConstructorBestMatch(Notification.Builder.class, context, notification).newInstance(context, notification);
        } catch (Throwable unused) {
            builder = null;
        }
        if (builder != null) {
            notification2 = builder.build();
        } else {
            notification2 = notification.clone();
        }
        // Each field is checked separately. For example, with contentView already set and
        // bigContentView null, only bigContentView is taken from the rebuilt copy, so views the
        // app set itself are kept.
        if (notification.tickerView == null) {
            notification.tickerView = notification2.tickerView;
        }
        if (notification.contentView == null) {
            notification.contentView = notification2.contentView;
        }
        if (notification.bigContentView == null) {
            notification.bigContentView = notification2.bigContentView;
        }
        if (notification.headsUpContentView == null) {
            notification.headsUpContentView = notification2.headsUpContentView;
        }
    }

    // Returns true if an action sets a non-zero value on the icon view.
    boolean fixRemoteViews(android.content.Context context, RemoteViews remoteViews) {
        // z holds the result and stays false when the views or the action list are null.
        boolean z;
        if (remoteViews != null) {
            // Framework-internal id of the standard icon view, read by reflection; each reflection
            // action's viewId is compared with it.
            int i = Ref_R.id.icon.get();
            ArrayList arrayList = new ArrayList();
            // The private action list is edited directly, so removals here change the RemoteViews
            // itself.
            List list = (ArrayList) RefHelper.getObjectField(remoteViews, "mActions");
            if (list != null) {
                z = false;
                // Walking from the last index down means removing the current entry does not shift
                // entries still to be visited.
                for (int size = list.size() - 1; size >= 0; size--) {
                    Object obj = list.get(size);
                    if (obj != null) {
                        // Drawable-on-TextView actions are dropped outright, matched by class-name
                        // suffix.
                        if (obj.getClass().getSimpleName().endsWith("TextViewDrawableAction")) {
                            list.remove(obj);
                        } else if (RemoteViewsHelper.isReflectionAction(obj)) {
                            int intField = RefHelper.getIntField(obj, "viewId");
                            String str = (String) RefHelper.getObjectField(obj, "methodName");
                            int intField2 = RefHelper.getIntField(obj, "type");
                            Object objectField = RefHelper.getObjectField(obj, "value");
                            // Once an action targets the icon id, z stays true, but a type 4 value
                            // of 0 on that id resets it. After a reset, actions at lower indexes
                            // can still set z again.
                            if (!z) {
                                z = intField == i;
                                if (z && intField2 == 4 && ((Integer) objectField).intValue() == 0) {
                                    z = false;
                                }
                            }
                            // A non-zero resource id is resolved now through the context's
                            // resources into a bitmap and queued as setImageBitmap. The original
                            // action is removed, so the shown image no longer depends on the id.
                            if (str.equals("setImageResource") && ((Integer) objectField).intValue() != 0) {
                                arrayList.add(new BitmapAction(intField, "setImageBitmap", BitmapUtils.toBitmap(context.getResources().getDrawable(((Integer) objectField).intValue()))));
                                list.remove(obj);
                            } else if (str.equals("setText") && intField2 == 4) {
                                RefHelper.setObjectField(obj, "type", 9);
                                RefHelper.setObjectField(obj, "value", context.getResources().getString(((Integer) objectField).intValue()));
                            } else if (str.equals("setLabelFor")) {
                                list.remove(obj);
                            } else if (str.equals("setBackgroundResource")) {
                                list.remove(obj);
                            } else if (str.equals("setImageURI")) {
                                // A null URI is kept, and so is one whose scheme starts with
                                // "http". A content URI or a URI with no scheme is removed.
                                if (objectField != null && (((android.net.Uri) objectField).getScheme() == null || !((android.net.Uri) objectField).getScheme().startsWith("http"))) {
                                    list.remove(obj);
                                }
                            } else if (Build.VERSION.SDK_INT >= 23 && (objectField instanceof Icon)) {
                                convertIcon((Icon) objectField, context);
                            }
                        }
                    }
                }
                // Queued setters run only after the walk; each setBitmap call adds a new action to
                // the same RemoteViews.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    BitmapAction bitmapAction = (BitmapAction) it.next();
                    remoteViews.setBitmap(bitmapAction.viewId, bitmapAction.methodName, bitmapAction.bitmap);
                }
            } else {
                z = false;
            }
            // Below API 21 the RemoteViews package field is overwritten with the host package
            // name.
            if (Build.VERSION.SDK_INT < 21) {
                Ref_RemoteViews.mPackage.set(remoteViews, HostContext.getPackageName());
            }
        } else {
            z = false;
        }
        return z;
    }

    /**
     * Acts only when views exist, the notification has a non-zero small icon id and the handler's
     * shouldFixIcon accepts the views. Reflection or resource errors are logged and leave the
     * views as they were from that point.
     */
    void applyLargeIcon(android.content.res.Resources resources, RemoteViews remoteViews, boolean z, Notification notification) {
        if (remoteViews != null && notification.icon != 0 && this.manager.shouldFixIcon(remoteViews)) {
            try {
                int i = Ref_R.id.icon.get();
                // With no icon action found and no large icon, the small icon drawable at its
                // iconLevel becomes the icon view's bitmap. If loading fails, bitmap stays null
                // and is still passed to setImageViewBitmap.
                if (!z && notification.largeIcon == null) {
                    android.graphics.Bitmap bitmap = null;
                    try {
                        android.graphics.drawable.Drawable drawable = resources.getDrawable(notification.icon);
                        drawable.setLevel(notification.iconLevel);
                        bitmap = BitmapUtils.toBitmap(drawable);
                    } catch (Throwable unused) {
                    }
                    remoteViews.setImageViewBitmap(i, bitmap);
                    // On EMUI the same bitmap, possibly null, also becomes the large icon.
                    if (AndroidVersionCompat.isEMUI() && notification.largeIcon == null) {
                        notification.largeIcon = bitmap;
                    }
                }
            } catch (Throwable th) {
                AppLogger.w(th);
            }
        }
    }

    /**
     * Any Exception from the rewrite is logged. Changes made before the failing step are kept.
     */
    void fixExtras(android.content.Context context, Notification notification) {
        try {
            applyExtrasFix(context, notification);
        } catch (Exception e) {
            AppLogger.w(e);
        }
    }

    private void applyExtrasFix(android.content.Context context, Notification notification) {
        // Runs only from API 24 with non-null extras; each block below is further gated by the API
        // level at which this code reads that key.
        if (notification != null && Build.VERSION.SDK_INT >= 24) {
            android.os.Bundle bundle = notification.extras;
            if (bundle != null) {
                fixUriBundles(notification, "android.messages");
                if (Build.VERSION.SDK_INT >= 26) {
                    fixUriBundles(notification, "android.messages.historic");
                }
                // convertIcon ignores null, so a missing key does nothing. An entry of another
                // Parcelable type fails the cast, and fixExtras logs the error.
                convertIcon((Icon) bundle.getParcelable("android.largeIcon.big"), context);
                if (Build.VERSION.SDK_INT >= 31) {
                    convertIcon((Icon) bundle.getParcelable("android.pictureIcon"), context);
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    // Audio contents may be stored as a Uri or a String; either form is proxied
                    // and written back in the same form.
                    Object obj = bundle.get("android.audioContents");
                    if (obj instanceof android.net.Uri) {
                        bundle.putParcelable("android.audioContents", ContentProviderProxyUtils.getDefaultProxyUri((android.net.Uri) obj));
                    } else if (obj instanceof String) {
                        bundle.putString("android.audioContents", ContentProviderProxyUtils.getDefaultProxyUri(android.net.Uri.parse((String) obj)).toString());
                    }
                }
                // The background image URI is stored as a string, so it is parsed, proxied and
                // written back as a string.
                if (bundle.containsKey("android.backgroundImageUri")) {
                    bundle.putString("android.backgroundImageUri", ContentProviderProxyUtils.getDefaultProxyUri(android.net.Uri.parse(bundle.getString("android.backgroundImageUri"))).toString());
                }
                if (Build.VERSION.SDK_INT >= 28) {
                    // The Icon of each Person in the people list is converted in place through the
                    // reflected mIcon field.
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList("android.people.list");
                    if (parcelableArrayList != null && !parcelableArrayList.isEmpty()) {
                        Iterator it = parcelableArrayList.iterator();
                        while (it.hasNext()) {
                            convertIcon(Ref_Person.mIcon.get((Person) it.next()), context);
                        }
                    }
                    Person person = (Person) bundle.getParcelable("android.messagingUser");
                    if (person != null) {
                        convertIcon(Ref_Person.mIcon.get(person), context);
                    }
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    // Bubble metadata is read from the notification's own field by reflection, not
                    // from extras.
                    Notification.BubbleMetadata bubbleMetadata = Ref_Notification.mBubbleMetadata.get(notification);
                    if (bubbleMetadata != null) {
                        convertIcon(bubbleMetadata.getIcon(), context);
                    }
                }
                // From API 31 the call person's icon is converted; the bundle is read twice, once
                // for the null check and once for the conversion.
                if (!(Build.VERSION.SDK_INT < 31 || ((Person) bundle.getParcelable("android.callPerson")) == null)) {
                    convertIcon(Ref_Person.mIcon.get((Person) bundle.getParcelable("android.callPerson")), context);
                }
            }
        }
    }

    /**
     * Changes the Icon in place through reflected fields, so every holder of that Icon sees the
     * result. Type 2 is loaded through the context, and if a bitmap comes back the Icon becomes
     * type 1 holding it, with mString1 cleared. For type 4, a non-empty mString1 is replaced by
     * its proxy URI string. Other types are left as they are.
     */
    void convertIcon(Icon icon, android.content.Context context) {
        if (icon != null) {
            try {
                int intValue = Ref_Icon.mType.get(icon).intValue();
                if (intValue == 2) {
                    android.graphics.Bitmap bitmap = BitmapUtils.toBitmap(icon.loadDrawable(context));
                    if (bitmap != null) {
                        Ref_Icon.mObj1.set(icon, bitmap);
                        Ref_Icon.mString1.set(icon, null);
                        Ref_Icon.mType.set(icon, 1);
                    }
                } else if (intValue == 4) {
                    String str = Ref_Icon.mString1.get(icon);
                    if (!TextUtils.isEmpty(str)) {
                        Ref_Icon.mString1.set(icon, ContentProviderProxyUtils.getDefaultProxyUri(android.net.Uri.parse(str)).toString());
                    }
                }
            } catch (Throwable th) {
                AppLogger.w(th);
            }
        }
    }

    /**
     * Applies only to messaging-style notifications whose extra under this key is a Bundle array.
     * A uri value that is not a Uri fails the cast, which is logged and stops the loop, so later
     * messages stay unchanged.
     */
    private void fixUriBundles(Notification notification, String str) {
        if (notification.extras != null && isMessagingStyle(notification)) {
            Object obj = notification.extras.get(str);
            try {
                if (obj instanceof android.os.Bundle[]) {
                    for (android.os.Bundle bundle : (android.os.Bundle[]) obj) {
                        if (bundle.containsKey(URI_KEY)) {
                            bundle.putParcelable(URI_KEY, ContentProviderProxyUtils.getDefaultProxyUri((android.net.Uri) bundle.get(URI_KEY)));
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.e("error fixNotificationExtraUri !", e);
            }
        }
    }

    /**
     * Compares the template extra with the MessagingStyle class name; below API 24, or with a
     * missing or empty template, the result is false. The caller must ensure extras is non-null.
     */
    private boolean isMessagingStyle(Notification notification) {
        String string;
        if (!(Build.VERSION.SDK_INT < 24 || (string = notification.extras.getString("android.template")) == null || string.isEmpty())) {
            return Notification.MessagingStyle.class.getName().equals(string);
        }
        return false;
    }

    private boolean isContentUri(android.net.Uri uri) {
        return uri != null && "content".equals(uri.getScheme());
    }

    private boolean isContentUriString(String str) {
        return !TextUtils.isEmpty(str) && "content".equals(android.net.Uri.parse(str).getScheme());
    }
}
