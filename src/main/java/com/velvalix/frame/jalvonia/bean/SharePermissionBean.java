package com.velvalix.frame.jalvonia.bean;

/**
 * The evaluation server's answer to whether results may be shared: errcode "110" is success, and
 * invalid true allows sharing.
 */
public class SharePermissionBean {
    public String errcode;
    public String errmsg;
    public boolean invalid;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
