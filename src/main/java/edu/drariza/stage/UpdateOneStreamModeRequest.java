/*
 * An immutable protobuf message carrying a room id, a target user id and a stream mode, plus its
 * wire adapter and builder. Decoding reads tags into a Builder that starts from empty-string and
 * Unknown defaults, then builds the message. Encoding writes tags 1 to 3, then the retained
 * unknown bytes. newBuilder copies a message back into a Builder, which redact uses to strip
 * unknown fields, and the Parcelable creator reuses the same adapter.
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

import edu.drariza.common.UserStreamMode;

import java.io.IOException;

import okio.ByteString;

public final class UpdateOneStreamModeRequest extends AndroidMessage<UpdateOneStreamModeRequest, UpdateOneStreamModeRequest.Builder> {
  /**
   * Must stay above CREATOR because static fields initialize in order and CREATOR reads ADAPTER.
   */
  public static final ProtoAdapter<UpdateOneStreamModeRequest> ADAPTER = new ProtoAdapter_UpdateOneStreamModeRequest();

  public static final Parcelable.Creator<UpdateOneStreamModeRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Applied only by the Builder constructor, never by the public constructors.
   */
  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_TARGET_USER_ID = "";

  public static final UserStreamMode DEFAULT_STREAM_MODE = UserStreamMode.UserStreamModeUnknown;

  /**
   * 房间id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  /**
   * 目标用户id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String target_user_id;

  /**
   * 流模式
   */
  @WireField(
      tag = 3,
      adapter = "edu.drariza.common.UserStreamMode#ADAPTER"
  )
  public final UserStreamMode stream_mode;

  /**
   * Bypasses the Builder, so null arguments stay null and no unknown bytes are kept.
   */
  public UpdateOneStreamModeRequest(String room_id, String target_user_id,
      UserStreamMode stream_mode) {
    this(room_id, target_user_id, stream_mode, ByteString.EMPTY);
  }

  public UpdateOneStreamModeRequest(String room_id, String target_user_id,
      UserStreamMode stream_mode, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.target_user_id = target_user_id;
    this.stream_mode = stream_mode;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.target_user_id = target_user_id;
    builder.stream_mode = stream_mode;
    // Copying the unknown bytes as well makes an immediate build equal to this message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateOneStreamModeRequest)) return false;
    UpdateOneStreamModeRequest o = (UpdateOneStreamModeRequest) other;
    // Retained unknown bytes count toward equality; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(target_user_id, o.target_user_id)
        && Internal.equals(stream_mode, o.stream_mode);
  }

  @Override
  public int hashCode() {
    // Cached, with 0 meaning not yet computed. For unknown hash u and field hashes r, t and s, the
    // value is ((u*37+r)*37+t)*37+s, and a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (target_user_id != null ? target_user_id.hashCode() : 0);
      result = result * 37 + (stream_mode != null ? stream_mode.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (target_user_id != null) builder.append(", target_user_id=").append(target_user_id);
    if (stream_mode != null) builder.append(", stream_mode=").append(stream_mode);
    // Every appended field starts with ", ", which replace turns into the class name. Only
    // stream_mode set gives "UpdateOneStreamModeRequest{stream_mode=...}"; with all fields null
    // the clamped replace yields "UpdateOneStreamModeRequest{}".
    return builder.replace(0, 2, "UpdateOneStreamModeRequest{").append('}').toString();
  }

  public static final class ProtoAdapter_UpdateOneStreamModeRequest extends ProtoAdapter<UpdateOneStreamModeRequest> {
    public ProtoAdapter_UpdateOneStreamModeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateOneStreamModeRequest.class);
    }

    @Override
    public int encodedSize(UpdateOneStreamModeRequest value) {
      // Has to equal the byte count encode writes: a null field contributes 0, and unknown bytes
      // add their raw length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.target_user_id)
          + UserStreamMode.ADAPTER.encodedSizeWithTag(3, value.stream_mode)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateOneStreamModeRequest value) throws IOException {
      // Tags 1 to 3 are written in order, each skipped when null, with unknown bytes appended
      // last.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target_user_id);
      UserStreamMode.ADAPTER.encodeWithTag(writer, 3, value.stream_mode);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateOneStreamModeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs this call with endMessageAndGetUnknownFields, which closes the message and
      // returns the buffered unknown fields.
      long token = reader.beginMessage();
      // Ends when nextTag returns -1; a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.target_user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.stream_mode(UserStreamMode.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A stream mode number with no matching constant is kept as a varint unknown field
              // under tag 3 so re-encoding preserves it. stream_mode keeps the Builder's current
              // value.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unrecognised tags are skipped and buffered by the reader.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateOneStreamModeRequest redact(UpdateOneStreamModeRequest value) {
      Builder builder = value.newBuilder();
      // Clears only unknown fields; room_id, target_user_id and stream_mode stay as they were.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UpdateOneStreamModeRequest, Builder> {
    public String room_id;

    public String target_user_id;

    public UserStreamMode stream_mode;

    public Builder() {
      // Starting from defaults means fields missing from decoded input come out as empty strings
      // or UserStreamModeUnknown, not null.
      room_id = DEFAULT_ROOM_ID;
      target_user_id = DEFAULT_TARGET_USER_ID;
      stream_mode = DEFAULT_STREAM_MODE;
    }

    /**
     * 房间id
     */
    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    /**
     * 目标用户id
     */
    public Builder target_user_id(String target_user_id) {
      this.target_user_id = target_user_id;
      return this;
    }

    /**
     * 流模式
     */
    public Builder stream_mode(UserStreamMode stream_mode) {
      this.stream_mode = stream_mode;
      return this;
    }

    @Override
    public UpdateOneStreamModeRequest build() {
      // Passes the unknown bytes gathered through addUnknownField(s) to the new message;
      // setter-assigned nulls pass through unchanged.
      return new UpdateOneStreamModeRequest(room_id, target_user_id, stream_mode, super.buildUnknownFields());
    }
  }
}
