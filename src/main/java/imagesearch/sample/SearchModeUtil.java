/*
 * Maps a search mode to the short label that is passed to the sample monitor, and treats a config
 * flag value of 1 as on.
 */
package imagesearch.sample;

import app.search.mode.SearchType;

public final class SearchModeUtil {
    // 搜索模式转字符串
    public static final String modeToString(SearchType chooseMode) {
        // Any mode not matched below keeps this empty string.
        String searchModel = "";
        switch (chooseMode) {
            case PAGE_SEARCH:
                searchModel = "page";
                break;
            case PAGE_CORRECT:
                searchModel = "correct";
                break;
            case ITEM_SEARCH:
                searchModel = "item";
                break;
        }
        return searchModel;
    }

    // 1表示开启
    public static final boolean isSuccessCode(int code) {
        return code == 1;
    }
}
