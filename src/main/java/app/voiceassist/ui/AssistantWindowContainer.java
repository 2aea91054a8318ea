/*
 * Hosts the voice assistant as a view that WindowHelper adds to and removes from a window. The
 * constructor initialises WindowHelper, inflates the root layout, finds the VoiceAssistantLayout
 * in it and binds a VoiceAssistantPresenter to that layout. Showing and hiding go through
 * AssistantView's helpers for the listener callbacks, while the actual add, remove and reset are
 * posted to the main thread. Whether the assistant is showing is read from whether the root view
 * currently has a parent.
 */
package app.voiceassist.ui;

import android.content.res.Resources;
import android.view.View;

import app.assistant.AssistantListener;
import app.speech.WakeUpState;
import app.util.DensityAdapter;
import app.util.MainThreadPoster;
import app.window.AssistantLog;
import app.window.WindowHelper;

import com.fenrozo.business.voiceassistant.widget.VoiceAssistantLayout;
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class AssistantWindowContainer implements AssistantView {

    @NotNull
    public static final Factory FACTORY = new Factory(null);

    /**
     * Holds the caller's set itself, not a copy, so listeners added to it later are notified too.
     */
    @NotNull
    public final Set<AssistantListener> wakeUpListeners;

    @NotNull
    public View rootView;
    /**
     * Set once in the constructor after being attached to the layout; hideAssistantImpl uses it to
     * reset the layout before removal.
     */
    public VoiceAssistantPresenter layoutController;
    public VoiceAssistantLayout layout;

    public static final class Factory {
        public Factory() {
        }

        @NotNull
        public final AssistantWindowContainer create(@NotNull Set<? extends AssistantListener> wakeUpListenerSet) {
            Intrinsics.checkNotNullParameter(wakeUpListenerSet, "wakeUpListenerSet");
            // Constant comparison: the HD container is always chosen.
            if (Intrinsics.areEqual("hd", "hd")) {
                return new HdAssistantContainer(wakeUpListenerSet);
            } else {
                DensityAdapter.instance.adaptContext(BaseApplication.Companion.getInstance(), 1194.0f);
                return new StandardAssistantContainer(wakeUpListenerSet);
            }
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public AssistantWindowContainer(@NotNull Set<? extends AssistantListener> wakeUpListenerSet) {
        Intrinsics.checkNotNullParameter(wakeUpListenerSet, "wakeUpListenerSet");
        this.wakeUpListeners = (Set<AssistantListener>) wakeUpListenerSet;

        // Initialises WindowHelper with the application context before it is used below to inflate
        // the root view.
        WindowHelper.INSTANCE.init(BaseApplication.Companion.getInstance());

        AssistantLog assistantLog = AssistantLog.logger;
        Resources resources = BaseApplication.Companion.getInstance().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "BaseApplication.instance.resources");
        assistantLog.log("VaWindowContainer create rootView displayMetrics: " + resources.getDisplayMetrics());

        this.rootView = WindowHelper.INSTANCE.inflateView(BaseApplication.Companion.getInstance(), R.layout.voiceassistant_layout_container_fragment);

        View rootView = this.rootView.findViewById(R.id.voice_assis_page);
        Intrinsics.checkExpressionValueIsNotNull(rootView, "rootView.findViewById(R.id.voice_assis_page)");
        // The cast throws ClassCastException if the view with this id is not a
        // VoiceAssistantLayout.
        VoiceAssistantLayout voiceAssistantLayout = (VoiceAssistantLayout) rootView;
        this.layout = voiceAssistantLayout;

        // The presenter receives this container and the layout before being stored, so
        // layoutController is non-null once construction finishes.
        VoiceAssistantPresenter voiceAssistantPresenter = new VoiceAssistantPresenter(this);
        voiceAssistantPresenter.attachLayout(voiceAssistantLayout);
        Unit unit = Unit.INSTANCE;
        this.layoutController = voiceAssistantPresenter;
    }

    @NotNull
    public final View getRootView() {
        return this.rootView;
    }


    @NotNull
    @Override
    public Set<AssistantListener> getWakeUpListenerSet() {
        return this.wakeUpListeners;
    }

    @Override
    public void hideAssistant() {
        AssistantView.AssistantDefaults.hideWithListeners(this);
    }

    @Override
    public void hideAssistantImpl() {
        // Posted to the main thread: the layout is reset before the root view leaves the window,
        // and isShowing stays true until this task runs.
        MainThreadPoster.instance.post(new Function0<Unit>() {

            @Override
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                AssistantWindowContainer.this.layoutController.resetLayout();
                WindowHelper.INSTANCE.removeView(AssistantWindowContainer.this.getRootView());
            }
        });
    }

    @Override
    public boolean isShowing() {
        // Reads attachment from the view tree, so it turns true when the posted add task runs, not
        // when showAssistantImpl returns.
        return this.rootView.getParent() != null;
    }

    @Override
    public void showAssistant(@NotNull WakeUpState weakUp) {
        Intrinsics.checkNotNullParameter(weakUp, "weakUp");
        AssistantView.AssistantDefaults.showWithListeners(this, weakUp);
    }

    @Override
    public boolean showAssistantImpl() {
        // When already attached, the layout is reset in place and false tells listeners nothing
        // new was shown.
        if (this.rootView.getParent() != null) {
            this.layout.reset();
            return false;
        } else {
            MainThreadPoster.instance.post(new Function0<Unit>() {

                @Override
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public final void invoke2() {
                    WindowHelper.INSTANCE.addView(AssistantWindowContainer.this.getRootView());
                }
            });
            // Returns true at once, even though the view is added later on the main thread.
            return true;
        }
    }
}
