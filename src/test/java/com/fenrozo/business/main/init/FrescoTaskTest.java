/*
 * Checks the Fresco setup made while the application is created: that the pipeline exists, and an
 * end-to-end load. A 400 × 300 JPEG written to the cache directory is loaded through ImageLoader
 * at 200 × 150 and must arrive as a Bitmap 200 pixels wide. Native graphics mode makes the JPEG
 * really encoded and decodable.
 */
package com.fenrozo.business.main.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import app.common.image.ImageLoader;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrescoTaskTest {

    @Test
    public void startInitialisesFrescoWithTheAppsPipelineConfig() {
        // EiApplication runs InitFrescoTask while it is created, which sets Fresco up through FrescoHelper.
        assertTrue(Fresco.hasBeenInitialized());
        assertNotNull(ImagePipelineFactory.getInstance().getImagePipeline());
    }

    @Test
    public void aPictureFileLoadedThroughThePipelineArrivesDecoded() throws Exception {
        // A photo as the album search loads it: a JPEG file, asked for at a smaller size.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Either callback stores into it, so a non-null value ends the wait below whatever the
        // outcome.
        AtomicReference<Object> answer = new AtomicReference<>();
        ImageLoader.INSTANCE.loadImage(RuntimeEnvironment.getApplication(), file.getPath(), 200, 150, bitmap -> {
            answer.set(bitmap);
            return Unit.INSTANCE;
        }, error -> {
            answer.set(error);
            return Unit.INSTANCE;
        }, Runnable::run);
        // Decoding runs on pipeline threads: up to 100 × 50 ms = 5 s of real time, idling the main
        // looper each round.
        for (int i = 0; i < 100 && answer.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The answer is also the failure message, so the error is shown when no Bitmap came back.
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof Bitmap);
        // 400 × 300 asked for at 200 × 150 halves the image; only the width is checked.
        assertEquals(200, ((Bitmap) answer.get()).getWidth());
    }
}
