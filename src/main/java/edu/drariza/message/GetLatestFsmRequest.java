/*
 * Holds a room id and a min/max seq pair as an immutable Wire protobuf message. Values come in
 * through a constructor or the Builder. The nested adapter writes tags 1 to 3 in encode and reads
 * the same tags back in decode, filling a fresh Builder and calling build(). Tags it does not know
 * are kept as raw bytes and written back after the known fields, so a round trip keeps them.
 * CREATOR parcels the message through that same adapter.
 */
package edu.drariza.message;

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
 * Asks for the room's newest state machine between two message seq ids. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetLatestFsmRequest extends AndroidMessage<GetLatestFsmRequest, GetLatestFsmRequest.Builder> {
  public static final ProtoAdapter<GetLatestFsmRequest> ADAPTER = new ProtoAdapter_GetLatestFsmRequest();

  public static final Parcelable.Creator<GetLatestFsmRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These defaults apply only to a fresh Builder, and the encoder skips nothing but null. So a
   * request built without setting anything still writes room_id as an empty string (tag plus zero
   * length, 2 bytes) and both seqs as 0.
   */
  public static final String DEFAULT_ROOM_ID = "";

  public static final Long DEFAULT_MIN_SEQ = 0L;

  public static final Long DEFAULT_MAX_SEQ = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long min_seq;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long max_seq;

  /**
   * Applies no DEFAULT_ values. A null passed here stays null, is left out by encode and is left
   * out by toString.
   */
  public GetLatestFsmRequest(String room_id, Long min_seq, Long max_seq) {
    this(room_id, min_seq, max_seq, ByteString.EMPTY);
  }

  public GetLatestFsmRequest(String room_id, Long min_seq, Long max_seq, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.min_seq = min_seq;
    this.max_seq = max_seq;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.min_seq = min_seq;
    builder.max_seq = max_seq;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLatestFsmRequest)) return false;
    GetLatestFsmRequest o = (GetLatestFsmRequest) other;
    // Unknown fields take part too, so two requests with the same room and seqs but different
    // unread tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(min_seq, o.min_seq)
        && Internal.equals(max_seq, o.max_seq);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed. A hash that really
    // is 0 is recomputed on every call. The fields are final, so the cache cannot go stale.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (min_seq != null ? min_seq.hashCode() : 0);
      result = result * 37 + (max_seq != null ? max_seq.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (min_seq != null) builder.append(", min_seq=").append(min_seq);
    if (max_seq != null) builder.append(", max_seq=").append(max_seq);
    // Each present field adds a leading ", ", and replacing the first two characters turns it into
    // the type name. For example, room_id "r1" and min_seq 5 give GetLatestFsmRequest{room_id=r1,
    // min_seq=5}. With every field null, the replace on the empty builder yields
    // GetLatestFsmRequest{}.
    return builder.replace(0, 2, "GetLatestFsmRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLatestFsmRequest, Builder> {
    public String room_id;

    public Long min_seq;

    public Long max_seq;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      room_id = DEFAULT_ROOM_ID;
      min_seq = DEFAULT_MIN_SEQ;
      max_seq = DEFAULT_MAX_SEQ;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder min_seq(Long min_seq) {
      this.min_seq = min_seq;
      return this;
    }

    public Builder max_seq(Long max_seq) {
      this.max_seq = max_seq;
      return this;
    }

    @Override
    public GetLatestFsmRequest build() {
      return new GetLatestFsmRequest(room_id, min_seq, max_seq, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLatestFsmRequest extends ProtoAdapter<GetLatestFsmRequest> {
    public ProtoAdapter_GetLatestFsmRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLatestFsmRequest.class);
    }

    @Override
    public int encodedSize(GetLatestFsmRequest value) {
      // This must match what encode writes. For room "r1", min_seq 5 and max_seq 300 the size is 4
      // + 2 + 3 = 9 bytes: tag, length and two chars, then tag and one varint byte, then tag and
      // two varint bytes, plus any unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.min_seq)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.max_seq)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLatestFsmRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.min_seq);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.max_seq);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLatestFsmRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag repeats, its last value wins
      // because the setters overwrite.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.min_seq(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.max_seq(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage ends this message and returns the fields that readUnknownField
      // skipped in the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetLatestFsmRequest redact(GetLatestFsmRequest value) {
      // No field is marked redacted, so all three survive and only unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
