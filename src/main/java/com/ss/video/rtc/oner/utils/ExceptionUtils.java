/*
 * Turns a Throwable into text for logs: either the description of the deepest cause in its chain
 * or the full printed stack trace.
 */
package com.ss.video.rtc.oner.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtils {
    /**
     * Follows getCause to the last link and returns its toString, e.g. A caused by B caused by C
     * gives C's text; it returns null for a null throwable or one without a cause.
     */
    public static String cause(Throwable throwable) {
        Throwable cause = throwable;
        String lastCauseMessage = null;
        while (cause != null && cause.getCause() != null) {
            lastCauseMessage = cause.getCause().toString();
            cause = cause.getCause();
        }
        return lastCauseMessage;
    }


    public static String stackTrace(Throwable e) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        printWriter.flush();
        String stackTraceString = stringWriter.toString();
        return stackTraceString;
    }

}
