/*
 * Inflates a no-result page holding a question card in a bottom sheet whose sizing and behavior
 * come from a BehaviorConfig passed in the fragment arguments. Factory.newInstance puts the config
 * into the arguments, and onCreate reads it back, finishing the host activity if it is missing.
 * onAttach creates the QuestionCardView before that. onViewCreated then builds a
 * BottomSheetStateObserver on the container, applies the config to it, and forwards every sheet
 * state change to the card's index value. A retake label closes the activity.
 */
package com.cyrerio.photosearchbiz.pagesearch.questioncard.container;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cyrerio.photosearchbiz.core.base.BaseFragment;
import com.cyrerio.photosearchbiz.pagesearch.questioncard.behavior.BehaviorConfig;

import app.common4.AppUtils2;
import app.bottomsheet.config.BottomSheetStateObserver;
import app.questioncard.ui.QuestionCardFactory;
import app.questioncard.ui.QuestionCardView;
import ui.bottomsheet.SheetController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoResultContainerFragment extends BaseFragment {
    /**
     * initData and Factory.createArguments use this same key as a string literal, so all three
     * must change together.
     */
    public static final String EXTRA_CARD_BEHAVIOR_CONFIG = "extra_card_container_config";
    /**
     * Created in initNoResultContainer on each view creation, so a recreated view gets a new
     * observer bound to its own container.
     */
    public BottomSheetStateObserver cardBehaviorController;
    /**
     * Set in onAttach; the state listener reaches it through access$getQuestionCardService$p,
     * which throws while it is still null.
     */
    public QuestionCardView questionCardService;
    /**
     * Set in initData from the arguments; stays null when the arguments carry no config.
     */
    public BehaviorConfig behaviorConfig;
    @NotNull
    public static final NoResultContainerFragment.Factory Companion = new NoResultContainerFragment.Factory((DefaultConstructorMarker)null);
    public static final String TAG = "RenderTag_NoResultContainerFragment";

    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(com.belnodex.edu.ei.R.layout.page_fragment_no_result, container, false);
    }

    /**
     * Runs before onCreate, so the card service exists before the view setup whose listener writes
     * to it.
     */
    public void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        QuestionCardFactory factory = QuestionCardFactory.INSTANCE;
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        this.questionCardService = factory.createCard(activity);
    }

    public void onDestroyView() {
        // Clears this fragment's ViewModelStore on every view teardown, before
        // super.onDestroyView, so ViewModels scoped to the fragment are dropped with the view
        // rather than kept for a later one.
        this.getViewModelStore().clear();
        super.onDestroyView();
    }

    /**
     * Both steps need the inflated view from onCreateView; the config is applied before the click
     * listener is set.
     */
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.initNoResultContainer();
        this.initClick();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initData();
    }

    private final void initClick() {
        // Clicking retake only finishes the host activity; getActivity() is null-checked because a
        // click can arrive after the fragment is detached.
        TextView retakeView = (TextView)this.getView().findViewById(com.belnodex.edu.ei.R.id.no_result_tv_retake);
        retakeView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Activity activity = NoResultContainerFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Null arguments and a missing entry are handled alike: the activity is asked to finish and
     * behaviorConfig is left unset. A later initNoResultContainer call would then throw at its
     * first config read.
     */
    private final void initData() {
        Bundle args = this.getArguments();
        BehaviorConfig temp;
        if (args != null) {
            temp = (BehaviorConfig)args.getParcelable("extra_card_container_config");
        } else {
            temp = null;
        }

        if (temp == null) {
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }

        } else {
            this.behaviorConfig = temp;
        }
    }

    private final void initNoResultContainer() {
        // The sheet observer wraps this FrameLayout. Each setting below reads behaviorConfig again
        // and checks it, throwing UninitializedPropertyAccessException if initData never assigned
        // it.
        FrameLayout container = (FrameLayout)this.getView().findViewById(com.belnodex.edu.ei.R.id.no_result_container_fl_container);
        Intrinsics.checkExpressionValueIsNotNull(container, "no_result_container_fl_container");
        this.cardBehaviorController = new BottomSheetStateObserver(container);
        BottomSheetStateObserver controller = this.cardBehaviorController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cardBehaviorController");
            throw (RuntimeException)null;
        } else {
            SheetController cardController = controller;
            BehaviorConfig config = this.behaviorConfig;
            if (config == null) {
                Intrinsics.throwUninitializedPropertyAccessException("behaviorConfig");
                throw (RuntimeException)null;
            } else {
                // collapsedPercent feeds the peek height ratio; expandedPercent feeds the height
                // ratio further down.
                cardController.setPeekHeightRatio(config.getCollapsedPercent());
                config = this.behaviorConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("behaviorConfig");
                    throw (RuntimeException)null;
                } else {
                    // halfExpandedPercent is applied only when isOpenHalfExpand is true, and that
                    // case also turns fitToContents on; otherwise fitToContents is off and the
                    // half-expanded value is ignored.
                    if (config.isOpenHalfExpand()) {
                        config = this.behaviorConfig;
                        if (config == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("behaviorConfig");
                            throw (RuntimeException)null;
                        }

                        cardController.setHalfExpandedRatio(config.getHalfExpandedPercent());
                        cardController.setFitToContents(true);
                    } else {
                        cardController.setFitToContents(false);
                    }

                    config = this.behaviorConfig;
                    if (config == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("behaviorConfig");
                        throw (RuntimeException)null;
                    } else {
                        cardController.setHeightRatio(config.getExpandedPercent());
                        config = this.behaviorConfig;
                        if (config == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("behaviorConfig");
                            throw (RuntimeException)null;
                        } else {
                            cardController.postHideable(config.isHideEnable());
                            config = this.behaviorConfig;
                            if (config == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("behaviorConfig");
                                throw (RuntimeException)null;
                            } else {
                                cardController.setDraggable(config.isDragEnable());
                                config = this.behaviorConfig;
                                if (config == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("behaviorConfig");
                                    throw (RuntimeException)null;
                                } else {
                                    // The starting state is posted only after all ratios and the
                                    // hide and drag flags are set; the callback is attached and
                                    // the state listener installed after that.
                                    cardController.postState(config.getDefaultBehavior());
                                    controller = this.cardBehaviorController;
                                    if (controller == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("cardBehaviorController");
                                        throw (RuntimeException)null;
                                    } else {
                                        controller.attachCallback();
                                        controller = this.cardBehaviorController;
                                        if (controller == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("cardBehaviorController");
                                            throw (RuntimeException)null;
                                        } else {
                                            // Forwards each sheet state change to the question card service
                                            final class StateListener extends Lambda implements Function1 {
                                                /**
                                                 * Writes the new sheet state into the card's index
                                                 * value; going through the accessor means this
                                                 * throws if onAttach never created the service.
                                                 */
                                                public final void updateIndex(int it) {
                                                    NoResultContainerFragment.access$getQuestionCardService$p(NoResultContainerFragment.this).getIndex().setValue(it);
                                                }

                                                /**
                                                 * Function1 entry point: the argument arrives boxed
                                                 * as a Number and is unboxed to int, and Unit is
                                                 * returned because the lambda yields no value.
                                                 */
                                                public Object invoke(Object value) {
                                                    this.updateIndex(((Number)value).intValue());
                                                    return Unit.INSTANCE;
                                                }

                                                StateListener() {
                                                    super(1);
                                                }
                                            }
                                            controller.setStateListener(new StateListener());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels any running translation first so the new one starts from the current position, then
     * slides the bottom container up. Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so -80 dp is
     * converted to pixels with the app's display metrics, for example -160 px at density 2.0, and
     * animated over 300 ms.
     */
    private final void showBottomContainer() {
        FrameLayout bottomContainer = (FrameLayout)this.getView().findViewById(com.belnodex.edu.ei.R.id.no_result_bottom_container);
        if (bottomContainer != null) {
            ViewPropertyAnimator animator = bottomContainer.animate();
            if (animator != null) {
                animator.cancel();
            }
        }

        bottomContainer = (FrameLayout)this.getView().findViewById(com.belnodex.edu.ei.R.id.no_result_bottom_container);
        if (bottomContainer != null) {
            ViewPropertyAnimator animator = bottomContainer.animate();
            if (animator != null) {
                byte unit = 1;
                short offset = -80;
                Resources resources = AppUtils2.getAppContext().getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "getAppContext().resources");
                ViewPropertyAnimator translated = animator.translationY(TypedValue.applyDimension(unit, (float)offset, resources.getDisplayMetrics()));
                if (translated != null) {
                    animator = translated.setDuration(300L);
                    if (animator != null) {
                        animator.start();
                    }
                }
            }
        }

    }

    /**
     * Mirrors showBottomContainer with a target of 0 dp, returning the bottom container to its
     * laid-out position over 300 ms.
     */
    private final void hideBottomContainer() {
        FrameLayout bottomContainer = (FrameLayout)this.getView().findViewById(com.belnodex.edu.ei.R.id.no_result_bottom_container);
        if (bottomContainer != null) {
            ViewPropertyAnimator animator = bottomContainer.animate();
            if (animator != null) {
                animator.cancel();
            }
        }

        bottomContainer = (FrameLayout)this.getView().findViewById(com.belnodex.edu.ei.R.id.no_result_bottom_container);
        if (bottomContainer != null) {
            ViewPropertyAnimator animator = bottomContainer.animate();
            if (animator != null) {
                byte unit = 1;
                short offset = 0;
                Resources resources = AppUtils2.getAppContext().getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "getAppContext().resources");
                ViewPropertyAnimator translated = animator.translationY(TypedValue.applyDimension(unit, (float)offset, resources.getDisplayMetrics()));
                if (translated != null) {
                    animator = translated.setDuration(300L);
                    if (animator != null) {
                        animator.start();
                    }
                }
            }
        }

    }

    /**
     * Static accessor for questionCardService used by the StateListener; it throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public static final QuestionCardView access$getQuestionCardService$p(NoResultContainerFragment fragment) {
        QuestionCardView service = fragment.questionCardService;
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionCardService");
            throw (RuntimeException)null;
        }

        return service;
    }

    public static final class Factory {
        /**
         * Wraps the config in a new Bundle under the same key initData reads.
         */
        public final Bundle createArguments(BehaviorConfig config) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_card_container_config", config);
            return bundle;
        }

        @NotNull
        public final NoResultContainerFragment newInstance(@NotNull BehaviorConfig behaviorConfig) {
            Intrinsics.checkNotNullParameter(behaviorConfig, "behaviorConfig");
            NoResultContainerFragment fragment = new NoResultContainerFragment();
            NoResultContainerFragment.Factory companion = NoResultContainerFragment.Companion;
            fragment.setArguments(companion.createArguments(behaviorConfig));
            return fragment;
        }

        public Factory() {
        }

        /**
         * Takes the marker only to delegate to the no-argument constructor; its value is ignored.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
