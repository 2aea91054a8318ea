/*
 * Immutable Wire protobuf message for a private chat request, holding a room id, a
 * PrivateChatAction and a target uid. Builder seeds all three with defaults: empty strings and
 * PrivateChatActionUnknown. ProtoAdapter_PrivateChatRequest writes tags 1 to 3 and then any
 * preserved unknown bytes, and decode reads the same tags back into a Builder. CREATOR wraps
 * ADAPTER so the request can be carried in an Android Parcel.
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

public final class PrivateChatRequest extends AndroidMessage<PrivateChatRequest, PrivateChatRequest.Builder> {
  public static final ProtoAdapter<PrivateChatRequest> ADAPTER = new ProtoAdapter_PrivateChatRequest();

  /**
   * Parcel support reuses the protobuf adapter, so a parcelled request holds the same bytes that
   * encode produces.
   */
  public static final Parcelable.Creator<PrivateChatRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  /**
   * Defaults apply only when a Builder is used; the public constructors can store null for any
   * field.
   */
  public static final PrivateChatAction DEFAULT_ACTION = PrivateChatAction.PrivateChatActionUnknown;

  public static final String DEFAULT_TARGET_UID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.stage.PrivateChatAction#ADAPTER"
  )
  public final PrivateChatAction action;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String target_uid;

  public PrivateChatRequest(String room_id, PrivateChatAction action, String target_uid) {
    this(room_id, action, target_uid, ByteString.EMPTY);
  }

  /**
   * unknownFields carries encoded bytes of tags the adapter did not recognise, written back
   * unchanged by encode.
   */
  public PrivateChatRequest(String room_id, PrivateChatAction action, String target_uid,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.action = action;
    this.target_uid = target_uid;
  }

  /**
   * Copies all three fields and the unknown bytes, so an unchanged builder builds a message equal
   * to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.action = action;
    builder.target_uid = target_uid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PrivateChatRequest)) return false;
    PrivateChatRequest o = (PrivateChatRequest) other;
    // Unknown fields are compared too, so requests with the same room, action and uid still differ
    // if one carries extra decoded tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(action, o.action)
        && Internal.equals(target_uid, o.target_uid);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 meaning "not computed"; a real hash of 0 is
    // simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      result = result * 37 + (target_uid != null ? target_uid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (action != null) builder.append(", action=").append(action);
    if (target_uid != null) builder.append(", target_uid=").append(target_uid);
    // Replaces the leading ", " of the first non-null field with the class prefix; with all three
    // fields null the output is "PrivateChatRequest{}".
    return builder.replace(0, 2, "PrivateChatRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PrivateChatRequest, Builder> {
    public String room_id;

    public PrivateChatAction action;

    public String target_uid;

    public Builder() {
      room_id = DEFAULT_ROOM_ID;
      action = DEFAULT_ACTION;
      target_uid = DEFAULT_TARGET_UID;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder action(PrivateChatAction action) {
      this.action = action;
      return this;
    }

    public Builder target_uid(String target_uid) {
      this.target_uid = target_uid;
      return this;
    }

    @Override
    public PrivateChatRequest build() {
      // Passes along unknown bytes collected by the builder so a decoded-then-rebuilt request
      // keeps them.
      return new PrivateChatRequest(room_id, action, target_uid, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_PrivateChatRequest extends ProtoAdapter<PrivateChatRequest> {
    public ProtoAdapter_PrivateChatRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, PrivateChatRequest.class);
    }

    @Override
    public int encodedSize(PrivateChatRequest value) {
      // Must match encode tag for tag; null fields add nothing, and the unknown bytes are counted
      // at their raw size.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + PrivateChatAction.ADAPTER.encodedSizeWithTag(2, value.action)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.target_uid)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PrivateChatRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      PrivateChatAction.ADAPTER.encodeWithTag(writer, 2, value.action);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.target_uid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PrivateChatRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields after the
      // loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              // If the action number has no matching constant, the adapter throws; the number is
              // then kept as a varint unknown field under tag 2 and action keeps its
              // PrivateChatActionUnknown default.
              builder.action(PrivateChatAction.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.target_uid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read past and recorded so they survive a later encode.
            reader.readUnknownField(tag);
          }
        }
      }
      // Called after nextTag returns -1 so every unknown field read under this token is included.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * No known field is altered; only the unknown bytes are cleared.
     */
    @Override
    public PrivateChatRequest redact(PrivateChatRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
