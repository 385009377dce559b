package yc.com.report.utils;

import android.util.Log;

/**
 * Stand-in for the report SDK's logger (the maker's SDK can't be had here): writes to the log
 * under the tag "report".
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.i("report", message);
    }
}
