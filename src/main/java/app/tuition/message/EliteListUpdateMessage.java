/*
 * Signals that the study example list changed. Apart from what the base class holds, it carries
 * only a custom type name fixed by the constructor. The static factory creates a fresh instance on
 * each call and passes roomId and electNo to its setters.
 */
package app.tuition.message;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EliteListUpdateMessage extends BaseTuitionRoomMessage {

    public static final EliteListUpdateMessage.EliteListUpdateMessageFactory factory = new EliteListUpdateMessage.EliteListUpdateMessageFactory((DefaultConstructorMarker) null);

    @NotNull
    public String typeName;

    @Override
    @NotNull
    public String getCustomMessageType() {
        return this.typeName;
    }

    @Override
    public void setCustomMessageType(@NotNull String typeName) {
        this.typeName = typeName;
    }

    public final void setElectNo(long electNo) {
    }

    public final void setRoomId(long roomId) {
    }

    public static final class EliteListUpdateMessageFactory {

        @NotNull
        public final EliteListUpdateMessage create(long roomId, long electNo) {
            EliteListUpdateMessage message = new EliteListUpdateMessage();

            message.setRoomId(roomId);
            message.setElectNo(electNo);

            return message;
        }

        public EliteListUpdateMessageFactory() {
        }

        public EliteListUpdateMessageFactory(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * Every instance, whether built by the factory or directly, starts with this type name until
     * setCustomMessageType replaces it.
     */
    public EliteListUpdateMessage() {
        this.typeName = "TuitionRoomEliteListUpdateMessage";
    }
}
