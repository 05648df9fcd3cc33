/*
 * Runs an instrumentation test target described by an am-style shell command string and blocks
 * until the run ends. The constructor parses the "shell" argument into an InstrumentArgs. runTests
 * turns those into a ComponentName, flag bits and extras, hands them with an InstrumentWatcher and
 * the UiAutomation connection to LayoutParams.ActionBar().Application, then polls. Status reports
 * come back through ResultCallback into onStatus, which tracks each test's latest status and sets
 * the volatile finished flag that the polling loop checks.
 */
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

public class InstrumentRunner {

    /**
     * Status value that onStatus treats as still in progress; any other accepted code counts as a
     * test that has reported an end state.
     */
    final static int STATE_RUNNING = 1;

    final static int CODE_DETACHED = -3;

    final static int CODE_UNKNOWN = -4;
    final static int CODE_NONE = 0;

    final static int CODE_PROCESS = 2;

    final static int CODE_ALL = -1;

    final static int CODE_CURRENT = -2;

    public final static int NORMAL_EXIT = 1;

    public final static int FLAG_PROFILE = 1 << 1;

    public final static int FLAG_WAIT = 1 << 2;

    public final static int FLAG_DEBUG = 1 << 3;

    Instrumentation instrumentation;

    InstrumentArgs arguments;

    /**
     * Used only by waitForTests as a timed-wait monitor.
     */
    private Object lock = new Object();

    /**
     * Names given with -e that parseArgs consumes but does not put into the extras.
     */
    ArrayList<String> skipList;

    /**
     * Written from the status callback thread and read by the polling loop, so it is volatile.
     */
    volatile boolean finished = false;

    UiAutomation uiAutomation;

    /**
     * Created on the first accepted status, sized from its numtests value; later numtests values
     * are ignored.
     */
    TestResult[] testResults;

    private InstrumentStatusListener callback = new ResultCallback(this);


    public static class TestResult {
        String name;
        int status;
        int number;

        private TestResult() {
        }
    }

    public InstrumentRunner(Instrumentation instrumentation, Bundle arguments) {
        // skipList must be filled before parseArgs runs, because parseArgs reads it.
        skipList = new ArrayList<>();
        skipList.add("notAnnotation");
        this.instrumentation = instrumentation;
        this.arguments = parseArgs(arguments);

    }

    public void runTests() {
        try {
            uiAutomation = instrumentation.getUiAutomation();
            // A component such as "pkg/.Runner" gives package "pkg" and class "pkg.Runner".
            // Without a "/", split[1] throws and the catch below only logs it.
            String[] split = arguments.component.split("/");
            String packageName = split[0];
            String className = split[1];
            if (split[1].startsWith(".")) {
                className = packageName + className;
            }
            ComponentName componentName = new ComponentName(packageName, className);
            int flags = 0;
            // The bits here are OR-ed from separate options, so several can be set at once; for
            // example, --no-isolated-storage together with --no-restart gives 2 | 8 = 10.
            if (arguments.noHiddenApiChecks)
                flags |= NORMAL_EXIT;

            if (arguments.testApiAccess)
                flags |= FLAG_WAIT;

            if (arguments.noIsolatedStorage)
                flags |= FLAG_PROFILE;

            if (arguments.noRestart)
                flags |= FLAG_DEBUG;

            InstrumentWatcher instrumentWatcher = new InstrumentWatcher(callback);
            LiteServiceConnection serviceConnection = new LiteServiceConnection(uiAutomation);
            // The extras carry a binder that wraps this UiAutomation under the
            // "HostServiceConnection" key.
            arguments.extras.putBinder("HostServiceConnection", serviceConnection);
            // Reads the private connection field of UiAutomation through reflection.
            IUiAutomationConnection connection = (IUiAutomationConnection) RefHelper.getObjectField(uiAutomation, "mUiAutomationConnection");
            LayoutParams.ActionBar().Application(componentName, arguments.profileFile, flags, arguments.extras, instrumentWatcher, connection, android.os.Process.myUid(), null);
            // Blocks the caller until the poll loop ends. Any Throwable from the steps above is
            // logged and not rethrown.
            waitForTests();
        } catch (Throwable e) {
            AppLogger.e(e);
        }
    }

    // Polls once a second until no test is running or the run is marked finished.
    private void waitForTests() throws InterruptedException {
        synchronized (lock) {
            // Nothing shown notifies this lock, so each pass waits the full second. The method
            // then polls once per second while holding the lock.
            while (true) {
                lock.wait(1000);

                List runningTest = LayoutParams.ActionBar().Activity();
                AppLogger.d("test all app:" + runningTest);
                // The loop ends on the first poll that either returns an empty list or finds
                // finished already set by onStatus.
                if (runningTest.isEmpty() || finished) {
                    AppLogger.d("test over");
                    break;
                }
            }
        }
    }

    /**
     * Splits on single spaces and drops the empty words that repeated spaces leave, so "a  b"
     * gives [a, b]. Quoted values that contain spaces are not kept together.
     */
    public LinkedList<String> splitArgs(String param) {
        String trim = param.trim();
        String[] word = trim.split(" ");
        LinkedList<String> stringLinkedList = new LinkedList<>();
        for (int i = 0; i < word.length; i++) {
            String s = word[i];
            if (!TextUtils.isEmpty(word[i])) {
                stringLinkedList.add(s.trim());
            }
        }
        return stringLinkedList;
    }

    public InstrumentArgs parseArgs(Bundle args) {
        // Example: "am instrument -w -e class 'Foo' pkg/.Runner" drops "am" and "instrument" and
        // takes "pkg/.Runner" from the end as the component. It then reads -w and the pair
        // class=Foo.
        LinkedList<String> words = splitArgs(args.getString("shell"));
        InstrumentArgs app = new InstrumentArgs();
        // skip the leading command words
        dropFirst(words, 2);
        app.component = words.pollLast();
        while (!words.isEmpty()) {
            String option = words.poll();
            if (option.equals("-e")) {
                String name = words.poll();
                String value = words.poll();
                // The value word is already consumed, so a skipped pair removes both of its words.
                if (skipList.contains(name)) {
                    continue;
                }
                if (value.length() > 1 && value.startsWith("\'") && value.endsWith("\'")) {
                    // Drops the first and last character when the value is enclosed in quotes: 'x'
                    // becomes x.
                    value = value.substring(1, value.length() - 1);
                } else if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                    // The same stripping is applied to double quotes. A lone quote character is
                    // kept, because the length must be over 1.
                    value = value.substring(1, value.length() - 1);
                }

                app.extras.putString(name, value);
            } else if (option.equals("-p")) {
                app.profileFile = words.poll();
            } else if (option.equals("-w")) {
                app.waitForFinish = true;
            } else if (option.equals("-r")) {
                app.rawMode = true;
            } else if (option.equals("-m")) {
                app.protoStdout = true;
            } else if (option.equals("-f")) {
                app.protoFile = true;
                String next;
                // The proto file name after -f is optional and is skipped only if the next word
                // exists and does not start with "-".
                if (!TextUtils.isEmpty(next = words.peek()) && !next.startsWith("-")) {
                    words.poll();
                }
            } else if ((option.equals("--no_window_animation") || option.equals("--no-window-animation"))) {
                app.noWindowAnimation = true;
            } else if (option.equals("--no-hidden-api-checks")) {
                app.noHiddenApiChecks = true;
            } else if (option.equals("--no-test-api-access")) {
                app.testApiAccess = false;
            } else if (option.equals("--no-isolated-storage")) {
                app.noIsolatedStorage = true;
            } else if (option.equals("--user")) {
                // A non-numeric value that is not "all", "current" or "cur" throws
                // NumberFormatException out of parseArgs and the constructor.
                app.userId = parseUserId(words.poll());
            } else if (option.equals("--abi")) {
                app.abi = words.poll();
            } else if (option.equals("--no-restart")) {
                app.noRestart = true;
            } else {
                // Unknown options are only logged. Any word after them is read as the next option.
                AppLogger.e("Error\uff1aUnknown option :" + option);
            }

        }
        AppLogger.d("parseInstrument:" + app);
        return app;
    }

    private int parseUserId(String value) {
        int result;
        if ("all".equals(value)) {
            result = CODE_ALL;
        } else if ("current".equals(value) || "cur".equals(value)) {
            result = CODE_CURRENT;
        } else {
            result = Integer.parseInt(value);
        }
        return result;
    }

    /**
     * Throws if the list has fewer than needDropCount words.
     */
    private void dropFirst(List<String> words, int needDropCount) {
        for (int idx = 0; idx < needDropCount; idx++) {
            words.remove(0);
        }
    }

    /**
     * Codes 2 and -1 are ignored. "current" is 1-based, so test 1 uses slot 0.
     */
    final void onStatus(int code, Bundle results) {
        if (code != CODE_PROCESS && code != CODE_ALL) {
            int current = results.getInt("numtests");
            if (testResults == null) {
                testResults = new TestResult[current];
            }
            current = results.getInt("current");
            String name = results.getString("test");
            TestResult result = testResults[current - 1];
            // An existing entry keeps its first name and number; only its status is replaced.
            if (result == null) {
                result = new TestResult();
                result.number = current;
                result.name = name;
            }
            result.status = code;
            testResults[current - 1] = result;
            boolean finished = true;
            // Example with numtests 2: status 1 for test 1 leaves slot 0 running and slot 1 empty,
            // so the run is not finished. Once both slots hold a status other than 1, finished is
            // set.
            for (TestResult result1 : testResults) {
                if (result1 == null || result1.status == STATE_RUNNING) {
                    finished = false;
                    break;
                }
            }
            if (finished) {
                updateFinished();
            }

        }
    }

    public void updateFinished() {
        finished = true;
    }
}
