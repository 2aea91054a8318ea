/*
 * Immutable protobuf message naming a room under wire tag 1 and a link-mic id under tag 2, with
 * the Wire adapter that encodes it and the Builder that makes it. Values are set on a Builder and
 * frozen by build(). Decoding fills a fresh Builder tag by tag, so a tag missing from the input
 * keeps its DEFAULT_ constant. Tags the adapter does not know are kept as unknown fields, written
 * back after the known ones and counted in equality. Android parcelling goes through the same
 * adapter via CREATOR.
 */
package edu.drariza.stage;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Asks for this user's place in a link-mic queue. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetApplicantMicInfoRequest extends AndroidMessage<GetApplicantMicInfoRequest, GetApplicantMicInfoRequest.Builder> {
  public static final ProtoAdapter<GetApplicantMicInfoRequest> ADAPTER = new ProtoAdapter_GetApplicantMicInfoRequest();

  /**
   * CREATOR is made from ADAPTER, so ADAPTER must stay declared above it: static fields initialise
   * top to bottom, and swapping them would pass newCreator a null adapter.
   */
  public static final Parcelable.Creator<GetApplicantMicInfoRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_LINK_MIC_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String link_mic_id;

  public GetApplicantMicInfoRequest(String room_id, String link_mic_id) {
    this(room_id, link_mic_id, ByteString.EMPTY);
  }

  public GetApplicantMicInfoRequest(String room_id, String link_mic_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.link_mic_id = link_mic_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.link_mic_id = link_mic_id;
    // Copying the unknown fields lets a message rebuilt from this builder encode to the same bytes
    // as this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetApplicantMicInfoRequest)) return false;
    GetApplicantMicInfoRequest o = (GetApplicantMicInfoRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(link_mic_id, o.link_mic_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with zero meaning not yet computed. Each
    // field folds in as result*37 plus its hash, and a null field counts as zero.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (link_mic_id != null ? link_mic_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (link_mic_id != null) builder.append(", link_mic_id=").append(link_mic_id);
    // Each present field above adds a leading ", ", and this replace swaps those two characters
    // for the class name and brace. For example, room_id "r1" with a null link_mic_id gives
    // "GetApplicantMicInfoRequest{room_id=r1}". With both null the buffer is empty, replace clamps
    // its end, and the result is "GetApplicantMicInfoRequest{}".
    return builder.replace(0, 2, "GetApplicantMicInfoRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetApplicantMicInfoRequest, Builder> {
    public String room_id;

    public String link_mic_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      room_id = DEFAULT_ROOM_ID;
      link_mic_id = DEFAULT_LINK_MIC_ID;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder link_mic_id(String link_mic_id) {
      this.link_mic_id = link_mic_id;
      return this;
    }

    @Override
    public GetApplicantMicInfoRequest build() {
      return new GetApplicantMicInfoRequest(room_id, link_mic_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetApplicantMicInfoRequest extends ProtoAdapter<GetApplicantMicInfoRequest> {
    public ProtoAdapter_GetApplicantMicInfoRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetApplicantMicInfoRequest.class);
    }

    @Override
    public int encodedSize(GetApplicantMicInfoRequest value) {
      // Must match the bytes encode writes below, field for field, since Wire sizes the message
      // from this figure when it is nested.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.link_mic_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetApplicantMicInfoRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.link_mic_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetApplicantMicInfoRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag seen twice goes through its setter
      // twice, so the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.link_mic_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this message here and returns the unknown tags kept by
      // readUnknownField, which join the builder before build().
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetApplicantMicInfoRequest redact(GetApplicantMicInfoRequest value) {
      // No field is marked redacted, so both ids survive and only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
