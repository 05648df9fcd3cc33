/*
 * Future for account-manager requests that finishes from remote binder callbacks instead of by
 * running a task. A subclass supplies doRequest, and start calls it on the caller's thread. The
 * inner Response stub then launches a returned intent, repeats the request on retry, sets the
 * result, or fails or cancels the future by error code. getResult blocks on FutureTask.get and
 * maps failures to account-manager exceptions, and done posts the callback once completion
 * happens.
 */
package com.calvitia.sdk.systemservice.accounts;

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

public abstract class AmsTask extends FutureTask<Bundle>implements AccountManagerFuture<Bundle>{
    /**
     * Error codes that onError treats as cancellation, together with code 4.
     */
    public static final int CANCEL_CODE_FIRST=100;
    public static final int CANCEL_CODE_SECOND=101;
    final Handler handler;
    final AccountManagerCallback<Bundle> callback;
    final Activity activity;
    protected final IAccountManagerResponse response;
    @Override
    public Bundle getResult() throws AuthenticatorException, IOException, OperationCanceledException{
        return this.getBundleResult();
    }

    @Override
    public Bundle getResult(long timeout, TimeUnit unit) throws AuthenticatorException, IOException, OperationCanceledException{
        return this.getBundleResult(timeout,unit);
    }

    public AmsTask(Activity activity, Handler handler, AccountManagerCallback<Bundle> callback){
        // The callable only guards against run(); the future is completed solely through set,
        // setException or cancel.
        super(() -> {
            throw new IllegalStateException("this should never be called");
        });
        this.handler=handler;
        this.callback=callback;
        this.activity=activity;
        this.response=new Response();
    }

    /**
     * Only a RemoteException from doRequest fails the future; other exceptions reach the caller of
     * start. Returns this so addAccount can return the started task directly.
     */
    public final AccountManagerFuture<Bundle> start(){
        try{
            this.doRequest();
        }catch(RemoteException e){
            this.setException(e);
        }
        return this;
    }

    /**
     * A null bundle is logged with a stack trace but still stored, so get then returns null.
     */
    protected void setBundleResult(Bundle bundle){
        if(bundle==null){
            AppLogger.e("the bundle must not be null\nexception:%s",new Exception());
        }
        super.set(bundle);
    }

    public abstract void doRequest() throws RemoteException;

    private class Response extends IAccountManagerResponse.Stub{

        @Override
        public void onResult(Bundle result){
            // When an intent comes back and an activity is known, the intent is launched and the
            // future stays pending until a later callback completes it.
            Intent intent=result.getParcelable("intent");
            if(intent!=null && activity!=null){
                activity.startActivity(intent);
                return;
            }
            // On retry, doRequest runs again with the same response stub; if it throws
            // RemoteException, the future fails.
            if(result.getBoolean("retry")){
                try{
                    AmsTask.this.doRequest();
                }catch(RemoteException e){
                    AmsTask.this.setException(e);
                }
            }else{
                AmsTask.this.setBundleResult(result);
            }
        }

        @Override
        public void onError(int code, String message){
            // Cancelling fires done, so the callback still runs, and a later get throws
            // OperationCanceledException.
            if(code==4 || code==CANCEL_CODE_FIRST || code==CANCEL_CODE_SECOND){
                AmsTask.this.cancel(true);
                return;
            }
            AmsTask amt=AmsTask.this;
            amt.setException(amt.createException(code,message));
        }
    }

    @Override
    protected void set(Bundle bundle){
        this.setBundleResult(bundle);
    }

    /**
     * A null timeout waits without limit. The finally block cancels after every outcome; this does
     * nothing once the future is done, but a timeout or interrupt cancels the pending request and
     * then ends in the OperationCanceledException thrown at the bottom. Example: getResult(5,
     * SECONDS) with no callback hits TimeoutException, the future is cancelled, and
     * OperationCanceledException is thrown.
     */
    private Bundle getBundleInternal(Long timeout,TimeUnit unit) throws OperationCanceledException, IOException, AuthenticatorException{
        try{
            if(timeout==null){
                return(Bundle)this.get();
            }
            return(Bundle)this.get(timeout,unit);
        }catch(CancellationException e){
            throw new OperationCanceledException();
        }catch(TimeoutException | InterruptedException e){
            // treated as a cancellation below
        }catch(ExecutionException e){
            // Maps the stored failure back to an account-manager exception. Example: onError(6,
            // "x") stores UnsupportedOperationException, get wraps it in ExecutionException, and
            // the caller receives AuthenticatorException with that cause.
            Throwable cause = e.getCause();
            if(cause instanceof IOException){
                throw (IOException)cause;
            }else if(cause instanceof UnsupportedOperationException){
                throw new AuthenticatorException(cause);
            }else if(cause instanceof AuthenticatorException){
                throw (AuthenticatorException)cause;
            }else if(cause instanceof RuntimeException){
                throw (RuntimeException)cause;
            }else if(cause instanceof Error){
                throw (Error)cause;
            }
            // Any other checked cause, such as a RemoteException stored by start or retry,
            // surfaces as IllegalStateException.
            throw new IllegalStateException(cause);
        }finally{
            this.cancel(true);
        }
        throw new OperationCanceledException();
    }

    public Bundle getBundleResult() throws OperationCanceledException,IOException,AuthenticatorException{
        return getBundleInternal(null, null);
    }

    public Bundle getBundleResult(long timeout,TimeUnit unit) throws OperationCanceledException,IOException,AuthenticatorException{
        return getBundleInternal(timeout, unit);
    }

    @Override
    protected void done(){
        AccountManagerCallback<Bundle> callback=this.callback;
        if(callback!=null){
            this.postCallback(this.handler,callback,this);
        }
    }

    /**
     * Code 3 maps to IOException, 6 to UnsupportedOperationException (later rethrown as
     * AuthenticatorException), and 7 to IllegalArgumentException (rethrown unchecked); 5 and every
     * unlisted code map to AuthenticatorException.
     */
    private Exception createException(int code,String message){
        if(code==3){
            return new IOException(message);
        }else if(code==6){
            return new UnsupportedOperationException(message);
        }else if(code==5){
            return new AuthenticatorException(message);
        }else if(code==7){
            return new IllegalArgumentException(message);
        }else{
            return new AuthenticatorException(message);
        }
    }

    private void postCallback(Handler handler,AccountManagerCallback<Bundle> callback,AccountManagerFuture<Bundle> future){
        // Without a caller handler, the callback runs on the host main thread.
        handler = handler==null ? HostContext.getMainHandler():handler;
        handler.post(()->callback.run(future));
    }
}
