/*
 * Contract for a chat controller: it takes a room id and an optional operator listener, has init
 * and release steps, and exposes the ban status as mutable live integer data.
 */
package app.chat.core;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChatController {

    @NotNull
    MutableLiveData<Integer> getBanStatus();

    void setRoomId(@NotNull String roomId);

    void setOperatorListener(@Nullable OperatorListener operatorListener);

    void init();

    void release();

    /**
     * Interface fields are implicitly static final, so this is set once when the interface
     * initializes; calling initialize loads Holder, whose INSTANCE is never null, so the value is
     * true.
     */
    boolean initialized = initialize();

    final class Holder {

        public static final Holder INSTANCE = new Holder();
    }

    static boolean initialize() {
        return Holder.INSTANCE != null;
    }
}
