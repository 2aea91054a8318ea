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
 * The vote field of the room state; no caller reads a field of it yet.
 */
public final class VoteData extends AndroidMessage<VoteData, VoteData.Builder> {
  public static final ProtoAdapter<VoteData> ADAPTER = new ProtoAdapter_VoteData();

  public static final Parcelable.Creator<VoteData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public VoteData() {
    this(ByteString.EMPTY);
  }

  public VoteData(ByteString unknownFields) {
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
    if (!(other instanceof VoteData)) return false;
    VoteData o = (VoteData) other;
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
    return builder.replace(0, 2, "VoteData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VoteData, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public VoteData build() {
      return new VoteData(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VoteData extends ProtoAdapter<VoteData> {
    public ProtoAdapter_VoteData() {
      super(FieldEncoding.LENGTH_DELIMITED, VoteData.class);
    }

    @Override
    public int encodedSize(VoteData value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VoteData value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VoteData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public VoteData redact(VoteData value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
