/*
 * Implements AuthClient over one shared AuthService. AuthMapper turns each request into the
 * service's report model, and maps the service's reply back into an AuthResult.
 */
package app.auth.client;

import android.content.Context;

import app.security.report.sdk.core.auth.AuthService;
import app.security.report.sdk.core.auth.AuthServiceFactory;
import app.security.report.sdk.core.auth.model.AuthMapper;
import app.security.report.sdk.core.auth.model.AuthRequest;
import app.auth.model.AuthResult;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class AuthClientImpl implements AuthClient {

  public static AuthService client;
  public static AuthClient instance;

  public static AuthClient getInstance(Context context, String appKey) {
    // A null context returns null and leaves the singleton unset.
    if (context == null) {
      return null;
    }
    // The first call with a non-null context creates both the service and the instance. Later
    // calls return that same instance and ignore their arguments, so a different appKey has no
    // effect.
    if (instance == null) {
      client = AuthServiceFactory.create(context, appKey);
      instance = new AuthClientImpl();
    }
    return instance;
  }

  @Override
  public AuthResult authenticate(AuthRequest request) throws InterruptedException {
    // getInstance must have succeeded once before this call, because both methods use the static
    // client that it sets.
    DataReportRequest reportRequest = AuthMapper.toRequest(request);
    AuthResult result = AuthMapper.toResult(client.report(reportRequest));
    return result;
  }

  @Override
  public boolean verify(String data) throws JSONException {
    return client.verify(data);
  }
}
