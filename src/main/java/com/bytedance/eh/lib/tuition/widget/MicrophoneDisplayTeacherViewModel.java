/*
 * Feeds a teacher-side microphone widget two LiveData streams: a stage status code and the
 * teacher's volume level. Companion.create fetches the owner's stored instance and runs bind,
 * which observes the self-stage status permanently and registers the model with the microphone
 * manager. bindTeacher then points the volume observer at one teacher id and moves it off the
 * previous id. onCleared detaches both observers and unregisters the model, so each observeForever
 * made here has a matching removal.
 */
package com.bytedance.eh.lib.tuition.widget;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.eh.lib.tuition.di.TuitionRoomVMInjectedFactory;
import com.bytedance.eh.lib.tuition.widget.di.BaseTuitionRoomViewModel;

import app.rtc.oner.StageStreamProvider;
import app.tuition.room.manager.MicrophoneManager;
import app.tuition.room.manager.SelfOnStageController;
import edu.drariza.common.UserStageStatus;

import edu.drariza.common.SettingStatus;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MicrophoneDisplayTeacherViewModel extends BaseTuitionRoomViewModel implements Observer<SettingStatus> {
    public static final Companion Companion = new Companion(null);

    @Inject
    @NotNull
    public StageStreamProvider apertureProvider;

    @NotNull
    public String currentTeacherId = "";

    @Inject
    @NotNull
    public SelfOnStageController messageManager;

    @Inject
    @NotNull
    public MicrophoneManager microphoneManager;

    @NotNull
    public final MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Integer> apertureLiveData = new MutableLiveData<>();

    // 2 when the value matches the on-stage code, otherwise 1
    public final Observer<Integer> messageObserver = new Observer<Integer>() {
        @Override
        public final void onChanged(Integer value) {
            // The on-stage code is read on every change rather than cached, and a null value
            // counts as off stage.
            int onStageCode = UserStageStatus.UserStageStatusOnTopStage.getValue();
            if (value == null || value.intValue() != onStageCode) {
                MicrophoneDisplayTeacherViewModel.this.getStatusLiveData().postValue(1);
            } else {
                MicrophoneDisplayTeacherViewModel.this.getStatusLiveData().postValue(2);
            }
        }
    };

    @NotNull
    public Observer<Integer> apertureObserver = new Observer<Integer>() {
        @Override
        public final void onChanged(Integer value) {
            MicrophoneDisplayTeacherViewModel.this.getApertureLiveData().postValue(value);
        }
    };

    public static final class Companion {

        @NotNull
        public static MicrophoneDisplayTeacherViewModel create(@NotNull ViewModelStoreOwner viewModelStoreOwner, @NotNull TuitionRoomVMInjectedFactory tuitionRoomVMInjectedFactory) {
            Intrinsics.checkParameterIsNotNull(viewModelStoreOwner, "storeOwner");
            Intrinsics.checkParameterIsNotNull(tuitionRoomVMInjectedFactory, "injectedFactory");
            // The same instance comes back for each call on one owner, so bind runs again;
            // LiveData ignores a second observeForever of an observer that is already attached the
            // same way.
            MicrophoneDisplayTeacherViewModel microphoneDisplayTeacherViewModel = new ViewModelProvider(viewModelStoreOwner, tuitionRoomVMInjectedFactory).get(MicrophoneDisplayTeacherViewModel.class);
            microphoneDisplayTeacherViewModel.bind();
            Intrinsics.checkExpressionValueIsNotNull(microphoneDisplayTeacherViewModel, "ViewModelProvider(\n     …     bind()\n            }");
            return microphoneDisplayTeacherViewModel;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onChanged(@Nullable SettingStatus settingStatus) {
        if (settingStatus != null) {
            settingStatus.ordinal();
        }
    }

    public final void bindTeacher(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "teacherId");
        StageStreamProvider stageStreamProvider = this.apertureProvider;
        if (stageStreamProvider != null) {
            // Detaches from the previously bound id using the field before overwriting it;
            // swapping these two steps would leave the old observer attached.
            stageStreamProvider.getVolumeLevel(this.currentTeacherId).removeObserver(this.apertureObserver);
            this.currentTeacherId = str;
            // observeForever has no lifecycle owner, so the observer stays attached until a
            // later bindTeacher or onCleared removes it.
            stageStreamProvider.getVolumeLevel(str).observeForever(this.apertureObserver);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("apertureProvider");
            throw null;
        }
    }

    @Override
    public void onCleared() {
        // Teardown runs in reverse order of setup: volume observer, stage observer, manager
        // registration, then the base class; a missing injection throws before super.onCleared is
        // reached.
        StageStreamProvider stageStreamProvider = this.apertureProvider;
        if (stageStreamProvider != null) {
            stageStreamProvider.getVolumeLevel(this.currentTeacherId).removeObserver(this.apertureObserver);
            SelfOnStageController selfOnStageController = this.messageManager;
            if (selfOnStageController != null) {
                selfOnStageController.getStageLiveData().removeObserver(this.messageObserver);
                MicrophoneManager microphoneManager2 = this.microphoneManager;
                if (microphoneManager2 != null) {
                    microphoneManager2.unregisterTeacherModel(this);
                    super.onCleared();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tuitionRoomMicrophoneManager");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("messageManager");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("apertureProvider");
        throw null;
    }

    public final void bind() {
        // Only the stage observer and the manager registration are set up here; the volume
        // observer waits for bindTeacher.
        SelfOnStageController selfOnStageController = this.messageManager;
        if (selfOnStageController != null) {
            selfOnStageController.getStageLiveData().observeForever(this.messageObserver);
            MicrophoneManager microphoneManager2 = this.microphoneManager;
            if (microphoneManager2 != null) {
                microphoneManager2.registerTeacherModel(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("tuitionRoomMicrophoneManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("messageManager");
            throw null;
        }
    }

    @NotNull
    public final MutableLiveData<Integer> getStatusLiveData() {
        return this.statusLiveData;
    }

    @NotNull
    public final MutableLiveData<Integer> getApertureLiveData() {
        return this.apertureLiveData;
    }
}
