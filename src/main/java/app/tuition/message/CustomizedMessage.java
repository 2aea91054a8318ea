/*
 * Chat message model with free text content, a type tag, a creation time and a remindable flag
 * exposed as the show-owner property. When filled from JSON, it reads remindType and then hands
 * the same object to the base-class fill step. The companion create method sets the remind type
 * and then the content on a new instance.
 */
package app.tuition.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class CustomizedMessage extends BaseTuitionRoomMessage {
    public static final Companion companion = new Companion(null);
    @NotNull
    public String content = "";
    @NotNull
    public String messageType = "TuitionRoomCustomizedMessage";
    /**
     * Defaults to true and is read and written only through getShowOwner and setShowOwner.
     */
    public boolean remindable = true;
    public long timestamp = System.currentTimeMillis();

    @Override
    @NotNull
    public String getCustomMessageType() {
        return this.messageType;
    }

    @Override
    @NotNull
    public String getMessageContent() {
        return this.content;
    }

    @Override
    public long getMessageTime() {
        return this.timestamp;
    }

    @Override
    public boolean getShowOwner() {
        return this.remindable;
    }

    @Override
    public void fillFrom(@NotNull JSONObject jSONObject) {
        Intrinsics.checkNotNullParameter(jSONObject, "obj");
        // optInt yields 0 when the key is missing or not numeric, so a JSON object without
        // remindType still fills without throwing.
        setRemindType(jSONObject.optInt("remindType"));
        // The rest of the JSON object goes to the base-class fill logic only after remindType has
        // been read.
        super.fillFrom(jSONObject);
    }

    @Override
    public void setCustomMessageType(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.messageType = str;
    }

    @Override
    public void setMessageContent(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.content = str;
    }

    @Override
    public void setMessageTime(long j) {
        this.timestamp = j;
    }

    @Override
    public void setShowOwner(boolean z) {
        this.remindable = z;
    }

    public final void setRemindType(int i) {
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final CustomizedMessage create(int i, @NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "messageContent");
            CustomizedMessage customizedMessage = new CustomizedMessage();
            customizedMessage.setRemindType(i);
            customizedMessage.setMessageContent(str);
            return customizedMessage;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
