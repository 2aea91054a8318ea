/*
 * Takes one int outcome code for a purchase, and implementations may throw the checked
 * JSONException.
 */
package com.fenrozo.commonbusiness.service.pay;

import org.json.JSONException;

public interface TutorPayCallback {
    void onPayCallback(int error_code) throws JSONException;
}
