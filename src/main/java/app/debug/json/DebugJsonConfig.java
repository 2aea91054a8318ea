/*
 * Loads a debug configuration as a JSONObject, either from the bundled asset or from a file on
 * disk, as selected by the static useAssetDebug and useFileDebug flags. getDebugJson checks the
 * asset flag first, so the asset wins when both are set. It caches each loaded object in its own
 * static field. Both loaders read line by line and join the lines with no separator before
 * parsing. Nothing here assigns the flags, so callers set them before the first getDebugJson call.
 */
package app.debug.json;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

import webview.consistency.ProcessEnvironment;

import org.json.JSONObject;

public final class DebugJsonConfig {
  public static boolean useFileDebug;
  public static boolean useAssetDebug;
  /**
   * Defaults to true and is separate from the two source flags; isDebugEnabled does not read it.
   */
  public static boolean enabled = true;
  public static JSONObject assetDebugJson;
  public static JSONObject fileDebugJson;

  // A broken bundled asset is fatal, unlike a broken debug file.
  public static JSONObject loadAssetDebugJson() {
    BufferedReader reader = null;
    AssetManager am = ProcessEnvironment.getInstance().getContext().getAssets();
    StringBuilder sb = new StringBuilder();

    try {
      reader = new BufferedReader(new InputStreamReader(am.open("ttwebview.json")));

      String jsonStr;
      while ((jsonStr = reader.readLine()) != null) {
        sb.append(jsonStr);
      }

      jsonStr = sb.toString();
      // A JSONException from parsing is also caught below and rethrown as a RuntimeException, as
      // is an open failure.
      return new JSONObject(jsonStr);
    } catch (Exception e) {
      ConsistencyLogger.logError("json error:" + e.toString());
      throw new RuntimeException("ttwebview.json has error!", e);
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException closeError) {
          ConsistencyLogger.logError(closeError.toString());
        }
      }
    }
  }

  // Returns null when the debug file is missing or malformed.
  public static JSONObject loadFileDebugJson() {
    // The path depends on the application context held by ProcessEnvironment.
    String jsonFlePath = LoadEventType.getDebugJsonPath(ProcessEnvironment.getInstance().getContext());
    BufferedReader reader = null;

    try {
      reader = new BufferedReader(new FileReader(jsonFlePath));
      StringBuilder sb = new StringBuilder();

      String jsonStr;
      while ((jsonStr = reader.readLine()) != null) {
        sb.append(jsonStr);
      }

      // A missing file, read error or bad JSON all reach the catch, which returns null.
      return new JSONObject(sb.toString());
    } catch (Exception e) {
      ConsistencyLogger.logError(e.toString());
      return null;
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException closeError) {
          ConsistencyLogger.logError(closeError.toString());
        }
      }
    }
  }

  public static JSONObject getDebugJson() {
    if (useAssetDebug) {
      if (assetDebugJson == null) {
        // If the load throws, the cache stays null and the exception reaches the caller.
        assetDebugJson = loadAssetDebugJson();
      }

      return assetDebugJson;
    } else if (useFileDebug) {
      if (fileDebugJson == null) {
        // A failed load stores null, so every later call tries to read the file again.
        fileDebugJson = loadFileDebugJson();
      }

      return fileDebugJson;
    } else {
      // Reached only when neither flag is set; the caller gets null.
      ConsistencyLogger.logError("should never get here! erro get debug json object");
      return null;
    }
  }

  public static boolean isFileDebug() {
    return useFileDebug;
  }

  public static boolean isAssetDebug() {
    return useAssetDebug;
  }

  public static boolean isDebugEnabled() {
    return useAssetDebug || useFileDebug;
  }

  public static boolean getEnabled() {
    return enabled;
  }
}
