/*
 * Opens the homework submit page through //onlineclass/submit_homework and gives its view model
 * one camera picture. The test gets OnlineHomeworkSubmitViewModel from a ViewModelProvider scoped
 * to the page, so it reaches the same instance the page observes. It then checks that the submit
 * button goes from disabled to enabled once one submit entity and one preview row exist.
 */
package com.bytedance.eh.onlineclass.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import app.camera.camera2.PictureParams;
import app.router.Router;

@RunWith(RobolectricTestRunner.class)
public class OnlineHomeworkSubmitActivityTest {

    @Test
    public void theSubmitRouteOpensThePageAndATakenPageJoinsTheRow() {
        Application app = RuntimeEnvironment.getApplication();
        // The study room opens the page through this route once a subject is chosen.
        assertTrue(Router.build(app, "//onlineclass/submit_homework").open());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlineHomeworkSubmitActivity.class.getName(), started.getComponent().getClassName());
        OnlineHomeworkSubmitActivity page = Robolectric.buildActivity(OnlineHomeworkSubmitActivity.class, started).setup().get();
        // Pending setup work runs here, so the submit button's initial state is settled before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Nothing taken yet: submit is off.
        assertFalse(page.findViewById(R.id.submit_homework_submit).isEnabled());

        // A picture from the camera: its page is decoded and joins the row.
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A 40×30 bitmap compressed to JPEG at quality 90 gives real encoded bytes, the form
        // PictureParams.data carries.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        shot.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PictureParams picture = new PictureParams();
        picture.data = jpeg.toByteArray();
        // A provider scoped to the activity returns the page's own view model, not a separate
        // instance.
        OnlineHomeworkSubmitViewModel model = new ViewModelProvider(page).get(OnlineHomeworkSubmitViewModel.class);
        model.onHomeworkPictureReady(picture, 800, 600);
        // Idled so that results posted to the main thread reach the preview adapter and the submit
        // button.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, model.getSubmitEntities().size());
        RecyclerView row = page.findViewById(R.id.submit_homework_preview_list);
        assertEquals(1, row.getAdapter().getItemCount());
        assertTrue(page.findViewById(R.id.submit_homework_submit).isEnabled());
    }
}
