/*
 * Asks for a room's wall chat in a given InteractiveScene, with room_id as string field 1 and
 * scene as enum field 2. Builder fills in an empty room id and InteractiveSceneUnknown. The
 * message is immutable once built, and newBuilder copies both fields plus the unknown bytes back
 * into a builder for edits. The adapter writes room_id, then scene, then the unknown bytes. On
 * decode it keeps an unmatched scene number as an unknown varint instead of failing.
 */
package edu.drariza.chat;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import edu.drariza.common.InteractiveScene;

import java.io.IOException;

import okio.ByteString;

/**
 * Asks for the room's chat wall in a scene.
 * Tags numbered in declaration order; callers show no tag.
 */
public final class GetWallChatListRequest extends AndroidMessage<GetWallChatListRequest, GetWallChatListRequest.Builder> {
  public static final ProtoAdapter<GetWallChatListRequest> ADAPTER = new ProtoAdapter_GetWallChatListRequest();

  public static final Parcelable.Creator<GetWallChatListRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  /**
   * Builder default. A request sent without choosing a scene still carries this constant on the
   * wire, since the value is not null.
   */
  public static final InteractiveScene DEFAULT_SCENE = InteractiveScene.InteractiveSceneUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.InteractiveScene#ADAPTER"
  )
  public final InteractiveScene scene;

  public GetWallChatListRequest(String room_id, InteractiveScene scene) {
    this(room_id, scene, ByteString.EMPTY);
  }

  /**
   * Both arguments are stored as given, and a null field is skipped when encoding.
   */
  public GetWallChatListRequest(String room_id, InteractiveScene scene, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.scene = scene;
  }

  @Override
  public Builder newBuilder() {
    // Copies the field references into a fresh builder. Editing the builder and calling build()
    // gives a new request and leaves this one as it was.
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.scene = scene;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetWallChatListRequest)) return false;
    GetWallChatListRequest o = (GetWallChatListRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(scene, o.scene);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      // The hash is ((unknownHash * 37 + roomHash) * 37 + sceneHash), with nulls counting as 0.
      result = result * 37 + (scene != null ? scene.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (scene != null) builder.append(", scene=").append(scene);
    // Example: room_id r1 with scene null gives GetWallChatListRequest{room_id=r1}, after replace
    // drops the first ", ".
    return builder.replace(0, 2, "GetWallChatListRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetWallChatListRequest, Builder> {
    public String room_id;

    public InteractiveScene scene;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      room_id = DEFAULT_ROOM_ID;
      scene = DEFAULT_SCENE;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    /**
     * Accepts null, which leaves field 2 out of the encoding.
     */
    public Builder scene(InteractiveScene scene) {
      this.scene = scene;
      return this;
    }

    @Override
    public GetWallChatListRequest build() {
      return new GetWallChatListRequest(room_id, scene, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetWallChatListRequest extends ProtoAdapter<GetWallChatListRequest> {
    public ProtoAdapter_GetWallChatListRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetWallChatListRequest.class);
    }

    @Override
    public int encodedSize(GetWallChatListRequest value) {
      // Worked size for room_id "r1" and a scene number below 128: 1 + 1 + 2 for the string and 1
      // + 1 for the enum, 6 bytes before the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + InteractiveScene.ADAPTER.encodedSizeWithTag(2, value.scene)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetWallChatListRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      InteractiveScene.ADAPTER.encodeWithTag(writer, 2, value.scene);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetWallChatListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // When tag 1 repeats, the last value wins.
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              // An unmatched scene number leaves scene at its previous value and is kept under tag
              // 2 as an unknown varint.
              builder.scene(InteractiveScene.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetWallChatListRequest redact(GetWallChatListRequest value) {
      Builder builder = value.newBuilder();
      // Returns a copy that keeps room_id and scene but drops all unknown bytes, including any
      // unmatched scene number.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
