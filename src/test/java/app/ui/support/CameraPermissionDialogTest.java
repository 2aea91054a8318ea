/*
 * Checks both outcomes of CameraPermissionDialog.requestCameraPermission under Robolectric. When
 * the camera permission is granted on the application's shadow, the granted callback runs at once
 * and no activity starts. Without the permission, PermissionActivity is started and neither
 * callback has run yet. The events list records which callback fired.
 */
package app.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.cyrerio.uikit.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog4.PermissionRequest2;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class CameraPermissionDialogTest {

    /**
     * Holds the callback names in call order; JUnit creates a new test instance per test method,
     * so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    /** The way the word and sentence side commands ask for the camera. */
    private void ask(Application app) {
        // The first lambda is the denied callback and the second is the granted one, and both
        // return Unit.INSTANCE as Kotlin function types require.
        CameraPermissionDialog.INSTANCE.requestCameraPermission(PermissionRequest2.Companion.of(app),
                () -> {
                    events.add("denied");
                    return Unit.INSTANCE;
                },
                () -> {
                    events.add("granted");
                    return Unit.INSTANCE;
                });
    }

    @Test
    public void aGrantedCameraRunsTheCommandAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permission on the shadow is what makes the permission check pass; no dialog
        // is involved.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ask(app);
        assertEquals(Arrays.asList("granted"), events);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aMissingCameraOpensThePermissionScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ask(app);
        // Nothing was granted, so the request goes through PermissionActivity, and the started
        // intent is read from the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(events.isEmpty());
    }
}
