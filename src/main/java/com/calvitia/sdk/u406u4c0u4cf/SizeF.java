package com.calvitia.sdk.u406u4c0u4cf;

import android.os.ParcelFileDescriptor;

import com.android.internal.net.VpnConfig;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.extension.vpn.ProxyVpnService;
import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class SizeF {
    static class Activity extends IntentSender {
        private static int counter;
        private static int sequence = 1;

        @Override
        public Object TaskDescription(Object target, Method method, Object... args) throws Throwable {
            int next = counter + 113;
            sequence = next % 128;

            try {
                Object vpnConfigImpl = args[0];
                if (vpnConfigImpl instanceof VpnConfig) {
                    VpnConfig vpnConfig = (VpnConfig) vpnConfigImpl;
                    vpnConfig.user = ProxyVpnService.class.getName();
                    ArrayList oldList = new ArrayList();
                    oldList.add(HostContext.getPackageName());
                    vpnConfig.allowedApplications = oldList;
                    int next2 = counter + 3;
                    sequence = next2 % 128;
                }
            } catch (Throwable t) {
                AppLogger.e(t);
                return ParcelFileDescriptor.createPipe()[0];
            }
            return super.TaskDescription(target, method, args);
        }
    }
}
