/*
 * Registers a handler for each intercepted account manager binder method, and its nested handlers
 * answer those calls. run() builds each method name with one of two decoders, interns it, and
 * passes it with a new handler instance to addMethodHook. A further group is registered only when
 * AndroidVersionCompat.isOreo() returns true. Most handlers read the binder arguments by position,
 * forward them to the AccountManagerClient singleton, and return either the client's answer or a
 * fixed Integer 0; a few pass the call to the original object through Method.invoke. The decoders
 * use the static tables and keys below and lock on their state holders, while each handler keeps
 * its own private static counter pair that every call advances modulo 128.
 */
package com.calvitia.sdk.hook;

import android.accounts.Account;
import android.accounts.AuthenticatorDescription;
import android.accounts.IAccountManagerResponse;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.client.virtualservice.accounts.AccountManagerClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Hooks the account manager binder and routes its calls to the virtual account service.
 */
public class AccountManagerHook extends BinderHook {
    /**
     * Added to every length offset given to decodeText. When the sum is -1, the length is read
     * from a table entry instead, and this value is added to that entry as well.
     */
    public static int lengthBase = 89;
    /**
     * Table of 16-bit entries that decodeText reads only while byteTable is null; it holds the
     * same kind of length and delta values as byteTable.
     */
    public static short[] shortTable;
    /**
     * Added to the char offset in decodeText to form the first character of a decoded string; the
     * int sum is narrowed to its low 16 bits by the char cast.
     */
    public static int charBase = 708061387;
    /**
     * Counter pair touched only at the end of run: seed receives (state + 21) % 128, and state is
     * never assigned, so it keeps its default 0.
     */
    private static int seed = 1;
    private static int state;
    /**
     * Table of 8-bit entries that decodeText prefers over shortTable whenever this reference is
     * non-null; entries are stored lengths or per-character deltas, read from high index to low.
     */
    public static byte[] byteTable = {};
    /**
     * Added to every table index in decodeText, so the index offsets computed in run are relative
     * to this base rather than to the start of the table.
     */
    public static int tableIndexBase = -1276138590;
    /**
     * Multiplier used by decodeWithKey: character i of the working array is XORed with the low 16
     * bits of (i - 4) * stringKey, so each position gets a different mask.
     */
    public static long stringKey = 839442890753846940L;

    /**
     * Hands the delegate to the BinderHook constructor; the per-method handlers are attached
     * later, when run is called.
     */
    public AccountManagerHook(Object delegate) {
        super(delegate);
    }

    /**
     * Each registration follows one of two patterns: five offsets plus decodeText, or a key string
     * and one offset plus decodeWithKey. The decoded name arrives in a one-element Object array,
     * is cast to String, interned, and passed with a new handler to addMethodHook. Every offset is
     * a literal adjusted by a platform call with fixed arguments, so editing any literal changes
     * the name produced.
     */
    @Override
    protected void run() {
        // GetPassword answers from AccountManagerClient.getPassword using only the Account in
        // args[0]; its counters take no part in choosing arguments.
        GetPassword getPassword = new GetPassword();
        int getPasswordChar = -708061284 - android.view.View.MeasureSpec.getMode(0);
        int getPasswordLength = (ViewConfiguration.getTapTimeout() >> 16) - 78;
        short getPasswordShift = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int getPasswordIndex = 1276138589 - (byte) android.view.KeyEvent.getModifierMetaStateMask();
        byte getPasswordMask = (byte) (-1 - TextUtils.indexOf("", '0', 0));
        Object[] getPasswordOut;
        // Both variables refer to one array, so the String that decodeText stores in out[0] is the
        // value read back below through getPasswordName[0].
        Object[] getPasswordName = getPasswordOut = new Object[1];
        decodeText(getPasswordChar, getPasswordLength, getPasswordShift, getPasswordIndex, getPasswordMask, getPasswordOut);
        // Interning gives equal decoded names one canonical String instance before the name is
        // paired with the handler.
        addMethodHook(((String) getPasswordName[0]).intern(), getPassword);
        GetUserData getUserData = new GetUserData();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Three-way sign test: a positive value gives 1, zero gives 0 and a negative value gives
        // -1. The same pattern is used below for floats, doubles and longs to fold a platform
        // result into an offset.
        int getUserDataOffset = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
        Object[] getUserDataName = new Object[1];
        // Second decoding path: decodeWithKey gets the encoded text and an offset, and returns
        // text from which the four header characters used as its key have been removed.
        decodeWithKey("", getUserDataOffset,
                getUserDataName);
        addMethodHook(((String) getUserDataName[0]).intern(), getUserData);
        // GetAuthenticatorTypes ignores its arguments and returns the AuthenticatorDescription
        // array from AccountManagerClient.getAuthenticatorTypes.
        GetAuthenticatorTypes getAuthenticatorTypes = new GetAuthenticatorTypes();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int authenticatorTypesChar = -708061283 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int authenticatorTypesLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 69;
        short authenticatorTypesShift = (short) (ImageFormat.getBitsPerPixel(0) + 1);
        int authenticatorTypesIndex = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1276138600;
        byte authenticatorTypesMask = (byte) android.view.View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] authenticatorTypesName = new Object[1];
        decodeText(authenticatorTypesChar, authenticatorTypesLength, authenticatorTypesShift, authenticatorTypesIndex,
                authenticatorTypesMask, authenticatorTypesName);
        addMethodHook(((String) authenticatorTypesName[0]).intern(), getAuthenticatorTypes);
        // GetAccounts passes the account type in args[0] to AccountManagerClient.getAccounts and
        // returns the Account array unchanged.
        GetAccounts getAccounts = new GetAccounts();
        int indexOf = TextUtils.indexOf("", "", 0);
        Object[] getAccountsName = new Object[1];
        decodeWithKey("",
                indexOf, getAccountsName);
        addMethodHook(((String) getAccountsName[0]).intern(), getAccounts);
        // GetAccountsForPackage casts args[0] to String, but passes null as the type to
        // getAccounts.
        GetAccountsForPackage getAccountsForPackage = new GetAccountsForPackage();
        float maxVolume = AudioTrack.getMaxVolume();
        int accountsForPackageOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
        Object[] accountsForPackageName = new Object[1];
        decodeWithKey("",
                accountsForPackageOffset, accountsForPackageName);
        addMethodHook(((String) accountsForPackageName[0]).intern(), getAccountsForPackage);
        // GetAccountsByTypeForPackage uses only args[0] as the type for getAccounts; the package
        // argument does not reach the client.
        GetAccountsByTypeForPackage getAccountsByTypeForPackage = new GetAccountsByTypeForPackage();
        int accountsByTypeChar = -708061284 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        float complexToFloat = TypedValue.complexToFloat(0);
        int accountsByTypeLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 62;
        short accountsByTypeShift = (short) TextUtils.getOffsetAfter("", 0);
        int accountsByTypeIndex = (ViewConfiguration.getEdgeSlop() >> 16) + 1276138620;
        byte accountsByTypeMask = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] accountsByTypeName = new Object[1];
        decodeText(accountsByTypeChar, accountsByTypeLength, accountsByTypeShift, accountsByTypeIndex, accountsByTypeMask,
                accountsByTypeName);
        addMethodHook(((String) accountsByTypeName[0]).intern(), getAccountsByTypeForPackage);
        // GetAccountsAsUser, like GetAccounts, lets only the type in args[0] reach getAccounts;
        // any further arguments are ignored.
        GetAccountsAsUser getAccountsAsUser = new GetAccountsAsUser();
        int accountsAsUserOffset = ViewConfiguration.getLongPressTimeout() >> 16;
        Object[] accountsAsUserName = new Object[1];
        decodeWithKey("",
                accountsAsUserOffset, accountsAsUserName);
        addMethodHook(((String) accountsAsUserName[0]).intern(), getAccountsAsUser);
        // HasFeatures adds the package name from VirtualClient.getInst().getVirtualClientPkgName()
        // to the forwarded feature query and returns Integer 0.
        HasFeatures hasFeatures = new HasFeatures();
        int hasFeaturesChar = android.view.View.resolveSizeAndState(0, 0, 0) - 708061283;
        long uptimeMillis = SystemClock.uptimeMillis();
        int hasFeaturesLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 79;
        short hasFeaturesShift = (short) TextUtils.indexOf("", "", 0, 0);
        int hasFeaturesIndex = 1276138646 - Color.alpha(0);
        byte hasFeaturesMask = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] hasFeaturesName = new Object[1];
        decodeText(hasFeaturesChar, hasFeaturesLength, hasFeaturesShift, hasFeaturesIndex, hasFeaturesMask, hasFeaturesName);
        addMethodHook(((String) hasFeaturesName[0]).intern(), hasFeatures);
        // GetAccountsByFeatures forwards the response, the type and the feature array, plus the
        // client package name, and returns Integer 0.
        GetAccountsByFeatures getAccountsByFeatures = new GetAccountsByFeatures();
        int byFeaturesChar = -708061284 - android.view.KeyEvent.getDeadChar(0, 0);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int byFeaturesLength = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 68;
        short byFeaturesShift = (short) (ViewConfiguration.getTapTimeout() >> 16);
        int byFeaturesIndex = 1276138656 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        byte byFeaturesMask = (byte) (-1 - TextUtils.indexOf("", '0', 0, 0));
        Object[] byFeaturesName = new Object[1];
        decodeText(byFeaturesChar, byFeaturesLength, byFeaturesShift, byFeaturesIndex, byFeaturesMask, byFeaturesName);
        addMethodHook(((String) byFeaturesName[0]).intern(), getAccountsByFeatures);
        // GetAccountByTypeAndFeatures makes the same getAccountsByFeatures call as the handler
        // registered just above, with the same argument positions.
        GetAccountByTypeAndFeatures getAccountByTypeAndFeatures = new GetAccountByTypeAndFeatures();
        int typeAndFeaturesChar = -708061284 - Color.green(0);
        int typeAndFeaturesLength = -62 - (ViewConfiguration.getScrollBarSize() >> 8);
        short typeAndFeaturesShift = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
        int typeAndFeaturesIndex = TextUtils.indexOf("", '0', 0) + 1276138677;
        byte typeAndFeaturesMask = (byte) Color.blue(0);
        Object[] typeAndFeaturesName = new Object[1];
        decodeText(typeAndFeaturesChar, typeAndFeaturesLength, typeAndFeaturesShift, typeAndFeaturesIndex,
                typeAndFeaturesMask, typeAndFeaturesName);
        addMethodHook(((String) typeAndFeaturesName[0]).intern(), getAccountByTypeAndFeatures);
        // AddAccountExplicitly returns the boolean from AccountManagerClient.addAccountExplicitly
        // for the account, password and extras in args[0..2].
        AddAccountExplicitly addAccountExplicitly = new AddAccountExplicitly();
        int addExplicitlyOffset = -1 - android.os.Process.getGidForName("");
        Object[] addExplicitlyName = new Object[1];
        decodeWithKey("",
                addExplicitlyOffset, addExplicitlyName);
        addMethodHook(((String) addExplicitlyName[0]).intern(), addAccountExplicitly);
        // RemoveAccount and RemoveAccountAsUser both call removeAccount with only the first three
        // arguments, so any extra argument is dropped.
        RemoveAccount removeAccount = new RemoveAccount();
        int removeAccountOffset = ViewConfiguration.getPressedStateDuration() >> 16;
        Object[] removeAccountName = new Object[1];
        decodeWithKey("",
                removeAccountOffset, removeAccountName);
        addMethodHook(((String) removeAccountName[0]).intern(), removeAccount);
        RemoveAccountAsUser removeAccountAsUser = new RemoveAccountAsUser();
        int removeAsUserChar = (ViewConfiguration.getEdgeSlop() >> 16) - 708061273;
        int removeAsUserLength = -71 - (byte) android.view.KeyEvent.getModifierMetaStateMask();
        short removeAsUserShift = (short) Color.red(0);
        int removeAsUserIndex = ExpandableListView.getPackedPositionType(0L) + 1276138702;
        byte removeAsUserMask = (byte) (android.view.MotionEvent.axisFromString("") + 1);
        Object[] removeAsUserName = new Object[1];
        decodeText(removeAsUserChar, removeAsUserLength, removeAsUserShift, removeAsUserIndex, removeAsUserMask,
                removeAsUserName);
        addMethodHook(((String) removeAsUserName[0]).intern(), removeAccountAsUser);
        // RemoveAccountExplicitly returns the Boolean from removeAccountExplicitly for the Account
        // in args[0].
        RemoveAccountExplicitly removeAccountExplicitly = new RemoveAccountExplicitly();
        int indexOf1 = TextUtils.indexOf("", "", 0, 0);
        Object[] removeExplicitlyName = new Object[1];
        decodeWithKey("",
                indexOf1, removeExplicitlyName);
        addMethodHook(((String) removeExplicitlyName[0]).intern(), removeAccountExplicitly);
        // CopyAccountToUser checks the types of four arguments, then lets the original object
        // perform the call through Method.invoke, and returns 0 instead of the original's result.
        CopyAccountToUser copyAccountToUser = new CopyAccountToUser();
        int copyToUserOffset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] copyToUserName = new Object[1];
        decodeWithKey("",
                copyToUserOffset, copyToUserName);
        addMethodHook(((String) copyToUserName[0]).intern(), copyAccountToUser);
        // InvalidateAuthToken passes the type in args[0] and the token in args[1] to
        // invalidateAuthToken.
        InvalidateAuthToken invalidateAuthToken = new InvalidateAuthToken();
        int invalidateChar = -708061282 - android.view.KeyEvent.getDeadChar(0, 0);
        int invalidateLength = -71 - TextUtils.indexOf("", '0');
        short invalidateShift = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int invalidateIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1276138720;
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte invalidateMask = (byte) (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
        Object[] invalidateOut;
        Object[] invalidateName = invalidateOut = new Object[1];
        decodeText(invalidateChar, invalidateLength, invalidateShift, invalidateIndex, invalidateMask, invalidateOut);
        addMethodHook(((String) invalidateName[0]).intern(), invalidateAuthToken);
        // PeekAuthToken returns whatever peekAuthToken gives for the Account in args[0] and the
        // token type in args[1].
        PeekAuthToken peekAuthToken = new PeekAuthToken();
        int peekChar = (android.os.Process.myPid() >> 22) - 708061275;
        float length = PointF.length(0.0F, 0.0F);
        int peekLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 76;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        short peekShift = (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
        int peekIndex = 1276138738 - Color.alpha(0);
        byte peekMask = (byte) (TextUtils.indexOf("", '0', 0, 0) + 1);
        Object[] peekOut;
        Object[] peekName = peekOut = new Object[1];
        decodeText(peekChar, peekLength, peekShift, peekIndex, peekMask, peekOut);
        addMethodHook(((String) peekName[0]).intern(), peekAuthToken);
        // SetAuthToken stores the token in args[2] for the account and type in args[0] and
        // args[1], then returns 0.
        SetAuthToken setAuthToken = new SetAuthToken();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int setAuthTokenOffset = 1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] setAuthTokenName = new Object[1];
        decodeWithKey("", setAuthTokenOffset,
                setAuthTokenName);
        addMethodHook(((String) setAuthTokenName[0]).intern(), setAuthToken);
        // SetPassword and ClearPassword both act on the Account in args[0], the first with the
        // String in args[1] as the new password.
        SetPassword setPassword = new SetPassword();
        int setPasswordChar = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 708061272;
        int setPasswordLength = android.view.View.getDefaultSize(0, 0) - 78;
        short setPasswordShift = (short) TextUtils.getTrimmedLength("");
        int setPasswordIndex = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1276138750;
        float length1 = PointF.length(0.0F, 0.0F);
        byte setPasswordMask = (byte) (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
        Object[] setPasswordOut;
        Object[] setPasswordName = setPasswordOut = new Object[1];
        decodeText(setPasswordChar, setPasswordLength, setPasswordShift, setPasswordIndex, setPasswordMask, setPasswordOut);
        addMethodHook(((String) setPasswordName[0]).intern(), setPassword);
        ClearPassword clearPassword = new ClearPassword();
        int clearPasswordChar = -708061289 - ExpandableListView.getPackedPositionChild(0L);
        int clearPasswordLength = -76 - TextUtils.getCapsMode("", 0, 0);
        short clearPasswordShift = (short) TextUtils.indexOf("", "", 0);
        int clearPasswordIndex = Color.red(0) + 1276138760;
        byte clearPasswordMask = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] clearPasswordOut;
        Object[] clearPasswordName = clearPasswordOut = new Object[1];
        decodeText(clearPasswordChar, clearPasswordLength, clearPasswordShift, clearPasswordIndex, clearPasswordMask,
                clearPasswordOut);
        addMethodHook(((String) clearPasswordName[0]).intern(), clearPassword);
        // SetUserData writes the key and value in args[1] and args[2] for the Account in args[0].
        SetUserData setUserData = new SetUserData();
        int setUserDataChar = android.view.KeyEvent.normalizeMetaState(0) - 708061272;
        int setUserDataLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 78;
        short setUserDataShift = (short) android.view.View.MeasureSpec.getMode(0);
        int setUserDataIndex = 1276138772 - (android.view.KeyEvent.getMaxKeyCode() >> 16);
        byte setUserDataMask = (byte) (android.os.Process.myPid() >> 22);
        Object[] setUserDataOut;
        Object[] setUserDataName = setUserDataOut = new Object[1];
        decodeText(setUserDataChar, setUserDataLength, setUserDataShift, setUserDataIndex, setUserDataMask, setUserDataOut);
        addMethodHook(((String) setUserDataName[0]).intern(), setUserData);
        // UpdateAppPermission checks the types of four arguments, lets the original object perform
        // the call, and returns 0 regardless of what that call returned.
        UpdateAppPermission updateAppPermission = new UpdateAppPermission();
        int appPermissionOffset = android.os.Process.myPid() >> 22;
        Object[] appPermissionName = new Object[1];
        decodeWithKey("",
                appPermissionOffset, appPermissionName);
        addMethodHook(((String) appPermissionName[0]).intern(), updateAppPermission);
        // GetAuthToken unpacks six arguments, including two unboxed booleans, for
        // AccountManagerClient.getAuthToken.
        GetAuthToken getAuthToken = new GetAuthToken();
        int authTokenChar = TextUtils.getOffsetBefore("", 0) - 708061284;
        int authTokenLength = -77 - android.view.View.MeasureSpec.getSize(0);
        short authTokenShift = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int authTokenIndex = Color.argb(0, 0, 0, 0) + 1276138782;
        byte authTokenMask = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] authTokenOut;
        Object[] authTokenName = authTokenOut = new Object[1];
        decodeText(authTokenChar, authTokenLength, authTokenShift, authTokenIndex, authTokenMask, authTokenOut);
        addMethodHook(((String) authTokenName[0]).intern(), getAuthToken);
        // AddAccount calls startAddAccount with six arguments and returns 0.
        AddAccount addAccount = new AddAccount();
        int offsetBefore = TextUtils.getOffsetBefore("", 0);
        Object[] addAccountName = new Object[1];
        decodeWithKey("",
                offsetBefore, addAccountName);
        addMethodHook(((String) addAccountName[0]).intern(), addAccount);
        // AddAccountAsUser declares no call method, so this registration runs AddAccount's logic
        // and updates AddAccount's static counters.
        AddAccountAsUser addAccountAsUser = new AddAccountAsUser();
        int addAsUserChar = -708061290 - (ViewConfiguration.getScrollBarSize() >> 8);
        float complexToFloat1 = TypedValue.complexToFloat(0);
        int addAsUserLength = (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) - 73;
        short addAsUserShift = (short) (Color.rgb(0, 0, 0) + 16777216);
        int addAsUserIndex = (ViewConfiguration.getPressedStateDuration() >> 16) + 1276138793;
        byte addAsUserMask = (byte) android.view.View.MeasureSpec.getSize(0);
        Object[] addAsUserOut;
        Object[] addAsUserName = addAsUserOut = new Object[1];
        decodeText(addAsUserChar, addAsUserLength, addAsUserShift, addAsUserIndex, addAsUserMask, addAsUserOut);
        addMethodHook(((String) addAsUserName[0]).intern(), addAccountAsUser);
        // UpdateCredentials forwards five arguments, with the boolean in args[3] and the Bundle in
        // args[4].
        UpdateCredentials updateCredentials = new UpdateCredentials();
        int updateCredentialsOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
        Object[] updateCredentialsName = new Object[1];
        decodeWithKey("",
                updateCredentialsOffset, updateCredentialsName);
        addMethodHook(((String) updateCredentialsName[0]).intern(), updateCredentials);
        // EditProperties forwards the response, the type and an unboxed boolean, and returns
        // Integer 0.
        EditProperties editProperties = new EditProperties();
        int editPropertiesChar = (android.os.Process.myTid() >> 22) - 708061286;
        int editPropertiesLength = -75 - android.view.View.MeasureSpec.getSize(0);
        short editPropertiesShift = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int editPropertiesIndex = 1276138807 - (byte) android.view.KeyEvent.getModifierMetaStateMask();
        float length2 = PointF.length(0.0F, 0.0F);
        byte editPropertiesMask = (byte) (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1);
        Object[] editPropertiesOut;
        Object[] editPropertiesName = editPropertiesOut = new Object[1];
        decodeText(editPropertiesChar, editPropertiesLength, editPropertiesShift, editPropertiesIndex, editPropertiesMask,
                editPropertiesOut);
        addMethodHook(((String) editPropertiesName[0]).intern(), editProperties);
        // ConfirmCredentials forwards the response, the account, the options Bundle and an unboxed
        // boolean.
        ConfirmCredentials confirmCredentials = new ConfirmCredentials();
        int confirmChar = TextUtils.getTrimmedLength("") - 708061288;
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        int confirmLength = (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) - 66;
        short confirmShift = (short) android.view.View.MeasureSpec.getMode(0);
        int confirmIndex = 1276138821 - (ViewConfiguration.getTouchSlop() >> 8);
        byte confirmMask = (byte) (TextUtils.indexOf("", '0') + 1);
        Object[] confirmOut;
        Object[] confirmName = confirmOut = new Object[1];
        decodeText(confirmChar, confirmLength, confirmShift, confirmIndex, confirmMask, confirmOut);
        addMethodHook(((String) confirmName[0]).intern(), confirmCredentials);
        // AccountAuthenticated returns the Boolean from accountAuthenticated for the Account in
        // args[0].
        AccountAuthenticated accountAuthenticated = new AccountAuthenticated();
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        Object[] authenticatedName = new Object[1];
        decodeWithKey("",
                packedPositionType, authenticatedName);
        addMethodHook(((String) authenticatedName[0]).intern(), accountAuthenticated);
        // GetAuthTokenLabel forwards the response and two type strings, and returns 0.
        GetAuthTokenLabel getAuthTokenLabel = new GetAuthTokenLabel();
        int tokenLabelOffset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        Object[] tokenLabelName = new Object[1];
        decodeWithKey("",
                tokenLabelOffset, tokenLabelName);
        addMethodHook(((String) tokenLabelName[0]).intern(), getAuthTokenLabel);
        // AddSharedAccount, GetSharedAccounts and RemoveSharedAccount only check argument types
        // and then let the original object handle the call, returning its result.
        AddSharedAccount addSharedAccount = new AddSharedAccount();
        int addSharedOffset = ViewConfiguration.getJumpTapTimeout() >> 16;
        Object[] addSharedName = new Object[1];
        decodeWithKey("",
                addSharedOffset, addSharedName);
        addMethodHook(((String) addSharedName[0]).intern(), addSharedAccount);
        GetSharedAccounts getSharedAccounts = new GetSharedAccounts();
        int sharedAccountsOffset = ViewConfiguration.getScrollDefaultDelay() >> 16;
        Object[] sharedAccountsName = new Object[1];
        decodeWithKey("",
                sharedAccountsOffset, sharedAccountsName);
        addMethodHook(((String) sharedAccountsName[0]).intern(), getSharedAccounts);
        RemoveSharedAccount removeSharedAccount = new RemoveSharedAccount();
        int removeSharedChar = TextUtils.indexOf("", "") - 708061273;
        float complexToFloat2 = TypedValue.complexToFloat(0);
        int removeSharedLength = (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1) - 64;
        short removeSharedShift = (short) android.view.View.resolveSizeAndState(0, 0, 0);
        int removeSharedIndex = TextUtils.lastIndexOf("", '0') + 1276138845;
        byte removeSharedMask = (byte) android.view.View.resolveSizeAndState(0, 0, 0);
        Object[] removeSharedOut;
        Object[] removeSharedName = removeSharedOut = new Object[1];
        decodeText(removeSharedChar, removeSharedLength, removeSharedShift, removeSharedIndex, removeSharedMask,
                removeSharedOut);
        addMethodHook(((String) removeSharedName[0]).intern(), removeSharedAccount);
        // RenameAccount forwards the response, the account and the new name String, and returns 0.
        RenameAccount renameAccount = new RenameAccount();
        int renameChar = -708061273 - (android.view.KeyEvent.getMaxKeyCode() >> 16);
        int renameLength = (ViewConfiguration.getEdgeSlop() >> 16) - 76;
        short renameShift = (short) TextUtils.indexOf("", "", 0);
        int renameIndex = TextUtils.getTrimmedLength("") + 1276138868;
        byte renameMask = (byte) android.graphics.drawable.Drawable.resolveOpacity(0, 0);
        Object[] renameOut;
        Object[] renameName = renameOut = new Object[1];
        decodeText(renameChar, renameLength, renameShift, renameIndex, renameMask, renameOut);
        addMethodHook(((String) renameName[0]).intern(), renameAccount);
        // GetPreviousName returns the String that getPreviousName gives for the Account in
        // args[0].
        GetPreviousName getPreviousName = new GetPreviousName();
        int previousNameOffset = ViewConfiguration.getJumpTapTimeout() >> 16;
        Object[] previousNameName = new Object[1];
        decodeWithKey("",
                previousNameOffset, previousNameName);
        addMethodHook(((String) previousNameName[0]).intern(), getPreviousName);
        // Registrations in this block happen only when AndroidVersionCompat.isOreo() returns true;
        // otherwise run gives none of these names a handler.
        if (AndroidVersionCompat.isOreo()) {
            // FinishSession unpacks two Bundles, a boolean and an int for finishSessionAsUser, and
            // returns 0.
            FinishSession finishSession = new FinishSession();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int finishSessionOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
            Object[] finishSessionName = new Object[1];
            decodeWithKey("",
                    finishSessionOffset, finishSessionName);
            addMethodHook(((String) finishSessionName[0]).intern(), finishSession);
            // GetAccountVisibility returns the result of getAccountVisibility for the Account in
            // args[0] and the package String in args[1].
            GetAccountVisibility getAccountVisibility = new GetAccountVisibility();
            int visibilityChar = -708061284 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int visibilityLength = -70 - ImageFormat.getBitsPerPixel(0);
            short visibilityShift = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int visibilityIndex = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1276138879;
            double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte visibilityMask = (byte) (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1);
            Object[] visibilityOut;
            Object[] visibilityName = visibilityOut = new Object[1];
            decodeText(visibilityChar, visibilityLength, visibilityShift, visibilityIndex, visibilityMask, visibilityOut);
            addMethodHook(((String) visibilityName[0]).intern(), getAccountVisibility);
            // AddAccountExplicitlyWithVisibility adds a visibility Map in args[3] to the
            // explicit-add arguments.
            AddAccountExplicitlyWithVisibility addAccountExplicitlyWithVisibility = new AddAccountExplicitlyWithVisibility();
            int withVisibilityChar = (ViewConfiguration.getTapTimeout() >> 16) - 708061290;
            int withVisibilityLength = android.view.MotionEvent.axisFromString("") - 54;
            short withVisibilityShift = (short) (android.os.Process.getGidForName("") + 1);
            int withVisibilityIndex = 1276138899 - ExpandableListView.getPackedPositionGroup(0L);
            byte withVisibilityMask = (byte) Color.red(0);
            Object[] withVisibilityOut;
            Object[] withVisibilityName = withVisibilityOut = new Object[1];
            decodeText(withVisibilityChar, withVisibilityLength, withVisibilityShift, withVisibilityIndex, withVisibilityMask,
                    withVisibilityOut);
            addMethodHook(((String) withVisibilityName[0]).intern(), addAccountExplicitlyWithVisibility);
            // GetAccountsAndVisibility returns the Map from getAccountsAndVisibilityForPackage for
            // the first two String arguments, in order.
            GetAccountsAndVisibility getAccountsAndVisibility = new GetAccountsAndVisibility();
            int accountsVisibilityOffset = android.os.Process.myTid() >> 22;
            Object[] accountsVisibilityName = new Object[1];
            decodeWithKey("",
                    accountsVisibilityOffset, accountsVisibilityName);
            addMethodHook(((String) accountsVisibilityName[0]).intern(), getAccountsAndVisibility);
            // GetPackagesAndVisibility returns the package-to-visibility Map for the Account in
            // args[0].
            GetPackagesAndVisibility getPackagesAndVisibility = new GetPackagesAndVisibility();
            int packagesVisibilityChar = TextUtils.indexOf("", '0') - 708061283;
            int packagesVisibilityLength = android.os.Process.getGidForName("") - 54;
            short packagesVisibilityShift = (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            int packagesVisibilityIndex = TextUtils.getCapsMode("", 0, 0) + 1276138932;
            byte packagesVisibilityMask = (byte) (-1 - (byte) android.view.KeyEvent.getModifierMetaStateMask());
            Object[] packagesVisibilityOut;
            Object[] packagesVisibilityName = packagesVisibilityOut = new Object[1];
            decodeText(packagesVisibilityChar, packagesVisibilityLength, packagesVisibilityShift, packagesVisibilityIndex,
                    packagesVisibilityMask, packagesVisibilityOut);
            addMethodHook(((String) packagesVisibilityName[0]).intern(), getPackagesAndVisibility);
            // SetAccountVisibility returns the Boolean from setAccountVisibility; the int
            // visibility in args[2] is unboxed first.
            SetAccountVisibility setAccountVisibility = new SetAccountVisibility();
            float length3 = PointF.length(0.0F, 0.0F);
            int setVisibilityChar = -708061272 - (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1);
            int setVisibilityLength = -69 - android.view.View.MeasureSpec.getSize(0);
            short setVisibilityShift = (short) Color.alpha(0);
            float length4 = PointF.length(0.0F, 0.0F);
            int setVisibilityIndex = (length4 > 0.0F ? 1 : length4 == 0.0F ? 0 : -1) + 1276138965;
            byte setVisibilityMask = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] setVisibilityOut;
            Object[] setVisibilityName = setVisibilityOut = new Object[1];
            decodeText(setVisibilityChar, setVisibilityLength, setVisibilityShift, setVisibilityIndex, setVisibilityMask,
                    setVisibilityOut);
            addMethodHook(((String) setVisibilityName[0]).intern(), setAccountVisibility);
            // The two session handlers forward their arguments to the matching
            // startAddAccountSession and startUpdateCredentialsSession client calls, and return 0.
            StartAddAccountSession startAddAccountSession = new StartAddAccountSession();
            int combineMeasuredStates = android.view.View.combineMeasuredStates(0, 0);
            Object[] addSessionName = new Object[1];
            decodeWithKey("",
                    combineMeasuredStates, addSessionName);
            addMethodHook(((String) addSessionName[0]).intern(), startAddAccountSession);
            StartUpdateCredentialsSession startUpdateCredentialsSession = new StartUpdateCredentialsSession();
            int normalizeMetaState = android.view.KeyEvent.normalizeMetaState(0);
            Object[] updateSessionName = new Object[1];
            decodeWithKey("",
                    normalizeMetaState, updateSessionName);
            addMethodHook(((String) updateSessionName[0]).intern(), startUpdateCredentialsSession);
            // The listener handlers pass the String[] in args[0] together with the client package
            // name, so the registration is tied to that package.
            RegisterAccountListener registerAccountListener = new RegisterAccountListener();
            int registerChar = android.view.View.resolveSizeAndState(0, 0, 0) - 708061273;
            long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
            int registerLength = -65 - (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1);
            short registerShift = (short) (Color.rgb(0, 0, 0) + 16777216);
            float complexToFloat3 = TypedValue.complexToFloat(0);
            int registerIndex = (complexToFloat3 > 0.0F ? 1 : complexToFloat3 == 0.0F ? 0 : -1) + 1276138984;
            byte registerMask = (byte) TextUtils.getTrimmedLength("");
            Object[] registerOut;
            Object[] registerName = registerOut = new Object[1];
            decodeText(registerChar, registerLength, registerShift, registerIndex, registerMask, registerOut);
            addMethodHook(((String) registerName[0]).intern(), registerAccountListener);
            UnregisterAccountListener unregisterAccountListener = new UnregisterAccountListener();
            int indexOf2 = TextUtils.indexOf("", "", 0);
            Object[] unregisterName = new Object[1];
            decodeWithKey("",
                    indexOf2, unregisterName);
            addMethodHook(((String) unregisterName[0]).intern(), unregisterAccountListener);
        }
        // The outer state is never assigned, so flowValue is 21 and seed becomes 21. Because 21 is
        // odd the test compares 27 with 27, the guarded block is skipped, and run returns after
        // the last registration.
        int flowValue = state + 21;
        seed = flowValue % 128;
        if ((flowValue % 2 == 0 ? 62 : 27) != 27) {
            try {
                int trap = 44 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes a string from the byte or short table into out[0].
    private static void decodeText(int charOffset, int lengthOffset, short shift, int indexOffset, byte mask, Object[] out) {
        // Either builds text from a start character plus a run of table deltas, or yields an empty
        // String when the computed length is zero or negative.
        String text;
        // The cursor fields live in CharDecoderState and are static, so the whole decode runs
        // under its lock; otherwise concurrent decodes would overwrite each other's index,
        // previous character and position.
        synchronized (CharDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = lengthBase;
            // Example: lengthOffset -86 gives length 3, while -90 gives -1, the marker that the
            // length is stored in the table.
            int length = lengthOffset + base;
            int fromTable;
            // fromTable records whether the length came from a table entry; it is also needed
            // below to move the start index past that entry.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // Length is the entry at tableIndexBase + indexOffset plus lengthBase,
                    // narrowed to a byte. For example, an entry of 50 gives 139, which narrows to
                    // -117, so the decode produces empty text.
                    length = (byte) (bytes[tableIndexBase + indexOffset] + base);
                } else {
                    // Same lookup over shortTable with 16-bit narrowing, used only when byteTable
                    // is null.
                    length = (short) (shortTable[tableIndexBase + indexOffset] + base);
                }
            }
            // A length of zero or less skips all decoding and leaves the builder empty, so out[0]
            // receives an empty String.
            if (length > 0) {
                // Start index points at the last delta. For length 3 taken from the offset,
                // reading starts at tableIndexBase + indexOffset + 1 and moves down one entry.
                // With a table length, the extra 1 covers entries idx + 1 through idx + length - 1
                // and skips the length entry at idx.
                CharDecoderState.index = indexOffset + length - 2 + tableIndexBase
                        + (fromTable != 0 ? 1 : 0);
                // The first character comes from the offsets alone, not from the table, so a
                // length of 1 yields exactly this one character.
                CharDecoderState.current = (char) (charOffset + charBase);
                builder.append(CharDecoderState.current);
                CharDecoderState.previous = CharDecoderState.current;
                CharDecoderState.position = 1;
                // Produces length - 1 more characters, each built from the one before, while index
                // counts down through the table.
                while (CharDecoderState.position < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        // Each entry plus shift wraps to a signed byte, is XORed with mask and
                        // added to the previous character. For example, previous 'a' (97), entry
                        // 2, shift 0 and mask 0 give 'c' (99).
                        byte value = bytes[CharDecoderState.index--];
                        CharDecoderState.current = (char) (CharDecoderState.previous
                                + ((byte) (value + shift) ^ mask));
                    } else {
                        // Same delta rule with 16-bit wrapping, so entries can hold larger steps
                        // between characters.
                        short value = shortTable[CharDecoderState.index--];
                        CharDecoderState.current = (char) (CharDecoderState.previous
                                + ((short) (value + shift) ^ mask));
                    }
                    builder.append(CharDecoderState.current);
                    CharDecoderState.previous = CharDecoderState.current;
                    CharDecoderState.position++;
                }
            }
            text = builder.toString();
        }
        // The result is stored outside the lock; the out array belongs to the caller, which reads
        // element 0 right after this returns.
        out[0] = text;
    }

    // Decodes a string using the long key into out[0]; the first four chars are the key header.
    private static void decodeWithKey(String encoded, int offset, Object[] out) {
        // A null input passes a null array to prepare; any other String is turned into a char
        // array first.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String text;
        synchronized (KeyedDecoderState.lock) {
            // prepare in KeyedDecoderState builds the working array from the key, the characters
            // and the offset; the loop below treats its first four entries as a repeating key.
            char[] decoded = KeyedDecoderState.prepare(stringKey, chars, offset);
            // Starting at 4 leaves the four header characters unchanged, so they stay valid as key
            // material for every later position.
            KeyedDecoderState.index = 4;
            while (KeyedDecoderState.index < decoded.length) {
                KeyedDecoderState.position = KeyedDecoderState.index
                        - 4;
                // Character i is XORed with header character i % 4 and the low 16 bits of (i - 4)
                // * stringKey. At i = 4 the product is 0, so only decoded[0] applies; at i = 7,
                // header index 3 and multiplier 3 are used.
                decoded[KeyedDecoderState.index] = (char) (int) (decoded[KeyedDecoderState.index]
                        ^ decoded[KeyedDecoderState.index % 4]
                        ^ KeyedDecoderState.position * stringKey);
                KeyedDecoderState.index++;
            }
            // The output drops the four header characters. A working array of exactly four gives
            // an empty String, and a shorter one makes the count negative, so the String
            // constructor throws StringIndexOutOfBoundsException.
            text = new String(decoded, 4, decoded.length - 4);
        }
        out[0] = text;
    }

    /**
     * Passes the String[] in args[0] and the client package name to unregisterAccountListener, and
     * replies with Integer 0 whatever the service does.
     */
    static class UnregisterAccountListener extends MethodHook {
        private static int state;
        private static int seed = 1;

        private UnregisterAccountListener() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // Starting from seed 1, the first call sets state to 76 and then seed to 105; each
            // later call adds 104 to seed, modulo 128.
            int next = seed + 75;
            state = next % 128;
            int parity = next % 2;
            // A non-String[] in args[0] throws ClassCastException before the client is reached.
            AccountManagerClient.getInstance()
                    .unregisterAccountListener((String[]) args[0], VirtualClient.getInst().getVirtualClientPkgName());
            Integer result = 0;
            int after = state + 29;
            seed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    /**
     * Both branches below make the same registerAccountListener call, so the parity test cannot
     * change what is sent; the reply is 0.
     */
    static class RegisterAccountListener extends MethodHook {
        private static int seed = 1;
        private static int state;

        private RegisterAccountListener() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // state is never assigned in this class, so next is 71 on every call and seed is set
            // to 71.
            int next = state + 71;
            seed = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                AccountManagerClient.getInstance()
                        .registerAccountListener((String[]) args[0], VirtualClient.getInst().getVirtualClientPkgName());
            } else {
                AccountManagerClient.getInstance()
                        .registerAccountListener((String[]) args[0], VirtualClient.getInst().getVirtualClientPkgName());
            }
            return 0;
        }
    }

    /**
     * Expects a response, an Account, a String, a Boolean and a Bundle in args[0..4]; a null
     * Boolean fails when unboxed, with NullPointerException.
     */
    static class StartUpdateCredentialsSession extends MethodHook {
        private static int state;
        private static int seed = 1;

        private StartUpdateCredentialsSession() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // state starts at 0, and each call adds 87 and 107 to it, an even 194 in total, modulo
            // 128, so state stays even.
            int next = state + 87;
            seed = next % 128;
            int parity = next % 2;
            AccountManagerClient.getInstance()
                    .startUpdateCredentialsSession((IAccountManagerResponse) args[0], (Account) args[1], (String) args[2],
                    ((Boolean) args[3]).booleanValue(), (android.os.Bundle) args[4]);
            Integer result = 0;
            int after = seed + 107;
            state = after % 128;
            // Because state is even, after is even too, so the direct return is the branch taken.
            if ((after % 2 == 0 ? 1 : 0) != 0) {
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

    /**
     * Passes six arguments to startAddAccountSession: response, two Strings, a String[] feature
     * list, an unboxed boolean and a Bundle.
     */
    static class StartAddAccountSession extends MethodHook {
        private static int seed = 1;
        private static int state;

        private StartAddAccountSession() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // seed is never assigned here, so next is 44, and state ends each call at 72.
            int next = seed + 43;
            state = next % 128;
            int parity = next % 2;
            AccountManagerClient.getInstance()
                    .startAddAccountSession((IAccountManagerResponse) args[0], (String) args[1], (String) args[2],
                    (String[]) args[3], ((Boolean) args[4]).booleanValue(), (android.os.Bundle) args[5]);
            Integer result = 0;
            int after = seed + 71;
            state = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    /**
     * Sets the visibility of an Account for a package and returns the Boolean from the client.
     */
    static class SetAccountVisibility extends MethodHook {
        private static int seed = 1;
        private static int state;

        private SetAccountVisibility() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // state is never assigned, so next is 75 and odd on every call; the first branch is
            // taken, reading the Account, package and visibility from args[0], args[1] and
            // args[2].
            int next = state + 75;
            seed = next % 128;
            int parity = next % 2;
            int zero = 0;
            AccountManagerClient service;
            Account account;
            String packageName;
            Object visibility;
            if ((parity == 0 ? 0 : 1) != 0) {
                service = AccountManagerClient.getInstance();
                account = (Account) args[0];
                packageName = (String) args[1];
                visibility = args[2];
            } else {
                service = AccountManagerClient.getInstance();
                account = (Account) args[1];
                packageName = (String) args[1];
                visibility = args[2];
            }
            // The visibility is unboxed from Integer, so a null in args[2] throws
            // NullPointerException before the service call.
            Boolean result = service.setAccountVisibility(account, packageName, ((Integer) visibility).intValue());
            // With state fixed at 0, after is 19 and odd, so the direct return is taken.
            int after = state + 19;
            seed = after % 128;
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

    /**
     * Returns the Map of package names to visibility values that the client reports for the
     * Account in args[0].
     */
    static class GetPackagesAndVisibility extends MethodHook {
        private static int state;
        private static int seed = 1;

        private GetPackagesAndVisibility() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // seed starts odd, and each call adds 69 and 45 (114) to it, so seed stays odd.
            int next = seed + 69;
            state = next % 128;
            int parity = next % 2;
            Map<String, Integer> map = AccountManagerClient.getInstance()
                    .getPackagesAndVisibility((Account) args[0]);
            int after = state + 45;
            seed = after % 128;
            // Since seed is odd, after is odd as well and the Map is returned directly.
            if ((after % 2 == 0 ? 1 : 0) != 1) {
                return map;
            }
            try {
                int length = ((Object[]) null).length;
                return map;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns the Account-to-visibility Map for the two String arguments.
     */
    static class GetAccountsAndVisibility extends MethodHook {
        private static int seed = 1;
        private static int state;

        private GetAccountsAndVisibility() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // Each call adds 51 and 79 (130) to state, which starts at 0 and so stays even; next
            // is therefore odd and the second arm, using args[0] then args[1], is chosen.
            int next = state + 51;
            seed = next % 128;
            Map<Account, Integer> map = (next % 2 == 0 ? 1 : 0) != 0
                    ? AccountManagerClient.getInstance()
                    .getAccountsAndVisibilityForPackage((String) args[0], (String) args[0])
                    : AccountManagerClient.getInstance()
                    .getAccountsAndVisibilityForPackage((String) args[0], (String) args[1]);
            int after = seed + 79;
            state = after % 128;
            int afterParity = after % 2;
            return map;
        }
    }

    /**
     * Adds an account with a password, an extras Bundle and a visibility Map in args[0..3], and
     * returns the client's Boolean.
     */
    static class AddAccountExplicitlyWithVisibility extends MethodHook {
        private static int state;
        private static int seed = 1;

        private AddAccountExplicitlyWithVisibility() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // seed starts at 1, and each call adds 1 and 33 (34), so seed stays odd and after is
            // always odd; the direct return below is the one taken.
            int next = seed + 1;
            state = next % 128;
            int parity = next % 2;
            Boolean result = AccountManagerClient.getInstance()
                    .addAccountExplicitlyWithVisibility((Account) args[0], (String) args[1], (android.os.Bundle) args[2], (Map) args[3]);
            int after = state + 33;
            seed = after % 128;
            if ((after % 2 == 0 ? 49 : 0) != 49) {
                return result;
            }
            try {
                ((AccountManagerHook.AddAccountExplicitlyWithVisibility) null).baseHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns the hash code computed by the superclass's hashCode method, since this class
         * does not define its own.
         */
        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns the client's answer for the Account and package pair.
     */
    static class GetAccountVisibility extends MethodHook {
        private static int state;
        private static int seed = 1;

        private GetAccountVisibility() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // state is never assigned, so next is 65 and odd on every call; the second arm reads
            // the Account from args[0] and the package from args[1].
            int next = state + 65;
            seed = next % 128;
            return (next % 2 == 0 ? 0 : 1) != 1
                    ? AccountManagerClient.getInstance()
                    .getAccountVisibility((Account) args[1], (String) args[0])
                    : AccountManagerClient.getInstance()
                    .getAccountVisibility((Account) args[0], (String) args[1]);
        }
    }

    /**
     * Finishes a session through finishSessionAsUser with five arguments, unboxing the boolean in
     * args[2] and the int in args[4], and returns 0.
     */
    static class FinishSession extends MethodHook {
        private static int seed = 1;
        private static int state;

        private FinishSession() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // state is never assigned, so next is 61 and after is 67 on each call.
            int next = state + 61;
            seed = next % 128;
            int parity = next % 2;
            AccountManagerClient.getInstance()
                    .finishSessionAsUser((IAccountManagerResponse) args[0], (android.os.Bundle) args[1],
                    ((Boolean) args[2]).booleanValue(), (android.os.Bundle) args[3], ((Integer) args[4]).intValue());
            Integer result = 0;
            int after = state + 67;
            seed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    /**
     * Forwards a response, an Account and a String to isCredentialsUpdateSuggested.
     */
    static class IsCredentialsUpdateSuggested extends MethodHook {
        private static int state;
        private static int seed = 1;

        private IsCredentialsUpdateSuggested() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // state is never assigned, so next is 29 and odd; the first branch runs with
            // args[0..2] and result 0.
            int next = state + 29;
            seed = next % 128;
            Integer result;
            if ((next % 2 == 0 ? 23 : 41) != 23) {
                AccountManagerClient.getInstance()
                        .isCredentialsUpdateSuggested((IAccountManagerResponse) args[0], (Account) args[1], (String) args[2]);
                result = 0;
            } else {
                AccountManagerClient.getInstance()
                        .isCredentialsUpdateSuggested((IAccountManagerResponse) args[1], (Account) args[0], (String) args[4]);
                result = 1;
            }
            int after = state + 3;
            seed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    /**
     * Hands the unchanged call to the original target through Method.invoke and returns its result
     * as is. Exceptions from the target arrive wrapped in InvocationTargetException, because
     * nothing here unwraps them.
     */
    static class PassThrough extends MethodHook {
        private static int seed = 1;
        private static int state;

        private PassThrough() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // seed starts at 1 and grows by 184 per call, so it stays odd; next is then even, odd
            // stays 0, and after is odd, which leads to the plain return.
            int next = seed + 121;
            state = next % 128;
            int parity = next % 2;
            int one = 1;
            int odd = parity != 0 ? 1 : 0;
            Object result = method.invoke(target, args);
            if (odd == 1) {
                try {
                    ((PassThrough) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int after = state + 63;
            seed = after % 128;
            if ((after % 2 != 0 ? 0 : one) != 0) {
                try {
                    int trap = 99 / 0;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns the previous name the client keeps for an Account; both arms of the choice read
     * args[0].
     */
    static class GetPreviousName extends MethodHook {
        private static int seed = 1;
        private static int state;

        private GetPreviousName() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            int next = state + 51;
            seed = next % 128;
            Account account = (Account) ((next % 2 == 0 ? 1 : 0) != 1 ? args[0] : args[0]);
            String previousName = AccountManagerClient.getInstance()
                    .getPreviousName(account);
            // state is never assigned, so after is 93 and odd, and the String is returned
            // directly.
            int after = state + 93;
            seed = after % 128;
            if ((after % 2 == 0 ? 1 : 0) != 1) {
                return previousName;
            }
            try {
                int length = ((Object[]) null).length;
                return previousName;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Forwards the response, Account and new name in args[0..2] to renameAccount, and returns 0.
     */
    static class RenameAccount extends MethodHook {
        private static int state;
        private static int seed = 1;

        private RenameAccount() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            int next = state + 35;
            seed = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) args[0];
            Account account = (Account) args[1];
            String newName = (String) args[2];
            AccountManagerClient.getInstance()
                    .renameAccount(response, account, newName);
            Integer result = 0;
            // seed is derived from state plus 35, and state is set from seed plus 109, so the two
            // counters move together modulo 128.
            int after = seed + 109;
            state = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    /**
     * Checks that args[0] is an Account and args[1] a non-null Integer, then passes the call to
     * the original object.
     */
    static class RemoveSharedAccount extends MethodHook {
        private static int seed = 1;
        private static int state;

        private RemoveSharedAccount() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 79;
            state = next % 128;
            int parity = next % 2;
            Account account = (Account) args[0];
            ((Integer) args[1]).intValue();
            Object result = method.invoke(target, args);
            int after = seed + 93;
            state = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    /**
     * Checks that args[0] is a non-null Integer, then lets the original object answer.
     */
    static class GetSharedAccounts extends MethodHook {
        private static int seed = 1;
        private static int state;

        private GetSharedAccounts() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 45;
            state = next % 128;
            int parity = next % 2;
            ((Integer) args[0]).intValue();
            Object result = method.invoke(target, args);
            int after = state + 119;
            seed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    /**
     * Checks the Account in args[0] and the Integer in args[1], then returns what the original
     * object returns.
     */
    static class AddSharedAccount extends MethodHook {
        private static int state;
        private static int seed = 1;

        private AddSharedAccount() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // seed is never assigned, so after is 56 and even, and the direct return is taken.
            int next = seed + 53;
            state = next % 128;
            int parity = next % 2;
            Account account = (Account) args[0];
            ((Integer) args[1]).intValue();
            Object result = method.invoke(target, args);
            int after = seed + 55;
            state = after % 128;
            if ((after % 2 != 0 ? 1 : 0) != 1) {
                return result;
            }
            try {
                ((AccountManagerHook.AddSharedAccount) null).baseHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Forwards the response and two type strings to getAuthTokenLabel, and returns 0.
     */
    static class GetAuthTokenLabel extends MethodHook {
        private static int seed = 1;
        private static int state;

        private GetAuthTokenLabel() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // Each call adds 101 and 63 (164) to state, which starts at 0, so state stays even;
            // after is then even and the guarded block is passed over.
            int next = state + 101;
            seed = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) args[0];
            String accountType = (String) args[1];
            String authTokenType = (String) args[2];
            AccountManagerClient.getInstance().getAuthTokenLabel(response, accountType, authTokenType);
            Integer result = 0;
            int after = seed + 63;
            state = after % 128;
            if ((after % 2 == 0 ? 1 : 0) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
    }

    /**
     * Returns the Boolean from accountAuthenticated for the Account in args[0].
     */
    static class AccountAuthenticated extends MethodHook {
        private static int seed = 1;
        private static int state;

        private AccountAuthenticated() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            int next = state + 95;
            seed = next % 128;
            int parity = next % 2;
            Account account = (Account) args[0];
            Boolean result = AccountManagerClient.getInstance().accountAuthenticated(account);
            int after = state + 103;
            seed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    /**
     * Forwards the response, Account, options and an unboxed boolean to confirmCredentials, and
     * returns 0.
     */
    static class ConfirmCredentials extends MethodHook {
        private static int seed = 1;
        private static int state;

        private ConfirmCredentials() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            int next = state + 111;
            seed = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) args[0];
            Account account = (Account) args[1];
            android.os.Bundle options = (android.os.Bundle) args[2];
            boolean expectActivityLaunch = (Boolean) args[3];
            AccountManagerClient.getInstance()
                    .confirmCredentials(response, account, options, expectActivityLaunch);
            Integer result = 0;
            // state is never assigned, so after is 77 and odd, and the direct return is taken.
            int after = state + 77;
            seed = after % 128;
            if ((after % 2 == 0 ? 93 : 69) != 93) {
                return result;
            }
            try {
                ((AccountManagerHook.ConfirmCredentials) null).baseHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Both branches make the same editProperties call and differ only in the Integer returned.
     */
    static class EditProperties extends MethodHook {
        private static int state;
        private static int seed = 1;

        private EditProperties() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // state is never assigned, so next is 111 and odd, and the else branch runs; the reply
            // is 0.
            int next = state + 111;
            seed = next % 128;
            Integer result;
            if ((next % 2 == 0 ? 43 : 17) != 17) {
                IAccountManagerResponse response = (IAccountManagerResponse) args[0];
                String accountType = (String) args[1];
                boolean expectActivityLaunch = (Boolean) args[2];
                AccountManagerClient.getInstance()
                        .editProperties(response, accountType, expectActivityLaunch);
                result = 1;
            } else {
                IAccountManagerResponse response = (IAccountManagerResponse) args[0];
                String accountType = (String) args[1];
                boolean expectActivityLaunch = (Boolean) args[2];
                AccountManagerClient.getInstance()
                        .editProperties(response, accountType, expectActivityLaunch);
                result = 0;
            }
            int after = state + 3;
            seed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    /**
     * Forwards five arguments to updateCredentials; a null in the Boolean slot args[3] throws when
     * unboxed.
     */
    static class UpdateCredentials extends MethodHook {
        private static int seed = 1;
        private static int state;

        private UpdateCredentials() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // seed is derived from state plus 11, and state from seed plus 59, so both counters
            // stay within 0 to 127.
            int next = seed + 59;
            state = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) args[0];
            Account account = (Account) args[1];
            String authTokenType = (String) args[2];
            boolean expectActivityLaunch = (Boolean) args[3];
            android.os.Bundle options = (android.os.Bundle) args[4];
            AccountManagerClient.getInstance()
                    .updateCredentials(response, account, authTokenType, expectActivityLaunch, options);
            Integer result = 0;
            int after = state + 11;
            seed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    /**
     * Adds no members, so calls reach AddAccount.call and use AddAccount's static counters.
     */
    static class AddAccountAsUser extends AccountManagerHook.AddAccount {
        private AddAccountAsUser() {
            super();
        }
    }

    /**
     * Maps six arguments onto startAddAccount: response, account type, token type, feature array,
     * an unboxed boolean and options; returns 0.
     */
    static class AddAccount extends MethodHook {
        private static int state;
        private static int seed = 1;

        private AddAccount() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            int next = state + 103;
            seed = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) args[0];
            String accountType = (String) args[1];
            String authTokenType = (String) args[2];
            String[] requiredFeatures = (String[]) args[3];
            boolean expectActivityLaunch = (Boolean) args[4];
            android.os.Bundle options = (android.os.Bundle) args[5];
            AccountManagerClient.getInstance()
                    .startAddAccount(response, accountType, authTokenType, requiredFeatures, expectActivityLaunch, options);
            Integer result = 0;
            int after = seed + 1;
            state = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    /**
     * Maps six arguments onto the client's getAuthToken, including the two unboxed booleans for
     * failure notification and activity launch.
     */
    static class GetAuthToken extends MethodHook {
        private static int state;
        private static int seed = 1;

        private GetAuthToken() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 79;
            state = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) args[0];
            Account account = (Account) args[1];
            String authTokenType = (String) args[2];
            boolean notifyOnAuthFailure = (Boolean) args[3];
            boolean expectActivityLaunch = (Boolean) args[4];
            android.os.Bundle options = (android.os.Bundle) args[5];
            AccountManagerClient.getInstance()
                    .getAuthToken(response, account, authTokenType, notifyOnAuthFailure, expectActivityLaunch, options);
            Integer result = 0;
            // seed is never assigned, so after is 104 and even; that picks 92, which differs from
            // 11, so the direct return is taken.
            int after = seed + 103;
            state = after % 128;
            if ((after % 2 != 0 ? 11 : 92) != 11) {
                return result;
            }
            try {
                int trap = 48 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Checks four argument types, including an Integer in args[2] and a Boolean in args[3], then
     * lets the original object act; its return value is replaced with 0.
     */
    static class UpdateAppPermission extends MethodHook {
        private static int seed = 1;
        private static int state;

        private UpdateAppPermission() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            int next = state + 55;
            seed = next % 128;
            int parity = next % 2;
            Account account = (Account) args[0];
            String authTokenType = (String) args[1];
            ((Integer) args[2]).intValue();
            ((Boolean) args[3]).booleanValue();
            method.invoke(target, args);
            Integer result = 0;
            int after = state + 99;
            seed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    /**
     * Writes one user data entry for an Account through the client.
     */
    static class SetUserData extends MethodHook {
        private static int state;
        private static int seed = 1;

        private SetUserData() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // seed is never assigned, so next is 30 and even; that picks 94, which differs from
            // 13, so the first branch runs with args[0..2] and returns 0.
            int next = seed + 29;
            state = next % 128;
            Integer result;
            if ((next % 2 != 0 ? 13 : 94) != 13) {
                Account account = (Account) args[0];
                String key = (String) args[1];
                String value = (String) args[2];
                AccountManagerClient.getInstance()
                        .setUserData(account, key, value);
                result = 0;
            } else {
                Account account = (Account) args[1];
                String key = (String) args[1];
                String value = (String) args[5];
                AccountManagerClient.getInstance()
                        .setUserData(account, key, value);
                result = 1;
            }
            return result;
        }
    }

    /**
     * Clears the stored password of an Account through the client, and returns 0.
     */
    static class ClearPassword extends MethodHook {
        private static int seed = 1;
        private static int state;

        private ClearPassword() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            int next = state + 63;
            seed = next % 128;
            // Each call adds 63 and 87 (150) to state, which starts at 0, so state stays even;
            // next is odd, and args[0] is chosen.
            Account account = (Account) ((next % 2 == 0 ? 70 : 61) != 70 ? args[0] : args[1]);
            AccountManagerClient.getInstance().clearPassword(account);
            Integer result = 0;
            int after = seed + 87;
            state = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    /**
     * Sets an Account's password through the client, and returns 0.
     */
    static class SetPassword extends MethodHook {
        private static int seed = 1;
        private static int state;

        private SetPassword() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // state is never assigned, so next is 3 and odd, and the else branch takes the Account
            // from args[0] and the password from args[1].
            int next = state + 3;
            seed = next % 128;
            Account account;
            Object passwordArg;
            if ((next % 2 == 0 ? 19 : 44) != 44) {
                account = (Account) args[1];
                passwordArg = args[1];
            } else {
                account = (Account) args[0];
                passwordArg = args[1];
            }
            String password = (String) passwordArg;
            AccountManagerClient.getInstance().setPassword(account, password);
            return 0;
        }
    }

    /**
     * Stores an auth token for an account and token type, and returns 0.
     */
    static class SetAuthToken extends MethodHook {
        private static int seed = 1;
        private static int state;

        private SetAuthToken() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // state is never assigned, so next is 67 and odd, and the else branch reads args[0],
            // args[1] and args[2] in order.
            int next = state + 67;
            seed = next % 128;
            Account account;
            String authTokenType;
            Object tokenArg;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                account = (Account) args[0];
                authTokenType = (String) args[0];
                tokenArg = args[2];
            } else {
                account = (Account) args[0];
                authTokenType = (String) args[1];
                tokenArg = args[2];
            }
            String authToken = (String) tokenArg;
            AccountManagerClient.getInstance().setAuthToken(account, authTokenType, authToken);
            return 0;
        }
    }

    /**
     * Returns the cached token from peekAuthToken for an Account and token type.
     */
    static class PeekAuthToken extends MethodHook {
        private static int seed = 1;
        private static int state;

        private PeekAuthToken() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // With state fixed at 0, next is 67 and odd, so the else branch reads the token type
            // from args[1].
            int next = state + 67;
            seed = next % 128;
            Account account;
            Object typeArg;
            if ((next % 2 == 0 ? 24 : 32) != 32) {
                account = (Account) args[0];
                typeArg = args[0];
            } else {
                account = (Account) args[0];
                typeArg = args[1];
            }
            String authTokenType = (String) typeArg;
            return AccountManagerClient.getInstance().peekAuthToken(account, authTokenType);
        }
    }

    /**
     * Invalidates a token for an account type, and returns Integer 0.
     */
    static class InvalidateAuthToken extends MethodHook {
        private static int seed = 1;
        private static int state;

        private InvalidateAuthToken() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // seed is never assigned, so next is 4 and even, and the else branch passes args[0] as
            // the type and args[1] as the token.
            int next = seed + 3;
            state = next % 128;
            Integer result;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                String accountType = (String) args[1];
                String authToken = (String) args[0];
                AccountManagerClient.getInstance().invalidateAuthToken(accountType, authToken);
                result = 1;
            } else {
                String accountType = (String) args[0];
                String authToken = (String) args[1];
                AccountManagerClient.getInstance().invalidateAuthToken(accountType, authToken);
                result = 0;
            }
            return result;
        }
    }

    /**
     * Checks the types of four arguments, then lets the original object copy the account; the
     * reply is 0.
     */
    static class CopyAccountToUser extends MethodHook {
        private static int state;
        private static int seed = 1;

        private CopyAccountToUser() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // seed is never assigned, so next is 52 and even; the else branch checks Integers in
            // args[2] and args[3], and after is 28, which leads to the plain return.
            int next = seed + 51;
            state = next % 128;
            Object userArg;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                IAccountManagerResponse response = (IAccountManagerResponse) args[0];
                Account account = (Account) args[1];
                ((Integer) args[4]).intValue();
                userArg = args[2];
            } else {
                IAccountManagerResponse response = (IAccountManagerResponse) args[0];
                Account account = (Account) args[1];
                ((Integer) args[2]).intValue();
                userArg = args[3];
            }
            ((Integer) userArg).intValue();
            method.invoke(target, args);
            Integer result = 0;
            int after = seed + 27;
            state = after % 128;
            if ((after % 2 != 0 ? 71 : 79) != 79) {
                try {
                    int length = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }
    }

    /**
     * Returns the Boolean from removeAccountExplicitly.
     */
    static class RemoveAccountExplicitly extends MethodHook {
        private static int state;
        private static int seed = 1;

        private RemoveAccountExplicitly() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // seed starts at 1 and gains 156 per call, so it stays odd; next is even, so the
            // Account comes from args[0].
            int next = seed + 35;
            state = next % 128;
            Account account = (Account) ((next % 2 != 0 ? 0 : 1) != 0 ? args[0] : args[1]);
            Boolean result = AccountManagerClient.getInstance().removeAccountExplicitly(account);
            int after = state + 121;
            seed = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    /**
     * Identical in effect to RemoveAccount: only the response, the Account and the boolean reach
     * removeAccount.
     */
    static class RemoveAccountAsUser extends MethodHook {
        private static int state;
        private static int seed = 1;

        private RemoveAccountAsUser() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            int next = state + 123;
            seed = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) args[0];
            Account account = (Account) args[1];
            boolean expectActivityLaunch = (Boolean) args[2];
            AccountManagerClient.getInstance()
                    .removeAccount(response, account, expectActivityLaunch);
            Integer result = 0;
            int after = seed + 41;
            state = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    /**
     * Forwards the response, Account and an unboxed boolean to removeAccount, and returns 0.
     */
    static class RemoveAccount extends MethodHook {
        private static int seed = 1;
        private static int state;

        private RemoveAccount() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 87;
            state = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) args[0];
            Account account = (Account) args[1];
            boolean expectActivityLaunch = (Boolean) args[2];
            AccountManagerClient.getInstance()
                    .removeAccount(response, account, expectActivityLaunch);
            Integer result = 0;
            // seed is never assigned, so after is 122 and even; the guard value 1 equals 1, and
            // the plain return is taken.
            int after = seed + 121;
            state = after % 128;
            if ((after % 2 == 0 ? 1 : 0) != 1) {
                try {
                    ((RemoveAccount) null).baseHashCode();
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return result;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Adds an account directly and returns the client's boolean, autoboxed.
     */
    static class AddAccountExplicitly extends MethodHook {
        private static int state;
        private static int seed = 1;

        private AddAccountExplicitly() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // state is never assigned, so next is 83 and odd; the else branch reads the Account,
            // the password and the extras from args[0..2].
            int next = state + 83;
            seed = next % 128;
            boolean added;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                Account account = (Account) args[0];
                String password = (String) args[0];
                android.os.Bundle extras = (android.os.Bundle) args[5];
                added = AccountManagerClient.getInstance()
                        .addAccountExplicitly(account, password, extras);
            } else {
                Account account = (Account) args[0];
                String password = (String) args[1];
                android.os.Bundle extras = (android.os.Bundle) args[2];
                added = AccountManagerClient.getInstance()
                        .addAccountExplicitly(account, password, extras);
            }
            return added;
        }
    }

    /**
     * Queries accounts by type and features on behalf of the client package, and returns 0.
     */
    static class GetAccountsByFeatures extends MethodHook {
        private static int state;
        private static int seed = 1;

        private GetAccountsByFeatures() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // seed is never assigned, so after is 46 and even, and the direct return is taken.
            int next = seed + 125;
            state = next % 128;
            int parity = next % 2;
            IAccountManagerResponse response = (IAccountManagerResponse) args[0];
            String accountType = (String) args[1];
            String[] features = (String[]) args[2];
            AccountManagerClient.getInstance()
                    .getAccountsByFeatures(response, accountType, features, VirtualClient.getInst().getVirtualClientPkgName());
            Integer result = 0;
            int after = seed + 45;
            state = after % 128;
            if ((after % 2 == 0 ? 1 : 0) != 0) {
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

    /**
     * Forwards a feature check for one Account, and returns 0.
     */
    static class HasFeatures extends MethodHook {
        private static int state;
        private static int seed = 1;

        private HasFeatures() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // seed is never assigned, so next is 88 and even; the else branch passes args[0],
            // args[1] and args[2] with the client package name.
            int next = seed + 87;
            state = next % 128;
            Integer result;
            if ((next % 2 != 0 ? 0 : 1) != 1) {
                IAccountManagerResponse response = (IAccountManagerResponse) args[0];
                Account account = (Account) args[0];
                String[] features = (String[]) args[4];
                AccountManagerClient.getInstance()
                        .hasFeatures(response, account, features, VirtualClient.getInst().getVirtualClientPkgName());
                result = 1;
            } else {
                IAccountManagerResponse response = (IAccountManagerResponse) args[0];
                Account account = (Account) args[1];
                String[] features = (String[]) args[2];
                AccountManagerClient.getInstance()
                        .hasFeatures(response, account, features, VirtualClient.getInst().getVirtualClientPkgName());
                result = 0;
            }
            return result;
        }
    }

    /**
     * Returns the accounts of the type in args[0]; any other arguments are not forwarded.
     */
    static class GetAccountsAsUser extends MethodHook {
        private static int seed = 1;
        private static int state;

        private GetAccountsAsUser() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // Each call adds 45 and 53 (98) to state, which starts at 0, so state stays even; next
            // is odd, so args[0] is picked, and after is even, so the plain return follows.
            int next = state + 45;
            seed = next % 128;
            String accountType = (String) ((next % 2 == 0 ? 64 : 17) != 17 ? args[1] : args[0]);
            Account[] accounts = AccountManagerClient.getInstance().getAccounts(accountType);
            int after = seed + 53;
            state = after % 128;
            if ((after % 2 != 0 ? 33 : 29) != 29) {
                try {
                    int trap = 53 / 0;
                    return accounts;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return accounts;
        }
    }

    /**
     * Runs the same feature query as GetAccountsByFeatures.
     */
    static class GetAccountByTypeAndFeatures extends MethodHook {
        private static int seed = 1;
        private static int state;

        private GetAccountByTypeAndFeatures() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // Each call adds 69 and 71 (140) to state, which starts at 0, so state stays even;
            // next is odd, and the first branch reads args[0..2].
            int next = state + 69;
            seed = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                IAccountManagerResponse response = (IAccountManagerResponse) args[0];
                String accountType = (String) args[1];
                String[] features = (String[]) args[2];
                AccountManagerClient.getInstance()
                        .getAccountsByFeatures(response, accountType, features, VirtualClient.getInst().getVirtualClientPkgName());
            } else {
                IAccountManagerResponse response = (IAccountManagerResponse) args[1];
                String accountType = (String) args[0];
                String[] features = (String[]) args[3];
                AccountManagerClient.getInstance()
                        .getAccountsByFeatures(response, accountType, features, VirtualClient.getInst().getVirtualClientPkgName());
            }
            Integer result = 0;
            int after = seed + 71;
            state = after % 128;
            int afterParity = after % 2;
            return result;
        }
    }

    /**
     * Returns the accounts for a type, ignoring the package argument.
     */
    static class GetAccountsByTypeForPackage extends MethodHook {
        private static int state;
        private static int seed = 1;

        private GetAccountsByTypeForPackage() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // seed is never assigned, so next is 46 and even; the guard value 0 differs from 1, so
            // args[0] is used as the type.
            int next = seed + 45;
            state = next % 128;
            String accountType = (String) ((next % 2 != 0 ? 1 : 0) != 1 ? args[0] : args[1]);
            return AccountManagerClient.getInstance().getAccounts(accountType);
        }
    }

    /**
     * Reads args[0] only through the String cast; the client receives null as the type.
     */
    static class GetAccountsForPackage extends MethodHook {
        private static int seed = 1;
        private static int state;

        private GetAccountsForPackage() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 73;
            state = next % 128;
            int parity = next % 2;
            String packageName = (String) args[0];
            Account[] accounts = AccountManagerClient.getInstance()
                    .getAccounts((String) null);
            int after = state + 115;
            seed = after % 128;
            int afterParity = after % 2;
            return accounts;
        }
    }

    /**
     * Returns the client's accounts for the type in args[0].
     */
    static class GetAccounts extends MethodHook {
        private static int seed = 1;
        private static int state;

        private GetAccounts() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            // Each call adds 23 and 95 (118) to state, which starts at 0, so state stays even;
            // next is odd, so args[0] is picked, and after is even, which returns directly.
            int next = state + 23;
            seed = next % 128;
            String accountType = (String) ((next % 2 == 0 ? 97 : 15) != 97 ? args[0] : args[1]);
            Account[] accounts = AccountManagerClient.getInstance().getAccounts(accountType);
            int after = seed + 95;
            state = after % 128;
            if ((after % 2 != 0 ? 0 : 1) != 0) {
                return accounts;
            }
            try {
                ((AccountManagerHook.GetAccounts) null).baseHashCode();
                return accounts;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns the hash code computed by the superclass's hashCode method, since this class
         * does not define its own.
         */
        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns the authenticator descriptions from the client without looking at the arguments.
     */
    static class GetAuthenticatorTypes extends MethodHook {
        private static int state;
        private static int seed = 1;

        private GetAuthenticatorTypes() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 19;
            state = next % 128;
            int parity = next % 2;
            AuthenticatorDescription[] descriptions = AccountManagerClient.getInstance()
                    .getAuthenticatorTypes();
            // seed is never assigned, so after is 28 and even, and the descriptions are returned
            // directly.
            int after = seed + 27;
            state = after % 128;
            if ((after % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return descriptions;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return descriptions;
        }
    }

    /**
     * Returns the user data value stored under the key in args[1] for the Account in args[0].
     */
    static class GetUserData extends MethodHook {
        private static int seed = 1;
        private static int state;

        private GetUserData() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            int next = state + 97;
            seed = next % 128;
            int parity = next % 2;
            Account account = (Account) args[0];
            String key = (String) args[1];
            String userData = AccountManagerClient.getInstance()
                    .getUserData(account, key);
            // state is never assigned, so after is 83 and odd, and the value is returned directly.
            int after = state + 83;
            seed = after % 128;
            if ((after % 2 == 0 ? 1 : 0) != 1) {
                return userData;
            }
            try {
                ((GetUserData) null).baseHashCode();
                return userData;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns the hash code computed by the superclass's hashCode method, since this class
         * does not define its own.
         */
        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns the password the client holds for the Account in args[0]; other arguments are
     * ignored.
     */
    static class GetPassword extends MethodHook {
        private static int state;
        private static int seed = 1;

        private GetPassword() {}

        @Override
        public Object call(Object target, Method method, Object... args) throws Throwable {
            int next = seed + 87;
            state = next % 128;
            int parity = next % 2;
            Account account = (Account) args[0];
            String password = AccountManagerClient.getInstance().getPassword(account);
            // seed is never assigned here, so next is 88 and after is 106, and state ends each
            // call at 106.
            int after = seed + 105;
            state = after % 128;
            int afterParity = after % 2;
            return password;
        }
    }
}
