package base.report;

import com.bytedance.common.utility.Logger;

/**
 * Error reports of the photo search SDK (its log callback, app.sdkimpl.ErrorReporter): each report
 * is written to the error log.
 */
public final class Reporter {
    private Reporter() {
    }

    public static void report(String message) {
        Logger.e("PhotoSearchReporter", message);
    }
}
