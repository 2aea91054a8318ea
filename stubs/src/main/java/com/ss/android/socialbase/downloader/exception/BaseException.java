package com.ss.android.socialbase.downloader.exception;

/**
 * Stands in for the outside downloader SDK's BaseException (no registry serves the SDK): why a download
 * failed.
 */
public class BaseException extends Exception {
    private final int errorCode;

    public BaseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The error code under the shrunk name the courseware download task calls. */
    public int a() {
        return errorCode;
    }
}
