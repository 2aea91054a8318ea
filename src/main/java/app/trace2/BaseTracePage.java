/*
 * Defines how a trackable page joins a shared page stack and reports its visit state. Impl holds
 * static default bodies that take the page as an argument. onPageStart refreshes the page's
 * current info, decides whether to push the page onto PageStack, and passes that decision to the
 * page's PageVisitTracker. onPageStop pauses that tracker. The page's cached from-page info is
 * filled when a repeat of the stack top is refused.
 */
package app.trace2;

import com.bytedance.common.utility.Logger;

import app.albedor.PageInfo;
import app.albedor.PageStack;
import app.albedor.PageTrackable;
import app.albedor.PageVisitTracker;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public interface BaseTracePage extends PageTrackable {
    boolean openRepeatPageCheck();

    @Nullable
    PageInfo getCurPageInfo();

    @Nullable
    PageInfo getFromPageInfoCache();

    @Override
    @Nullable
    PageInfo getPageInfo();

    @Nullable
    PageVisitTracker getAlbeDorManagerCache();

    @Nullable
    Boolean getStayEventAutoSend();
    void setCurPageInfo(@Nullable PageInfo pageInfo);

    void setFromPageInfoCache(@Nullable PageInfo pageInfo);


    /**
     * Each method takes the page explicitly, and the simple getters and setters only forward to
     * the page's own members.
     */
    public static final class Impl {
        public static void setFromPageInfoCache(@org.jetbrains.annotations.NotNull BaseTracePage page,@Nullable PageInfo pageInfo) {
            page.setFromPageInfoCache(pageInfo);
        }

        @Nullable
        public static PageInfo getFromPageInfoCache(@org.jetbrains.annotations.NotNull BaseTracePage page) {
            return page.getFromPageInfoCache();
        }

        @Nullable
        public static PageInfo getCurPageInfo(@org.jetbrains.annotations.NotNull BaseTracePage page) {
            return page.getCurPageInfo();
        }

        // Pushes the current page unless its name is missing or blank, or it repeats the top of the stack.
        public static boolean judgeToAddToPageStack(BaseTracePage page) {
            // The current info is reloaded from getPageInfo on every call, so the page is judged
            // by its latest value.
            page.setCurPageInfo(page.getPageInfo());
            if (page.getCurPageInfo() != null) {
                PageInfo curPageInfo = page.getCurPageInfo();
                String name = curPageInfo != null ? curPageInfo.getName() : null;
                if (name != null && !StringsKt.isBlank((CharSequence) name)) {
                    PageInfo topPage = PageStack.getLastPageInfo();
                    PageInfo topFromPageInfo = PageStack.getLastFromPageInfo();
                    // The page's own openRepeatPageCheck decides here, while Impl's version always
                    // answers true. Example: the top is named home and the current page is home,
                    // so nothing is pushed and the page stores the stack's last from-page info.
                    // With an empty stack, topName is null and a named page is pushed.
                    if (page.openRepeatPageCheck()) {
                        String topName = topPage != null ? topPage.getName() : null;
                        PageInfo current = page.getCurPageInfo();
                        if (Intrinsics.areEqual(topName, current != null ? (Object) current.getName() : (Object) null)) {
                            page.setFromPageInfoCache(topFromPageInfo);
                            Logger.d("context-IBaseTracePage", "judgeToAddToPageStack: ipage object same as top, not add to pageStack");
                            return false;
                        }
                    }
                    // The size is logged before the push, so it is one less than the size
                    // afterwards.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("judgeToAddToPageStack: current is ");
                    PageInfo current = page.getCurPageInfo();
                    stringBuilder.append(current != null ? current.getName() : null);
                    stringBuilder.append(", size: ");
                    stringBuilder.append(PageStack.size());
                    Logger.d("context-IBaseTracePage", stringBuilder.toString());
                    PageStack.push(page);
                    return true;
                }
            }
            return false;
        }

        public static void onPageStop(@org.jetbrains.annotations.NotNull BaseTracePage page) {
            // Nothing happens without current info. A blank name stops here, but a null name still
            // pauses the tracker.
            if (page.getCurPageInfo() != null) {
                PageInfo curPageInfo = page.getCurPageInfo();
                if (curPageInfo != null) {
                    String name = curPageInfo.getName();
                    if (name != null && StringsKt.isBlank((CharSequence) name)) {
                        return;
                    }
                }
                PageVisitTracker manager = page.getAlbeDorManagerCache();
                if (manager != null) {
                    manager.onPause();
                }
            }
        }

        public static void onPageStart(@org.jetbrains.annotations.NotNull BaseTracePage page) {
            // Must run first: it sets the current info that the log line reads, and its result
            // tells the tracker whether this start added a stack entry.
            boolean judgeToAddToPageStack = judgeToAddToPageStack(page);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("onPageStart: ");
            PageInfo curPageInfo = page.getCurPageInfo();
            stringBuilder.append(curPageInfo != null ? curPageInfo.getName() : null);
            stringBuilder.append(", size: ");
            stringBuilder.append(PageStack.size());
            Logger.d("context-IBaseTracePage", stringBuilder.toString());
            PageVisitTracker manager = page.getAlbeDorManagerCache();
            if (manager != null) {
                manager.onResume(judgeToAddToPageStack);
            }
        }

        /**
         * Wraps a bare name in a new PageInfo, replacing whatever current info the page held.
         */
        public static void setCurPageInfo(@org.jetbrains.annotations.NotNull BaseTracePage page,@org.jetbrains.annotations.NotNull String pageName) {
            page.setCurPageInfo(PageInfo.create(pageName));
        }

        public static boolean openRepeatPageCheck(@org.jetbrains.annotations.NotNull BaseTracePage page) {
            return true;
        }

        public static boolean isAlbeDorEnabled(@org.jetbrains.annotations.NotNull BaseTracePage page) {
            return true;
        }

        @org.jetbrains.annotations.Nullable
        public static String getShowEventName(@org.jetbrains.annotations.NotNull BaseTracePage page) {
            return "page_show";
        }

        @org.jetbrains.annotations.Nullable
        public static String getStayEventName(@org.jetbrains.annotations.NotNull BaseTracePage page) {
            return "page_stay_time";
        }

        public static boolean isStayEventAutoSend(@org.jetbrains.annotations.NotNull BaseTracePage page) {
            Boolean isStayEventAutoSend = page.getStayEventAutoSend();
            // Null leaves auto-send on, and only an explicit false turns it off.
            return isStayEventAutoSend != null ? isStayEventAutoSend.booleanValue() : true;
        }
    }

    // Reading Defaults.INSTANCE loads the companion together with the interface.
    boolean COMPANION_LOADED = loadCompanion();

    /**
     * Always returns true. Reading INSTANCE is its only effect, and the interface field above runs
     * it when the interface is initialized.
     */
    static boolean loadCompanion() {
        Defaults companion = Defaults.INSTANCE;
        return true;
    }

    final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
    }

}
