/*
 * Declares the hand-up operations exposed to callers. Callers can observe hand-up attributes, the
 * ids of users with raised hands and statistics, and can ask to raise or put down a hand with
 * optional success and error callbacks. A static helper fills in absent callbacks from a bit mask
 * before it delegates to handUp.
 */
package handup.manager;

import androidx.lifecycle.LiveData;

import edu.drariza.common.UserHandUpAttr;
import edu.drariza.handup.HandUpStatistic;
import edu.drariza.handup.HandupResponse;
import edu.drariza.handup.PutDownResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 举手功能对外暴露的控制器
 */

public interface HandUpController {

    /**
     * 举手状态
     */
    @NotNull
    BehaviorSubject<UserHandUpAttr> getHandUpAttrs();

    /**
     * Reactive stream of user ids; as a BehaviorSubject, a new subscriber first receives the most
     * recent id, if one has been emitted.
     */
    @NotNull
    BehaviorSubject<String> getHandUpUserIds();

    /**
     * 举手统计的LiveData
     */
    @NotNull
    LiveData<HandUpStatistic> getHandUpStatistic();

    /**
     * 举手
     */
    void handUp(@NotNull String userId, @NotNull String roomId,
            @Nullable Function1<? super HandupResponse, Unit> onSuccess,
            @Nullable Function1<? super Throwable, Unit> onError);

    /**
     * 放下手
     */
    void putDown(@NotNull String roomId, @Nullable Function1<? super PutDownResponse, Unit> onSuccess,
            @Nullable Function1<? super Throwable, Unit> onError);


    /**
     * Static helper that lets callers leave out either callback when they raise a hand.
     */
    final class DefaultImpls {
        /**
         * Bit 4 of i drops onSuccess and bit 8 drops onError. For example, i = 12 clears both, so
         * handUp runs with two null callbacks. A non-null obj is rejected.
         */
        public static void handUp(HandUpController handUpController, String userId, String roomId, Function1 onSuccess, Function1 onError, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handsUp");
            }
            if ((i & 4) != 0) {
                onSuccess = null;
            }
            if ((i & 8) != 0) {
                onError = null;
            }
            handUpController.handUp(userId, roomId, onSuccess, onError);
        }
    }
}
