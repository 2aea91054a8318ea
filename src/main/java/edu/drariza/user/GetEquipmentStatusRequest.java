/*
 * Defines an immutable protobuf message for the Wire runtime on Android that carries a room id
 * under tag 1 and a target uid under tag 2, both strings. Callers create messages through the
 * Builder or the constructors. The nested adapter turns them into bytes and back, and decoding
 * fills a fresh Builder whose defaults are empty strings. Unrecognized tags are kept as unknown
 * fields, which are re-encoded and also count in equality and hashing.
 */
package edu.drariza.user;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import app.common.text.util.DisplayUtils;

import okio.ByteString;

import java.io.IOException;

public final class GetEquipmentStatusRequest extends AndroidMessage<GetEquipmentStatusRequest, GetEquipmentStatusRequest.Builder> {
  /**
   * Declared before CREATOR because static fields initialize in order, and newCreator needs a
   * non-null adapter to parcel messages through their encoded bytes.
   */
  public static final ProtoAdapter<GetEquipmentStatusRequest> ADAPTER = new ProtoAdapter_GetEquipmentStatusRequest();

  public static final Parcelable.Creator<GetEquipmentStatusRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_TARGET_UID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String target_uid;

  public GetEquipmentStatusRequest(String room_id, String target_uid) {
    this(room_id, target_uid, ByteString.EMPTY);
  }

  /**
   * Stores the values as given, null included, so a message made here may hold null fields, while
   * one from decode or a default Builder holds empty strings.
   */
  public GetEquipmentStatusRequest(String room_id, String target_uid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.target_uid = target_uid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.target_uid = target_uid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetEquipmentStatusRequest)) return false;
    GetEquipmentStatusRequest o = (GetEquipmentStatusRequest) other;
    // Unrecognized bytes count toward equality: the same room and target with different unknown
    // fields compare unequal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(target_uid, o.target_uid);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with zero meaning not yet computed, so a
    // hash that really folds to zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (target_uid != null ? target_uid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (target_uid != null) builder.append(", target_uid=").append(target_uid);
    return DisplayUtils.replace(builder, 0, 2, "GetEquipmentStatusRequest{", '}');
  }

  public static final class ProtoAdapter_GetEquipmentStatusRequest extends ProtoAdapter<GetEquipmentStatusRequest> {
    public ProtoAdapter_GetEquipmentStatusRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetEquipmentStatusRequest.class);
    }

    @Override
    public int encodedSize(GetEquipmentStatusRequest value) {
      // Must add up to exactly what encode writes. For example room_id "abc" costs one key byte,
      // one length byte and three data bytes, 5 in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.target_uid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetEquipmentStatusRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target_uid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetEquipmentStatusRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.target_uid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags must still be consumed so the reader moves past them; their bytes
            // are gathered and returned by endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetEquipmentStatusRequest redact(GetEquipmentStatusRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetEquipmentStatusRequest, Builder> {
    public String room_id;

    public String target_uid;

    public Builder() {
      // These defaults mean a decoded message whose input lacks a tag holds "" rather than null
      // for that field.
      room_id = "";
      target_uid = "";
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder target_uid(String target_uid) {
      this.target_uid = target_uid;
      return this;
    }

    @Override
    public GetEquipmentStatusRequest build() {
      return new GetEquipmentStatusRequest(room_id, target_uid, super.buildUnknownFields());
    }
  }
}
