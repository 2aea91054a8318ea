/*
 * Attaches the camera page and the crop page to a Robolectric activity, one per test. It then
 * sends commands through the photo search presenter created for that same activity and reads the
 * effect on each page's views. Commands take effect only after the main looper runs, which is why
 * each assertion follows an idle.
 */
package com.cyrerio.photosearchbiz.photosearch.core;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import app.camera.legacy.option.CameraFacing;
import app.lib.module.photosearch.api.presenter.PhotoSearchPresenter;
import app.lib.module.photosearch.api.presenter.PhotoSearchProvider;
import app.scan.config.CameraConfigProvider;
import app.search.navigation.TakePageObserver;

import com.belnodex.edu.ei.R;
import com.bytedance.cropper.GestureCropImageView;
import com.cyrerio.photosearchbiz.photosearch.core.crop.PhotoCropFragment;
import com.cyrerio.photosearchbiz.photosearch.core.take.PhotoTakeFragment;
import com.cyrerio.photosearchbiz.photosearch.core.widget.FocusCameraView;

import android.content.Context;
import android.content.SharedPreferences;

import k.q0.c.b.config.AppInfo;
import k.q0.c.b.config.PhotoSearchConfig;
import k.q0.c.b.config.PhotoSearchConfigHolder;
import k.q0.c.b.config.StatsLogger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import search.sdk.image.Facing;
import solution.crop.CropRectPresetB;

/** The camera and crop pages follow the commands the search screens send through the presenter. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSearchPagesTest {

    /** The host's photo search config, as SdkInitializer hands it over at start (only the app context is read here). */
    @Before
    public void setUp() {
        // Only the application context and shared preferences are real here; app info and the
        // logger are both null.
        PhotoSearchConfigHolder.INSTANCE.setConfig(new PhotoSearchConfig() {
            @Override
            public AppInfo getAppInfo() {
                return null;
            }

            @Override
            public StatsLogger getLogger() {
                return null;
            }

            @Override
            public Context getAppContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public SharedPreferences getPreferences(String name, int mode) {
                return RuntimeEnvironment.getApplication().getSharedPreferences(name, mode);
            }
        });
    }

    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void theCameraPageTurnsToTheFacingAsked() {
        FragmentActivity activity = host();
        PhotoTakeFragment page = PhotoTakeFragment.Companion.newInstance(new CameraConfigProvider(), new TakePageObserver());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The camera view can be looked up right away because commitNow has already created the
        // fragment's view.
        FocusCameraView camera = page.requireView().findViewById(R.id.take_camera_view);

        // The presenter is created for the activity that hosts the page, and that is how its
        // commands reach the page.
        PhotoSearchPresenter presenter = PhotoSearchProvider.instance.createPresenter(activity);
        // Two commands in a row check that the camera follows each facing asked for: front, then
        // back again.
        presenter.addPhoto(Facing.FRONT);
        ShadowLooper.idleMainLooper();
        assertEquals(CameraFacing.FRONT, camera.cameraView.getFacing());

        presenter.addPhoto(Facing.BACK);
        ShadowLooper.idleMainLooper();
        assertEquals(CameraFacing.BACK, camera.cameraView.getFacing());
    }

    @Test
    public void eachRotateCommandTurnsTheCropPhotoByAQuarter() {
        FragmentActivity activity = host();
        PhotoCropFragment page = PhotoCropFragment.Companion.newInstance(0, new CropRectPresetB(), null);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        GestureCropImageView photo = page.requireView().findViewById(R.id.crop_gesture_image_view);

        PhotoSearchPresenter presenter = PhotoSearchProvider.instance.createPresenter(activity);
        // The crop page's rotate button sends this (CropBusinessView).
        presenter.cancelSearch();
        ShadowLooper.idleMainLooper();
        // One command from an unrotated photo gives 90 degrees, a quarter turn.
        assertEquals(90, photo.getRotatedDegrees());
    }
}
