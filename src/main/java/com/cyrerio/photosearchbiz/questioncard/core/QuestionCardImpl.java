/*
 * Activity-scoped holder of the LiveData streams for a question card screen: load state, card
 * status, two FrameLayout/int pairs, a search result action, a feedback result, and a page index
 * and total. Companion.obtain returns the one instance kept in the activity's ViewModelStore, so
 * every fragment of that activity shares these streams. The QuestionCardView methods hand out some
 * of the fields under other names. Apart from onCleared, setPosition is the only method here that
 * writes a value; other writes come from callers through the public fields or getters.
 */
package com.cyrerio.photosearchbiz.questioncard.core;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cyrerio.photosearchbiz.core.base.BaseViewModel;

import app.search.result.FeedbackResult;
import app.search.result.SearchResult;
import search.questioncard.status.ResultStatus;
import search.questioncard.status.LoadState;
import app.questioncard.ui.QuestionCardView;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionCardImpl extends BaseViewModel implements QuestionCardView {
   @NotNull
   public static final QuestionCardImpl.Companion companion = new QuestionCardImpl.Companion((DefaultConstructorMarker)null);
   @NotNull
   public final MutableLiveData<LoadState> resultState = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData<ResultStatus> cardData = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData<Pair<FrameLayout, Integer>> layoutPositions = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData<Pair<FrameLayout, Integer>> slotLayouts = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData<SearchResult> cardAction = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData<FeedbackResult> feedbackResult = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData<Integer> pageIndex = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData<Integer> pageTotal = new MutableLiveData<>();

   @NotNull
   public final MutableLiveData<Integer> getPageTotal() {
      return this.pageTotal;
   }

   @NotNull
   public final MutableLiveData<ResultStatus> getCardData() {
      return this.cardData;
   }

   /**
    * Returns the FeedbackResult stream, while the interface method getFeedbackResult below returns
    * cardAction, a SearchResult stream, so the two similar names lead to different data.
    */
   @NotNull
   public final MutableLiveData<FeedbackResult> getFeedbackResult2() {
      return this.feedbackResult;
   }

   @NotNull
   public final MutableLiveData<LoadState> getResultState() {
      return this.resultState;
   }

   @NotNull
   public final MutableLiveData<Pair<FrameLayout, Integer>> getLayoutPositions() {
      return this.layoutPositions;
   }

   @NotNull
   public final MutableLiveData<SearchResult> getCardAction() {
      return this.cardAction;
   }

   @NotNull
   public final MutableLiveData<Pair<FrameLayout, Integer>> getSlotLayouts() {
      return this.slotLayouts;
   }

   @Override
   @NotNull
   public MutableLiveData<Integer> getIndex() {
      return this.pageTotal;
   }

   /**
    * LiveData.setValue throws when called off the main thread, so callers must invoke this on it.
    */
   @Override
   public void setPosition(int i) {
      this.pageIndex.setValue(i);
   }

   @Override
   @NotNull
   public MutableLiveData<ResultStatus> getStatus() {
      return this.getCardData();
   }

   @Override
   @NotNull
   public MutableLiveData<SearchResult> getFeedbackResult() {
      return this.getCardAction();
   }

   @Override
   @NotNull
   public MutableLiveData<Pair<FrameLayout, Integer>> getCardView() {
      return this.getSlotLayouts();
   }

   @NotNull
   public final MutableLiveData<Integer> getPageIndex() {
      return this.pageIndex;
   }

   /**
    * Runs when the ViewModelStore is cleared, not on configuration changes; any observer still
    * active receives null from these setValue calls, so observers must accept null.
    */
   @Override
   public void onCleared() {
      super.onCleared();
      this.getResultState().setValue(null);
      this.getLayoutPositions().setValue(null);
      this.getCardAction().setValue(null);
      this.getSlotLayouts().setValue(null);
      this.getFeedbackResult2().setValue(null);
      this.pageIndex.setValue(null);
      this.pageTotal.setValue(null);
   }

   public static final class Companion {
      @NotNull
      public final QuestionCardImpl obtain(@NotNull FragmentActivity activity) {
         Intrinsics.checkParameterIsNotNull(activity, "activity");
         // NewInstanceFactory builds the class through its public no-argument constructor, and get
         // returns the instance already stored for this activity if one exists, so repeated calls
         // yield the same object.
         ViewModel targetViewModel = (new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory())).get(QuestionCardImpl.class);
         Intrinsics.checkExpressionValueIsNotNull(targetViewModel, "ViewModelProvider(activi\u2026tionCardImpl::class.java)");
         return (QuestionCardImpl)targetViewModel;
      }

      public Companion() {
      }

      /**
       * Used by the static companion field, which passes null; the marker is ignored.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
