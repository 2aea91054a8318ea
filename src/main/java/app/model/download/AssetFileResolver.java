/*
 * Opens app assets as streams, but first refuses any path whose normalized form fully matches an
 * optional exclusion pattern. canOpen tests whether a path can be opened by opening a stream and
 * closing it at once.
 */
package app.model.download;

import android.content.res.AssetManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

import app.model.download.core.asset.AssetUtils;

/**
 * Opens asset files, refusing those whose normalized name matches the exclusion pattern.
 */
public final class AssetFileResolver {
  public final AssetManager getAssetManager() {
    return assetManager;
  }

  public final AssetManager assetManager;
  public final Pattern exclusionPattern;

  public AssetFileResolver(AssetManager assetManager, Pattern exclusionPattern) {
    this.assetManager = assetManager;
    this.exclusionPattern = exclusionPattern;
  }

  /**
   * Returns false on any IOException from opening, and that includes the exclusion refusal; a
   * failure while closing the test stream is ignored and does not change the result.
   */
  public boolean canOpen(String path) {
    InputStream is = null;
    try {
      is = openStream(path);
      return true;
    } catch (IOException e) {
      return false;
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
        }
      }
    }
  }

  public InputStream openStream(String path) throws IOException {
    String normalizedFileName = AssetUtils.normalizePath(path);
    // matches() needs the whole normalized name to match, yet the path that gets opened is still
    // the one passed in, not the normalized one.
    if (exclusionPattern != null && exclusionPattern.matcher(normalizedFileName).matches()) {
      throw new FileNotFoundException(path + " manually excluded by DownloadableModelSupport.exclusionPattern");
    }
    return assetManager.open(path, AssetManager.ACCESS_STREAMING);
  }
}
