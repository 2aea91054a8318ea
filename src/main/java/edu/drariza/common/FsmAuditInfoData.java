/*
 * Models a protobuf message with no declared fields, so all of its content is the unknown-field
 * bytes it was decoded with. ADAPTER decodes by routing every tag into those bytes and encodes by
 * writing them back unchanged, so fields added by a newer sender survive a decode and re-encode.
 * Builder, equals, hashCode and redact all work on that one byte string, and CREATOR rebuilds
 * instances from Android parcels through the same ADAPTER.
 */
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
 * The audit field of the room state.
 */
public final class FsmAuditInfoData extends AndroidMessage<FsmAuditInfoData, FsmAuditInfoData.Builder> {
  public static final ProtoAdapter<FsmAuditInfoData> ADAPTER = new ProtoAdapter_FsmAuditInfoData();

  /**
   * Declared after ADAPTER because static fields initialize top to bottom; if the two were
   * swapped, newCreator would receive null.
   */
  public static final Parcelable.Creator<FsmAuditInfoData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public FsmAuditInfoData() {
    this(ByteString.EMPTY);
  }

  public FsmAuditInfoData(ByteString unknownFields) {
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
    if (!(other instanceof FsmAuditInfoData)) return false;
    FsmAuditInfoData o = (FsmAuditInfoData) other;
    // With no fields, two instances are equal exactly when their retained unknown bytes match; two
    // plain new instances both hold ByteString.EMPTY and compare equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks the cached hash as not yet computed, so a byte string whose hash really is zero
    // is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // StringBuilder.replace clamps the end index to the length, so on this empty builder it just
    // inserts the prefix, giving FsmAuditInfoData{} whatever unknown bytes are held.
    return builder.replace(0, 2, "FsmAuditInfoData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FsmAuditInfoData, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public FsmAuditInfoData build() {
      return new FsmAuditInfoData(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FsmAuditInfoData extends ProtoAdapter<FsmAuditInfoData> {
    public ProtoAdapter_FsmAuditInfoData() {
      super(FieldEncoding.LENGTH_DELIMITED, FsmAuditInfoData.class);
    }

    @Override
    public int encodedSize(FsmAuditInfoData value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FsmAuditInfoData value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FsmAuditInfoData decode(ProtoReader reader) throws IOException {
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
    public FsmAuditInfoData redact(FsmAuditInfoData value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
