/*
 * A callback that receives a status code and a JSON response, which may be null.
 */
package eltato.core;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface VerifyCallback {

    void onResult(int statusCode, @Nullable JSONObject response);
}
