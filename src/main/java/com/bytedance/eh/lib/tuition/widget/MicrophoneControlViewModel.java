/*
 * Turns one user's microphone state from the room's user store into two LiveData streams for a
 * control widget: the raw state and a small integer display code. Companion.create fetches the
 * owner's stored instance and calls bind. bind attaches this model as a permanent observer of the
 * audio state and registers it with the microphone manager. onCleared undoes both steps.
 * overrideState is read on each state change, so setting it changes the posted code only at the
 * next update.
 */
package com.bytedance.eh.lib.tuition.widget;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory;
import com.bytedance.eh.lib.tuition.widget.di.BaseTuitionRoomViewModel;

import app.classroom.equipment.ClassroomUserStateStore;
import app.classroom.equipment.UserListRepository;
import app.tuition.room.manager.MicrophoneManager;

import edu.drariza.common.UserMicrophoneState;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MicrophoneControlViewModel extends BaseTuitionRoomViewModel implements Observer<UserMicrophoneState> {
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final MutableLiveData<Integer> stateLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<UserMicrophoneState> microphoneStateLiveData = new MutableLiveData<>();

    @Inject
    @NotNull
    public MicrophoneManager microphoneController;

    @Inject
    @NotNull
    public UserListRepository userManager;
    public boolean overrideState;

    @Nullable
    private LiveData<UserMicrophoneState> observedAudioStateLiveData;

    public static final class Companion {

        @NotNull
        public static MicrophoneControlViewModel create(@NotNull ViewModelStoreOwner viewModelStoreOwner, @NotNull TuitionRoomVMInjectedFactory tuitionRoomVMInjectedFactory) {
            Intrinsics.checkParameterIsNotNull(viewModelStoreOwner, "storeOwner");
            Intrinsics.checkParameterIsNotNull(tuitionRoomVMInjectedFactory, "injectedFactory");
            // ViewModelProvider returns the instance already stored for this owner if there is
            // one, so bind runs again on every create; bind detaches any earlier audio observer
            // first, which keeps a single subscription.
            MicrophoneControlViewModel microphoneControlViewModel = new ViewModelProvider(viewModelStoreOwner, tuitionRoomVMInjectedFactory).get(MicrophoneControlViewModel.class);
            microphoneControlViewModel.bind();
            Intrinsics.checkExpressionValueIsNotNull(microphoneControlViewModel, "ViewModelProvider(\n     …     bind()\n            }");
            return microphoneControlViewModel;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // 3 while the state is overridden, otherwise 2 if the microphone is open, else 1
    @Override
    public void onChanged(@Nullable UserMicrophoneState userMicrophoneState) {
        // The raw state, null included, is forwarded before the code is picked.
        this.microphoneStateLiveData.postValue(userMicrophoneState);
        if (this.overrideState) {
            this.stateLiveData.postValue(3);
        } else {
            UserMicrophoneState value = userMicrophoneState;
            // A null state and a null microphone_open both fall through to 1; only an explicit
            // true gives 2.
            if (Intrinsics.areEqual((value != null ? value.microphone_open : null), true)) {
                this.stateLiveData.postValue(2);
            } else {
                this.stateLiveData.postValue(1);
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Must be removed by hand because observeForever has no lifecycle to end it; otherwise the
        // user store would keep this model reachable after it is cleared.
        if (this.observedAudioStateLiveData != null) {
            this.observedAudioStateLiveData.removeObserver(this);
            this.observedAudioStateLiveData = null;
        }
        MicrophoneManager microphoneManager = this.microphoneController;
        if (microphoneManager != null) {
            microphoneManager.unregisterControlModel(this);
        } else {
            // Throws when microphoneController was never injected; the throw null after it is
            // unreachable.
            Intrinsics.throwUninitializedPropertyAccessException("tuitionRoomMicrophoneController");
            throw null;
        }
    }

    public final void bind() {
        UserListRepository userManager2 = this.userManager;
        if (userManager2 != null) {
            // If the room state is not loaded yet, no audio observer is attached, but the model is
            // still registered with the manager below.
            ClassroomUserStateStore value = userManager2.getRoomStateLiveData().getValue();
            if (value != null) {
                if (this.observedAudioStateLiveData != null) {
                    this.observedAudioStateLiveData.removeObserver(this);
                }
                this.observedAudioStateLiveData = value.getAudioStateLiveData();
                this.observedAudioStateLiveData.observeForever(this);
            }
            MicrophoneManager microphoneManager = this.microphoneController;
            if (microphoneManager != null) {
                microphoneManager.registerControlModel(this);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tuitionRoomMicrophoneController");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }
    }

    /**
     * Returns the injected repository, or throws the same uninitialized-property error as bind if
     * injection never happened.
     */
    @NotNull
    public final UserListRepository getUserManager() {
        UserListRepository userListRepository = this.userManager;
        if (userListRepository != null) {
            return userListRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userManager");
        throw null;
    }
}
