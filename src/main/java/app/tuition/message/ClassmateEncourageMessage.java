/*
 * Chat message model that carries a text content, a custom type tag and a creation time, and is
 * built through its companion factory. The type and time fields start with defaults and are read
 * and replaced through the base-class accessors it overrides.
 */
package app.tuition.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ClassmateEncourageMessage extends BaseTuitionRoomMessage {
    public static final Companion companion = new Companion(null);
    @NotNull
    public String content = "";
    @NotNull
    public String messageType = "TuitionClassmateEncourageMessage";
    /**
     * Set to the wall-clock time in milliseconds when the object is constructed; setMessageTime
     * replaces it.
     */
    public long timestamp = System.currentTimeMillis();

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @Override
    @NotNull
    public String getCustomMessageType() {
        return this.messageType;
    }

    @Override
    public long getMessageTime() {
        return this.timestamp;
    }

    /**
     * Throws on a null argument, so content never becomes null through this setter.
     */
    public final void setContent(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.content = str;
    }

    @Override
    public void setCustomMessageType(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.messageType = str;
    }

    @Override
    public void setMessageTime(long j) {
        this.timestamp = j;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final ClassmateEncourageMessage create(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "classmateName");
            ClassmateEncourageMessage classmateEncourageMessage = new ClassmateEncourageMessage();
            classmateEncourageMessage.setContent(str);
            return classmateEncourageMessage;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
