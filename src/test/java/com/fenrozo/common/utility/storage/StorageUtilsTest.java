/*
 * Checks StorageUtils.deleteRecursively on a small tree under the cache directory: a folder, a
 * nested folder holding a file, and a file at the top. With deleteSelf false it empties the
 * folder; with true it removes the folder itself.
 */
package com.fenrozo.common.utility.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilsTest {

    @Test
    public void deleteRecursivelyEmptiesOrRemovesTheFolder() throws IOException {
        File root = new File(StorageUtils.INSTANCE.getCacheDirectory(), "storage_test");
        File inner = new File(root, "inner");
        // mkdirs returns false when the folder already exists, so the test needs a tree that is
        // not already there.
        assertTrue(inner.mkdirs());
        assertTrue(new File(inner, "a.txt").createNewFile());
        assertTrue(new File(root, "b.txt").createNewFile());

        // deleteSelf false keeps the folder itself, emptied.
        StorageUtils.INSTANCE.deleteRecursively(root, false);
        assertTrue(root.isDirectory());
        assertEquals(0, root.listFiles().length);

        // The folder is already empty here, so this call only has the folder itself left to
        // remove.
        StorageUtils.INSTANCE.deleteRecursively(root, true);
        assertFalse(root.exists());
    }
}
