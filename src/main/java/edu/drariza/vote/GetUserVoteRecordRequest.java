/*
 * Carries a room id and a vote id as a protobuf message for Android, built with the Wire library.
 * The Builder gathers values and build() turns them into an immutable instance, while the nested
 * adapter converts instances to bytes and back. Decoding goes through a fresh Builder, so fields
 * that are absent come out as empty strings. The public constructors accept null, and every method
 * here tolerates it. Unknown tags met while decoding are kept as raw bytes, written back after the
 * known fields on encode, counted in equality and hashing, and dropped only by redact.
 */
package edu.drariza.vote;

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

public final class GetUserVoteRecordRequest extends AndroidMessage<GetUserVoteRecordRequest, GetUserVoteRecordRequest.Builder> {
  public static final ProtoAdapter<GetUserVoteRecordRequest> ADAPTER = new ProtoAdapter_GetUserVoteRecordRequest();

  /**
   * CREATOR is built from ADAPTER, so ADAPTER has to be declared first; static initializers run in
   * declaration order, and reversing them would hand a null adapter to newCreator.
   */
  public static final Parcelable.Creator<GetUserVoteRecordRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_VOTE_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String vote_id;

  public GetUserVoteRecordRequest(String room_id, String vote_id) {
    this(room_id, vote_id, ByteString.EMPTY);
  }

  public GetUserVoteRecordRequest(String room_id, String vote_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.vote_id = vote_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.vote_id = vote_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserVoteRecordRequest)) return false;
    GetUserVoteRecordRequest o = (GetUserVoteRecordRequest) other;
    // The unknown bytes are part of equality, so two requests with the same ids but different
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(vote_id, o.vote_id);
  }

  @Override
  public int hashCode() {
    // The cache is the hashCode field inherited from the message base, where 0 means not yet
    // computed; a hash that really is 0 is recomputed on every call. With unknown hash u, room
    // hash r and vote hash v the result is (u*37 + r)*37 + v.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (vote_id != null ? vote_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (vote_id != null) builder.append(", vote_id=").append(vote_id);
    // Each present field starts with ", ", and replacing the first two characters swaps that
    // leading separator for the class name, so ", room_id=r1" becomes
    // "GetUserVoteRecordRequest{room_id=r1}". With no fields the builder is empty, replace clamps
    // to its length, and the result is "GetUserVoteRecordRequest{}".
    return builder.replace(0, 2, "GetUserVoteRecordRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserVoteRecordRequest, Builder> {
    public String room_id;

    public String vote_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      room_id = DEFAULT_ROOM_ID;
      vote_id = DEFAULT_VOTE_ID;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder vote_id(String vote_id) {
      this.vote_id = vote_id;
      return this;
    }

    @Override
    public GetUserVoteRecordRequest build() {
      return new GetUserVoteRecordRequest(room_id, vote_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserVoteRecordRequest extends ProtoAdapter<GetUserVoteRecordRequest> {
    public ProtoAdapter_GetUserVoteRecordRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserVoteRecordRequest.class);
    }

    @Override
    public int encodedSize(GetUserVoteRecordRequest value) {
      // This has to match the bytes encode writes: a null field adds 0, and a room id "r1" costs 1
      // tag byte, 1 length byte and 2 data bytes, 4 in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.vote_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserVoteRecordRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vote_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserVoteRecordRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds. A repeated tag calls the setter
      // again, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.vote_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // The reader records the skipped bytes so that endMessageAndGetUnknownFields can
            // return them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserVoteRecordRequest redact(GetUserVoteRecordRequest value) {
      // No field is marked redacted, so redacting only drops the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
