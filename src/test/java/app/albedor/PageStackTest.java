/*
 * Checks how PageStack links each pushed page to the one pushed before it. push writes the
 * previous top's PageInfo into the new page through setFromPageInfo. getLastPageInfo and
 * getLastFromPageInfo then report the newest page and the page it came from. Page implements
 * PageTrackable with fixed event names and keeps only what push writes into it.
 */
package app.albedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageStackTest {

    static final class Page implements PageTrackable {
        final PageInfo info;
        PageInfo from;

        Page(String name) {
            // A null name leaves info null, which gives a page whose getPageInfo returns null; the
            // second test pushes such a page.
            info = name == null ? null : PageInfo.create(name);
        }

        public PageInfo getPageInfo() { return info; }
        public PageInfo getFromPageInfo() { return from; }
        public void setFromPageInfo(PageInfo pageInfo) { from = pageInfo; }
        public String enterEventName() { return "enter"; }
        public boolean isEnterEventAutoSend() { return false; }
        public String stayEventName() { return "stay"; }
        public boolean isStayEventAutoSend() { return false; }
    }

    @Test
    public void pushedPageGetsPreviousPageAsFromPage() {
        Page home = new Page("home");
        Page detail = new Page("detail");
        PageStack.push(home);
        assertNull(home.getFromPageInfo());
        PageStack.push(detail);
        assertEquals("home", detail.getFromPageInfo().getName());
        assertEquals("detail", PageStack.getLastPageInfo().getName());
        assertEquals("home", PageStack.getLastFromPageInfo().getName());
    }

    @Test
    public void pageWithoutPageInfoIsPushed() {
        Page home = new Page("home");
        Page blank = new Page(null);
        PageStack.push(home);
        PageStack.push(blank);
        // The page without info still gets home as its from-page, so push links pages whether or
        // not the new page has info.
        assertEquals("home", blank.getFromPageInfo().getName());
        // getLastPageInfo reports the top page's own info even when that info is null; it does not
        // fall back to home.
        assertNull(PageStack.getLastPageInfo());
    }
}
