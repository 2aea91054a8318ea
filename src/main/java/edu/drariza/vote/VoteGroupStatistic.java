/*
 * Keeps a protobuf message's whole body as raw bytes so that it can be parcelled, compared and
 * re-encoded byte for byte. The adapter's size and encode methods work from the stored bytes
 * alone, and decode routes every tag to the unknown-field path before building.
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

/**
 * The "vote_group_stat" chat message of a vote; its callers pass it on and read no field of it yet, so it carries none (what it holds stays in its unknown fields).
 */
public final class VoteGroupStatistic extends AndroidMessage<VoteGroupStatistic, VoteGroupStatistic.Builder> {
  public static final ProtoAdapter<VoteGroupStatistic> ADAPTER = new ProtoAdapter_VoteGroupStatistic();

  public static final Parcelable.Creator<VoteGroupStatistic> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public VoteGroupStatistic() {
    this(ByteString.EMPTY);
  }

  public VoteGroupStatistic(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VoteGroupStatistic)) return false;
    VoteGroupStatistic o = (VoteGroupStatistic) other;
    // Equality and the hash rest only on the raw bytes, so two instances holding the same entries
    // in a different order are not equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so replace works on an empty builder and the result is always
    // "VoteGroupStatistic{}", whatever the bytes contain.
    return builder.replace(0, 2, "VoteGroupStatistic{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VoteGroupStatistic, Builder> {
    public Builder() {
    }

    @Override
    public VoteGroupStatistic build() {
      return new VoteGroupStatistic(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VoteGroupStatistic extends ProtoAdapter<VoteGroupStatistic> {
    public ProtoAdapter_VoteGroupStatistic() {
      super(FieldEncoding.LENGTH_DELIMITED, VoteGroupStatistic.class);
    }

    @Override
    public int encodedSize(VoteGroupStatistic value) {
      // The size is exactly the stored byte count, which matches encode, since encode writes those
      // bytes and nothing else.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VoteGroupStatistic value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VoteGroupStatistic decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Only the default branch exists, so every tag is read as unknown and recorded for
          // endMessageAndGetUnknownFields.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public VoteGroupStatistic redact(VoteGroupStatistic value) {
      // Clearing the unknown bytes leaves nothing, so redact always returns an empty instance
      // equal to new VoteGroupStatistic().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
