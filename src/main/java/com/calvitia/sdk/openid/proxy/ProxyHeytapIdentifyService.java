package com.calvitia.sdk.openid.proxy;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ProxyHeytapIdentifyService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new HeytapIdentifyServiceImpl(this.getApplicationContext());
    }

    static class HeytapIdentifyServiceImpl extends Binder {
        static final int TRANSACTION_getOpenId = 1;
        private static final String DESCRIPTOR = "com.heytap.openid.IOpenID";
        private Context context;

        public HeytapIdentifyServiceImpl(Context context) {
            this.context = context;
        }

        String getSignatureDigest(String packageName) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
            PackageManager packageManager = this.context.getPackageManager();
            Signature[] signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            byte[] signatureBytes = signatures[0].toByteArray();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            byte[] digest = messageDigest.digest(signatureBytes);
            StringBuilder builder = new StringBuilder();
            byte[] bytes = digest;
            int length = digest.length;

            for (int index = 0; index < length; ++index) {
                byte value = bytes[index];
                String hex = Integer.toHexString(value & 0xFF | 0x100).substring(1, 3);
                builder.append(hex);
            }

            return builder.toString();
        }

        String getOpenId(String requestedPackage, String requestedSignature, String requestType) {
            String openId = "";
            final CountDownLatch latch = new CountDownLatch(1);
            Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
            intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
            final IBinder[] remote = new IBinder[]{null};
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    remote[0] = binder;
                    latch.countDown();
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    remote[0] = null;
                    latch.countDown();
                }
            };
            this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);

            try {
                latch.await(10L, TimeUnit.SECONDS);

                if (remote[0] == null) {
                    return "";
                }

                String packageName = this.context.getPackageName();
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                data.writeInterfaceToken("com.heytap.openid.IOpenID");
                data.writeString(packageName);
                data.writeString(this.getSignatureDigest(packageName));
                data.writeString(requestType);
                remote[0].transact(TRANSACTION_getOpenId, data, reply, 0);
                reply.readException();
                openId = reply.readString();
            } catch (Exception e) {
            }

            return openId;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("com.heytap.openid.IOpenID");
                String requestedPackage = data.readString();
                String requestedSignature = data.readString();
                String requestType = data.readString();
                String openId = this.getOpenId(requestedPackage, requestedSignature, requestType);
                reply.writeNoException();
                reply.writeString(openId);
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public String getInterfaceDescriptor() {
            return "com.heytap.openid.IOpenID";
        }
    }
}
