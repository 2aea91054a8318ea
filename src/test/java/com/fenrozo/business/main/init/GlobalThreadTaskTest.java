/*
 * Runs InitGlobalThreadTask and checks that RxJava's io scheduler and the cropper's io executor
 * are the same instances AppExecutors holds. The After method clears all four scheduler handlers
 * on RxJavaPlugins so later tests get RxJava's defaults.
 */
package com.fenrozo.business.main.init;

import static org.junit.Assert.assertSame;

import app.common.AppExecutors;
import com.bytedance.cropper.CropImageView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GlobalThreadTaskTest {

    @After
    public void dropHooks() {
        RxJavaPlugins.setIoSchedulerHandler(null);
        RxJavaPlugins.setComputationSchedulerHandler(null);
        RxJavaPlugins.setSingleSchedulerHandler(null);
        RxJavaPlugins.setNewThreadSchedulerHandler(null);
    }

    @Test
    public void taskSendsRxAndCropperWorkToTheSharedExecutors() {
        // Run directly here, because the asserts need the hooks it installs to be in place.
        new InitGlobalThreadTask().run();

        assertSame(AppExecutors.INSTANCE.getIoScheduler(), Schedulers.io());
        assertSame(AppExecutors.INSTANCE.getIoExecutor(), CropImageView.ioExecutor);
    }
}
