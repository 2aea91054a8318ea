/*
 * Base for dictionary cards: each subclass supplies a view model through getViewModel, and this
 * class ties that model's load state to a loading dialog built on demand and to a failure toast.
 * initData passes the launch type from the card's DictionaryArgs to the view model and sets the
 * container's auto-close time, then initListeners observes the state for the life of the view.
 * Subclasses must call super in both, as CallSuper marks, and onDestroyView dismisses the dialog
 * so it does not outlive the view.
 */
package com.fenrozo.business.valnetro.dictionary.fragment.base;

import android.view.Gravity;
import androidx.annotation.CallSuper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.card.core.args.DictionaryArgs;
import app.loading.dialog.LoadingDialog2;
import app.toast.ToastUtil;
import app.voiceassist.container.CardContainer;
import app.voiceassist.container.ScreenType;
import k.c0.a.y.dict.LoadState;

import com.fenrozo.business.voiceassistant.card.BaseCardFragment;
import com.fenrozo.business.valnetro.dictionary.viewmodel.base.BaseDictionaryViewModel;
import com.belnodex.edu.ei.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDictionaryCardFragment<V extends BaseDictionaryViewModel<?>> extends BaseCardFragment {
    /**
     * Built on the first getLoading call, which may be the dismiss in onDestroyView when no
     * Loading state arrived before it.
     */
    public final Lazy loading$delegate;

    public BaseDictionaryCardFragment() {
        // The loading dialog is placed according to the card's screen mode
        loading$delegate = LazyKt.lazy(() -> {
            // In half-screen mode the dialog sits at the right edge, centred vertically and lifted
            // by a bottom margin of 174; in every other mode it is centred with no margin.
            Function1<LoadingDialog2.LoadingParams, Unit> configure = loadingParams -> {
                loadingParams.setGravity(getScreenType() == ScreenType.HALF_SCREEN ? Gravity.RIGHT | Gravity.CENTER_VERTICAL : Gravity.CENTER);
                loadingParams.setMarginBottom(getScreenType() == ScreenType.HALF_SCREEN ? 174 : 0);
                return Unit.INSTANCE;
            };
            return new LoadingDialog2(LoadingDialog2.LoadingType.LOADING_ONLY, configure);
        });
    }

    @Override
    @CallSuper
    public void initData() {
        super.initData();
        // A missing argument object leaves the launch type untouched, while an argument of another
        // class fails this cast.
        DictionaryArgs extraCardData = (DictionaryArgs) getExtraCardDataOrNull();
        if (extraCardData != null) {
            getViewModel().setLaunchType(extraCardData.getLaunchType());
        }
        CardContainer cardContainer = getCardContainer();
        if (cardContainer != null) {
            cardContainer.setAutoCloseTime(600);
        }
    }

    @Override
    @CallSuper
    public void initListeners() {
        super.initListeners();
        // Observed with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed.
        getViewModel().getState().observe(getViewLifecycleOwner(), state -> {
            if (state != null) {
                switch (state) {
                    case Loading: {
                        LoadingDialog2 loading = getLoading();
                        FragmentActivity activity = requireActivity();
                        loading.show(activity, "加载中", null);
                        break;
                    }
                    case Failed:
                        getLoading().dismiss();
                        ToastUtil.INSTANCE.showShortRes(R.string.valnetro_dictionary_word_detail_load_failed);
                        break;
                    // Any other state changes nothing here, and a null state is skipped by the
                    // check above.
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LoadingDialog2 loading = getLoading();
        if (loading != null) {
            loading.dismiss();
        }
    }

    public final LoadingDialog2 getLoading() {
        return (LoadingDialog2) loading$delegate.getValue();
    }

    /**
     * Subclasses return their view model, and every method here reads state, result and launch
     * type through it.
     */
    @NotNull
    public abstract V getViewModel();
}
