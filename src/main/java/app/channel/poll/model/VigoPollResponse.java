/*
 * Result of one long poll: the decoded messages, the next PollSchedule, an optional ev_extra block
 * and an internal_ext string, plus the inherited status code. Gson fills it from each field's JSON
 * key, and the protobuf codec fills it through the setters.
 */
package app.channel.poll.model;

import app.channel.message.model.ClassroomMessage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VigoPollResponse extends BaseResponse {
    @SerializedName(value = "data")
    public List<ClassroomMessage> messages;
    @SerializedName(value = "extra")
    public PollSchedule pollSchedule;
    @SerializedName(value = "ev_extra")
    public EvPollInfo evExtra;
    @SerializedName(value = "internal_ext")
    public String internalExt;

    public void setInternalExt(String internalExt) {
        this.internalExt = internalExt;
    }

    public EvPollInfo getEvExtra() {
        return evExtra;
    }

    public String getInternalExt() {
        return internalExt;
    }

    public List<ClassroomMessage> getMessages() {
        return messages;
    }

    public PollSchedule getPollSchedule() {
        return pollSchedule;
    }

    @Override
    public String toString() {
        // Leaves out evExtra and internalExt, so neither appears in this text.
        return "VigoPollResponse{" +
                "messages=" + messages +
                ", pollSchedule=" + pollSchedule +
                ", statusCode=" + statusCode +
                '}';
    }

    public void setMessages(List<ClassroomMessage> messages) {
        this.messages = messages;
    }

    public void setPollSchedule(PollSchedule pollSchedule) {
        this.pollSchedule = pollSchedule;
    }
}
