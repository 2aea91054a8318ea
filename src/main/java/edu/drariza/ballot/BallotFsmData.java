/*
 * Immutable Wire message with a ballot id (tag 1) and an option count (tag 2), plus any unknown
 * fields read from the wire. Code makes it through a constructor or the Builder, ADAPTER turns it
 * into protobuf bytes and back, and CREATOR parcels it through that same adapter. Decoding fills a
 * fresh Builder, so a field missing from the bytes comes back as its default, while the
 * constructors pass a null field through as null.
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
 * The ballot field of the room state. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class BallotFsmData extends AndroidMessage<BallotFsmData, BallotFsmData.Builder> {
  /**
   * CREATOR reads this field, and static fields initialise in textual order, so it has to be
   * declared first.
   */
  public static final ProtoAdapter<BallotFsmData> ADAPTER = new ProtoAdapter_BallotFsmData();

  public static final Parcelable.Creator<BallotFsmData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_BALLOT_ID = "";

  public static final Integer DEFAULT_OPTION_CNT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ballot_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer option_cnt;

  public BallotFsmData(String ballot_id, Integer option_cnt) {
    // The form for messages built in code: no unknown fields.
    this(ballot_id, option_cnt, ByteString.EMPTY);
  }

  public BallotFsmData(String ballot_id, Integer option_cnt, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ballot_id = ballot_id;
    this.option_cnt = option_cnt;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ballot_id = ballot_id;
    builder.option_cnt = option_cnt;
    // The unknown fields go into the builder, so a message rebuilt from it encodes them again
    // unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BallotFsmData)) return false;
    BallotFsmData o = (BallotFsmData) other;
    // Unknown bytes count as well: equal ids and counts with different unknown fields are not
    // equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ballot_id, o.ballot_id)
        && Internal.equals(option_cnt, o.option_cnt);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The base class caches the hash in hashCode, where zero means not yet computed, so a hash
    // that really is zero is worked out again on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (ballot_id != null ? ballot_id.hashCode() : 0);
      result = result * 37 + (option_cnt != null ? option_cnt.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field adds a leading ", " and replace(0, 2, ...) swaps the first one for the
    // class name, so id b1 and count 3 give "BallotFsmData{ballot_id=b1, option_cnt=3}". With both
    // fields null, replace clamps to the empty buffer and gives "BallotFsmData{}".
    if (ballot_id != null) builder.append(", ballot_id=").append(ballot_id);
    if (option_cnt != null) builder.append(", option_cnt=").append(option_cnt);
    return builder.replace(0, 2, "BallotFsmData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BallotFsmData, Builder> {
    public String ballot_id;

    public Integer option_cnt;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      ballot_id = DEFAULT_BALLOT_ID;
      option_cnt = DEFAULT_OPTION_CNT;
    }

    public Builder ballot_id(String ballot_id) {
      this.ballot_id = ballot_id;
      return this;
    }

    public Builder option_cnt(Integer option_cnt) {
      this.option_cnt = option_cnt;
      return this;
    }

    @Override
    public BallotFsmData build() {
      return new BallotFsmData(ballot_id, option_cnt, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BallotFsmData extends ProtoAdapter<BallotFsmData> {
    public ProtoAdapter_BallotFsmData() {
      super(FieldEncoding.LENGTH_DELIMITED, BallotFsmData.class);
    }

    @Override
    public int encodedSize(BallotFsmData value) {
      // The size must match what encode writes, because it becomes the length prefix when this
      // message is nested. A null field adds nothing.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.ballot_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.option_cnt)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BallotFsmData value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ballot_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.option_cnt);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BallotFsmData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 at the end of this message. A tag other than 1 or 2 is kept as an unknown
      // field, not dropped.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ballot_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.option_cnt(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BallotFsmData redact(BallotFsmData value) {
      // Only the unknown fields are cleared. Both known fields stay.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
