/*
 * Checks that ToastUtil posts its toast to the main thread, puts the text into the standard toast
 * layout with the icon hidden, and cancels the previous toast when a new one is shown.
 * Robolectric's ShadowToast counts the shown toasts and returns the latest one, so each check
 * idles the main looper first.
 */
package app.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @Test
    public void showShortShowsTheTextInTheStandardToastOnTheMainThread() {
        ToastUtil.INSTANCE.showShort("已保存");
        // Nothing is shown before the main thread runs the post.
        assertEquals(0, ShadowToast.shownToastCount());

        shadowOf(Looper.getMainLooper()).idle();

        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
        assertEquals("已保存", ((TextView) toast.getView().findViewById(R.id.text)).getText().toString());
        // With a text-only toast, the layout's icon view is expected to be GONE rather than empty.
        assertEquals(View.GONE, toast.getView().findViewById(R.id.icon).getVisibility());
    }

    @Test
    public void aNewToastCancelsTheOneBefore() {
        ToastUtil.INSTANCE.showLong("一");
        shadowOf(Looper.getMainLooper()).idle();
        Toast first = ShadowToast.getLatestToast();

        ToastUtil.INSTANCE.showLong("二");
        shadowOf(Looper.getMainLooper()).idle();

        // Showing the second toast must cancel the first one, and the second keeps the long
        // duration.
        assertTrue(shadowOf(first).isCancelled());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
