/*
 * Registers fake cameras with the shadow CameraManager one at a time. It checks how the default
 * facing and the camera API choice change as each camera is added, and how stored integers map
 * back to CameraApi values.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import app.camera.legacy.option.CameraApi;
import app.camera.legacy.option.CameraFacing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class CameraOptionTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Adds a camera with the given id, lens facing and hardware level; cameras accumulate within a
     * test, so each call widens what the code under test sees.
     */
    private void addCamera(String id, int lensFacing, int level) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, lensFacing);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, level);
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera(id, characteristics);
    }

    @Test
    public void defaultFacingPrefersBackThenFront() {
        // A null context still yields BACK.
        assertEquals(CameraFacing.BACK, CameraFacing.detectDefault(null));
        // No camera at all still answers back.
        assertEquals(CameraFacing.BACK, CameraFacing.detectDefault(context));
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        // With only a front camera, FRONT is chosen; once a back camera exists BACK wins, so back
        // is preferred whenever one is present.
        assertEquals(CameraFacing.FRONT, CameraFacing.detectDefault(context));
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        assertEquals(CameraFacing.BACK, CameraFacing.detectDefault(context));
    }

    @Test
    public void camera2OnlyWhenPreferredAndNoLegacyCamera() {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        // The flag is the caller's preference for camera2: off gives API1 even when every camera
        // is FULL.
        assertEquals(CameraApi.API1, CameraApi.select(context, false));
        assertEquals(CameraApi.API2, CameraApi.select(context, true));
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
        // One LEGACY-level camera is enough to fall back to API1 even though camera2 is preferred.
        assertEquals(CameraApi.API1, CameraApi.select(context, true));
        // Value 1 maps to API2, and an unknown value such as 5 yields null rather than a default.
        assertEquals(CameraApi.API2, CameraApi.fromValue(1));
        assertEquals(null, CameraApi.fromValue(5));
    }
}
