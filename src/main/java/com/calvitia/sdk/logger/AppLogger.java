package com.calvitia.sdk.logger;

import android.os.Build;
import android.util.Log;
import android.util.Printer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Process-wide logging entry point. Every call reads the current static config, so replacing it
 * through setup takes effect on the next call.
 */
public final class AppLogger {
    public static final String DIVIDER = "-----------------------------------------";

    /**
     * Starts disabled, with only the logcat logger and the default formatter.
     */
    private static Config config = new Config(false);

    public static void setup(Config c) {
        // A null config is ignored and the previous one is kept.
        if (c != null) {
            config = c;
        }
    }

    public static Config getConfig() {
        return config;
    }

    /**
     * equivalent to getConfig().enabled
     */
    public static boolean isEnabled() {
        return config.enabled;
    }

    /**
     * Determine if the log can be printed
     *
     * because logger can be flexibly customized, that means if even though the config is not enabled,
     * but there may be some loggers would still like all log, so that they are going to ignore the state.
     * it means that the logger can still be printed when the log is disabled.
     *
     * because we don't know which logger has this kind of intention,
     * so we have to expose this api to provide some hints,
     * which can allow you to avoid excessive time consumption.
     */
    public static boolean isCanPrintln() {
        // Callers can check this first and skip building costly messages when no logger would
        // print them.
        if (config.enabled) {
            return true;
        } else {
            for (Logger logger : config.loggers) {
                if (logger.ignoreDisabled()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static List<Logger> getLoggers() {
        return config.loggers;
    }

    public static Logger getLogger(Class<? extends Logger> cls) {
        for (Logger logger : config.loggers) {
            // The match is on the exact class, so a subclass instance is not returned. Returns
            // null when nothing matches.
            if (logger.getClass() == cls) {
                return logger;
            }
        }
        return null;
    }

    public static void println(int priority, String tag, String message, Object... args) {
        // A null message or a null formatter drops the call silently, so setFormatter(null) mutes
        // every logger.
        if (message == null) {
            return;
        }
        if (config.formatter == null) {
            return;
        }
        if (config.enabled) {
            // The message is formatted once and the same string is shared by every logger.
            final String formattedMessage = config.formatter.formatMessageString(message, args);
            for (Logger logger : config.loggers) {
                logger.println(priority, tag, formattedMessage);
            }
        } else {
            // format lazily, only once, and reuse it for every logger that ignores the disabled state
            String formattedMessage = null;
            for (Logger logger : config.loggers) {
                if (logger.ignoreDisabled()) {
                    if (formattedMessage == null) {
                        formattedMessage = config.formatter.formatMessageString(message, args);
                    }
                    logger.println(priority, tag, formattedMessage);
                }
            }
        }
    }

    public static Printer newPrinter(final int priority, final String tag) {
        // Each line handed to this printer goes through println with the fixed priority and tag,
        // so the enabled state and ignoreDisabled still apply.
        return new Printer() {
            @Override
            public void println(String x) {
                AppLogger.println(priority, tag, x);
            }
        };
    }

    public static void v(String message, Object... args) {
        vt(config.tag, message, args);
    }

    public static void vt(String tag, String message, Object... args) {
        println(Log.VERBOSE, tag, message, args);
    }

    public static void d(String message, Object... args) {
        dt(config.tag, message, args);
    }

    public static void dt(String tag, String message, Object... args) {
        println(Log.DEBUG, tag, message, args);
    }

    public static void i(String message, Object... args) {
        it(config.tag, message, args);
    }

    public static void it(String tag, String message, Object... args) {
        println(Log.INFO, tag, message, args);
    }

    public static void w(String message, Object... args) {
        wt(config.tag, message, args);
    }

    public static void w(Throwable tr) {
        // The empty message with the throwable as the only arg makes the default formatter print a
        // newline followed by the stack trace.
        w("", tr);
    }

    public static void wt(String tag, String message, Object... args) {
        println(Log.WARN, tag, message, args);
    }

    public static void e(Throwable tr) {
        e("", tr);
    }

    public static void e(String message, Object... args) {
        et(config.tag, message, args);
    }

    public static void et(String tag, String message, Object... args) {
        println(Log.ERROR, tag, message, args);
    }

    public static class Config {
        private boolean enabled;
        /**
         * Defaults to "falco_" plus the API level, for example "falco_33".
         */
        private String tag = "falco_" + Build.VERSION.SDK_INT;
        private Formatter formatter = Formatter.DEFAULT;
        private final List<Logger> loggers = new ArrayList<>();

        public Config(boolean enabled) {
            this.enabled = enabled;
            // Logcat is present by default. setLoggers replaces it, and a null list leaves no
            // loggers at all.
            loggers.add(Logger.LOGCAT);
        }

        public Config setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Config setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Config setLoggers(List<Logger> loggers) {
            this.loggers.clear();
            if (loggers != null) {
                this.loggers.addAll(loggers);
            }
            return this;
        }

        public Config addLogger(Logger... loggers) {
            if (loggers != null) {
                // Duplicates are not filtered, so a logger added twice prints every line twice.
                this.loggers.addAll(Arrays.asList(loggers));
            }
            return this;
        }

        public Config setFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }
    }

    public interface Logger {
        Logger LOGCAT = new Logger() {
            @Override
            public void println(int priority, String tag, String message) {
                Log.println(priority, tag, message);
            }

            @Override
            public boolean ignoreDisabled() {
                // Logcat stays silent whenever the config is disabled.
                return false;
            }
        };

        /**
         * because AppLogger still has enabled property, so it means that:
         *
         * . by default, log cat is always disabled if AppLogger.Config.enable = false
         *
         *  if a custom logger want to override this behavior,he want to print all of the log,
         *  even though the AppLogger.Config.enable is false, then the logger really should ignore the enabled property.
         *  therefore, this is what we solute.
         *
         * @return if return true means that the logger should be always called, even if the config enabled property is false.
         *  they want to implement the full log, for some special reasons.
         */
        boolean ignoreDisabled();

        void println(int priority, String tag, String message);

    }

    public interface Formatter {
        Formatter DEFAULT = new Formatter() {
            @Override
            public String formatMessageString(String message, Object... args) {
                // With no args the message is returned unformatted, so a literal "%" is kept as
                // is.
                if (args.length > 0) {
                    Object lastObj = args[args.length - 1];
                    if (lastObj instanceof Throwable) {
                        // A trailing Throwable is removed from the format args and its trace is
                        // appended. For example, ("load %s", "a", ex) gives "load a\n" followed by
                        // the trace.
                        return format(message, Arrays.copyOf(args, args.length - 1)) + "\n" + Log.getStackTraceString((Throwable) lastObj);
                    }
                    message = format(message, args);
                }
                return message;
            }

            private String format(String message, Object... args) {
                try {
                    // When the pattern and args do not match, the raw message is returned instead
                    // of throwing.
                    message = String.format(message, args);
                } catch (Throwable ignored) {
                }
                return message;
            }
        };

        String formatMessageString(String message, Object... args);
    }

}
