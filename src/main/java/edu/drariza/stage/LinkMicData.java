/*
 * Protobuf message that declares no fields and carries its content purely as unknown fields.
 * decode keeps every tag it reads, encode writes the kept bytes back as they were, and equals and
 * hashCode compare only those bytes. The Builder holds nothing but unknown fields, and CREATOR
 * parcels the message through the same adapter.
 */
package edu.drariza.stage;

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
 * The link-mic field of the room state; no caller reads a field of it yet.
 */
public final class LinkMicData extends AndroidMessage<LinkMicData, LinkMicData.Builder> {
  public static final ProtoAdapter<LinkMicData> ADAPTER = new ProtoAdapter_LinkMicData();

  /**
   * Depends on ADAPTER above it being initialised first; moving this line above ADAPTER would give
   * newCreator null.
   */
  public static final Parcelable.Creator<LinkMicData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public LinkMicData() {
    this(ByteString.EMPTY);
  }

  public LinkMicData(ByteString unknownFields) {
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
    if (!(other instanceof LinkMicData)) return false;
    LinkMicData o = (LinkMicData) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is computed from the unknown bytes once and cached in the inherited hashCode field.
    // A zero hash is simply recomputed on the next call.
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
    // No field is ever appended, so this always yields "LinkMicData{}", regardless of the unknown
    // bytes.
    return builder.replace(0, 2, "LinkMicData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LinkMicData, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public LinkMicData build() {
      return new LinkMicData(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LinkMicData extends ProtoAdapter<LinkMicData> {
    public ProtoAdapter_LinkMicData() {
      super(FieldEncoding.LENGTH_DELIMITED, LinkMicData.class);
    }

    @Override
    public int encodedSize(LinkMicData value) {
      // Size and encoding both use only the unknown bytes, so encode writes exactly this many
      // bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LinkMicData value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LinkMicData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag takes this branch, since no field is declared. The reader keeps each one for
          // endMessageAndGetUnknownFields below.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public LinkMicData redact(LinkMicData value) {
      // Dropping the unknown fields drops all the content the message has.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
