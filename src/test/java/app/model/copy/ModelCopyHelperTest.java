/*
 * Tests how ModelCopyHelper copies asset folders into the app's files directory: a whole folder
 * resolved to its local path, subfolder steps copied under their parent, and a missing folder
 * giving an empty string. The subfolder tests build a context whose assets come from a zip written
 * for the test, so that each holds exactly one file.
 */
package app.model.copy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelCopyHelperTest {
    @Test
    public void anAssetFolderWithoutRevisionIsCopiedToTheFilesDir() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The fonts folder comes from the test application's own assets; the returned path is
        // filesDir plus the folder name.
        String path = ModelCopyHelper.INSTANCE.getModelLocalPath(app, "fonts");
        assertEquals(app.getFilesDir().getPath() + "/fonts", path);
        assertTrue(new File(path, "Roboto-Regular.ttf").isFile());
    }

    @Test
    public void aSubfolderOfAModelFolderKeepsItsFilesInsideIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File model = new File(app.getFilesDir(), "model");

        // The step the copy of folder "model" takes for its subfolder "sub".
        ModelCopyHelper.INSTANCE.copyAssetsDirToSdCard(withAssets(app, "model/sub/b.bin"), "model/sub", model.getPath());

        // The source is the asset path model/sub and the destination is the model folder, so the
        // file must land at model/sub/b.bin under filesDir.
        assertTrue(new File(model, "sub/b.bin").isFile());
    }

    @Test
    public void aFolderTwoLevelsDownIsCopiedUnderItsParent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File sub = new File(app.getFilesDir(), "model/sub");

        ModelCopyHelper.INSTANCE.copyAssetsDirToSdCard(withAssets(app, "model/sub/deeper/c.bin"), "model/sub/deeper", sub.getPath());

        assertTrue(new File(sub, "deeper/c.bin").isFile());
    }

    /** A context whose assets hold just the given file. */
    private static Context withAssets(Application app, String file) throws Exception {
        // The zip places the file under assets/, the prefix from which AssetManager reads asset
        // paths, with a single byte as its content.
        File zip = new File(app.getCacheDir(), "assets.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("assets/" + file));
            out.write(7);
        }
        // A new AssetManager is created and given the zip through reflection, because addAssetPath
        // is hidden from the public API.
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, zip.getPath());
        // Only getAssets is overridden; everything else, such as getFilesDir, comes from the real
        // application.
        return new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }

    @Test
    public void aMissingAssetFolderGivesNoPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // no_such_model is not in the assets, so copyAssetsToFiles returns an empty string instead
        // of a path.
        assertEquals("", ModelCopyHelper.INSTANCE.copyAssetsToFiles(app, "no_such_model"));
    }
}
