/*
 * Auth response fields, with helpers that derive a status code, a success check and a default user
 * id.
 */
package app.auth.model;

import app.jalvonia.util.StringUtils;

public class AuthResult extends BaseResult {

  public String resultStatus;
  public String memo;
  public String userId;
  public String authCode;
  public String subCode = "";
  public String resultCode;
  public String resultMessage;
  public String extra;
  public String token;

  /**
   * Success with a non-empty authCode gives 1 and success without one gives 2. Failure with
   * errorCode APPKEY_ERROR gives 3, and any other failure gives 2.
   */
  public int resolveStatus() {
    if (success) {
      if (StringUtils.isEmpty(authCode)) {
        return 2;
      }
      return 1;
    } else if ("APPKEY_ERROR".equals(errorCode)) {
      return 3;
    } else {
      return 2;
    }
  }

  /**
   * Reads only resultStatus, not the inherited success flag.
   */
  public boolean isSuccess() {
    return "1".equals(resultStatus);
  }

  public String getUserId() {
    // A missing user id comes back as "0".
    return userId == null ? "0" : userId;
  }
}
