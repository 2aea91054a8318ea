/*
 * Invitation for the user to act as a study example, sent by a named owner. The factory and
 * fillFrom each build the same fixed sentence with the owner's name inside it, and fillFrom
 * rebuilds the content after the base class has run. getShowOwner and setShowOwner work on the
 * enabled field, which starts true.
 */
package app.tuition.message;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 邀请成为自习榜样
 */
public final class EliteInviteMessage extends BaseTuitionRoomMessage {

    public static final EliteInviteMessage.EliteInviteMessageFactory factory = new EliteInviteMessage.EliteInviteMessageFactory((DefaultConstructorMarker) null);

    @Override
    public void fillFrom(@NotNull JSONObject obj) {
        super.fillFrom(obj);

        // read but not kept
        obj.optLong("roomId", -1L);
        obj.optLong("electNo", -1L);
        // Runs after super.fillFrom, so the sentence uses whatever getOwnerName returns once the
        // base class has read the object. Any content set earlier is replaced.
        this.setMessageContent("你表现的非常好！" + this.getOwnerName() + "邀请你成为自习榜样，给其他小朋友做示范！");
    }

    public boolean enabled;

    @NotNull
    public String typeName;

    @Override
    public void setShowOwner(boolean show) {
        this.enabled = show;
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

    public final void setElectNo(long electNo) {
    }

    public final void setRoomId(long roomId) {
    }

    public static final class EliteInviteMessageFactory {
        /**
         * The name argument goes into both the owner name and the sentence, so the text matches
         * what fillFrom would produce from the same owner name.
         */
        @NotNull
        public final EliteInviteMessage create(@NotNull String icon, @NotNull String name, long roomId, long electNo) {
            EliteInviteMessage message = new EliteInviteMessage();
            message.setOwnerAvatar(icon);
            message.setOwnerName(name);
            message.setMessageContent("你表现的非常好！" + name + "邀请你成为自习榜样，给其他小朋友做示范！");
            message.setRoomId(roomId);
            message.setElectNo(electNo);
            return message;
        }

        public EliteInviteMessageFactory() {
        }

        public EliteInviteMessageFactory(DefaultConstructorMarker marker) {
            this();
        }

    }

    public EliteInviteMessage() {
        this.enabled = true;
        this.typeName = "TuitionRoomEliteInviteMessage";
    }
}
