/*
 * Builds analytics events for home banner impressions and clicks and for the study room guide
 * window. Each event is dispatched through the handler given at construction, which may be null.
 * Banner events copy the id, image, name, link and position of the banner, while guide window
 * events carry only a fixed room id.
 */
package k.c0.a.s.track;

import app.model.home.HomeBanner;
import app.albedor.EventBuilder;
import app.albedor.EventHandler;

import org.jetbrains.annotations.Nullable;

/**
 * 负责轮播图和引导弹窗打点
 */
public final class GuideBannerTracker {
    @Nullable
    public final EventHandler handler;

    public GuideBannerTracker(@Nullable EventHandler handler) {
        this.handler = handler;
    }

    /**
     * 上报Banner位置点击事件
     */
    public final void reportBannerClick(@Nullable HomeBanner banner, int position) {
        EventBuilder event = EventBuilder.create("banner_click");
        // A null banner still sends the event, but with no fields at all, so the position is
        // dropped too.
        if (banner != null) {
            event.putString("banner_id", banner.getId());
            event.putString("banner_url", banner.getImageUri());
            // banner_topic 等于 banner name
            event.putString("banner_topic", banner.getName());
            event.putString("scheme", banner.getUrl());
            event.putInt("index", position);
        }
        event.dispatch(handler);
    }

    /**
     * 上报Banner位置展示事件
     */
    public final void reportBannerShow(@Nullable HomeBanner banner, int position) {
        // Fills exactly the same fields as reportBannerClick, and only the event name differs.
        EventBuilder event = EventBuilder.create("banner_show");
        if (banner != null) {
            event.putString("banner_id", banner.getId());
            event.putString("banner_url", banner.getImageUri());
            // banner_topic 等于 banner name
            event.putString("banner_topic", banner.getName());
            event.putString("scheme", banner.getUrl());
            event.putInt("index", position);
        }
        event.dispatch(handler);
    }

    public final void reportGuideWindowShow() {
        EventBuilder event = EventBuilder.create("room_guide_window_show");
        // room_id is always the literal "0" for all three guide window events.
        event.putString("room_id", "0");
        event.dispatch(handler);
    }

    public final void reportGuideWindowClick() {
        EventBuilder event = EventBuilder.create("room_guide_window_click");
        event.putString("room_id", "0");
        event.dispatch(handler);
    }

    public final void reportGuideWindowDismiss() {
        EventBuilder event = EventBuilder.create("room_guide_window_dismiss");
        event.putString("room_id", "0");
        event.dispatch(handler);
    }
}
