/*
 * Holds one installed package's record (app id, name, CPU ABI strings, installer, three
 * timestamps, version code), a per-user state map keyed by user id, and an optional environment,
 * and round-trips all of it through JSON. Reads of per-user state fall back to a shared default,
 * while the setters create the user's entry on first write. toJSONObject and readFromJSONObject
 * use the same keys, and the user-state map is stored as a nested object keyed by decimal user
 * ids.
 */
package com.calvitia.sdk.server.virtualservice.pm;

import android.text.TextUtils;
import android.util.SparseArray;

import com.calvitia.sdk.model.EnvironmentInfo;
import com.calvitia.sdk.model.JSONModel;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PackageSettingEx implements JSONModel {
    // Opaque-predicate counters: counterB always stays odd and counterA even,
    // so the branches that throw are never taken.
    private static int counterA;
    private static int counterB = 1;
    public static final int VERSION = 1;
    /**
     * Shared fallback that getUserState returns for users with no entry; built by the no-arg
     * constructor, it reads as installed, not hidden and not flagged not-launched.
     */
    static final PackageUserStateEx DEFAULT_USER_STATE = new PackageUserStateEx();

    static {
        int step = counterA + 45;
        counterB = step % 128;
        if (step % 2 == 0) {
            int unused = 6 / 0;
        }
    }

    public int appId;
    public String name;
    public String primaryCpuAbiString;
    public String secondaryCpuAbiString;
    public String installerPackage;
    public long timeStamp;
    public long firstInstallTime;
    public long lastUpdateTime;
    public int versionCode;

    /**
     * Maps user id to that user's state; entries are added only by getOrCreateUserState, and
     * readFromJSONObject replaces the whole map.
     */
    private SparseArray<PackageUserStateEx> userState = new SparseArray<>();

    /**
     * Null until set or read from JSON; getEnvironment returns it only when its dataAppDir is
     * non-empty.
     */
    private EnvironmentInfo environment;

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject obj = new JSONObject();
        // putOpt skips a null value, so a null name, ABI or installer string leaves its key out
        // instead of writing JSON null.
        obj.putOpt("appId", appId);
        obj.putOpt("name", name);
        obj.putOpt("primaryCpuAbiString", primaryCpuAbiString);
        obj.putOpt("secondaryCpuAbiString", secondaryCpuAbiString);
        obj.putOpt("installerPackage", installerPackage);
        obj.putOpt("timeStamp", timeStamp);
        obj.putOpt("firstInstallTime", firstInstallTime);
        obj.putOpt("lastUpdateTime", lastUpdateTime);
        obj.putOpt("versionCode", versionCode);

        if (userState != null) {
            // User ids become decimal string keys because JSON object keys must be strings, e.g.
            // user 0 is stored under "0"; readFromJSONObject parses them back with
            // Integer.parseInt.
            JSONObject userState = new JSONObject();
            for (int i = 0; i < this.userState.size(); i++) {
                int step = counterB + 55;
                counterA = step % 128;
                PackageUserStateEx userStateEx = this.userState.valueAt(i);
                String key = String.valueOf(this.userState.keyAt(i));
                if (step % 2 != 0) {
                    int unused = 50 / 0;
                }
                JSONObject o;
                if (userStateEx != null) {
                    o = userStateEx.toJSONObject();
                } else {
                    o = null;
                    counterB = (counterA + 105) % 128;
                }
                // On Android, JSONObject.put with a null value removes the mapping, so a null
                // entry in the map produces no key at all.
                userState.put(key, o);
            }
            obj.putOpt("userState", userState);
        }

        if (environment != null) {
            obj.putOpt("environment", environment.toJSONObject());
            counterA = (counterB + 61) % 128;
        }
        counterB = (counterA + 71) % 128;
        return obj;
    }

    @Override
    public void readFromJSONObject(JSONObject obj) throws JSONException {
        counterA = (counterB + 49) % 128;
        // A null argument leaves every field unchanged.
        if ((obj != null ? 'C' : 'M') == 'C') {
            counterA = (counterB + 93) % 128;
            appId = obj.optInt("appId");
            // optString returns an empty string, not null, for a missing key, so a name that
            // toJSONObject left out reads back as "".
            name = obj.optString("name");
            primaryCpuAbiString = JSONModel.getStringOrNull(obj, "primaryCpuAbiString");
            secondaryCpuAbiString = JSONModel.getStringOrNull(obj, "secondaryCpuAbiString");
            installerPackage = JSONModel.getStringOrNull(obj, "installerPackage");
            timeStamp = obj.optLong("timeStamp");
            firstInstallTime = obj.optLong("firstInstallTime");
            lastUpdateTime = obj.optLong("lastUpdateTime");
            versionCode = obj.optInt("versionCode");
            // The user-state map and the environment are replaced only when their keys hold JSON
            // objects; otherwise the previous values stay in place.
            JSONObject userState = obj.optJSONObject("userState");
            if (userState != null) {
                this.userState = new SparseArray<>();
                counterA = (counterB + 91) % 128;
                for (Iterator<String> iterator = userState.keys(); iterator.hasNext(); ) {
                    String state = iterator.next();
                    JSONObject userStateInfo = userState.optJSONObject(state);
                    // Entries whose value is not an object are skipped; a non-numeric key makes
                    // Integer.parseInt throw NumberFormatException, which is not a JSONException.
                    if (userStateInfo != null) {
                        PackageUserStateEx userStateEx = new PackageUserStateEx();
                        userStateEx.readFromJSONObject(userStateInfo);
                        this.userState.put(Integer.parseInt(state), userStateEx);
                        counterB = (counterA + 49) % 128;
                    }
                }
            }
            JSONObject environment = obj.optJSONObject("environment");
            if (environment != null) {
                this.environment = new EnvironmentInfo();
                this.environment.readFromJSONObject(environment);
                counterB = (counterA + 113) % 128;
            }
        }
    }

    /**
     * Lookup that never adds an entry: for an unknown user it returns the shared
     * DEFAULT_USER_STATE, so any change to a user's flags has to go through getOrCreateUserState.
     */
    public PackageUserStateEx getUserState(int userId) {
        counterA = (counterB + 57) % 128;
        PackageUserStateEx packageUserStateEx = userState.get(userId);
        if ((packageUserStateEx != null ? '.' : (char) 20) != 20) {
            int step = counterA + 47;
            counterB = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
            }
            return packageUserStateEx;
        }
        counterA = (counterB + 33) % 128;
        return DEFAULT_USER_STATE;
    }

    /**
     * Creates and stores a default-state entry the first time a user is written, so later
     * getUserState calls return that user's own object instead of the shared default.
     */
    private PackageUserStateEx getOrCreateUserState(int userId) {
        PackageUserStateEx packageUserStateEx = userState.get(userId);
        if (packageUserStateEx == null) {
            packageUserStateEx = new PackageUserStateEx();
            userState.put(userId, packageUserStateEx);
            counterA = (counterB + 101) % 128;
        }
        int step = counterA + 93;
        counterB = step % 128;
        if (step % 2 == 0) {
            int unused = 93 / 0;
        }
        return packageUserStateEx;
    }

    protected void setUserFlags(int userId, boolean launched, boolean hidden, boolean installed) {
        PackageUserStateEx userStateEx;
        boolean notLaunched;
        // counterA is even here, so step is odd and the else branch runs: notLaunched is stored as
        // the inverse of launched, e.g. launched=true gives notLaunched=false.
        int step = counterA + 77;
        counterB = step % 128;
        if (step % 2 == 0) {
            userStateEx = getOrCreateUserState(userId);
            notLaunched = launched;
        } else {
            userStateEx = getOrCreateUserState(userId);
            notLaunched = !launched;
        }
        userStateEx.notLaunched = notLaunched;
        userStateEx.hidden = hidden;
        userStateEx.installed = installed;
        counterA = (counterB + 123) % 128;
    }

    public void setInstalled(boolean installed, int userId) {
        int step = counterB + 111;
        counterA = step % 128;
        // Creates the user's entry if it is missing, so the other two flags keep their defaults.
        getOrCreateUserState(userId).installed = installed;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        step = counterB + 105;
        counterA = step % 128;
        if (step % 2 != 0) {
            int unused = 20 / 0;
        }
    }

    /**
     * An unknown user reads the default state, so this returns true for any user that was never
     * set up.
     */
    public boolean isInstalled(int userId) {
        counterB = (counterA + 89) % 128;
        boolean installed = getUserState(userId).installed;
        int step = counterB + 101;
        counterA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        return installed;
    }

    public EnvironmentInfo getEnvironment() {
        int step = counterB + 67;
        counterA = step % 128;
        EnvironmentInfo info = null;
        EnvironmentInfo environment = this.environment;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        if (environment == null) {
            counterA = (counterB + 37) % 128;
            return null;
        }
        counterB = (counterA + 85) % 128;
        // TextUtils.isEmpty is true for null or "", so an environment whose dataAppDir is unset
        // comes back as null even though setEnvironment stored it.
        if (!TextUtils.isEmpty(environment.dataAppDir)) {
            counterB = (counterA + 87) % 128;
            info = this.environment;
        }
        counterA = (counterB + 37) % 128;
        return info;
    }

    public void setEnvironment(EnvironmentInfo environment) {
        int step = counterB + 69;
        counterA = step % 128;
        // Stores the reference as given, including null, with no check on dataAppDir.
        this.environment = environment;
        if (step % 2 != 0) {
            int unused = 43 / 0;
        }
        step = counterA + 123;
        counterB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PackageSettingEx{");
        // Only the app id, name and version code are printed.
        sb.append("appId=").append(appId);
        sb.append(", name=").append(name);
        sb.append(", versionCode=").append(versionCode);
        sb.append('}');
        counterA = (counterB + 123) % 128;
        return sb.toString();
    }
}
