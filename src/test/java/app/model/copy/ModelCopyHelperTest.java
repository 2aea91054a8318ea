package app.model.copy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelCopyHelperTest {
    @Test
    public void anAssetFolderWithoutRevisionIsCopiedToTheFilesDir() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String path = ModelCopyHelper.INSTANCE.getModelLocalPath(app, "fonts");
        assertEquals(app.getFilesDir().getPath() + "/fonts", path);
        assertTrue(new File(path, "Roboto-Regular.ttf").isFile());
    }

    @Test
    public void aMissingAssetFolderGivesNoPath() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("", ModelCopyHelper.INSTANCE.copyAssetsToFiles(app, "no_such_model"));
    }
}
