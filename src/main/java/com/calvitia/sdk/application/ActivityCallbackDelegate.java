/*
 * Gives SdkCallback implementers empty activity-result and permission-result hooks, so subclasses
 * override only the callbacks they need.
 */
package com.calvitia.sdk.application;

import android.content.Intent;

public abstract class ActivityCallbackDelegate implements SdkCallback {
    public void onActivityResult(android.app.Activity activity, int requestCode, int resultCode, Intent data) {

    }

    public void onRequestPermissionsResult(android.app.Activity activity, String[] permissions, int[] grants) {

    }
}
