/*
 * Builds TakeBusinessConfig values for the capture flows, reading every label from string
 * resources through the app context at call time. createConfig picks the choosable search modes
 * from a SearchMode and marks the config as a photo search. createQuestionConfig and
 * createUploadConfig both make room-linked upload configs with an empty mode list. The first uses
 * mask defaults, while the second passes every value directly. The factory holds no state, so
 * INSTANCE can be shared.
 */
package app.scan.config;

import com.belnodex.edu.ei.R;

import java.util.ArrayList;

import app.common4.AppUtils2;
import app.search.mode.SearchType;
import k.c0.c.m.searchmode.SearchMode;
import org.jetbrains.annotations.NotNull;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class TakeBusinessConfigFactory {

    @NotNull
    public static final TakeBusinessConfigFactory INSTANCE = new TakeBusinessConfigFactory();

    @NotNull
    public final TakeBusinessConfig createConfig(@NotNull SearchMode chooseConfigType, boolean forbidMiviBexHint) {
        // Every branch below assigns the list, so it is not null at the return.
        ArrayList chooseModeList = null;
        Pair itemSearch;
        // ONLY_ITEM_SEARCH and ONLY_PAGE_CORRECT each yield a one-entry list, and every other mode
        // falls to default and gets both, item search first. Example: ONLY_PAGE_CORRECT gives one
        // pair of PAGE_CORRECT and the page-correct label.
        switch (chooseConfigType) {
            case ONLY_ITEM_SEARCH:
                itemSearch = TuplesKt.to(
                        SearchType.ITEM_SEARCH,
                        AppUtils2.getAppContext().getString(R.string.solution_item_search_mode)
                );
                chooseModeList = CollectionsKt.arrayListOf(itemSearch);
                break;
            case ONLY_PAGE_CORRECT:
                itemSearch = TuplesKt.to(
                        SearchType.PAGE_CORRECT,
                        AppUtils2.getAppContext().getString(R.string.solution_page_correct_mode)
                );
                chooseModeList = CollectionsKt.arrayListOf(itemSearch);
                break;
            default:
                itemSearch = TuplesKt.to(
                        SearchType.ITEM_SEARCH,
                        AppUtils2.getAppContext().getString(R.string.solution_item_search_mode)
                );
                Pair pageCorrect = TuplesKt.to(
                        SearchType.PAGE_CORRECT,
                        AppUtils2.getAppContext().getString(R.string.solution_page_correct_mode)
                );
                chooseModeList = CollectionsKt.arrayListOf(itemSearch, pageCorrect);
        }

        // The mask 3840 overrides the false grid and balance arguments to true and nulls both
        // texts. Only forbidMiviBexHint is taken as passed.
        return new TakeBusinessConfig(
                chooseModeList,
                true,
                AppUtils2.getAppContext().getString(R.string.solution_normal_no_permission_hint),
                AppUtils2.getAppContext().getString(R.string.solution_normal_camera_back_bottom_hint),
                AppUtils2.getAppContext().getString(R.string.solution_normal_camera_front_bottom_hint),
                TakeType.PHOTO_SEARCH,
                false,
                null,
                false,
                false,
                null,
                null,
                forbidMiviBexHint,
                3840,
                null
        );
    }


    /**
     * Builds an upload-question config for the given room with an empty mode list, the question
     * hint texts, and forbidMiviBexDialog set to true. Mask 3840 again turns grid lines and the
     * balance tip on and leaves both optional texts null.
     */
    @NotNull
    public final TakeBusinessConfig createQuestionConfig(@NotNull String roomId) {
        ArrayList chooseModeList = new ArrayList();
        return new TakeBusinessConfig(
                chooseModeList,
                false,
                AppUtils2.getAppContext().getString(R.string.solution_question_no_permission_hint),
                AppUtils2.getAppContext().getString(R.string.solution_question_camera_back_bottom_hint),
                AppUtils2.getAppContext().getString(R.string.solution_question_camera_front_bottom_hint),
                TakeType.UPLOAD_QUESTION,
                true,
                roomId,
                false,
                false,
                null,
                null,
                true,
                3840,
                null
        );
    }

    /**
     * Unlike createQuestionConfig, this calls the full constructor with no mask. Grid lines and
     * the balance tip stay false, and the take button and top hint texts come from resources. The
     * back bottom hint is not read from resources.
     */
    @NotNull
    public final TakeBusinessConfig createUploadConfig(@NotNull String roomId) {
        ArrayList chooseModeList = new ArrayList();

        return new TakeBusinessConfig(
                chooseModeList,
                false,
                AppUtils2.getAppContext().getString(R.string.solution_question_no_permission_hint),
                "",
                AppUtils2.getAppContext().getString(R.string.solution_question_camera_front_bottom_hint),
                TakeType.UPLOAD_QUESTION,
                true,
                roomId,
                false,
                false,
                AppUtils2.getAppContext().getString(R.string.solution_question_take_photo),
                AppUtils2.getAppContext().getString(R.string.solution_question_take_hint),
                true
        );
    }

}
