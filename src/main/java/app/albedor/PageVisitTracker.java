/*
 * Sends enter and stay events for one page, driven by its resume and pause callbacks. onResume
 * stamps the enter time and may send the enter event. onPause sends a stay event whose duration is
 * measured from that stamp, so onResume must run first.
 */
package app.albedor;

import android.text.TextUtils;

import java.util.Objects;

public class PageVisitTracker {

    public final PageTrackable pageTrackable;
    public long enterTime;

    public String fromSource;

    public PageVisitTracker(PageTrackable pageTrackable) {

        this.pageTrackable = pageTrackable;
    }

    public void setFromSource(String str) {
        this.fromSource = str;
    }

    public final void sendEnterEvent() {
        if (TextUtils.isEmpty(this.pageTrackable.enterEventName())) {
            return;
        }
        EventBuilder enterEvent = EventBuilder.create(this.pageTrackable.enterEventName());
        enterEvent.addPageTrackable(this.pageTrackable);
        if (!TextUtils.isEmpty(this.fromSource)) {
            enterEvent.putString("from_source", this.fromSource);
        }

        EventLogger.sendEvent(enterEvent);
        // Besides the page's own enter event, a page_show event is also sent unless that is the
        // enter event's name, so page_show goes out once either way.
        if (!Objects.equals(this.pageTrackable.enterEventName(), "page_show")) {
            EventBuilder pageShowEvent = EventBuilder.create("page_show");
            pageShowEvent.addPageTrackable(this.pageTrackable);
            if (!TextUtils.isEmpty(this.fromSource)) {
                pageShowEvent.putString("from_source", this.fromSource);
            }
            EventLogger.sendEvent(pageShowEvent);
        }
    }

    public void sendStayEvent() {
        // An enterTime of 0 means onResume has not run, so no stay event is sent; a page entered
        // at 10000 and paused at 13500 gets duration 3500.
        if (TextUtils.isEmpty(this.pageTrackable.stayEventName()) || this.enterTime <= 0) {
            return;
        }
        long duration = System.currentTimeMillis() - this.enterTime;
        EventBuilder stayEvent = EventBuilder.create(this.pageTrackable.stayEventName());
        stayEvent.addPageTrackable(this.pageTrackable);
        stayEvent.putLong("duration", duration);

        EventLogger.sendEvent(stayEvent);
    }

    public void onPause() {
        if (this.pageTrackable == null || this.pageTrackable.getPageInfo() == null || !this.pageTrackable.isStayEventAutoSend()) {
            return;
        }
        sendStayEvent();
    }

    public void onResume(boolean autoSendEnter) {
        // The time is stamped even when no enter event is sent, so a later stay event still has a
        // start.
        this.enterTime = System.currentTimeMillis();
        PageTrackable pageTrackable = this.pageTrackable;
        if (pageTrackable == null || pageTrackable.getPageInfo() == null || !autoSendEnter || !this.pageTrackable.isEnterEventAutoSend()) {
            return;
        }
        sendEnterEvent();
    }

}
