/*
 * Turns callback-style IAccountManagerResponse replies into a blocking AccountManagerFuture. A
 * subclass's startRequest makes the remote call and hands it the protected response field, and
 * start() runs that call and returns this future. The inner Response class completes the future. A
 * reply carrying an intent, when an activity is present, starts that activity and leaves the
 * future waiting. A "retry" flag calls startRequest again, any other reply becomes the result, and
 * errors either cancel the future or store an exception. When the future completes, done() posts
 * the callback to the given handler or to the host main handler, and getResult blocks, maps
 * failure causes to account exceptions and cancels the task on every path.
 */
package com.calvitia.sdk.client.virtualservice.accounts;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountManagerResponse;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Extends FutureTask so that set, setException and cancel decide when waiting callers wake up. The
 * wrapped callable itself is not meant to produce the result.
 */
public abstract class AmsTask extends FutureTask<Bundle> implements AccountManagerFuture<Bundle>{

    /**
     * These two codes, along with 4, make onError cancel the future instead of storing an
     * exception.
     */
    public static final int ERROR_CODE_CANCEL_A = 100;
    public static final int ERROR_CODE_CANCEL_B = 101;
    final Handler handler;
    final AccountManagerCallback<Bundle> callback;
    final Activity activity;
    /**
     * One Response per task, so replies to the first request and to any retry all complete this
     * same future.
     */
    protected final IAccountManagerResponse response;

    @Override
    public Bundle getResult()
            throws OperationCanceledException, IOException, AuthenticatorException {
        return awaitResult();
    }

    @Override
    public Bundle getResult(long timeout, TimeUnit unit)
            throws OperationCanceledException, IOException, AuthenticatorException {
        return awaitResult(timeout, unit);
    }

    /**
     * Sends FutureTask's set through setBundleResult, so a null bundle is logged on every
     * completion path.
     */
    @Override
    protected void set(Bundle bundle) {
        setBundleResult(bundle);
    }

    public AmsTask(Activity activity, Handler handler, AccountManagerCallback<Bundle> callback) {
        // The callable only throws. Nothing here calls run(), so the future finishes only through
        // set, setException or cancel.
        super(() -> {
            throw new IllegalStateException("this should never be called");
        });

        this.handler = handler;
        this.callback = callback;
        this.activity = activity;
        response = new Response();
    }

    /**
     * A RemoteException thrown by startRequest becomes the future's failure instead of reaching
     * the caller. The caller sees it later from getResult.
     */
    public final AccountManagerFuture<Bundle> start() {
        try {
            startRequest();
        } catch (RemoteException e) {
            setException(e);
        }
        return this;
    }

    public abstract void startRequest() throws RemoteException;

    /**
     * A null bundle is logged with a stack trace but is still stored, so getResult can return
     * null.
     */
    protected void setBundleResult(Bundle bundle) {
        if (bundle == null) {
            AppLogger.e("the bundle must not be null\nexception:%s", new Exception());
        }

        super.set(bundle);
    }

    /**
     * A null timeout means waiting with no limit. Cancellation, interruption and timeout all leave
     * the try block normally, and the method ends with OperationCanceledException.
     */
    private Bundle awaitResultInternal(Long timeout, TimeUnit unit)
            throws OperationCanceledException, IOException, AuthenticatorException {
        try {
            if (timeout == null) {
                return get();
            } else {
                return get(timeout, unit);
            }
        } catch (CancellationException | InterruptedException e) {
            // fall through and cancel
        } catch (TimeoutException e) {
            // fall through and cancel
        } catch (ExecutionException e) {
            // Example: an IOException cause is rethrown as it is, while an
            // UnsupportedOperationException cause is wrapped in AuthenticatorException. Other
            // runtime exceptions and errors are rethrown, and anything else is wrapped in
            // IllegalStateException.
            final Throwable cause = e.getCause();
            if (cause instanceof IOException) {
                throw (IOException) cause;
            } else if (cause instanceof UnsupportedOperationException) {
                throw new AuthenticatorException(cause);
            } else if (cause instanceof AuthenticatorException) {
                throw (AuthenticatorException) cause;
            } else if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else if (cause instanceof Error) {
                throw (Error) cause;
            } else {
                throw new IllegalStateException(cause);
            }
        } finally {
            // Runs on every path, success included. For a future that has already completed,
            // FutureTask.cancel does nothing, so a stored result isn't lost.
            cancel(true /* interrupt if running */);
        }
        throw new OperationCanceledException();
    }

    public Bundle awaitResult() throws OperationCanceledException, IOException, AuthenticatorException {
        return awaitResultInternal(null, null);
    }

    public Bundle awaitResult(long time, TimeUnit unit) throws OperationCanceledException, IOException, AuthenticatorException {
        return awaitResultInternal(time, unit);
    }

    /**
     * Called by FutureTask on any completion, cancellation included, so the callback also fires
     * for failed or canceled tasks.
     */
    @Override
    protected void done() {
        if (callback != null) {
            postCallback(handler, callback, this);
        }
    }

    /**
     * Example: code 3 gives an IOException and 7 gives an IllegalArgumentException, which
     * awaitResult rethrows as a runtime exception. Code 6 gives an UnsupportedOperationException,
     * which awaitResult later turns into an AuthenticatorException. Code 5 and any other code give
     * an AuthenticatorException.
     */
    private Exception createException(int errorCode, String detailMessage) {
        Exception exception;
        if (errorCode == 3) {
            exception = new IOException(detailMessage);
        } else if (errorCode == 6) {
            exception = new UnsupportedOperationException(detailMessage);
        } else if (errorCode == 5) {
            exception = new AuthenticatorException(detailMessage);
        } else if (errorCode == 7) {
            exception = new IllegalArgumentException(detailMessage);
        } else {
            exception = new AuthenticatorException(detailMessage);
        }

        return exception;
    }

    private void postCallback(Handler handler, AccountManagerCallback<Bundle> callback,
                              AccountManagerFuture<Bundle> future) {
        // Without a handler, the callback runs on the host's main handler, not on the thread that
        // completed the future.
        final Handler h = handler == null ? HostContext.getMainHandler() : handler;
        h.post(() -> callback.run(future));
    }

    private class Response extends IAccountManagerResponse.Stub {
        @Override
        public void onResult(Bundle bundle) {
            Intent intent = bundle.getParcelable("intent");

            // An intent is launched only when an activity was supplied. Without one, the bundle
            // goes on to the retry check and may become the result with the intent still inside
            // it.
            if (intent != null && activity != null) {
                activity.startActivity(intent);
                // leave the Future running to wait for the real response to this request
            } else if (bundle.getBoolean("retry")) {
                // A "retry" flag resends the same request through startRequest. A failure there is
                // set on the future.
                try {
                    startRequest();
                } catch (RemoteException e) {
                    setException(e);
                }
            } else {
                // Any other reply completes the future with the bundle as its result.
                setBundleResult(bundle);
            }
        }

        @Override
        public void onError(int code, String message) {
            // 4 is the account manager's "canceled" error code
            if (code == 4 || code == ERROR_CODE_CANCEL_A || code == ERROR_CODE_CANCEL_B) {

                // Cancelling fires done() and the callback, and any caller waiting in getResult
                // gets OperationCanceledException.
                cancel(true);
            } else {
                // Every other code is turned into an exception by createException and stored, and
                // getResult then rethrows it.
                setException(createException(code, message));
            }
        }
    }
}
