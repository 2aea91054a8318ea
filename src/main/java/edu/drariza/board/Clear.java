/*
 * Clear is a Wire protobuf message with no declared fields, so all it holds is the unknown-field
 * bytes it was decoded or built with. ProtoAdapter_Clear keeps those bytes when decoding and
 * writes them back unchanged when encoding. newBuilder and build carry them across copies, and
 * redact is the one path that drops them.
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
 * Clears the board; carries no data. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Clear extends AndroidMessage<Clear, Clear.Builder> {
  public static final ProtoAdapter<Clear> ADAPTER = new ProtoAdapter_Clear();

  /**
   * CREATOR is declared after ADAPTER so that static initialisation hands it a non-null adapter;
   * parcels are rebuilt by decoding with that adapter.
   */
  public static final Parcelable.Creator<Clear> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public Clear() {
    this(ByteString.EMPTY);
  }

  public Clear(ByteString unknownFields) {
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
    if (!(other instanceof Clear)) return false;
    Clear o = (Clear) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The cached hash uses 0 to mean "not computed yet", so a message whose real hash is 0
    // recomputes it on every call.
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
    // The builder is empty here, and replace clamps its end index to the current length, so the
    // result is always "Clear{}".
    return builder.replace(0, 2, "Clear{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Clear, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public Clear build() {
      return new Clear(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Clear extends ProtoAdapter<Clear> {
    public ProtoAdapter_Clear() {
      super(FieldEncoding.LENGTH_DELIMITED, Clear.class);
    }

    @Override
    public int encodedSize(Clear value) {
      // With no declared fields the encoded size is just the unknown-field byte count, for example
      // 0 for new Clear().
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Clear value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Clear decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, and every tag falls to default
      // because this message knows no field numbers.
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
    public Clear redact(Clear value) {
      Builder builder = value.newBuilder();
      // Redaction keeps nothing, so it always yields a Clear equal to new Clear().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
