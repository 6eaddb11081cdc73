/*
 * Static Android logging front end that stays silent until setEnabled(true) is called; after that
 * it joins the given objects into one message and writes it at the requested level. Only debug,
 * error and info are reachable from outside, and the other levels are handled only by the private
 * dispatcher.
 */
package com.ixsatix.editor.image.strings;

import android.util.Log;

public final class Logger2 {

    /**
     * These are private switch keys for logAtLevel, not Android Log priorities.
     */
    private static final int DEBUG = 0;
    private static final int INFO = 1;
    private static final int ERROR = 2;
    private static final int WARNING = 3;
    private static final int VERBOSE = 4;
    // Long messages are split into chunks logged as errors, the remainder as a warning
    private static final int FATAL = 5;

    /**
     * Defaults to false, so logging is off until enabled; it is static, so the setting applies
     * process-wide.
     */
    private static boolean enabled;

    private static void logAtLevel(int level, String tag, Object... objects) {

        if (!enabled) return;

        String message = LineJoiner.joinLines(objects);

        switch (level) {
            case INFO:
                Log.i(tag, message);
                break;
            case WARNING:
                Log.w(tag, message);
                break;
            case DEBUG:
                Log.d(tag, message);
                break;
            case ERROR:
                Log.e(tag, message);
                break;
            case VERBOSE:
                Log.v(tag, message);
                break;
            case FATAL:
                // Each pass logs the first 3072 characters as an error and removes that text from
                // the message, stopping once 3072 or fewer characters remain.
                if (message.length() > 3072) {
                    while (true) {
                        if (message.length() <= 3072) break;
                        final String buffer = message.substring(0, 3072);
                        message = message.replace(buffer, "");
                        Log.e(tag, buffer);
                    }
                }
                Log.w(tag, message);
                break;
        }

    }

    static public void debug(String tag, Object... objects) {
        logAtLevel(DEBUG, tag, objects);
    }

    public static void setEnabled(boolean enabled) {
        Logger2.enabled = enabled;
    }

    public static void error(String tag, Object... objects) {
        logAtLevel(ERROR, tag, objects);
    }

    static public void info(String tag, Object... objects) {
        logAtLevel(INFO, tag, objects);
    }

}
