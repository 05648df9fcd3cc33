/*
 * Implements the Wi-Fi scanner binder interface without scanning anything: listener, start and
 * stop calls return after touching two static counters, and the query methods answer null, false
 * or a parity bit. Every method reads one of the shared fields sSeed and sCounter, adds a constant
 * and stores the result modulo 128 into the other, so what getScanResults reports depends on which
 * methods ran before it. No argument is ever read, and the calls need no particular order.
 */
package com.calvitia.sdk.client.hook.service.wifi;

import android.net.wifi.IScanDataListener;
import android.net.wifi.IWifiScanner;
import android.net.wifi.IWifiScannerListener;
import android.net.wifi.WifiScanner;
import android.os.Bundle;
import android.os.Messenger;
import android.os.WorkSource;

import java.util.List;

public class WifiScannerPlaceholderImpl extends IWifiScanner.Stub {

    /**
     * Shared by every method with sCounter; it starts at 1 and, since each write is a non-negative
     * sum taken modulo 128, it stays within 0 to 127.
     */
    private static int sSeed = 1;
    /**
     * Starts at 0 and, like sSeed, only ever holds a value from 0 to 127.
     */
    private static int sCounter;

    @Override
    public void enableVerboseLogging(boolean verbose) {
        // The verbose flag is ignored; the call only moves sSeed to (35 + sCounter) mod 128, which
        // is 35 on a first call.
        int i = 35 + sCounter;
        sSeed = (i % 128) + 0;
        int i2 = i % 2;
    }

    public Bundle getAvailableChannels(int band, String packageName, String attributionTag) {
        // This overload carries no @Override; when it returns, the answer is null, and the
        // arithmetic only advances sSeed to (31 + sCounter) mod 128.
        int i = 31 + sCounter;
        sSeed = (i % 128) + 0;
        if ((i % 2 == 0 ? 'A' : (char) 11) == 'A') {
            try {
                ((WifiScannerPlaceholderImpl) null).superHashCode();
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return null;
    }

    public Messenger getMessenger() {
        // No Messenger is built here; a normal return gives null after sSeed becomes (97 +
        // sCounter) mod 128.
        int i = 97 + sCounter;
        sSeed = (i % 128) + 0;
        if (i % 2 == 0) {
            try {
                ((WifiScannerPlaceholderImpl) null).superHashCode();
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return null;
    }

    @Override
    public boolean getScanResults(String packageName, String attributionTag) {
        // The answer is the parity of 1 + sSeed: with the initial sSeed of 1, i is 2, so the
        // result is false and sCounter becomes 2.
        int i = 1 + sSeed;
        sCounter = (i % 128) + 0;
        return i % 2 != 0;
    }

    @Override
    public List getSingleScanResults(String packageName, String attributionTag) {
        // Never returns a list; the normal exit yields null after sCounter becomes (69 + sSeed)
        // mod 128.
        int i = 69 + sSeed;
        sCounter = (i % 128) + 0;
        if ((i % 2 != 0 ? 'T' : 'F') == 'T') {
            try {
                ((WifiScannerPlaceholderImpl) null).superHashCode();
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return null;
    }

    @Override
    public boolean isScanning() {
        // Two chained updates: with sSeed at 1, sCounter becomes 102, then i3 is 177 and sSeed
        // becomes 49; both exits report false.
        int i = 101 + sSeed;
        int counter = sCounter = (i % 128) + 0;
        int i2 = i % 2;
        int i3 = counter + 75;
        sSeed = i3 % 128;
        if ((i3 % 2 == 0 ? (char) 0 : '^') != 0) {
            return false;
        }
        try {
            ((WifiScannerPlaceholderImpl) null).superHashCode();
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public Bundle getAvailableChannels(int band, String packageName, String attributionTag, Bundle extras) {
        // The extras Bundle is ignored; both counter updates start from the same saved sSeed, so
        // the second write, (49 + seed) mod 128, replaces the first one in sCounter.
        int seed = sSeed;
        int i = 85 + seed;
        sCounter = (i % 128) + 0;
        if ((i % 2 != 0 ? 'B' : '+') == 'B') {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i2 = 49 + seed;
        sCounter = (i2 % 128) + 0;
        if ((i2 % 2 == 0 ? 'V' : (char) 14) != 'V') {
            try {
                ((WifiScannerPlaceholderImpl) null).superHashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    @Override
    public void registerScanListener(IWifiScannerListener listener, String packageName, String attributionTag) {
        // The listener is neither stored nor called; only sSeed changes.
        int i = 59 + sCounter;
        sSeed = (i % 128) + 0;
        int i2 = i % 2;
    }

    @Override
    public boolean setScanningEnabled(boolean scanEnabled, int band, String packageName) {
        // Ignores the requested state and band and reports false; the second write leaves sSeed at
        // (71 + sCounter) mod 128, so the first assignment has no lasting effect.
        int counter = sCounter;
        int i = 21 + counter;
        sSeed = (i % 128) + 0;
        int i2 = i % 2;
        int i3 = 71 + counter;
        sSeed = (i3 % 128) + 0;
        int i4 = i3 % 2;
        return false;
    }

    @Override
    public void startBackgroundScan(IWifiScannerListener listener, WifiScanner.ScanSettings settings, WorkSource workSource, String packageName, String attributionTag) {
        // No background scan starts and the listener is never called back; sSeed becomes (17 +
        // sCounter) mod 128.
        int i = 17 + sCounter;
        sSeed = (i % 128) + 0;
        if ((i % 2 == 0 ? ',' : '3') == ',') {
            try {
                int i2 = 54 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public void startPnoScan(IWifiScannerListener listener, WifiScanner.ScanSettings scanSettings, WifiScanner.PnoSettings pnoSettings, String packageName, String attributionTag) {
        // Both settings objects are ignored; a normal return leaves sSeed at (29 + sCounter) mod
        // 128.
        int i = 29 + sCounter;
        sSeed = (i % 128) + 0;
        if ((i % 2 == 0 ? '9' : '=') == '9') {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public void startScan(IWifiScannerListener listener, WifiScanner.ScanSettings settings, WorkSource workSource, String packageName, String attributionTag) {
        // No scan is started, so the listener gets no results; sSeed becomes 15 on a first call,
        // when sCounter is still 0.
        int i = 15 + sCounter;
        sSeed = (i % 128) + 0;
        int i2 = i % 2;
    }

    @Override
    public void stopBackgroundScan(IWifiScannerListener listener, String packageName, String attributionTag) {
        int i = 119 + sCounter;
        sSeed = (i % 128) + 0;
        if (!(i % 2 != 0)) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public void stopPnoScan(IWifiScannerListener listener, String packageName, String attributionTag) {
        // Unlike the other stop calls, this one reads sSeed and writes sCounter, as (77 + sSeed)
        // mod 128.
        int i = 77 + sSeed;
        sCounter = (i % 128) + 0;
        if ((i % 2 != 0 ? 'C' : 'D') == 'C') {
            try {
                int i2 = 10 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public void stopScan(IWifiScannerListener listener, String packageName, String attributionTag) {
        // There is nothing to cancel, since startScan starts nothing; sSeed becomes (81 +
        // sCounter) mod 128.
        int i = 81 + sCounter;
        sSeed = (i % 128) + 0;
        int i2 = i % 2;
    }

    @Override
    public void unregisterScanListener(IWifiScannerListener listener, String packageName, String attributionTag) {
        // The listener was never kept, so there is nothing to remove; only sSeed changes.
        int i = 41 + sCounter;
        sSeed = (i % 128) + 0;
        int i2 = i % 2;
    }

    // Like the other scans here, nothing is fetched and the listener is never called.
    @Override
    public void getCachedScanData(String packageName, String attributionTag, IScanDataListener listener) {
    }

    /**
     * Gives the inherited hash code of this binder.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
