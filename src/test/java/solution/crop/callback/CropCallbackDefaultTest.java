/*
 * Checks under Robolectric that showing the crop overlay records the crop page as the current page
 * in the shared photo page tracker.
 */
package solution.crop.callback;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.search.tracking.PhotoPageTracker;

@RunWith(RobolectricTestRunner.class)
public class CropCallbackDefaultTest {

    @Test
    public void showingTheCropOverlayMakesTheCropPageCurrent() {
        // Blanks the shared static page first, so the assertion can only pass if onShow itself
        // wrote page_crop.
        PhotoPageTracker.currentPage = "";

        new CropCallbackDefault().onShow();

        assertEquals("page_crop", PhotoPageTracker.INSTANCE.getCurrentPage());
    }
}
