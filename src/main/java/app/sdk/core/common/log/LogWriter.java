/*
 * A single shared instance writes each line at the priority given. A throwable's stack trace is
 * appended after a newline, and logList writes each entry at debug level under the tag
 * "LogWriter".
 */
package app.sdk.core.common.log;

import android.util.Log;

import java.util.List;

// Writes the program's log lines to the Android log.
public class LogWriter {
    private static final LogWriter INSTANCE = new LogWriter();

    public static LogWriter getInstance() {
        return INSTANCE;
    }

    public void log(int priority, String tag, String message, Throwable throwable) {
        Log.println(priority, tag, throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable));
    }

    public void logList(List<String> messages) {
        for (String message : messages) {
            Log.d("LogWriter", message);
        }
    }
}
