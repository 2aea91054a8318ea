/*
 * A view model whose lifetime brackets the photo search screen: creating it pauses the voice
 * assistant engine, and clearing it logs, empties the shared callback registry and resumes the
 * engine. Callers get it through companion.obtain, which scopes one instance to the given
 * activity.
 */
package com.fenrozo.business.solution.search.main.search;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.assistant.VoiceAssistant;
import app.hooks.CallbackRegistry;

import com.bytedance.common.utility.Logger;
import com.cyrerio.photosearchbiz.core.base.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class PhotoSearchActionViewModel extends BaseViewModel {

    @NotNull
    public static final Companion companion = new Companion(null);

    public PhotoSearchActionViewModel() {
        VoiceAssistant.INSTANCE.pauseEngine();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        Logger.d("PhotoSearchActionViewModel", "PhotoSearchActionViewModel onCleared ");
        // Empties the shared registry that startPhotoSearchPage in SolutionServiceImpl fills with
        // the exit, pause and stop callbacks, before the engine is resumed.
        CallbackRegistry.instance.clearAll();
        VoiceAssistant.INSTANCE.resumeEngine();
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final PhotoSearchActionViewModel obtain(@NotNull FragmentActivity fragmentActivity) {
            // NewInstanceFactory builds the model through its no-argument constructor; the
            // provider hands back the same instance for repeat calls on one activity until it is
            // cleared, so the engine is paused once per activity store.
            ViewModel viewModel = new ViewModelProvider(fragmentActivity, new ViewModelProvider.NewInstanceFactory()).get(PhotoSearchActionViewModel.class);
            return (PhotoSearchActionViewModel) viewModel;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
