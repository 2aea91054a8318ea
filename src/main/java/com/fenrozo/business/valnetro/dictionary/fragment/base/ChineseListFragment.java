/*
 * Base card for a list of Chinese lookup results. initData hands the card's ChineseListArgs to the
 * ChineseListViewModel after the base class has set the launch type. initListeners then opens a
 * ChnWordFragment detail card for each result the view model emits. The page info is created once
 * with a fixed name and cached for later calls.
 */
package com.fenrozo.business.valnetro.dictionary.fragment.base;

import androidx.lifecycle.Observer;

import app.card.core.args.DictionaryArgs;
import app.voiceassist.container.CardContainer;
import app.albedor.PageInfo;

import com.fenrozo.business.voiceassistant.card.BaseCardFragment;
import com.fenrozo.business.valnetro.dictionary.fragment.ChnWordFragment;
import com.fenrozo.business.valnetro.dictionary.viewmodel.base.ChineseListViewModel;

import org.jetbrains.annotations.Nullable;

public abstract class ChineseListFragment extends BaseDictionaryCardFragment<ChineseListViewModel> {
    /**
     * Builds the detail fragment by reflection, passes the chosen entry as its data and stacks it
     * onto the container; without a container the fragment is built and then dropped.
     */
    public final void enterWordDetailPage(DictionaryArgs args) {
        try {
            BaseCardFragment fragment = ChnWordFragment.class.newInstance();
            fragment.setData(args);
            CardContainer cardContainer = getCardContainer();
            if (cardContainer != null) {
                cardContainer.addCard(fragment, false);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    @Nullable
    public PageInfo getPageInfo() {
        // Fills the page info lazily on the first request, so every later call returns the same
        // object.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("look_up_multi_result"));
        }
        return getCurPageInfo();
    }

    @Override
    public void initData() {
        super.initData();
        DictionaryArgs.ChineseListArgs extraCardData = (DictionaryArgs.ChineseListArgs) getExtraCardDataOrNull();
        if (extraCardData != null) {
            getViewModel().applyData(extraCardData);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        getViewModel().getResult().observe(getViewLifecycleOwner(),
                result -> enterWordDetailPage(result));
    }

    // Rethrows the reflective instantiation errors unchanged, without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
