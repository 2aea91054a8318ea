// Stand-in for the offline web-resource SDK's package loader (falconx; no registry serves it): opens a
// file of the offline packages under the cache directory. Nothing downloads packages here, so a file is
// only there if something put it there; a missing file throws.
package sdk.falconx.loader;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GeckoResLoader {
    private final File root;

    public GeckoResLoader(Context context, String accessKey, File cacheDir) {
        this.root = new File(cacheDir, accessKey);
    }

    public InputStream load(String path) throws IOException {
        return new FileInputStream(new File(root, path));
    }
}
