/*
 * Records every pushed page in three parallel weak-reference lists, so the entries at one index
 * describe the same push without keeping those objects alive. Each push links the new page to the
 * newest recorded page info as its from-page, and the getters read the newest entries.
 */
package app.albedor;

import com.bytedance.common.utility.Logger;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

public class PageStack {
    public static final LinkedList<WeakReference<PageTrackable>> pageRefs = new LinkedList<>();
    public static final LinkedList<WeakReference<PageInfo>> pageInfoRefs = new LinkedList<>();
    public static final LinkedList<WeakReference<PageInfo>> fromPageInfoRefs = new LinkedList<>();

    public static void push(PageTrackable trackable) {
        if (!pageRefs.isEmpty()) {
            // If the newest page info has been collected, the reference yields null and the new
            // page gets no from-page.
            PageInfo info = pageInfoRefs.getLast().get();
            if (info != null) {
                trackable.setFromPageInfo(info);
                // getPageInfo() may be null here; the log line then shows null for the page.
                Logger.d("PageStack", "page:" + (trackable.getPageInfo() != null ? trackable.getPageInfo().getName() : null) + "   fromPage:" + info.getName());
            }
        } else {
            Logger.d("PageStack", "page:" + (trackable.getPageInfo() != null ? trackable.getPageInfo().getName() : null) + "   fromPage:null");
        }
        pageRefs.add(new WeakReference<>(trackable));
        pageInfoRefs.add(new WeakReference<>(trackable.getPageInfo()));
        fromPageInfoRefs.add(new WeakReference<>(trackable.getFromPageInfo()));
    }

    public static PageInfo getLastFromPageInfo() {
        if (!fromPageInfoRefs.isEmpty()) {
            // Returns null when the stack is empty or when the referenced info has been collected.
            return fromPageInfoRefs.getLast().get();
        }
        return null;
    }

    public static PageInfo getLastPageInfo() {
        if (!pageInfoRefs.isEmpty()) {
            return pageInfoRefs.getLast().get();
        }
        return null;
    }

    public static int size() {
        return pageRefs.size();
    }

}
