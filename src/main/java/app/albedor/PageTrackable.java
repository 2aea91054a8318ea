/*
 * Implemented by pages; supplies page info, a settable from-page, and enter and stay event names
 * with auto-send flags.
 */
package app.albedor;

import androidx.annotation.Nullable;

public interface PageTrackable {
    @Nullable
    PageInfo getPageInfo();

    @Nullable
    PageInfo getFromPageInfo();

    void setFromPageInfo(PageInfo pageInfo);

    @Nullable
    String enterEventName();

    boolean isEnterEventAutoSend();

    @Nullable
    String stayEventName();

    boolean isStayEventAutoSend();

}
