/*
 * Confirmation that a request to go on stage was sent to the teacher. All state sits in field
 * initializers: a fixed text, the creation time in milliseconds and the type name, each readable
 * and replaceable through the overrides.
 */
package app.tuition.message;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RequestUpstageMessage extends BaseTuitionRoomMessage {

    static {
        new RequestUpstageMessage.RequestUpstageMessageFactory((DefaultConstructorMarker) null);
    }

    @Override
    public void setMessageTime(long time) {
        this.timestamp = time;
    }

    @Override
    public void setShowOwner(boolean show) {
        this.enabled = show;
    }

    /**
     * Has no initializer, so show-owner starts false here, unlike the other messages in this
     * package that set it true.
     */
    public boolean enabled;
    /**
     * Field initializers run on each construction, so every instance gets its own creation time.
     */
    public long timestamp = System.currentTimeMillis();

    @NotNull
    public String message = "向老师发送申请啦，等一等哦";
    @NotNull
    public String typeName = "TuitionRoomRequestUpstageMessage";

    @Override
    @NotNull
    public String getMessageContent() {
        return this.message;
    }


    @Override
    public long getMessageTime() {
        return this.timestamp;
    }

    @Override
    public boolean getShowOwner() {
        return this.enabled;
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

    public static final class RequestUpstageMessageFactory {

        public RequestUpstageMessageFactory() {
        }

        public RequestUpstageMessageFactory(DefaultConstructorMarker marker) {
            this();
        }

    }

    @Override
    public void setMessageContent(@NotNull String message) {
        this.message = message;
    }
}
