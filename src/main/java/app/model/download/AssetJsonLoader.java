/*
 * Reads a whole text asset into one string through a buffered reader, and returns null for a null
 * path or on any failure, which is logged.
 */
package app.model.download;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.download.core.log.AppLogger;
import app.model.download.core.util.IoUtils;

public final class AssetJsonLoader{

  @NotNull
  public static final AssetJsonLoader instance = new AssetJsonLoader();

  @Nullable
  public final String readTextAsset(@NotNull AssetManager assetManager, @Nullable String path) {
    Closeable isr = null;
    Closeable br = null;
    try {
      if (path != null) {
        InputStream is = assetManager.open(path);
        isr = (Closeable) (new InputStreamReader(is));
        br = (Closeable) (new BufferedReader((Reader) isr));

        StringBuilder sb= new StringBuilder();

        String line;
        // readLine drops line terminators and nothing is added between lines, so an asset holding
        // "a\nb" comes back as "ab".
        while ((line=((BufferedReader) br).readLine()) != null) {
          sb.append(line);
        }
        return sb.toString();
      }
    } catch (Exception e) {
      AppLogger.error("AssetUtils","#loadJson::jsonFilePath="+ path,e);

    } finally {
      // Both wrappers are closed quietly; closing the reader also closes the asset stream under
      // it.
      IoUtils.closeQuietly((Closeable) isr);
      IoUtils.closeQuietly((Closeable) br);
    }
    return null;
  }



}
