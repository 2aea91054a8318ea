/*
 * Marks a removal from the study example list. It carries only its custom type name, which the
 * constructor sets and the two type-name overrides read or replace.
 */
package app.tuition.message;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 踢出自习榜样
 */
public final class EliteKickMessage extends BaseTuitionRoomMessage {

    static {
        new EliteKickMessage.EliteKickMessageFactory((DefaultConstructorMarker) null);
    }

    @NotNull
    public String typeName;

    public EliteKickMessage(long roomId) {
        this.typeName = "TuitionRoomEliteKickMessage";
    }

    // Default-argument constructor: bit 0 of mask selects the default roomId of -1.
    public EliteKickMessage(long roomId, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 passes -1 whatever roomId is given, and mask 0 passes roomId on
        // unchanged.
        this((mask & 1) != 0 ? -1L : roomId);
    }

    @Override
    @NotNull
    public String getCustomMessageType() {
        return this.typeName;
    }

    @Override
    public void setCustomMessageType(@NotNull String typeName) {
        this.typeName = typeName;
    }

    public static final class EliteKickMessageFactory {

        public EliteKickMessageFactory() {
        }

        public EliteKickMessageFactory(DefaultConstructorMarker marker) {
            this();
        }

    }
}
