/*
 * Receives study-room availability results and exposes two shared status codes through the nested
 * StateHolder, reachable as the interface constant Companion.
 */
package com.fenrozo.commonbusiness.service.onlineclass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IStudyRoomInfoListener {

    void onStudyRoomAvailable(boolean isInStudyRoom, long exitTime, int invalidReason, @Nullable String otherSideExitReason, @Nullable String otherSideName, boolean isOtherSideClosed);

    void onClassNotFound(int invalidReason);

    @NotNull
    StateHolder Companion = StateHolder.instance;

    final class StateHolder {

        public static final StateHolder instance = new StateHolder();

        /**
         * An uninitialised static int, so it starts at 0; invalidCode starts at -1.
         */
        public static int defaultCode;

        public static int invalidCode = -1;

        public final int getDefaultCode() {
            return defaultCode;
        }

        public final int getInvalidCode() {
            return invalidCode;
        }
    }
}
