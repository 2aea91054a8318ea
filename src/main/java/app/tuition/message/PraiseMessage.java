/*
 * Praise of a given type sent to a list of receiver ids. The factory sets the type and the list
 * and takes the display text from MessageTextGenerator.generateDailyTitle for that type. fillFrom
 * reads praiseType, appends ids from the receiverIds array, then hands over to the base class.
 */
package app.tuition.message;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PraiseMessage extends BaseTuitionRoomMessage {

    public static final PraiseMessage.PraiseMessageFactory factory = new PraiseMessage.PraiseMessageFactory((DefaultConstructorMarker) null);

    @NotNull
    public String typeName;

    /**
     * optInt with default 0 means a message without praiseType reads as type 0.
     */
    public int praiseType;
    /**
     * Starts as a new empty list; setReceiverIds replaces it with the caller's list object, not a
     * copy.
     */
    @NotNull
    public List<Long> receiverIds = new ArrayList<>();

    public final void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    @Override
    @NotNull
    public String getCustomMessageType() {
        return this.typeName;
    }

    public final int getPraiseType() {
        return this.praiseType;
    }

    @NotNull
    public final List<Long> getReceiverIds() {
        return this.receiverIds;
    }

    public final void setReceiverIds(@NotNull List<Long> receiverIds) {
        this.receiverIds = receiverIds;
    }

    @Override
    public void fillFrom(@NotNull JSONObject obj) {
        try {

            this.praiseType = obj.optInt("praiseType", 0);
            JSONArray jsonArray = obj.optJSONArray("receiverIds");
            if (jsonArray != null) {

                int len = jsonArray.length();

                for (int i = 0; i < len; ++i) {
                    // Ids are appended, so calling fillFrom twice on one instance collects both
                    // arrays. An element getLong cannot read throws, stops the loop and skips
                    // super.fillFrom.
                    this.receiverIds.add(jsonArray.getLong(i));
                }
            }
            super.fillFrom(obj);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void setCustomMessageType(@NotNull String typeName) {
        this.typeName = typeName;
    }

    public PraiseMessage() {
        this.typeName = "TuitionRoomPraiseMessage";
    }

    public static final class PraiseMessageFactory {

        @NotNull
        public final PraiseMessage create(int praiseType, @NotNull List<Long> putReceiveIds) {

            PraiseMessage message = new PraiseMessage();
            message.setPraiseType(praiseType);
            message.setReceiverIds(putReceiveIds);
            // The content depends only on praiseType here; fillFrom does not regenerate it.
            message.setMessageContent(MessageTextGenerator.instance.generateDailyTitle(praiseType));
            return message;

        }

        public PraiseMessageFactory() {
        }

        public PraiseMessageFactory(DefaultConstructorMarker marker) {
            this();
        }

    }
}
