/*
 * Builds the endpoint strings that the request classes use. Every getter reads the
 * AppSettings.soundEnabled flag on each call to choose between two host sets; nothing is cached.
 * getBaseUrl passes its choice through HostSetting.host, while the resource and web-page hosts are
 * returned as literals. Page URLs join the web host with the shared version string. The signature
 * URL adds the session id, the user id, the encoded token and the asset path as path segments and
 * query parameters.
 */
package app.download.url;

import app.settings4.AppSettings;

import java.net.URLEncoder;

import standin.server.HostSetting;

public class ApiUrls {
  /**
   * Inserted as a path segment in the edition-select and share page URLs; versionSuffix is instead
   * appended to the session id by the debug book-list call.
   */
  public static String version = "3.5";

  public static String versionSuffix = "_3_5";

  public static String getBaseUrl() {
    if (AppSettings.soundEnabled) {
      return HostSetting.host("https://staging.reader.example/");
    } else {
      return HostSetting.host("https://api.reader.example/");
    }
  }

  public static String getResourceUrl() {
    if (AppSettings.soundEnabled) {
      return "https://assets.reader.example/test/";
    }
    return "https://assets.reader.example/";
  }


  public static String getJalvoniaUrl() {
    if (AppSettings.soundEnabled) {
      return "https://staging.reader.example/";
    } else {
      return "https://web.reader.example/";
    }
  }

  public static String getEditionSelectUrl() {
    return getJalvoniaUrl() + "/" + version + "/h5/edition_select.html";
  }

  /**
   * The page a shared evaluation links to (its path is inferred, in the form of
   * getEditionSelectUrl), by the evaluated group's id.
   */
  public static String getShareUrl(String groupId) {
    return getJalvoniaUrl() + "/" + version + "/h5/evaluate_share.html?g_id=" + groupId;
  }

  public static String getEvaluationUrl(String libraryName) {
    String evaluationUrl;
    // Only when both debugMode and soundEnabled are set does the URL drop the sdk/ prefix and the
    // session id segment; every other combination uses the longer form.
    if (AppSettings.debugMode && AppSettings.soundEnabled) {
      evaluationUrl = getBaseUrl() + "h5/evaluation/"
          + AppSettings.platformName + "/" + libraryName;
    } else {
      evaluationUrl = getBaseUrl() + "sdk/h5/evaluation/" + AppSettings.sessionId
          + "/" + AppSettings.platformName + "/" + libraryName;
    }
    return evaluationUrl;
  }

  /**
   * Only the token is URL-encoded; assetUrl and flag are concatenated as passed in, and the two
   * branches differ only by the jx_click_api/ path prefix.
   */
  public static String getUrlSignatureUrl(String userId, String token, String assetUrl,  String flag) {
    if (AppSettings.soundEnabled) {
      return getBaseUrl()
          + "jx_click_api/resources/ak/"
          + AppSettings.sessionId + "/user/"
          + userId + "/urlSignature.json?access_token="
          + URLEncoder.encode(token)
          + "&fileNameUrl="
          + assetUrl + "&flag=" + flag;
    } else {
      return getBaseUrl() + "resources/ak/"
          + AppSettings.sessionId + "/user/"
          + userId + "/urlSignature.json?access_token="
          + URLEncoder.encode(token)
          + "&fileNameUrl="
          + assetUrl + "&flag=" + flag;
    }
  }
}
