package edu.drariza.common;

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
 * The equipment field of the room state; no caller reads a field of it yet.
 */
public final class EquipmentTalsaVio extends AndroidMessage<EquipmentTalsaVio, EquipmentTalsaVio.Builder> {
  public static final ProtoAdapter<EquipmentTalsaVio> ADAPTER = new ProtoAdapter_EquipmentTalsaVio();

  public static final Parcelable.Creator<EquipmentTalsaVio> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public EquipmentTalsaVio() {
    this(ByteString.EMPTY);
  }

  public EquipmentTalsaVio(ByteString unknownFields) {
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
    if (!(other instanceof EquipmentTalsaVio)) return false;
    EquipmentTalsaVio o = (EquipmentTalsaVio) other;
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
    return builder.replace(0, 2, "EquipmentTalsaVio{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EquipmentTalsaVio, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public EquipmentTalsaVio build() {
      return new EquipmentTalsaVio(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EquipmentTalsaVio extends ProtoAdapter<EquipmentTalsaVio> {
    public ProtoAdapter_EquipmentTalsaVio() {
      super(FieldEncoding.LENGTH_DELIMITED, EquipmentTalsaVio.class);
    }

    @Override
    public int encodedSize(EquipmentTalsaVio value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EquipmentTalsaVio value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EquipmentTalsaVio decode(ProtoReader reader) throws IOException {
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
    public EquipmentTalsaVio redact(EquipmentTalsaVio value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
