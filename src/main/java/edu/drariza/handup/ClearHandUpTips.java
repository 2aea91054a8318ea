/*
 * Models a message with no declared fields, so whatever arrives on the wire is kept byte for byte
 * in unknownFields and is written back unchanged on encode. ADAPTER does the byte work and CREATOR
 * reuses it to pass instances through an Android Parcel. Builder and newBuilder only carry those
 * unknown bytes between message and builder. Equality and the hash depend on nothing but those
 * bytes.
 */
package edu.drariza.handup;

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
 * The channel notice that clears the hand-up tips; no caller reads a field of it yet.
 */
public final class ClearHandUpTips extends AndroidMessage<ClearHandUpTips, ClearHandUpTips.Builder> {
  /**
   * ADAPTER must stay declared above CREATOR: static fields initialize top to bottom, and
   * CREATOR's initializer reads ADAPTER, so swapping them would give newCreator a null adapter.
   */
  public static final ProtoAdapter<ClearHandUpTips> ADAPTER = new ProtoAdapter_ClearHandUpTips();

  public static final Parcelable.Creator<ClearHandUpTips> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public ClearHandUpTips() {
    this(ByteString.EMPTY);
  }

  public ClearHandUpTips(ByteString unknownFields) {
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
    if (!(other instanceof ClearHandUpTips)) return false;
    ClearHandUpTips o = (ClearHandUpTips) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // hashCode is the lazily cached field inherited from Message, where 0 means not yet computed;
    // a message whose bytes hash to 0 is recomputed on each call.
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
    // Nothing is appended, so the builder is empty and replace(0, 2, ...) just inserts the prefix,
    // giving "ClearHandUpTips{}".
    return builder.replace(0, 2, "ClearHandUpTips{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClearHandUpTips, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public ClearHandUpTips build() {
      return new ClearHandUpTips(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClearHandUpTips extends ProtoAdapter<ClearHandUpTips> {
    public ProtoAdapter_ClearHandUpTips() {
      super(FieldEncoding.LENGTH_DELIMITED, ClearHandUpTips.class);
    }

    @Override
    public int encodedSize(ClearHandUpTips value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClearHandUpTips value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClearHandUpTips decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Every tag falls to default, which sets the
      // field aside for endMessageAndGetUnknownFields to hand back.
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
    public ClearHandUpTips redact(ClearHandUpTips value) {
      // With no declared fields, clearing the unknown bytes leaves an empty message.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
