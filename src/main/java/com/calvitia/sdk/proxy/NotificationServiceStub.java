/*
 * A bindable Android Service whose binder is an INotificationListener stub that takes
 * notification-listener callbacks and replays each one to every listener binder held by
 * VirtualNotificationManagerService. onCreate builds the stub, and onBind hands out its binder.
 * Each stub method fetches a fresh iterator over getAllListeners(), turns each IBinder into an
 * INotificationListener with asInterface, and forwards the same arguments. Two pairs of static int
 * counters, one pair in the service and one in the stub, are rewritten on nearly every call as
 * (counter + constant) % 128, and the parity of each new value picks between branches.
 */
package com.calvitia.sdk.proxy;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.UserHandle;
import android.service.notification.INotificationListener;
import android.service.notification.IStatusBarNotificationHolder;
import android.service.notification.NotificationRankingUpdate;
import android.service.notification.NotificationStats;

import com.calvitia.sdk.server.virtualservice.notification.VirtualNotificationManagerService;

import java.util.Iterator;
import java.util.List;

public class NotificationServiceStub extends Service {
    /**
     * Set once in onCreate and read by onBind; it stays null if building the stub fails, and
     * onBind then returns no binder.
     */
    private INotificationListener notificationListener;
    // Rolling counters; their parity selects branches, some of which throw.
    private static int slotA = 0;
    /**
     * Starts at 1, but onCreate overwrites it from slotA before any onBind, because Android
     * creates a Service before binding it.
     */
    private static int slotB = 1;

    @Override
    public IBinder onBind(Intent intent) {
        // After onCreate has set slotB to 61, this gives step 66, so slotA becomes 66 and parity
        // is 0.
        int step = slotB + 5;
        slotA = step % 128;
        int parity = step % 2;
        INotificationListener listener = this.notificationListener;
        // The binder is returned only when the stub exists; binding to a service whose stub failed
        // to build goes on to the fallback path below.
        int listenerFlag = listener == null ? 41 : 58;
        if (listenerFlag == 58) {
            return listener.asBinder();
        }
        // With slotB at 61 the fallback computes nextStep 106, which is even, so throwFlag stays 0
        // and onBind returns null.
        int base = slotB;
        int nextStep = base + 45;
        slotA = nextStep % 128;
        int nextParity = nextStep % 2;
        int throwFlag = 0;
        if (nextParity != 0)
            throwFlag = 1;
        if (throwFlag != 1) {
            return null;
        }
        try {
            int length = ((Object[]) null).length;
            return null;
        } finally {

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Any Throwable from the constructor is only printed, which leaves
            // notificationListener null instead of failing onCreate.
            this.notificationListener = new MyNotificationListener();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // From the initial slotA of 0 this gives step 61, so slotB becomes 61; 61 is odd and the
        // parity block is skipped.
        int step = slotA + 61;
        slotB = step % 128;
        int parity = step % 2;
        if (parity == 0) {
            try {
                int length = ((Object[]) null).length;
            } finally {

            }
        }
    }

    @Override
    public void onDestroy() {
        // With slotB at 61 from onCreate, step is 180, so slotA becomes 52; the parent's teardown
        // runs after this update.
        int step = slotB + 119;
        slotA = step % 128;
        int parity = step % 2;
        super.onDestroy();
        // From slotA 52 this gives 65, so slotB becomes 65; 65 is odd, so the method returns at
        // the next check.
        int nextStep = slotA + 13;
        slotB = nextStep % 128;
        int nextParity = nextStep % 2;
        if (nextParity != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } finally {

        }
    }

    /**
     * Binder stub that the system calls as a notification listener. Each override catches nothing,
     * so a RemoteException from one target listener leaves the method and the listeners after it
     * in the iteration are not called for that event.
     */
    public class MyNotificationListener extends INotificationListener.Stub {
        // Rolling counters; their parity selects branches, some of which throw.
        private static int counterB = 0;
        /**
         * counterB starts at 0 and counterA at 1; all stub methods on all threads share both.
         */
        private static int counterA = 1;

        @Override
        public void onListenerConnected(NotificationRankingUpdate update) throws RemoteException {
            // From the initial counterB of 0, step is 37, so counterA becomes 37; 37 is odd, and
            // the else branch is taken.
            int step = counterB + 37;
            counterA = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator;
            if (parity == 0) {
                // The manager service is told of the connection before any listener, so it already
                // has the ranking update when the listeners hear of it.
                VirtualNotificationManagerService.getDefault().onListenerConnected(update);
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                try {
                    int length = 33 / 0;
                } finally {

                }
            } else {
                // Same calls as the even branch; the two branches differ only in the parity block
                // that follows there.
                VirtualNotificationManagerService.getDefault().onListenerConnected(update);
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            }

            while (iterator.hasNext()) {
                // asInterface returns the local object if the binder lives in this process and a
                // proxy otherwise, so both in-process and remote listeners work here.
                INotificationListener.Stub.asInterface(iterator.next()).onListenerConnected(update);
                // The loop writes counterA but reads only counterB, so nextStep is the same on
                // every pass.
                int nextStep = counterB + 17;
                counterA = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onNotificationPosted(IStatusBarNotificationHolder sbnHolder, NotificationRankingUpdate update) throws RemoteException {
            // From the initial counterA of 1, step is 10, so counterB becomes 10.
            int step = counterA + 9;
            counterB = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (iterator.hasNext()) {
                // counterA is not written inside this loop, so nextStep, and with it the chosen
                // branch, is the same for every listener in one call; from counterA 1 it is 60,
                // even, so safeFlag stays 1.
                int nextStep = counterA + 59;
                counterB = nextStep % 128;
                int safeFlag = 1;
                int nextParity = nextStep % 2;
                if (nextParity != 0)
                    safeFlag = 0;
                if (safeFlag != 0) {
                    // Both branches deliver the same holder and ranking update; only the parity
                    // block after the call differs.
                    INotificationListener.Stub.asInterface(iterator.next()).onNotificationPosted(sbnHolder, update);
                } else {
                    INotificationListener.Stub.asInterface(iterator.next()).onNotificationPosted(sbnHolder, update);
                    try {
                        int length = 21 / 0;
                    } finally {

                    }
                }
            }
        }

        @Override
        public void onStatusBarIconsBehaviorChanged(boolean hideIcons) throws RemoteException {
            // From counterB 0 this gives 87, so counterA becomes 87.
            int step = counterB + 87;
            counterA = step % 128;
            int parity = step % 2;
            // Every listener receives the flag before the counter update below.
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (iterator.hasNext()) {
                INotificationListener.Stub.asInterface(iterator.next()).onStatusBarIconsBehaviorChanged(hideIcons);
            }
            // With counterA at 87 the result is 198, so counterB becomes 70; 198 is even and the
            // block is skipped.
            int nextStep = counterA + 111;
            counterB = nextStep % 128;
            int nextParity = nextStep % 2;
            if (nextParity != 0) {
                try {
                    int length = 80 / 0;
                } finally {

                }
            }
        }

        @Override
        public void onNotificationRemoved(IStatusBarNotificationHolder sbnHolder, NotificationRankingUpdate update, NotificationStats stats, int reason) throws RemoteException {
            int base = counterA;
            // From counterA 1 this gives 40, so counterB becomes 40; 40 is even and the plain else
            // branch supplies the iterator.
            int step = base + 39;
            counterB = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator;
            if (parity == 1) {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                try {
                    int length = ((Object[]) null).length;
                } finally {

                }
            } else {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            }
            // Stats and reason are forwarded unchanged to every listener.
            while (iterator.hasNext()) {
                INotificationListener.Stub.asInterface(iterator.next()).onNotificationRemoved(sbnHolder, update, stats, reason);
                // counterA is only read here, so nextStep is constant across passes of the loop.
                int nextStep = counterA + 87;
                counterB = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onNotificationRankingUpdate(NotificationRankingUpdate update) throws RemoteException {
            // From counterA 1 this gives 84, so counterB becomes 84.
            int step = counterA + 83;
            counterB = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (true) {
                // 54 marks that another listener remains, and any other value ends the loop.
                int flag = 66;
                if (iterator.hasNext())
                    flag = 54;
                if (flag != 54) {
                    break;
                }
                // counterB is not written in the loop, so each pass stores the same value in
                // counterA.
                int nextStep = counterB + 57;
                counterA = nextStep % 128;
                int nextParity = nextStep % 2;
                INotificationListener.Stub.asInterface(iterator.next()).onNotificationRankingUpdate(update);
            }
        }

        @Override
        public void onListenerHintsChanged(int hints) throws RemoteException {
            // From counterB 0 this gives 105, an odd value, so the else branch supplies the
            // iterator.
            int step = counterB + 105;
            counterA = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator;
            if (parity == 0) {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                try {
                    ((MyNotificationListener) null).superHashCode();
                } finally {

                }
            } else {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            }

            while (true) {
                // The loop ends with a return, not a break, when flag keeps its starting value 39,
                // meaning no listener remains.
                int flag = 39;
                if (iterator.hasNext()) {
                    flag = 8;
                }
                if (flag == 39)
                    return;
                // nextStep depends only on counterB, which this loop leaves alone, so it repeats
                // on each pass.
                int nextStep = counterB + 99;
                counterA = nextStep % 128;
                int nextParity = nextStep % 2;
                INotificationListener.Stub.asInterface(iterator.next()).onListenerHintsChanged(hints);
            }
        }

        @Override
        public void onInterruptionFilterChanged(int interruptionFilter) throws RemoteException {
            // From counterA 1 this gives 40, so counterB becomes 40.
            int step = counterA + 39;
            counterB = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (true) {
                int flag = 94;
                if (iterator.hasNext()) {
                    flag = 16;
                }
                if (flag != 16)
                    break;
                // counterA is only read in the loop, so counterB gets the same value on each pass.
                int nextStep = counterA + 113;
                counterB = nextStep % 128;
                int nextParity = nextStep % 2;
                INotificationListener.Stub.asInterface(iterator.next()).onInterruptionFilterChanged(interruptionFilter);
            }
            // Runs once after the loop, so even with an empty listener set both counters move in
            // this call.
            int finalStep = counterB + 67;
            counterA = finalStep % 128;
            int finalParity = finalStep % 2;
        }

        @Override
        public void onNotificationChannelModification(String pkgName, UserHandle user, NotificationChannel channel, int modificationType) throws RemoteException {
            // From counterB 0 this gives 73, which is odd, so the iterator comes from the else
            // branch.
            int step = counterB + 73;
            counterA = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator;
            if (parity == 0) {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                try {
                    int length = ((Object[]) null).length;
                } finally {

                }
            } else {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            }
            while (true) {
                int flag = 84;
                if (iterator.hasNext()) {
                    flag = 30;
                }
                if (flag != 30)
                    break;
                // The package name, user, channel and modification type are passed through
                // unchanged.
                INotificationListener.Stub.asInterface(iterator.next()).onNotificationChannelModification(pkgName, user, channel, modificationType);
                // Runs after each delivery; counterB is unchanged in the loop, so counterA gets
                // the same value each time.
                int nextStep = counterB + 125;
                counterA = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onNotificationChannelGroupModification(String pkgName, UserHandle user, NotificationChannelGroup group, int modificationType) throws RemoteException {
            // From counterB 0 this gives 15, so counterA becomes 15.
            int step = counterB + 15;
            counterA = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (iterator.hasNext()) {
                // counterA is not changed in the loop, so every listener in one call goes down the
                // same branch; from counterA 15 the value is 72, even, giving the else branch.
                int nextStep = counterA + 57;
                counterB = nextStep % 128;
                int nextParity = nextStep % 2;
                if (nextParity != 0) {
                    INotificationListener.Stub.asInterface(iterator.next()).onNotificationChannelGroupModification(pkgName, user, group, modificationType);
                    try {
                        ((MyNotificationListener) null).superHashCode();
                    } finally {

                    }
                } else {
                    INotificationListener.Stub.asInterface(iterator.next()).onNotificationChannelGroupModification(pkgName, user, group, modificationType);
                }
            }
        }

        public void onNotificationEnqueued(IStatusBarNotificationHolder sbnHolder) throws RemoteException {
            int step = counterA + 53;
            counterB = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            // Computed before the loop so nextParity has a value on the first pass; from counterA
            // 1 it is 42.
            int nextStep = counterA + 41;
            counterB = nextStep % 128;
            while (true) {
                int nextParity = nextStep % 2;
                int flag = 86;
                if (iterator.hasNext())
                    flag = 15;
                if (flag == 86) {
                    return;
                }
                INotificationListener.Stub.asInterface(iterator.next()).onNotificationEnqueuedWithChannel(sbnHolder, null, null);
                // Prepares the value whose parity is taken at the top of the next pass; counterB
                // is constant here, so the value does not change between passes.
                nextStep = counterB + 13;
                counterA = nextStep % 128;
            }
        }

        @Override
        public void onNotificationSnoozedUntilContext(IStatusBarNotificationHolder sbnHolder, String snoozeCriterionId) throws RemoteException {
            // No counter update comes before the loop, so an empty listener set touches only
            // counterB, in the exit branch.
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (true) {
                int flag = 20;
                if (iterator.hasNext())
                    flag = 42;
                if (flag != 20) {
                    // counterB is not written in the loop, so the branch chosen stays the same for
                    // every listener of one call.
                    int nextStep = counterB + 81;
                    counterA = nextStep % 128;
                    int nextParity = nextStep % 2;
                    int evenFlag = nextParity == 0 ? 1 : 0;
                    if (evenFlag == 1) {
                        INotificationListener.Stub.asInterface(iterator.next()).onNotificationSnoozedUntilContext(sbnHolder, snoozeCriterionId);
                        try {
                            int length = 90 / 0;
                        } finally {

                        }
                    } else {
                        INotificationListener.Stub.asInterface(iterator.next()).onNotificationSnoozedUntilContext(sbnHolder, snoozeCriterionId);
                    }
                } else {
                    // Only this exit path updates counterB, once per call, just before returning.
                    int finalStep = counterA + 51;
                    counterB = finalStep % 128;
                    int finalParity = finalStep % 2;
                    return;
                }
            }
        }

        public void onNotificationEnqueuedWithChannel(IStatusBarNotificationHolder sbnHolder, NotificationChannel channel) throws RemoteException {
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (true) {
                int flag = 13;
                if (iterator.hasNext())
                    flag = 80;
                if (flag == 13)
                    break;
                // Both counters change on each pass: counterB becomes (counterA + 73) % 128 and
                // then counterA becomes (counterB + 91) % 128, a net shift of 36; from counterA 1
                // that is counterB 74 and counterA 37.
                int step = counterA + 73;
                counterB = step % 128;
                int parity = step % 2;
                INotificationListener.Stub.asInterface(iterator.next()).onNotificationEnqueuedWithChannel(sbnHolder, channel, null);
                int nextStep = counterB + 91;
                counterA = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onNotificationsSeen(List<String> keys) throws RemoteException {
            // From counterA 1 this gives 82, so counterB becomes 82.
            int step = counterA + 81;
            counterB = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (true) {
                int flag = 30;
                if (iterator.hasNext())
                    flag = 73;
                if (flag == 30)
                    break;
                // counterB is fixed during the loop, so nextParity is the same for every listener;
                // from counterB 82 it is 171, odd, giving the first branch.
                int nextStep = counterB + 89;
                counterA = nextStep % 128;
                int nextParity = nextStep % 2;
                if (nextParity != 0) {
                    // The same keys list object is given to every listener.
                    INotificationListener.Stub.asInterface(iterator.next()).onNotificationsSeen(keys);
                } else {
                    INotificationListener.Stub.asInterface(iterator.next()).onNotificationsSeen(keys);
                    try {
                        int length = ((Object[]) null).length;
                    } finally {

                    }
                }
            }
        }

        @Override
        public void onPanelRevealed(int items) throws RemoteException {
            // From counterA 1 this gives 34, so counterB becomes 34.
            int step = counterA + 33;
            counterB = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (true) {
                int flag = 56;
                if (iterator.hasNext())
                    flag = 12;
                if (flag != 12) {
                    // Runs on the exit path, so counterB is updated again even with no listeners.
                    int finalStep = counterA + 5;
                    counterB = finalStep % 128;
                    int finalParity = finalStep % 2;
                    return;
                }
                // counterA gets the same value on each pass because counterB is not written in the
                // loop.
                int nextStep = counterB + 33;
                counterA = nextStep % 128;
                int nextParity = nextStep % 2;
                INotificationListener.Stub.asInterface(iterator.next()).onPanelRevealed(items);
            }
        }

        @Override
        public void onPanelHidden() throws RemoteException {
            // Only counterA is written here and at the next update, so counterB keeps its value
            // through the whole method.
            int step = counterB + 125;
            counterA = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            int nextStep = counterB + 87;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
            while (true) {
                int flag = 25;
                // The flag inverts hasNext: 7 means no listener remains and ends the loop.
                if (!iterator.hasNext())
                    flag = 7;
                if (flag == 7)
                    break;
                INotificationListener.Stub.asInterface(iterator.next()).onPanelHidden();
            }
            // counterB is untouched in this method, so from its initial 0 this gives 79, an odd
            // value, and the block is skipped.
            int finalStep = counterB + 79;
            counterA = finalStep % 128;
            int finalParity = finalStep % 2;
            if (finalParity == 0) {
                try {
                    int length = 87 / 0;
                    return;
                } finally {

                }
            }
        }

        @Override
        public void onNotificationVisibilityChanged(String key, boolean isVisible) throws RemoteException {
            // From counterA 1 this gives 114, so counterB becomes 114.
            int step = counterA + 113;
            counterB = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (true) {
                int flag = 0;
                if (iterator.hasNext())
                    flag = 1;
                if (flag == 0) {
                    // Runs once when the iterator is exhausted, right before the return.
                    int finalStep = counterA + 69;
                    counterB = finalStep % 128;
                    int finalParity = finalStep % 2;
                    return;
                }
                // Each listener receives the same key and visibility flag.
                INotificationListener.Stub.asInterface(iterator.next()).onNotificationVisibilityChanged(key, isVisible);
            }
        }

        @Override
        public void onNotificationExpansionChanged(String key, boolean userAction, boolean expanded) throws RemoteException {
            // From counterA 1 this gives 12, so counterB becomes 12.
            int step = counterA + 11;
            counterB = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (true) {
                int flag = 0;
                if (iterator.hasNext())
                    flag = 1;
                if (flag == 1) {
                    // counterA is only read in this loop, so evenFlag has the same value for every
                    // listener; from counterA 1 this is 70, even, so evenFlag is 1 and the first
                    // branch runs.
                    int nextStep = counterA + 69;
                    counterB = nextStep % 128;
                    int nextParity = nextStep % 2;
                    int evenFlag = nextParity == 0 ? 1 : 0;
                    if (evenFlag != 0) {
                        INotificationListener.Stub.asInterface(iterator.next()).onNotificationExpansionChanged(key, userAction, expanded);
                    } else {
                        INotificationListener.Stub.asInterface(iterator.next()).onNotificationExpansionChanged(key, userAction, expanded);
                        try {
                            int length = 22 / 0;
                        } finally {

                        }
                    }
                } else {
                    return;
                }
            }
        }

        @Override
        public void onNotificationDirectReply(String key) throws RemoteException {
            // From counterB 0 this gives 121, so counterA becomes 121.
            int step = counterB + 121;
            counterA = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (true) {
                int flag = 74;
                if (iterator.hasNext()) {
                    flag = 34;
                }
                if (flag != 34)
                    break;
                // With counterA fixed during the loop, every listener goes down the same branch;
                // from counterA 121 the value is 208, even, giving the else branch.
                int nextStep = counterA + 87;
                counterB = nextStep % 128;
                int nextParity = nextStep % 2;
                if (nextParity != 0) {
                    INotificationListener.Stub.asInterface(iterator.next()).onNotificationDirectReply(key);
                    try {
                        ((MyNotificationListener) null).superHashCode();
                    } finally {

                    }
                } else {
                    INotificationListener.Stub.asInterface(iterator.next()).onNotificationDirectReply(key);
                }
            }
            // Runs once after the loop, from whatever counterA the entry step set.
            int finalStep = counterA + 81;
            counterB = finalStep % 128;
            int finalParity = finalStep % 2;
        }

        @Override
        public void onSuggestedReplySent(String key, CharSequence reply, int source) throws RemoteException {
            // From counterB 0 this gives 21, so counterA becomes 21.
            int step = counterB + 21;
            counterA = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (true) {
                int flag = 27;
                if (iterator.hasNext()) {
                    flag = 71;
                }
                if (flag == 27)
                    break;
                // counterA stays fixed inside the loop, so each pass writes the same counterB;
                // from 21 that is 130 mod 128, which is 2.
                int nextStep = counterA + 109;
                counterB = nextStep % 128;
                int nextParity = nextStep % 2;
                INotificationListener.Stub.asInterface(iterator.next()).onSuggestedReplySent(key, reply, source);
            }
            // With no listeners counterB is still 0 and this gives 123; with listeners it is 2 and
            // this gives 125; both are odd, so the block is skipped.
            int finalStep = counterB + 123;
            counterA = finalStep % 128;
            int finalParity = finalStep % 2;
            if (finalParity == 0) {
                try {
                    ((MyNotificationListener) null).superHashCode();
                } finally {

                }
            }
        }

        @Override
        public void onActionClicked(String key, Notification.Action action, int source) throws RemoteException {
            // From counterA 1 this gives 60, so counterB becomes 60, and the next step sets
            // counterA to 181 mod 128, which is 53.
            int step = counterA + 59;
            counterB = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            int nextStep = counterB + 121;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
            while (true) {
                // 88 means another listener remains; any other value leaves the loop before
                // loopStep is used.
                int flag = iterator.hasNext() ? 88 : 31;
                int loopStep;
                if (flag != 88) {
                    break;
                } else {
                    // counterB is not written in the loop, so loopStep is the same on every pass.
                    loopStep = counterB + 57;
                }
                counterA = loopStep % 128;
                int loopParity = loopStep % 2;
                INotificationListener.Stub.asInterface(iterator.next()).onActionClicked(key, action, source);
            }
        }

        @Override
        public void onNotificationClicked(String key) throws RemoteException {
            // From counterA 1 this gives 68, so counterB becomes 68, and the next step sets
            // counterA to 95.
            int step = counterA + 67;
            counterB = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            int nextStep = counterB + 27;
            counterA = nextStep % 128;
            int nextParity = nextStep % 2;
            // Same key to each listener; the counters are left alone inside this loop.
            while (iterator.hasNext()) {
                INotificationListener.Stub.asInterface(iterator.next()).onNotificationClicked(key);
            }
        }

        @Override
        public void onAllowedAdjustmentsChanged() throws RemoteException {
            // From counterB 0 this gives 21, so counterA becomes 21.
            int step = counterB + 21;
            counterA = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (true) {
                // Flag 0 means another listener remains, and the initial 1 ends the loop.
                int flag = 1;
                if (iterator.hasNext())
                    flag = 0;
                if (flag == 1) {
                    break;
                }
                INotificationListener.Stub.asInterface(iterator.next()).onAllowedAdjustmentsChanged();
            }
            // counterB is not written in this method, so this reads the same counterB as the entry
            // step did.
            int finalStep = counterB + 123;
            counterA = finalStep % 128;
            int finalParity = finalStep % 2;
        }

        @Override
        public void onNotificationFeedbackReceived(String key, NotificationRankingUpdate update, Bundle feedback) throws RemoteException {
            // The counters are touched only inside the loop and on exit, not before the first
            // listener.
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    // Uses the same formula as the in-loop step and counterA does not change here,
                    // so the parity at exit equals the per-pass parity; from counterA 1 it is 38,
                    // even, so the method returns.
                    int finalStep = counterA + 37;
                    counterB = finalStep % 128;
                    if (finalStep % 2 == 0) {
                        return;
                    }
                    try {
                        ((MyNotificationListener) null).superHashCode();
                        return;
                    } finally {

                    }
                }
                // Runs before each delivery and gives counterB the same value on every pass.
                int step = counterA + 37;
                counterB = step % 128;
                int parity = step % 2;
                INotificationListener.Stub.asInterface(iterator.next()).onNotificationFeedbackReceived(key, update, feedback);
            }
        }

        public void onNotificationRemoved(IStatusBarNotificationHolder sbnHolder, NotificationRankingUpdate update, int reason) throws RemoteException {
            int base = counterA;
            // From counterA 1 this gives 106, which is even, so the else branch supplies the
            // iterator.
            int step = base + 105;
            counterB = step % 128;
            Iterator<IBinder> iterator;
            if (step % 2 != 0) {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
                try {
                    int length = 48 / 0;
                } finally {

                }
            } else {
                iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            }
            while (true) {
                int flag = 1;
                if (!iterator.hasNext())
                    flag = 0;
                if (flag != 1) {
                    break;
                }
                // counterB is fixed inside the loop, so the branch is the same for every listener;
                // from counterB 106 the value is 223 mod 128, which is 95, odd, giving the else
                // branch.
                int nextStep = counterB + 117;
                counterA = nextStep % 128;
                int nextParity = nextStep % 2;
                if (nextParity == 0) {
                    INotificationListener.Stub.asInterface(iterator.next()).onNotificationRemoved(sbnHolder, update, null, reason);
                    try {
                        ((MyNotificationListener) null).superHashCode();
                    } finally {

                    }
                } else {
                    INotificationListener.Stub.asInterface(iterator.next()).onNotificationRemoved(sbnHolder, update, null, reason);
                }
            }
        }

        @Override
        public void onNotificationEnqueuedWithChannel(IStatusBarNotificationHolder sbnHolder, NotificationChannel channel, NotificationRankingUpdate update) throws RemoteException {
            // From counterB 0 this gives 51, so counterA becomes 51.
            int step = counterB + 51;
            counterA = step % 128;
            int parity = step % 2;
            Iterator<IBinder> iterator = VirtualNotificationManagerService.getDefault().getAllListeners().iterator();
            while (true) {
                int flag = iterator.hasNext() ? 1 : 0;
                if (flag == 0) {
                    // Runs once when the listeners run out, just before the method returns.
                    int finalStep = counterB + 31;
                    counterA = finalStep % 128;
                    int finalParity = finalStep % 2;
                    return;
                }
                int base = counterB;
                // counterB is not written in the loop, so nextParity is fixed per call; from
                // counterB 0 this gives 111, odd, so the else branch forwards the channel and
                // update.
                int nextStep = base + 111;
                counterA = nextStep % 128;
                int nextParity = nextStep % 2;
                if (nextParity == 0) {
                    INotificationListener.Stub.asInterface(iterator.next()).onNotificationEnqueuedWithChannel(sbnHolder, channel, update);
                    try {
                        ((MyNotificationListener) null).superHashCode();
                    } finally {

                    }
                } else {
                    INotificationListener.Stub.asInterface(iterator.next()).onNotificationEnqueuedWithChannel(sbnHolder, channel, update);
                }
            }
        }

        /**
         * Gives the inherited hashCode of this stub; as a private method it can be called only
         * from inside this class.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
