/*
 * Carries a room id and a Scene value, and converts them between Java objects, protobuf bytes and
 * Android parcels. The private adapter decodes into a Builder whose fields start at their declared
 * defaults, then builds the immutable message. Encoding writes room_id, then scene, then retained
 * unknown bytes. A scene number that Scene cannot map is kept as an unknown field rather than
 * lost, so re-encoding sends it out again.
 */
package edu.drariza.signin;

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
 * Asks for the user's sign-in record of a room in one scene. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetUserSignRecordRequest extends AndroidMessage<GetUserSignRecordRequest, GetUserSignRecordRequest.Builder> {
  /**
   * Both CREATOR and each instance's super call depend on this adapter, so it must be initialized
   * ahead of them.
   */
  public static final ProtoAdapter<GetUserSignRecordRequest> ADAPTER = new ProtoAdapter_GetUserSignRecordRequest();

  public static final Parcelable.Creator<GetUserSignRecordRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  public static final Scene DEFAULT_SCENE = Scene.SceneUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.signin.Scene#ADAPTER"
  )
  public final Scene scene;

  public GetUserSignRecordRequest(String room_id, Scene scene) {
    this(room_id, scene, ByteString.EMPTY);
  }

  /**
   * Either field may be null here; the Builder is the only place defaults are applied, and
   * encoding leaves null fields out.
   */
  public GetUserSignRecordRequest(String room_id, Scene scene, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.scene = scene;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.scene = scene;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserSignRecordRequest)) return false;
    GetUserSignRecordRequest o = (GetUserSignRecordRequest) other;
    // The comparison includes unknown bytes, so a request holding a preserved unmapped scene
    // number differs from one without it even when room_id and scene match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(scene, o.scene);
  }

  @Override
  public int hashCode() {
    // The result is cached with 0 meaning not yet computed, and a real result of 0 is recomputed
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (scene != null ? scene.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With room_id "r1" and scene null this yields "GetUserSignRecordRequest{room_id=r1}", because
    // replace overwrites the first ", ".
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (scene != null) builder.append(", scene=").append(scene);
    return builder.replace(0, 2, "GetUserSignRecordRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserSignRecordRequest, Builder> {
    public String room_id;

    public Scene scene;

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

    public Builder scene(Scene scene) {
      this.scene = scene;
      return this;
    }

    @Override
    public GetUserSignRecordRequest build() {
      return new GetUserSignRecordRequest(room_id, scene, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserSignRecordRequest extends ProtoAdapter<GetUserSignRecordRequest> {
    public ProtoAdapter_GetUserSignRecordRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserSignRecordRequest.class);
    }

    @Override
    public int encodedSize(GetUserSignRecordRequest value) {
      // room_id is length-delimited: tag byte, length varint, then UTF-8 bytes, so a five-letter
      // ASCII id costs 7 bytes. scene costs a tag byte plus the varint of its number, and nulls
      // cost 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + Scene.ADAPTER.encodedSizeWithTag(2, value.scene)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserSignRecordRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      Scene.ADAPTER.encodeWithTag(writer, 2, value.scene);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserSignRecordRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the message end; for a repeated tag, the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              // An unmapped number throws EnumConstantNotFoundException, and the catch records it
              // as a varint unknown field under tag 2. scene keeps its previous value,
              // SceneUnknown if none came earlier. Taking 7 as an unmapped number, a later encode
              // writes the held scene and then 7, both under tag 2.
              builder.scene(Scene.ADAPTER.decode(reader));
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
      // This attaches the skipped bytes, including any unmapped scene number, which a later encode
      // writes after the known fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserSignRecordRequest redact(GetUserSignRecordRequest value) {
      // Only unknown bytes are cleared, which also drops any preserved unmapped scene number;
      // room_id and scene are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
