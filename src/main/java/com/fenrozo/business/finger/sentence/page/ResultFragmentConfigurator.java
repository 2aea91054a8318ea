/*
 * Sets up the fragment action that adds the sentence result page: SentenceResultFragment is the
 * class to create, "ResultFragment" is its tag, and it goes into the card container view with the
 * require-state flag set. The sentence fragment's addResultFragment passes the single INSTANCE.
 */
package com.fenrozo.business.finger.sentence.page;

import com.welsato.common.fragment.FragmentAction;
import com.fenrozo.business.finger.sentence.result.SentenceResultFragment;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultFragmentConfigurator extends Lambda<Unit> implements Function1<FragmentAction, Unit> {
   public static final ResultFragmentConfigurator INSTANCE = new ResultFragmentConfigurator();

   public ResultFragmentConfigurator() {
      super(1);
   }

   @Override
   public final Unit invoke(@NotNull FragmentAction action) {
      action.setFragmentTag("ResultFragment");
      String fragmentName = SentenceResultFragment.class.getName();
      action.setFragmentName(fragmentName);
      action.setContentId(R.id.sentence_fl_card_container);
      action.setRequireState(true);
      return Unit.INSTANCE;
   }
}
