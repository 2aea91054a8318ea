package com.velvalix.frame.jalvonia.bean;

/**
 * The reply of the token service (TokenService.getToken): errcode 110 means success, and then
 * access_token and active_time are stored for the user; any other errcode comes with errmsg.
 */
public class Token {

    public int errcode;
    public String errmsg;
    public String access_token;
    public long active_time;
}
