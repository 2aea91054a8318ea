/*
 * Drives mediaUpload from a plain activity. A valid count starts the image selector, and the
 * selector's result becomes one success answer; an out-of-range count is answered at once with an
 * error.
 */
package app.bridge.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.cyrerio.commonbiz.imgselector.model.ImageResult;
import com.cyrerio.commonbiz.imgselector.ui.ImageSelectorActivity;

import app.sdk.bridge.core.model.BridgeResult;
import app.sdk.bridge.core.model.JsBridgeContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeExecutorTest {

    @Test
    public void mediaUploadOpensTheAlbumAndAnswersThePageWithTheChosenUploads() throws Exception {
        // Grants the storage permissions up front so the album request is not held back by a
        // runtime permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<BridgeResult> answers = new ArrayList<>();
        // The executor is bound to a WebView of the page activity, and the bridge context carries
        // the same activity plus the answer sink.
        WebViewBridgeExecutor executor = new WebViewBridgeExecutor(new WebView(page));

        executor.mediaUpload(new JsBridgeContext(page, answers::add), "album", "image", 3);

        Intent started = shadowOf(page).getNextStartedActivity();
        assertNotNull(started);
        // Builds the selector from the intent that mediaUpload started, so it gets the same
        // extras, then delivers an empty ImageResult as if the user chose nothing.
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, started).setup().get();
        picker.onResult(new ImageResult());

        assertEquals(1, answers.size());
        assertEquals(BridgeResult.CODE_SUCCESS, answers.get(0).getCode());
        // An empty pick still gives a success with an empty result array, not an error.
        assertEquals(0, answers.get(0).getData().getJSONArray("result").length());
    }

    @Test
    public void mediaUploadRefusesACountOutsideOneToNine() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<BridgeResult> answers = new ArrayList<>();

        // Ten is one above the allowed range of one to nine, and the error answer is already there
        // when the call returns.
        new WebViewBridgeExecutor(new WebView(page)).mediaUpload(new JsBridgeContext(page, answers::add), "album", "image", 10);

        assertEquals(1, answers.size());
        assertEquals(BridgeResult.CODE_ERROR, answers.get(0).getCode());
        // The error text is the fixed message the executor uses for bad arguments.
        assertEquals("参数错误", answers.get(0).getMessage());
    }
}
