/*
 * Encouragement message aimed at a list of receiver ids. The factory stores the caller's list as
 * is. fillFrom appends ids from the receiverIds JSON array and then lets the base class read the
 * object.
 */
package app.tuition.message;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExcitationMessage extends BaseTuitionRoomMessage {
    public static final ExcitationMessage.ExcitationMessageFactory factory = new ExcitationMessage.ExcitationMessageFactory((DefaultConstructorMarker) null);
    @NotNull
    public String typeName;
    /**
     * setReceiverIds swaps in the caller's list object itself, so later appends in fillFrom also
     * change that caller's list.
     */
    @NotNull
    public List<Long> receiverIds = new ArrayList<>();

    @Override
    @NotNull
    public String getCustomMessageType() {
        return this.typeName;
    }

    public final void setExcitationType(int excitationType) {

    }
    public final void setReceiverIds(@NotNull List<Long> receiverIds) {

        this.receiverIds = receiverIds;
    }

    @Override
    public void fillFrom(@NotNull JSONObject obj) {
        try {

            // read but not kept
            obj.optInt("excitationType", 0);
            JSONArray jsonArray = obj.optJSONArray("receiverIds");
            // A missing or non-array receiverIds key gives null from optJSONArray and leaves the
            // list unchanged.
            if (jsonArray != null) {

                int len = jsonArray.length();

                for (int i = 0; i < len; ++i) {
                    // An element that getLong cannot read as a number makes it throw. That ends
                    // the loop and skips super.fillFrom, and ids added before it stay in the list.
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

    public static final class ExcitationMessageFactory {

        @NotNull
        public final ExcitationMessage create(int excitationType, @NotNull List<Long> putReceiveIds) {

            ExcitationMessage message = new ExcitationMessage();

            message.setExcitationType(excitationType);
            message.setReceiverIds(putReceiveIds);

            return message;
        }

        public ExcitationMessageFactory() {
        }

        public ExcitationMessageFactory(DefaultConstructorMarker marker) {
            this();
        }

    }

    public ExcitationMessage() {
        this.typeName = "TuitionRoomExcitationMessage";
    }
}
