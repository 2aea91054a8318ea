/*
 * Activity-scoped view model that turns an image search response into render state for the
 * question card screen. onSearchResult checks its argument and passes it to handleResult, which
 * copies the response's searchId onto the extra. It then either publishes the response together
 * with LOAD_DATA_SUCCESS or, when SearchResponseUtils reports no result, publishes only
 * SUCCESS_NO_RESULT. onCleared sets all three streams back to null.
 */
package com.cyrerio.photosearchbiz.questioncard.result;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchResult;
import com.cyrerio.photosearchbiz.core.base.BaseViewModel;
import com.cyrerio.photosearchbiz.core.model.ImageSearchResultExtra;

import app.common4.SearchResponseUtils;
import search.questioncard.status.RenderState;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionCardViewModel extends BaseViewModel {
   @NotNull
   public static final QuestionCardViewModel.Companion companion = new QuestionCardViewModel.Companion((DefaultConstructorMarker)null);
   @NotNull
   public final MutableLiveData<RenderState> loadState = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData<Pb_SEARCH_SDK$ImageSearchResult> searchResult = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData<Integer> resultCount = new MutableLiveData<>();

   @NotNull
   public final MutableLiveData<Pb_SEARCH_SDK$ImageSearchResult> getSearchResult() {
      return this.searchResult;
   }

   @NotNull
   public final MutableLiveData<RenderState> getLoadState() {
      return this.loadState;
   }

   @NotNull
   public final MutableLiveData<Integer> getResultCount() {
      return this.resultCount;
   }

   private final void clearValues() {
      this.loadState.setValue(null);
      this.searchResult.setValue(null);
      this.resultCount.setValue(null);
   }

   public final void onSearchResult(@NotNull ImageSearchResultExtra imageSearchResultExtra) {
      Intrinsics.checkParameterIsNotNull(imageSearchResultExtra, "imageSearchResultExtra");
      this.handleResult(imageSearchResultExtra);
   }

   /**
    * The searchId copy happens before the result check, so the extra carries it in both branches.
    * In the no-result branch searchResult keeps whatever value it held before.
    */
   public final void handleResult(ImageSearchResultExtra extra) {
      extra.setSearchId(extra.getImageSearchResult().searchId);
      if (SearchResponseUtils.isHasResult(extra.getImageSearchResult())) {
         // searchResult is set before loadState, so an observer reacting to LOAD_DATA_SUCCESS
         // already finds the new response in searchResult.
         this.searchResult.setValue(extra.getImageSearchResult());
         this.loadState.setValue(RenderState.LOAD_DATA_SUCCESS);
      } else {
         this.loadState.setValue(RenderState.SUCCESS_NO_RESULT);
      }

   }

   @Override
   public void onCleared() {
      super.onCleared();
      this.clearValues();
   }

   public static final class Companion {
      @NotNull
      public final QuestionCardViewModel obtain(@NotNull FragmentActivity activity) {
         Intrinsics.checkParameterIsNotNull(activity, "activity");
         // Keyed to the activity, so every fragment of that activity gets the same instance and
         // sees the same result.
         ViewModel targetViewModel = (new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory())).get(QuestionCardViewModel.class);
         Intrinsics.checkExpressionValueIsNotNull(targetViewModel, "ViewModelProvider(activi\u2026ardViewModel::class.java)");
         return (QuestionCardViewModel)targetViewModel;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
