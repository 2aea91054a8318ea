package com.share.sdk.lib.core.api.model;

/**
 * Stands in for the outside share SDK's click types of a token dialog (no registry serves the SDK; the
 * callers import them under this name).
 */
public final class StringUtils {
    public static final int CLICK_TYPE_CLOSE = 1;
    public static final int CLICK_TYPE_DETAIL = 2;
    public static final int CLICK_TYPE_USER_DETAIL = 3;

    private StringUtils() {
    }
}
