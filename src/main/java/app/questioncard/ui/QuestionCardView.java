/*
 * Exposes a question card's observable state as LiveData: the search status, the card layout
 * paired with an integer, the selected index and the feedback SearchResult, plus a plain setter
 * for the position.
 */
package app.questioncard.ui;

import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import app.search.result.SearchResult;
import search.questioncard.status.ResultStatus;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

// 描述当前接入搜题的状态，包括：（注意如果有不涉及太复杂的逻辑，尽量放到业务方来做）
// 1. 当前搜题状态
// 2. 搜题卡片 View
// 3. 搜题结果
public interface QuestionCardView {
    @NotNull
    MutableLiveData<ResultStatus> getStatus();

    @NotNull
    MutableLiveData<Pair<FrameLayout, Integer>> getCardView();

    @NotNull
    MutableLiveData<Integer> getIndex();

    @NotNull
    MutableLiveData<SearchResult> getFeedbackResult();

    void setPosition(int position);
}
