/*
 * DynamicLayout is a Wire protobuf message pairing a DynamicScale with a DynamicOffset, each an
 * optional nested message. Its Builder sets no defaults, so a field absent on the wire stays null
 * after decode. Encode, toString and hashCode all skip or zero a null field. Redaction walks into
 * both nested messages through their own adapters.
 */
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
 * Where the board stands in its page: scale and offset. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class DynamicLayout extends AndroidMessage<DynamicLayout, DynamicLayout.Builder> {
  public static final ProtoAdapter<DynamicLayout> ADAPTER = new ProtoAdapter_DynamicLayout();

  public static final Parcelable.Creator<DynamicLayout> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.board.DynamicScale#ADAPTER"
  )
  public final DynamicScale scale;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.board.DynamicOffset#ADAPTER"
  )
  public final DynamicOffset offset;

  public DynamicLayout(DynamicScale scale, DynamicOffset offset) {
    this(scale, offset, ByteString.EMPTY);
  }

  public DynamicLayout(DynamicScale scale, DynamicOffset offset, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Nested messages are kept by reference, not copied.
    this.scale = scale;
    this.offset = offset;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.scale = scale;
    builder.offset = offset;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DynamicLayout)) return false;
    DynamicLayout o = (DynamicLayout) other;
    // A null scale or offset on both sides counts as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(scale, o.scale)
        && Internal.equals(offset, o.offset);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Nested hashes fold in, so a null scale and a scale whose own hash differs from 0 give
      // different results.
      result = result * 37 + (scale != null ? scale.hashCode() : 0);
      result = result * 37 + (offset != null ? offset.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (scale != null) builder.append(", scale=").append(scale);
    if (offset != null) builder.append(", offset=").append(offset);
    // With only offset set, this prints DynamicLayout{offset=...}, where the nested part is
    // DynamicOffset's own toString.
    return builder.replace(0, 2, "DynamicLayout{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DynamicLayout, Builder> {
    public DynamicScale scale;

    public DynamicOffset offset;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    public Builder scale(DynamicScale scale) {
      this.scale = scale;
      return this;
    }

    public Builder offset(DynamicOffset offset) {
      this.offset = offset;
      return this;
    }

    @Override
    public DynamicLayout build() {
      return new DynamicLayout(scale, offset, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DynamicLayout extends ProtoAdapter<DynamicLayout> {
    public ProtoAdapter_DynamicLayout() {
      super(FieldEncoding.LENGTH_DELIMITED, DynamicLayout.class);
    }

    @Override
    public int encodedSize(DynamicLayout value) {
      // A nested field's size counts its tag, its length prefix and its own encodedSize; a null
      // field contributes nothing.
      return DynamicScale.ADAPTER.encodedSizeWithTag(1, value.scale)
          + DynamicOffset.ADAPTER.encodedSizeWithTag(2, value.offset)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DynamicLayout value) throws IOException {
      DynamicScale.ADAPTER.encodeWithTag(writer, 1, value.scale);
      DynamicOffset.ADAPTER.encodeWithTag(writer, 2, value.offset);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DynamicLayout decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears twice, the later scale replaces the earlier one as a whole rather
          // than merging field by field.
          case 1: builder.scale(DynamicScale.ADAPTER.decode(reader)); break;
          case 2: builder.offset(DynamicOffset.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DynamicLayout redact(DynamicLayout value) {
      Builder builder = value.newBuilder();
      // Null checks skip fields that were never set, since there is nothing to redact there.
      if (builder.scale != null) builder.scale = DynamicScale.ADAPTER.redact(builder.scale);
      if (builder.offset != null) builder.offset = DynamicOffset.ADAPTER.redact(builder.offset);
      // Unknown bytes are cleared only at this level; each nested redact clears its own.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
