package edu.drariza.board;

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
 * Where an operator's packets of a board can be loaded from.
 */
public final class OperatorPacketInfo extends AndroidMessage<OperatorPacketInfo, OperatorPacketInfo.Builder> {
  public static final ProtoAdapter<OperatorPacketInfo> ADAPTER = new ProtoAdapter_OperatorPacketInfo();

  public static final Parcelable.Creator<OperatorPacketInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public OperatorPacketInfo() {
    this(ByteString.EMPTY);
  }

  public OperatorPacketInfo(ByteString unknownFields) {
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
    if (!(other instanceof OperatorPacketInfo)) return false;
    OperatorPacketInfo o = (OperatorPacketInfo) other;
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
    return builder.replace(0, 2, "OperatorPacketInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<OperatorPacketInfo, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public OperatorPacketInfo build() {
      return new OperatorPacketInfo(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OperatorPacketInfo extends ProtoAdapter<OperatorPacketInfo> {
    public ProtoAdapter_OperatorPacketInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, OperatorPacketInfo.class);
    }

    @Override
    public int encodedSize(OperatorPacketInfo value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OperatorPacketInfo value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OperatorPacketInfo decode(ProtoReader reader) throws IOException {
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
    public OperatorPacketInfo redact(OperatorPacketInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
