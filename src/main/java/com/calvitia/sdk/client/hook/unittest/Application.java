package com.calvitia.sdk.client.hook.unittest;

import android.app.IUiAutomationConnection;
import android.app.Instrumentation;
import android.app.UiAutomation;
import android.content.ComponentName;
import android.os.Bundle;
import android.text.TextUtils;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.u406u4c0u4cf.LayoutParams;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Parses a shell instrument command and starts instrumentation for the parsed component. It then
 * blocks until the tests report completion or nothing is left running.
 */
public class Application {
    Instrumentation instrumentation;
    ActionBar instrumentArgs;
    /**
     * Set from the status callback and read by the waiting thread, hence volatile.
     */
    volatile boolean finished = false;
    private Object lock = new Object();

    public Application(Instrumentation instrumentation, Bundle bundle) {
        this.instrumentation = instrumentation;
        instrumentArgs = parseArguments(bundle);
    }

    UiAutomation uiAutomation;

    ArrayList<String> ignoredKeys = new ArrayList<>();

    {
        // "-e notAnnotation <value>" pairs are dropped instead of being passed to the test runner.
        ignoredKeys.add("notAnnotation");
    }

    public void startInstrumentation() {
        try {
            uiAutomation = instrumentation.getUiAutomation();
            // Expects "pkg/cls". A class starting with "." is relative, e.g. "com.a/.Runner" gives
            // "com.a.Runner". Missing parts throw, and the exception is caught and logged below.
            String[] iccs = instrumentArgs.componentName.split("/");
            String pkg = iccs[0];
            String cls = iccs[1];
            if (iccs[1].startsWith(".")) {
                cls = iccs[0] + iccs[1];
            }
            ComponentName componentName = new ComponentName(pkg, cls);

            int flags = 0;

            if (instrumentArgs.disableHiddenApiChecks) {
                flags |= FLAG_DISABLE_HIDDEN_API_CHECKS;
            }
            if (instrumentArgs.disableTestApiChecks) {
                flags |= FLAG_DISABLE_TEST_API_CHECKS;
            }
            if (instrumentArgs.disableIsolatedStorage) {
                flags |= FLAG_DISABLE_ISOLATED_STORAGE;
            }
            if (instrumentArgs.noRestart) {
                flags |= FLAG_NO_RESTART;
            }

            InstrumentWatcher instrumentWatcher = new InstrumentWatcher(statusListener);
            LiteServiceConnection hostServiceConnection = new LiteServiceConnection(uiAutomation);
            // The binder travels inside args so that Activity.createInstrumentation can look it up
            // under this key.
            instrumentArgs.args.putBinder("HostServiceConnection", hostServiceConnection);
            IUiAutomationConnection mUiAutomationConnection = (IUiAutomationConnection) RefHelper.getObjectField(uiAutomation, "mUiAutomationConnection");
            LayoutParams instrumentInternal = LayoutParams.ActionBar();
            instrumentInternal.Application(componentName,
                    instrumentArgs.profileFile, flags,
                    instrumentArgs.args,
                    instrumentWatcher, mUiAutomationConnection, android.os.Process.myUid(), null);
            waitForFinish();
        } catch (Throwable e) {
            AppLogger.e(e);
        }
    }

    /**
     * This class never notifies lock, so each wait lasts the full second before rechecking. It
     * stops once the list is empty or finished is set.
     */
    private void waitForFinish() throws InterruptedException {
        synchronized (lock) {
            while (true) {
                lock.wait(1000);
                List list = LayoutParams.ActionBar().Activity();
                AppLogger.d("test all app:" + list);
                if (list.isEmpty() || finished) {
                    AppLogger.d("test over");
                    break;
                }
            }
        }
    }

    /**
     * Splits on single spaces and drops empty pieces, so runs of spaces collapse: " a  b " gives
     * [a, b].
     */
    public LinkedList<String> splitArgs(String argstr) {
        String result = argstr.trim();
        LinkedList<String> args = new LinkedList<String>();
        String[] split = result.split(" ");
        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i])) {
                args.add(split[i].trim());
            }
        }
        return args;
    }

    public ActionBar parseArguments(Bundle mBundle) {
        // Drops two leading words and takes the last word as the component. Everything between
        // them is options. Example: "am instrument -w -e k v com.a/.R" gives component com.a/.R,
        // flag -w and argument k=v.
        LinkedList<String> args = splitArgs(mBundle.getString("shell"));
        ActionBar mInstrumentationInfo = new ActionBar();
        final int optionCount = 2;
        removeLeading(args, optionCount);
        mInstrumentationInfo.componentName = args.pollLast();
        while (!args.isEmpty()) {
            String option = args.poll();
            if (option.equals("-e")) {
                String key = args.poll();
                String value = args.poll();
                if (ignoredKeys.contains(key)) {
                    continue;
                } else if (value.length() > 1 && (value.startsWith("'") && value.endsWith("'") || value.startsWith("\"") && value.endsWith("\""))) {
                    value = value.substring(1, value.length() - 1);
                }
                mInstrumentationInfo.args.putString(key, value);
            } else if (option.equals("-p")) {
                mInstrumentationInfo.profileFile = args.poll();
            } else if (option.equals("-w")) {
                mInstrumentationInfo.wait = true;
            } else if (option.equals("-r")) {
                mInstrumentationInfo.rawMode = true;
            } else if (option.equals("-m")) {
                mInstrumentationInfo.protoStd = true;
            } else if (option.equals("-f")) {
                mInstrumentationInfo.protoFile = true;
                // "-f" takes an optional file name: the next word is consumed unless it starts
                // with "-".
                String peek = args.peek();
                if (!TextUtils.isEmpty(peek)) {
                    if (peek.startsWith("-")) {
                        continue;
                    }
                    args.poll();
                }
            } else if (option.equals("--no_window_animation") || option.equals("--no-window-animation")) {
                mInstrumentationInfo.noWindowAnimation = true;
            } else if (option.equals("--no-hidden-api-checks")) {
                mInstrumentationInfo.disableHiddenApiChecks = true;
            } else if (option.equals("--no-test-api-access")) {
                mInstrumentationInfo.disableTestApiChecks = false;
            } else if (option.equals("--no-isolated-storage")) {
                mInstrumentationInfo.disableIsolatedStorage = true;
            } else if (option.equals("--user")) {
                mInstrumentationInfo.userId = (parseUserId(args.poll()));
            } else if (option.equals("--abi")) {
                mInstrumentationInfo.abi = args.poll();
            } else if (option.equals("--no-restart")) {
                mInstrumentationInfo.noRestart = true;
            } else {
                AppLogger.e("Error：" + "Unknown option :" + option);
            }
        }
        AppLogger.d("parseInstrument:" + mInstrumentationInfo);
        return mInstrumentationInfo;
    }

    static final int STATUS_MINUS_TWO = -2;
    static final int STATUS_MINUS_ONE = -1;
    static final int STATUS_ZERO = 0;
    /**
     * Flag bits are distinct powers of two and are combined with | in startInstrumentation.
     */
    public static final int FLAG_DISABLE_ISOLATED_STORAGE = 2;
    static final int STATUS_MINUS_FOUR = -4;
    static final int STATUS_MINUS_THREE = -3;
    public static final int FLAG_DISABLE_TEST_API_CHECKS = 4;
    public static final int FLAG_DISABLE_HIDDEN_API_CHECKS = 1;
    static final int STATUS_ONE_ALT = 1;
    static final int STATUS_TWO_ALT = 2;
    public static final int FLAG_NO_RESTART = 8;

    /**
     * "all" maps to -1 and "current"/"cur" to -2. Anything else must be an integer, or parseInt
     * throws NumberFormatException.
     */
    private int parseUserId(String value) {
        if ("all".equals(value)) {
            // all users
            return -1;
        } else if ("current".equals(value) || "cur".equals(value)) {
            // current user
            return -2;
        } else {
            return Integer.parseInt(value);
        }
    }


    /**
     * Throws IndexOutOfBoundsException if the list has fewer than size elements.
     */
    private void removeLeading(List<String> list, int size) {
        for (int i = 0; i < size; i++) {
            list.remove(0);
        }
    }

    /**
     * Forwards each status to the instrumentation first, then tracks progress. Any failure while
     * tracking ends the wait.
     */
    private InstrumentStatusListener statusListener = new InstrumentStatusListener() {
        @Override
        public void onStatus(int resultCode, Bundle results) {
            if (instrumentation != null) {
                instrumentation.sendStatus(resultCode, results);
            }
            try {
                handleStatus(resultCode, results);
            } catch (Throwable e) {
                AppLogger.e(e);
                markFinished();
            }
        }
    };

    /**
     * Handle status during instrumentation
     */
    private void handleStatus(int resultCode, Bundle results) {
        // Codes -1 and 2 are skipped. Every other code must carry "numtests" and a 1-based
        // "current".
        if (resultCode != STATUS_MINUS_ONE && resultCode != STATUS_TWO_ALT) {
            int numTests = results.getInt("numtests");
            // The array is sized from the first tracked report's "numtests". Later counts are
            // never re-read.
            if (testCases == null) {
                testCases = new TestCase[numTests];
            }

            int number = results.getInt("current");
            String testName = results.getString("test");
            // "current" is 1-based, so test 1 goes into slot 0.
            TestCase testCase = testCases[number - 1];
            if (testCase == null) {
                testCase = new TestCase();
                testCase.number = number;
                testCase.testName = testName;
            }
            testCase.status = resultCode;
            testCases[number - 1] = testCase;

            // Done once every slot has a report and none still has status 1. This local shadows
            // the field.
            boolean finished = true;
            for (TestCase caseInfo : testCases) {
                if (caseInfo == null || caseInfo.status == STATUS_ONE_ALT) {
                    finished = false;
                }

            }
            if (finished) {
                markFinished();
            }
        }
    }

    public void markFinished() {
        finished = true;
    }

    TestCase[] testCases;

    public static class TestCase {
        int number;
        int status;
        String testName;

        private TestCase() {
        }
    }
}
