/*
 * Checks that LoadingDialog2 shows a UHDICustomDialog on a real FragmentActivity. With the tips
 * type, the tips view shows the passed text and dismiss removes the dialog, while the loading-only
 * type hides that view. Each show or dismiss is followed by idling the main looper, so the
 * fragment transaction has run before the fragment list is read.
 */
package app.loading.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belnodex.edu.ei.R;
import com.fenrozo.commonbusiness.uhdi.popup.UHDICustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialog2Test {

    /**
     * Returns the first UHDICustomDialog among the activity's attached fragments, or null when
     * none is attached, which the check after dismiss relies on.
     */
    private static UHDICustomDialog shownDialog(FragmentActivity screen) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof UHDICustomDialog) {
                return (UHDICustomDialog) f;
            }
        }
        return null;
    }

    @Test
    public void tipsTypeShowsTheTipTextAndDismissCloses() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoadingDialog2 loading = new LoadingDialog2(LoadingDialog2.LoadingType.LOADING_TIPS, null);
        loading.show(screen, "上传中", null);
        shadowOf(Looper.getMainLooper()).idle();

        UHDICustomDialog dialog = shownDialog(screen);
        assertNotNull(dialog);
        assertEquals("上传中", ((TextView) dialog.getView(R.id.tips)).getText().toString());

        loading.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shownDialog(screen));
    }

    @Test
    public void loadingOnlyHidesTheTip() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new LoadingDialog2(LoadingDialog2.LoadingType.LOADING_ONLY, null).show(screen, "上传中", null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, shownDialog(screen).getView(R.id.tips).getVisibility());
    }
}
