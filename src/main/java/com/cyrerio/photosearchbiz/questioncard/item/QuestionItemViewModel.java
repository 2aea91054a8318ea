/*
 * Fragment-scoped view model that sends a helpful or unhelpful vote for one image search item and
 * reports the outcome. submitFeedback maps an int code to a HelpfulFeedback, skips the send when
 * that vote is already recorded, gathers the search id, item id and first solve item's correct id,
 * and passes them to the sender from FeedbackConfigHolder with three callbacks. On success the
 * vote is stored, feedbackState pulses SUCCESS then NONE, a FeedbackResult goes out on
 * feedbackEvent and a thank-you toast shows; on failure feedbackState pulses FAIL then NONE, an
 * error toast shows and the error is logged.
 */
package com.cyrerio.photosearchbiz.questioncard.item;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$ImageSearchItemV2;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$SolveItem;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$SubSearchItem;
import com.belnodex.edu.ei.R;
import com.cyrerio.photosearchbiz.core.base.BaseViewModel;

import app.util4.AppLogger;
import app.common4.AppUtils2;
import app.feedback.request.FeedbackConfigHolder;
import app.feedback.request.FeedbackSender;
import app.search.result.FeedbackResult;
import search.questioncard.status.FeedbackStatus;
import search.questioncard.status.HelpfulFeedback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuestionItemViewModel extends BaseViewModel {
   @NotNull
   public static final QuestionItemViewModel.Companion companion = new QuestionItemViewModel.Companion((DefaultConstructorMarker)null);
   @NotNull
   public MutableLiveData<FeedbackStatus> feedbackState = new MutableLiveData<>();
   @NotNull
   public MutableLiveData<FeedbackResult> feedbackEvent = new MutableLiveData<>();
   /**
    * Last vote the sender confirmed; it starts at NONE and changes only in the success callback,
    * through setFeedbackType or in onCleared, so a failed send keeps the earlier vote.
    */
   @NotNull
   public HelpfulFeedback feedbackType = HelpfulFeedback.NONE;

   @NotNull
   public final HelpfulFeedback getFeedbackType() {
      return this.feedbackType;
   }

   public final void setFeedbackType(@NotNull HelpfulFeedback value) {
      Intrinsics.checkParameterIsNotNull(value, "<set-?>");
      this.feedbackType = value;
   }

   @NotNull
   public final MutableLiveData<FeedbackStatus> getFeedbackState() {
      return this.feedbackState;
   }

   @NotNull
   public final MutableLiveData<FeedbackResult> getFeedbackEvent() {
      return this.feedbackEvent;
   }

   @Override
   public void onCleared() {
      super.onCleared();
      this.feedbackState.setValue(null);
      this.feedbackEvent.setValue(null);
      this.feedbackType = HelpfulFeedback.NONE;
   }

   /**
    * feedback 1 means helpful and 2 unhelpful; any other value becomes NONE. Example: with
    * feedbackType HELPFUL, feedback 2 gives UNHELPFUL, which differs, so a send follows; feedback
    * 1 gives HELPFUL, equal to feedbackType, so nothing is sent.
    */
   public final void submitFeedback(int feedback, @NotNull final Pb_SEARCH_SDK$ImageSearchItemV2 searchItem, final int itemIndex) {
      Intrinsics.checkParameterIsNotNull(searchItem, "imageSearchItem");
      final HelpfulFeedback selected;
      switch (feedback) {
         case 1:
            selected = HelpfulFeedback.HELPFUL;
            break;
         case 2:
            selected = HelpfulFeedback.UNHELPFUL;
            break;
         default:
            selected = HelpfulFeedback.NONE;
      }

      // Skip sending when the same feedback was already given
      if (selected != this.feedbackType || this.feedbackType == HelpfulFeedback.NONE) {
         // Reached whenever the vote differs from the stored one or nothing is stored yet; with
         // feedbackType NONE every call passes, NONE included.
         FeedbackSender sender = FeedbackConfigHolder.INSTANCE.getConfig();
         long searchId = searchItem.searchId;
         long searchItemId = searchItem.searchItemId;
         // Stays 0 when there are no sub items, the first sub item has no solve items, or either
         // list is empty; getOrNull returns null for an empty list instead of throwing.
         long correctId = 0L;
         List<Pb_SEARCH_SDK$SubSearchItem> subSearchItems = searchItem.subItems;
         Pb_SEARCH_SDK$SubSearchItem subSearchItem;
         List<Pb_SEARCH_SDK$SolveItem> solveItems;
         Pb_SEARCH_SDK$SolveItem solveItem;
         if (subSearchItems != null && (subSearchItem = CollectionsKt.getOrNull(subSearchItems, 0)) != null && (solveItems = subSearchItem.solveItems) != null && (solveItem = CollectionsKt.getOrNull(solveItems, 0)) != null) {
            correctId = solveItem.searchCorrectId;
         }

         // Function0 the sender calls through invoke; it captures selected, searchItem and
         // itemIndex, which is why they are final.
         final class OnSuccess extends Lambda implements Function0 {
            public OnSuccess() {
               super(0);
            }

            public final void onSuccess() {
               QuestionItemViewModel.this.setFeedbackType(selected);
               // Dropping back to NONE right after SUCCESS keeps an observer that attaches later
               // from being replayed a stale SUCCESS, since LiveData hands new observers the
               // latest value.
               QuestionItemViewModel.this.getFeedbackState().setValue(FeedbackStatus.SUCCESS);
               QuestionItemViewModel.this.getFeedbackState().setValue(FeedbackStatus.NONE);
               // The flag is true only for HELPFUL; UNHELPFUL and NONE both give false.
               QuestionItemViewModel.this.getFeedbackEvent().setValue(new FeedbackResult(searchItem, itemIndex, selected == HelpfulFeedback.HELPFUL));
               int resId = R.string.rendercore_thanks_for_feedback;
               String message = AppUtils2.getAppContext().getString(resId);
               Intrinsics.checkExpressionValueIsNotNull(message, "getAppContext().getString(this)");
               AppUtils2.showToast2(message);
            }

            @Override
            public Object invoke() {
               this.onSuccess();
               return Unit.INSTANCE;
            }
         }

         final class OnFailure extends Lambda implements Function0 {
            public OnFailure() {
               super(0);
            }

            public final void onFailure() {
               QuestionItemViewModel.this.getFeedbackState().setValue(FeedbackStatus.FAIL);
               QuestionItemViewModel.this.getFeedbackState().setValue(FeedbackStatus.NONE);
               int resId = R.string.rendercore_feedback_failed;
               String message = AppUtils2.getAppContext().getString(resId);
               Intrinsics.checkExpressionValueIsNotNull(message, "getAppContext().getString(this)");
               AppUtils2.showToast2(message);
               AppLogger.logError$default(AppLogger.INSTANCE, "RenderTag_QuestionItemViewModel", "QuestionItemViewMode feedback onError", null, 4, null);
            }

            @Override
            public Object invoke() {
               this.onFailure();
               return Unit.INSTANCE;
            }
         }

         // All three callbacks run setValue, so the sender has to call them on the main thread;
         // Noop fills the fifth slot with a callback that does nothing.
         sender.send(searchId, searchItemId, correctId, selected, Noop.INSTANCE, new OnSuccess(), new OnFailure());
      }
   }

   /**
    * Shared do-nothing Function0; its one static instance serves every send.
    */
   public static final class Noop extends Lambda implements Function0 {
      public static final QuestionItemViewModel.Noop INSTANCE = new QuestionItemViewModel.Noop();

      public Noop() {
         super(0);
      }

      @Override
      public Object invoke() {
         this.noop();
         return Unit.INSTANCE;
      }

      public final void noop() {
      }
   }

   public static final class Companion {
      @NotNull
      public final QuestionItemViewModel obtain(@NotNull Fragment fragment) {
         Intrinsics.checkParameterIsNotNull(fragment, "fragment");
         // Scoped to the fragment, so each fragment keeps its own vote state, and the same
         // fragment gets the same instance back on later calls.
         ViewModel targetViewModel = (new ViewModelProvider(fragment, new ViewModelProvider.NewInstanceFactory())).get(QuestionItemViewModel.class);
         Intrinsics.checkExpressionValueIsNotNull(targetViewModel, "ViewModelProvider(fragme\u2026temViewModel::class.java)");
         return (QuestionItemViewModel)targetViewModel;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
