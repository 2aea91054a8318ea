/*
 * SpeechMessage carries one speech-engine event across a Parcel: an int event code, a
 * boot-relative timestamp, a tag looked up from the event code, a message id, an untyped data
 * payload and a raw string. The constructor and reset both take the tag from
 * SpeechEventDefinesKt's map and blank the strings, so reset can reuse one instance for a new
 * event. writeToParcel and the Parcel constructor must read and write the same fields in the same
 * order, with the payload delegated to SpeechMessageDataParcelHelper, which writes a type code
 * before the value.
 */
package com.q.speech.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import androidx.annotation.Keep;

import com.q.speech.api.model.events.SpeechEventDefinesKt;
import com.q.speech.api.model.util.SpeechMessageDataParcelHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class SpeechMessage implements Parcelable, ISpeechData {
    public int event;
    public long traceTime;

    @NotNull
    public String tag;

    @NotNull
    public String messageId;

    @Nullable
    public Object data;

    @NotNull
    public String rawData;


    public SpeechMessage(int event) {
        this.event = event;
        // elapsedRealtime counts milliseconds since boot, so traceTime measures intervals on the
        // device rather than wall-clock time.
        traceTime = SystemClock.elapsedRealtime();
        tag = SpeechEventDefinesKt.getMapOfTag().get(this.event);
        // Codes with no map entry, such as EVENT_CUSTOM (300) or EVENT_RECORDING_DATA (219), leave
        // the lookup null, so tag falls back to "" to keep the NotNull contract.
        if (tag == null) {
            tag = "";
        }
        messageId = "";
        rawData = "";
    }


    @Nullable
    public final Object getData() {
        return this.data;
    }

    public final int getEvent() {
        return this.event;
    }

    @NotNull
    public final String getMessageId() {
        return this.messageId;
    }

    @NotNull
    public final String getRawData() {
        return this.rawData;
    }

    @NotNull
    public final String getTag() {
        return this.tag;
    }

    public final long getTraceTime() {
        return this.traceTime;
    }

    @NotNull
    public final SpeechMessage reset(int event) {
        this.event = event;
        traceTime = SystemClock.elapsedRealtime();
        String it = SpeechEventDefinesKt.getMapOfTag().get(event);
        if (it != null) {
            tag = it;
        } else {
            tag = "";
        }
        messageId = "";
        data = null;
        rawData = "";
        return this;
    }

    public final void setData(@Nullable Object data) {
        this.data = data;
    }

    /**
     * Only the code changes here; tag keeps the value derived for the earlier event unless setTag
     * is also called.
     */
    public final void setEvent(int event) {
        this.event = event;
    }

    public final void setMessageId(@NotNull String messageId) {
        this.messageId = messageId;
    }

    public final void setRawData(@NotNull String rawData) {
        this.rawData = rawData;
    }

    public final void setTag(@NotNull String tag) {
        this.tag = tag;
    }

    public final void setTraceTime(long traceTime) {
        this.traceTime = traceTime;
    }

    @Override
    @NotNull
    public String toString() {
        // event and traceTime are left out, so two messages can print identically while differing
        // in those fields.
        return "SpeechMessage(tag='" + tag + "', messageId='" + messageId + "', data=" + data + ", rawData='" + rawData + "')";
    }

    public final void updateTime() {
        traceTime = SystemClock.elapsedRealtime();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        // Field order here is the wire format: event, traceTime, tag, messageId, payload, rawData;
        // the Parcel constructor reads in exactly this order.
        parcel.writeInt(event);
        parcel.writeLong(traceTime);
        parcel.writeString(tag);
        parcel.writeString(messageId);
        SpeechMessageDataParcelHelper.INSTANCE.writeToParcel(data, parcel, i);
        parcel.writeString(rawData);
    }

    @NotNull
    public static final CREATOR CREATOR = new CREATOR();

    public static final class CREATOR implements Parcelable.Creator<SpeechMessage> {
        public CREATOR() {
        }

        @Override
        @NotNull
        public SpeechMessage createFromParcel(@NotNull Parcel parcel) {
            return new SpeechMessage(parcel);
        }

        @Override
        @NotNull
        public SpeechMessage[] newArray(int i) {
            return new SpeechMessage[i];
        }
    }

    /**
     * this(parcel.readInt()) consumes the event code first and computes a tag from the map, but
     * that tag and the timestamp are then overwritten by the values read from the parcel; each
     * null string read is stored as "".
     */
    public SpeechMessage(@NotNull Parcel parcel) {
        this(parcel.readInt());
        traceTime = parcel.readLong();
        String string = parcel.readString();
        if (string == null) {
            string = "";
        }
        tag = string;
        String string2 = parcel.readString();
        if (string2 == null) {
            string2 = "";
        }
        messageId = string2;
        // The payload sits between messageId and rawData, so the helper must consume exactly the
        // type code and value it wrote.
        this.data = SpeechMessageDataParcelHelper.INSTANCE.readFromParcel(parcel);
        String string3 = parcel.readString();
        this.rawData = string3 == null ? "" : string3;
    }

}
