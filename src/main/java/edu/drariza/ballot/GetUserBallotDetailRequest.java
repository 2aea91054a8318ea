/*
 * A Wire protobuf message that carries two string ids, a room id at tag 1 and a ballot id at tag
 * 2. Callers either use the constructors or fill the Builder and call build(). The nested adapter
 * writes both ids and then any unknown-field bytes. decode reads them back into a fresh Builder,
 * so ids missing from the input come out as empty strings rather than null. newBuilder followed by
 * build gives a modified copy, and CREATOR carries the same encoding through Android parcels.
 */
package edu.drariza.ballot;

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
 * Asks what the user chose in a ballot. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetUserBallotDetailRequest extends AndroidMessage<GetUserBallotDetailRequest, GetUserBallotDetailRequest.Builder> {
  public static final ProtoAdapter<GetUserBallotDetailRequest> ADAPTER = new ProtoAdapter_GetUserBallotDetailRequest();

  public static final Parcelable.Creator<GetUserBallotDetailRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These empty-string defaults are what the Builder starts from. The constructors do not apply
   * them and accept null directly.
   */
  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_BALLOT_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ballot_id;

  /**
   * Either id may be null. A null field is left out by encode, counts as equal to another null in
   * equals, and is skipped by toString.
   */
  public GetUserBallotDetailRequest(String room_id, String ballot_id) {
    this(room_id, ballot_id, ByteString.EMPTY);
  }

  public GetUserBallotDetailRequest(String room_id, String ballot_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.ballot_id = ballot_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.ballot_id = ballot_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserBallotDetailRequest)) return false;
    GetUserBallotDetailRequest o = (GetUserBallotDetailRequest) other;
    // Unknown fields are part of the comparison. Two requests with the same ids but different
    // unrecognized bytes are therefore not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(ballot_id, o.ballot_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in as result * 37 plus its hash, and null adds 0. Field order
      // matters, so swapping the room and ballot ids generally changes the hash.
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (ballot_id != null ? ballot_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field appends a leading ", ", and replace(0, 2, ...) swaps the first one for
    // the class prefix. For example, room_id=r1 with no ballot id gives
    // GetUserBallotDetailRequest{room_id=r1}.
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (ballot_id != null) builder.append(", ballot_id=").append(ballot_id);
    return builder.replace(0, 2, "GetUserBallotDetailRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserBallotDetailRequest, Builder> {
    public String room_id;

    public String ballot_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      room_id = DEFAULT_ROOM_ID;
      ballot_id = DEFAULT_BALLOT_ID;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder ballot_id(String ballot_id) {
      this.ballot_id = ballot_id;
      return this;
    }

    @Override
    public GetUserBallotDetailRequest build() {
      return new GetUserBallotDetailRequest(room_id, ballot_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserBallotDetailRequest extends ProtoAdapter<GetUserBallotDetailRequest> {
    public ProtoAdapter_GetUserBallotDetailRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserBallotDetailRequest.class);
    }

    @Override
    public int encodedSize(GetUserBallotDetailRequest value) {
      // A null id adds 0 bytes and is not written. An empty string is still written with its tag.
      // This size and encode must stay in step field by field.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ballot_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserBallotDetailRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ballot_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserBallotDetailRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the setter overwrites the earlier value, so the last occurrence
          // wins.
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.ballot_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The bytes of skipped tags are gathered between beginMessage and this call. Storing them on
      // the builder lets a later encode write them back.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserBallotDetailRequest redact(GetUserBallotDetailRequest value) {
      // Only unknown fields are dropped; both ids survive redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
