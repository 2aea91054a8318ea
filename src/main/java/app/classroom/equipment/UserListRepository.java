/*
 * Contract for the classroom user list. It covers paged fetching as an RxJava Single,
 * StudentUserInfo lookup by userId, and LiveData streams for list metadata, room state and stream
 * mode. It also has commands to update equipment state and to mute video with an optional result
 * callback.
 */
package app.classroom.equipment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.drariza.common.UserCameraState;
import edu.drariza.common.UserMicrophoneState;
import edu.drariza.common.UserStreamMode;
import edu.drariza.student.list.GetUserListResponse;
import edu.drariza.student.list.UserListMetaChannelData;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserListRepository {
    @NotNull
    Single<GetUserListResponse> fetchUserList(int pendingPage, int pageSize);

    @NotNull
    StudentUserInfo getUserInfo(@NotNull String userId);

    @NotNull
    MutableLiveData<UserListMetaChannelData> getUserListMetaLiveData();

    void updateEquipmentState(@Nullable UserMicrophoneState audioStatus, @Nullable UserCameraState videoStatus);

    void muteVideo(boolean mute, @Nullable Function1<? super Boolean, Unit> callback);

    @NotNull
    LiveData<ClassroomUserStateStore> getRoomStateLiveData();

    @NotNull
    LiveData<UserStreamMode> getStreamModeLiveData();

    final class DefaultImpls
    {
        /**
         * Java entry point for the Kotlin default argument on muteVideo. Bit 0x2 of mask marks
         * callback as omitted, so mask 2 turns into muteVideo(mute, null). A non-null handler
         * means a super call, which is rejected.
         */
        public static void muteVideo(UserListRepository repository, boolean mute, Function1 callback, int mask, Object handler)
        {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: muteVideo");
            }
            if ((mask & 0x2) != 0) {
                callback = (Function1)null;
            }
            repository.muteVideo(mute, callback);
        }
    }
}
