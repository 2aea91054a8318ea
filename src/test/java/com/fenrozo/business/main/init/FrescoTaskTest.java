package com.fenrozo.business.main.init;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrescoTaskTest {

    @Test
    public void startInitialisesFrescoWithTheAppsPipelineConfig() {
        // EiApplication runs InitFrescoTask while it is created, which sets Fresco up through FrescoHelper.
        assertTrue(Fresco.hasBeenInitialized());
        assertNotNull(ImagePipelineFactory.getInstance().getImagePipeline());
    }
}
