/*
 * Base card for an English word result: on top of the base loading behaviour, each result that the
 * EnglishWordDictViewModel emits opens an EnglishCardContainerFragment, built through its
 * companion start factory, on the card container.
 */
package com.fenrozo.business.valnetro.dictionary.fragment.base;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Observer;

import app.card.core.args.DictionaryArgs;
import app.voiceassist.container.CardContainer;

import com.fenrozo.business.valnetro.dictionary.fragment.EnglishCardContainerFragment;
import com.fenrozo.business.valnetro.dictionary.viewmodel.base.EnglishWordDictViewModel;

public abstract class EnglishCardFragment extends BaseDictionaryCardFragment<EnglishWordDictViewModel> {
    public final void enterWordDetailPage(DictionaryArgs args) {
        EnglishCardContainerFragment fragment = EnglishCardContainerFragment.Companion.start(args);
        CardContainer cardContainer = getCardContainer();
        // With no container, the new detail card is never shown.
        if (cardContainer != null) {
            cardContainer.addCard(fragment, false);
        }
    }

    @Override
    @CallSuper
    public void initListeners() {
        super.initListeners();
        getViewModel().getResult().observe(getViewLifecycleOwner(),
                result -> enterWordDetailPage(result));
    }
}
