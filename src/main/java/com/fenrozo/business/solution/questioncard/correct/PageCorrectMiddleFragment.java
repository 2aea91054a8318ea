/*
 * Overlay fragment for the correction screen, with back, retake and card buttons. The host passes
 * enableAnswer through the arguments bundle built by PageCorrectMiddleFactory. onViewCreated
 * creates a QuestionCardView from the host activity, hides the card button when answers are
 * disabled, wires the buttons and observes the card status, hiding the card button once the status
 * is ALL_RIGHT. Every init step reads getView(), so they can only run from onViewCreated onward.
 */
package com.fenrozo.business.solution.questioncard.correct;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bytedance.uikit.imageview.PressImageView;
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;
import com.belnodex.edu.ei.R;
import com.cyrerio.photosearchbiz.core.base.BaseFragment;

import app.common4.ViewUtilsKt;
import app.questioncard.ui.QuestionCardFactory;
import app.questioncard.ui.QuestionCardView;
import app.util4.ScreenUtils;
import search.questioncard.status.ResultStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PageCorrectMiddleFragment extends BaseFragment {
    @NotNull
    public static final PageCorrectMiddleFactory Companion = new PageCorrectMiddleFactory(null);
    /**
     * Must match the literal key used in createArgs. If the two differ, getBoolean finds nothing,
     * returns false, and the card button is hidden.
     */
    public static final String EXTRA_ENABLE_ANSWER = "extra_enable_answer";
    public static final String TAG = "PageCorrectMiddleFragment";
    /**
     * Created in initData; the card button click and the status observer throw while it is still
     * null.
     */
    public QuestionCardView questionCardService;

    public static final class PageCorrectMiddleFactory {
        public PageCorrectMiddleFactory() {
        }

        /**
         * Builds a bundle with a single key; newInstance attaches it before the fragment is added,
         * so initView can read it.
         */
        public final Bundle createArgs(boolean enableAnswer) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_enable_answer", enableAnswer);
            return bundle;
        }

        @NotNull
        public final PageCorrectMiddleFragment newInstance(boolean enableAnswer) {
            PageCorrectMiddleFragment pageCorrectMiddleFragment = new PageCorrectMiddleFragment();
            pageCorrectMiddleFragment.setArguments(PageCorrectMiddleFragment.Companion.createArgs(enableAnswer));
            return pageCorrectMiddleFragment;
        }

        public PageCorrectMiddleFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The back and retake buttons both finish the host activity, doing nothing when getActivity()
     * returns null because the fragment is detached. The card button moves the card to position 4.
     */
    private final void initClick() {
        ((PressImageView) getView().findViewById(R.id.pagecorrect_iv_back)).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = PageCorrectMiddleFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        ((UHDIButton) getView().findViewById(R.id.pagecorrect_btn_retake)).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = PageCorrectMiddleFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        ((UHDIButton) getView().findViewById(R.id.pagecorrect_btn_card)).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public final void onClick(View view) {
                QuestionCardView cardService = PageCorrectMiddleFragment.this.questionCardService;
                if (cardService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionCardService");
                    throw null;
                } else {
                    cardService.setPosition(4);
                }
            }
        });
    }

    private final void initData() {
        QuestionCardFactory questionCardFactory = QuestionCardFactory.INSTANCE;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
        // Built from the host activity through the same factory call the activity makes in
        // initViews.
        this.questionCardService = questionCardFactory.createCard(requireActivity);
    }

    private final void initListener() {
        QuestionCardView questionCardView = this.questionCardService;
        if (questionCardView != null) {
            // Observed with the view lifecycle, so the callback only runs while the view exists
            // and getView() inside it has a value. Only ALL_RIGHT hides the button; other statuses
            // leave it as it is, so once hidden it stays hidden.
            questionCardView.getStatus().observe(getViewLifecycleOwner(), new Observer<ResultStatus>() {
                @Override
                public final void onChanged(@Nullable ResultStatus status) {
                    if (status == null) {
                        return;
                    }
                    if (status == ResultStatus.ALL_RIGHT) {
                        UHDIButton button = (UHDIButton) PageCorrectMiddleFragment.this.getView().findViewById(R.id.pagecorrect_btn_card);
                        if (button != null) {
                            ViewUtilsKt.gone(button);
                        }
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("questionCardService");
            throw null;
        }
    }

    private final void initView() {
        ScreenUtils screenUtils = ScreenUtils.INSTANCE;
        RelativeLayout relativeLayout = (RelativeLayout) getView().findViewById(R.id.pagecorrect_rl_middle_root);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "pagecorrect_rl_middle_root");
        screenUtils.addStatusBarPadding(relativeLayout);
        Bundle arguments = getArguments();
        // Without arguments the button keeps its layout visibility. With arguments but no key,
        // getBoolean returns false and the button is hidden.
        if (arguments == null) {
            showAnswerBtn(true);
        } else {
            showAnswerBtn(arguments.getBoolean(EXTRA_ENABLE_ANSWER));
        }
    }

    private final void showAnswerBtn(boolean enable) {
        // Only hides; passing true leaves the current visibility unchanged rather than showing the
        // button.
        if (!enable) {
            UHDIButton uHDIButton = (UHDIButton) getView().findViewById(R.id.pagecorrect_btn_card);
            Intrinsics.checkExpressionValueIsNotNull(uHDIButton, "pagecorrect_btn_card");
            uHDIButton.setVisibility(View.GONE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.solution_fragment_page_correct_middle, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // initData must come first, because initClick and initListener use the card it creates.
        initData();
        initView();
        initClick();
        initListener();
    }
}
