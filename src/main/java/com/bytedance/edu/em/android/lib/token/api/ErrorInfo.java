/*
 * Enumerates token-request failures, each pairing a fixed numeric code with a default message;
 * EXCEPTION uses -1 as the catch-all for errors that lack a specific code.
 */
package com.bytedance.edu.em.android.lib.token.api;

/**
 * 错误信息
 */
public enum ErrorInfo {
    EXCEPTION(-1L, "具体异常错误信息"),  //报错了，但没有准确的错误码和message的时候，详细信息可以丢msg

    THE_APP_HAS_BEAN_DISABLED(801010010L, "app已被禁用"),
    THIS_DEVICE_HAS_BEAN_DISABLED(801010020L, "该设备已被禁用"),
    APP_ID_NOT_EXIST(801010030L, "App id不存在"),
    SIGNATURE_ERROR(801010040L, "签名错误"),
    ILLEGAL_DEVICE(801010050L,"设备不合法");

    private final long code;
    /**
     * Not final, so setMsg on a constant changes the message every later caller of that constant
     * sees.
     */
    private String msg;

    private ErrorInfo(long code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public final long getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }
}
