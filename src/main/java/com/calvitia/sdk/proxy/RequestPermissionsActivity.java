/*
 * Queues permission requests carried by intents and asks the system for them one at a time from a
 * nearly invisible activity, returning each grant result to a binder callback. launch posts the
 * start onto the main handler. onCreate and onNewIntent turn each intent into a PermissionRequest
 * on the queue. One background worker peeks at the head, triggers requestPermissions on the UI
 * thread and blocks on a ConditionVariable until onRequestPermissionsResult removes the matching
 * request, delivers its results and reopens the gate. After a result leaves the queue empty, the
 * worker finishes the activity; onStop and rejected intents run cleanup, which answers leftover
 * requests with current checkSelfPermission values.
 */
package com.calvitia.sdk.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.Window;

import com.calvitia.sdk.compat.IntentBinderCompat;
import com.calvitia.sdk.compat.PermissionUtils;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.internal.ExecutorHelper;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.IRequestPermissionsResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;

public class RequestPermissionsActivity extends Activity {

    /**
     * Passed to every requestPermissions call and also reported by cleanup, so callbacks see the
     * same code whether the dialog answered or the default path did.
     */
    private static final int REQUEST_CODE = 0x29a;

    /**
     * Head is the request currently shown; handleIntent, dispatchResult and cleanup change it on
     * the UI thread while the worker reads it.
     */
    private final Queue<PermissionRequest> pending;
    private final ExecutorService executor;
    /**
     * Closed by the worker before it waits and opened by dispatchResult after each result, so at
     * most one system dialog is pending at a time.
     */
    private final ConditionVariable gate;
    /**
     * Set by the worker once its loop ends; together with an empty queue it makes cleanup a no-op.
     */
    private boolean finishRequested;

    public RequestPermissionsActivity() {
        this.executor = ExecutorHelper.newSingleThreadPool();
        this.pending = new LinkedList<>();
        this.gate = new ConditionVariable();
        this.finishRequested = false;
    }

    /**
     * The permissions and callback binder travel as the "permissions" and "callback" extras that
     * handleIntent reads back; FLAG_ACTIVITY_NEW_TASK allows a non-activity context to start it.
     */
    public static void launch(Context context, String[] permissions, IRequestPermissionsResult result) {
        HostContext.getMainHandler().post(() -> {
            Intent intent = new Intent();
            // Targets this class inside the server host package rather than the caller's package.
            intent.setClassName(MainPackageEnvironment.getServerHostPkgName(), RequestPermissionsActivity.class.getName());
            intent.putExtra("permissions", permissions);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            IntentBinderCompat.putBinder(intent, "callback", result.asBinder());
            context.startActivity(intent);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before and, in finish, after the transition so neither opening nor closing
        // animates.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        // Tiny window in the bottom-left corner, only used to host the system permission dialog
        Window window = getWindow();
        // A 2 by 2 pixel window keeps the activity practically invisible behind the permission
        // dialog.
        window.setLayout(2, 2);
        window.setGravity(Gravity.BOTTOM | Gravity.START);
        // The intent is queued before the worker starts, so the first poll can already find it.
        handleIntent(getIntent());
        startWorker();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A later intent delivered to this instance joins the same queue served by the running
        // worker.
        handleIntent(intent);
    }

    /**
     * Missing permissions become an empty array, but a missing binder or null intent is logged and
     * sent to cleanup, which answers any already queued requests and finishes.
     */
    private void handleIntent(Intent intent) {
        if ((intent != null)) {
            try {
                String[] permissions = intent.getStringArrayExtra("permissions");
                if ((permissions == null)) {
                    permissions = new String[0];
                }
                IBinder binder = IntentBinderCompat.getBinder(intent, "callback");
                if ((binder == null)) {
                    throw new NullPointerException("request permissions: binder or permissions is null");
                }
                IRequestPermissionsResult result = IRequestPermissionsResult.Stub.asInterface(binder);
                PermissionRequest request = new PermissionRequest(permissions, result);
                pending.offer(request);
                AppLogger.d(("request permissions add queue: " + binder + " -> " + request));
            } catch (Exception e) {
                AppLogger.w(e);
                cleanup();
            }
        } else {
            try {
                throw new NullPointerException("request permissions: intent is null");
            } catch (Exception e) {
                AppLogger.w(e);
                cleanup();
            }
        }
    }

    // Requests the queued permissions one at a time, waiting on the gate until each result arrives
    private void startWorker() {
        executor.execute(() -> {
            while (true) {
                // The 1 ms sleep keeps the polling loop from spinning; while the queue has never
                // had an entry the loop just keeps polling.
                SystemClock.sleep(1);
                if (!pending.isEmpty()) {
                    try {
                        // peek rather than poll leaves the request at the head so dispatchResult
                        // can find and remove it.
                        PermissionRequest request = pending.peek();
                        if ((request != null)) {
                            runOnUiThread(() -> {
                                requestPermissions(request.permissions, REQUEST_CODE);
                            });
                            AppLogger.d(("request permissions: " + request.permissionsText));
                            // close resets any earlier open, so block waits for the result of this
                            // request.
                            gate.close();
                            gate.block();
                        }
                    } catch (Exception e) {
                        AppLogger.e(e);
                    }
                    // The loop ends only after a handled request leaves the queue empty.
                    if ((pending.isEmpty())) {
                        break;
                    }
                }
            }
            // Set before finishing so the onStop that follows finds nothing to do in cleanup.
            finishRequested = true;
            runOnUiThread(() -> {
                finish();
            });
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        dispatchResult(requestCode, permissions, grantResults);
    }

    /**
     * Matching compares Arrays.toString forms, so order must agree: a request for ["a","b"]
     * matches a result for ["a","b"] but not ["b","a"]. Breaking straight after remove stops the
     * iteration over the changed queue.
     */
    private void dispatchResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest target = null;
        try {
            for (PermissionRequest item : pending) {
                if (item.matches(permissions)) {
                    target = item;
                    try {
                        pending.remove(item);
                    } catch (Exception e) {
                        AppLogger.e(e);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        // With no match, target stays null and nothing is delivered, yet the gate still opens, so
        // the worker loops and asks for the same head request again.
        deliverResult(target, requestCode, permissions, grantResults);
        gate.open();
    }

    /**
     * Each callback is called in order; one that throws is logged and the rest still receive the
     * result.
     */
    private void deliverResult(PermissionRequest request, int requestCode, String[] permissions, int[] grantResults) {
        if ((request == null)) {
            return;
        }
        PermissionUtils.updatePermissionCounts(permissions, grantResults);
        String log = ("request permissions: callback result requestCode = " + requestCode + " -> " + request.permissionsText + " -> " + Arrays.toString(grantResults));
        AppLogger.d(log);
        int i = 0;
        while (i < request.callbacks.size()) {
            try {
                request.callbacks.get(i).onResult(requestCode, permissions, grantResults);
            } catch (Exception e) {
                AppLogger.e(e);
            }
            i++;
        }
    }

    // Stops the worker and answers every request still queued with the current permission state
    private void cleanup() {
        // Returns when the worker already finished normally and nothing is left, so a later onStop
        // does nothing.
        if ((this.finishRequested) && (this.pending.isEmpty())) {
            return;
        }
        try {
            // shutdown stops further tasks; it does not interrupt a task already running.
            executor.shutdown();
        } catch (Exception e) {
            AppLogger.e(e);
        }
        AppLogger.d(("request permissions: default -> " + pending.size()));
        while (true) {
            try {
                if (pending.isEmpty()) {
                    break;
                }
                PermissionRequest request = pending.poll();
                if ((request != null)) {
                    String[] permissions = request.permissions;
                    // Built from current state: for two permissions where only the first is held
                    // this gives [PERMISSION_GRANTED, PERMISSION_DENIED]; a check that throws
                    // counts as denied.
                    int[] grantResults = new int[permissions.length];
                    for (int i = 0; i < permissions.length; i++) {
                        try {
                            grantResults[i] = checkSelfPermission(permissions[i]);
                        } catch (Exception e) {
                            grantResults[i] = PackageManager.PERMISSION_DENIED;
                            AppLogger.e(e);
                        }
                    }
                    deliverResult(request, REQUEST_CODE, permissions, grantResults);
                }
            } catch (Exception e) {
                AppLogger.e(e);
                // Stops draining on an unexpected failure rather than retrying the same entry
                // forever.
                break;
            }
        }
        if ((!isFinishing())) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the window stops, for example because the user leaves, every still queued request
        // is answered and the activity finishes.
        cleanup();
    }

    @Deprecated
    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            AppLogger.d(("request permissions: permission -> " + checkSelfPermission(permission) + "----->" + shouldShowRequestPermissionRationale(permission)));
            if ((checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
            if ((shouldShowRequestPermissionRationale(permission))) {
                return false;
            }
        }
        return true;
    }

    /**
     * One permission array and its callbacks; permissionsText is computed once and used both for
     * logging and for matching results.
     */
    private static class PermissionRequest {

        public List<IRequestPermissionsResult> callbacks;
        public String[] permissions;
        private final String permissionsText;

        public PermissionRequest(String[] permissions, IRequestPermissionsResult callback) {
            callbacks = new ArrayList<>();
            callbacks.add(callback);
            // A null array becomes empty so permissionsText is always "[]" or longer and matches
            // still works.
            if ((permissions == null)) {
                permissions = new String[0];
            }
            this.permissions = permissions;
            this.permissionsText = Arrays.toString(permissions);
        }

        public boolean matches(String[] permissions) {
            return this.permissionsText.equals(Arrays.toString(permissions));
        }

        public void addCallback(IRequestPermissionsResult callback) {
            callbacks.add(callback);
        }

        @Override
        public String toString() {
            return ("RequestPermissionInfo{permissions=" + permissionsText + ", callbacks=" + callbacks + "}");
        }
    }
}
