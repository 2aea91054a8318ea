/*
 * Backs one microphone display slot, with each instance stored under a key chosen by the caller,
 * so one owner can hold several. Companion.create fetches or makes the keyed instance and
 * registers it with the microphone manager through bind. applyStageInfo moves the model onto a
 * user: it posts a state code and the user's audio state, and it routes that user's volume level
 * into indexLiveData through onChanged. reset drops the user and posts 4. currentUserId records
 * which volume LiveData holds this observer, and detachVolumeObserver depends on it.
 */
package com.bytedance.eh.lib.tuition.widget;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory;
import com.bytedance.eh.lib.tuition.widget.di.BaseTuitionRoomViewModel;

import app.rtc.oner.StageRotateListener;
import app.rtc.oner.StageStreamProvider;
import app.tuition.room.manager.MicrophoneManager;

import edu.drariza.common.UserMicrophoneState;
import edu.drariza.stage.UserStageInfo;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MicrophoneDisplayViewModel extends BaseTuitionRoomViewModel implements Observer {
    public static final Companion Companion = new Companion(null);

    @Inject
    @NotNull
    public StageStreamProvider apertureProvider;

    @NotNull
    public String currentUserId = "";
    public int displayState;

    @Inject
    @NotNull
    public MicrophoneManager microphoneController;

    @NotNull
    public final MutableLiveData<Integer> stateLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<UserMicrophoneState> audioStateLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Integer> indexLiveData = new MutableLiveData<>();

    public static final class Companion {

        @NotNull
        public static MicrophoneDisplayViewModel create(@NotNull ViewModelStoreOwner viewModelStoreOwner, @NotNull TuitionRoomVMInjectedFactory tuitionRoomVMInjectedFactory, @NotNull String str) {
            Intrinsics.checkParameterIsNotNull(viewModelStoreOwner, "storeOwner");
            Intrinsics.checkParameterIsNotNull(tuitionRoomVMInjectedFactory, "injectedFactory");
            Intrinsics.checkParameterIsNotNull(str, "key");
            // Keyed get: a repeated key returns the same instance, so create runs bind on it
            // again.
            MicrophoneDisplayViewModel microphoneDisplayViewModel = new ViewModelProvider(viewModelStoreOwner, tuitionRoomVMInjectedFactory).get(str, MicrophoneDisplayViewModel.class);
            microphoneDisplayViewModel.bind();
            Intrinsics.checkExpressionValueIsNotNull(microphoneDisplayViewModel, "ViewModelProvider(\n     …     bind()\n            }");
            return microphoneDisplayViewModel;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Moves the volume observer to the new user and posts 3 when forced, otherwise 2 if the microphone is open, else 1
    public final void applyStageInfo(@NotNull StageRotateListener.UserRotateStageInfo userRotateStageInfo, boolean z) {
        Intrinsics.checkParameterIsNotNull(userRotateStageInfo, "it");
        // Detaching first uses the old currentUserId, so this observer never sits on two users'
        // levels at once.
        detachVolumeObserver();
        if (z) {
            this.stateLiveData.postValue(3);
        } else {
            UserStageInfo stageInfo = userRotateStageInfo.getCurUserInfo();
            Boolean microphoneOpen = null;
            // A missing user info, audio state or microphone_open flag all count as closed and
            // give 1.
            if (stageInfo != null && stageInfo.audio_state != null) {
                microphoneOpen = stageInfo.audio_state.microphone_open;
            }
            if (Intrinsics.areEqual(microphoneOpen, true)) {
                this.stateLiveData.postValue(2);
            } else {
                this.stateLiveData.postValue(1);
            }
        }
        UserStageInfo curUserInfo = userRotateStageInfo.getCurUserInfo();
        if (curUserInfo != null) {
            String str = curUserInfo.user_id;
            // With a null user id nothing is re-attached, and currentUserId keeps the previous id,
            // whose observer was already removed above.
            if (str != null) {
                this.currentUserId = str;
                StageStreamProvider stageStreamProvider2 = this.apertureProvider;
                if (stageStreamProvider2 != null) {
                    stageStreamProvider2.getVolumeLevel(str).observeForever(this);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("apertureProvider");
                    throw null;
                }
            }
        }
        UserStageInfo lastUserInfo = userRotateStageInfo.getCurUserInfo();
        // The audio state is posted last and is null when the user info or its audio state is
        // absent.
        this.audioStateLiveData.postValue(lastUserInfo != null ? lastUserInfo.audio_state : null);
    }

    public void setIndex(int i) {
        this.indexLiveData.postValue(Integer.valueOf(i));
    }

    public final void setDisplayState(int i) {
        this.displayState = i;
    }

    @Override
    public void onChanged(Object obj) {
        // The untyped observer casts each volume value to Number and posts its int value as the
        // index.
        setIndex(((Number) obj).intValue());
    }

    @Override
    public void onCleared() {
        // The base class is cleared first; then the model leaves the manager and detaches from the
        // volume level.
        super.onCleared();
        MicrophoneManager microphoneManager = this.microphoneController;
        if (microphoneManager != null) {
            microphoneManager.removeDisplayModel(this);
            detachVolumeObserver();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tuitionRoomMicrophoneController");
        throw null;
    }

    // Removes the volume observer from currentUserId's level; an empty id has none attached.
    private void detachVolumeObserver() {
        if (!TextUtils.isEmpty(this.currentUserId)) {
            StageStreamProvider stageStreamProvider = this.apertureProvider;
            if (stageStreamProvider != null) {
                stageStreamProvider.getVolumeLevel(this.currentUserId).removeObserver(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("apertureProvider");
                throw null;
            }
        }
    }

    /**
     * Only registration with the manager happens here; observation starts in applyStageInfo.
     */
    public final void bind() {
        MicrophoneManager microphoneManager = this.microphoneController;
        if (microphoneManager != null) {
            microphoneManager.addDisplayModel(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tuitionRoomMicrophoneController");
            throw null;
        }
    }

    @NotNull
    public final String getCurrentUserId() {
        return this.currentUserId;
    }

    @NotNull
    public final MutableLiveData<Integer> getStateLiveData() {
        return this.stateLiveData;
    }

    @NotNull
    public final MutableLiveData<Integer> getIndexLiveData() {
        return this.indexLiveData;
    }

    public final int getDisplayState() {
        return this.displayState;
    }

    public final void reset() {
        detachVolumeObserver();
        // Clearing the id after detaching makes any later detach skip the lookup.
        this.currentUserId = "";
        this.stateLiveData.postValue(4);
    }
}
