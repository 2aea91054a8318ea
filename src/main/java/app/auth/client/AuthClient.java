/*
 * Contract for sending an authentication request to get an AuthResult, and for verifying a string.
 */
package app.auth.client;

import app.security.report.sdk.core.auth.model.AuthRequest;
import app.auth.model.AuthResult;

import org.json.JSONException;

public interface AuthClient {

  AuthResult authenticate(AuthRequest request) throws InterruptedException;

  boolean verify(String date) throws JSONException;
}
