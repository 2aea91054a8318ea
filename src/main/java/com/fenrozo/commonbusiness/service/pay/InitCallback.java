/*
 * Receives a single boolean from initialization, and implementations may throw the checked
 * JSONException.
 */
package com.fenrozo.commonbusiness.service.pay;

import org.json.JSONException;

public interface InitCallback {
    void onInitResult(boolean success) throws JSONException;
}
