// Stands in for the network library's LogIdException (no registry serves it): the error of an HTTP
// exchange that the server answered with a failure and tagged with its log id and trace code.
package rpc.transport.error;

import java.io.IOException;

public class LogIdException extends IOException {
    private final int statusCode;
    private final String logId;
    private final String traceCode;

    public LogIdException(int statusCode, String message, String logId, String traceCode) {
        super(message);
        this.statusCode = statusCode;
        this.logId = logId;
        this.traceCode = traceCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorCode() {
        return statusCode;
    }

    public String getLogId() {
        return logId;
    }

    public String getTraceCode() {
        return traceCode;
    }
}
