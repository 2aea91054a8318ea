/*
 * Registers the image selector's provider with Robolectric, creates an empty file in the app's
 * cache directory, and asks FileProvider for that file's content URI.
 */
package com.cyrerio.commonbiz.imgselector;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The image selector's provider, registered in the manifest, hands out content URIs for its images. */
@RunWith(RobolectricTestRunner.class)
public class ImageFileProviderTest {

    @Test
    public void cacheImageGetsAContentUriUnderTheAppAuthority() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ImageFileProvider.class);
        File image = new File(context.getCacheDir(), "shot.jpg");
        image.createNewFile();

        // The authority passed is the package name plus ".provider", and it must match the
        // provider's registered authority. The cache file then maps to the path /cache/shot.jpg,
        // so the provider's path config must expose the cache directory under the name "cache".
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", image);

        assertEquals("content", uri.getScheme());
        assertEquals("com.belnodex.edu.ei.provider", uri.getAuthority());
        assertEquals("/cache/shot.jpg", uri.getPath());
    }
}
