/*
 * Carries a room id, a 64-bit sequence id and an ordered list of user actions, and converts them
 * to and from protobuf bytes through Wire. A caller either fills a Builder, which starts at an
 * empty string, 0 and an empty list, or calls a constructor directly, where room_id and seq_id may
 * be null. build() hands the builder's values to the constructor, which freezes the list.
 * ProtoAdapter_StageOperateRequest writes tags 1 to 3 followed by any unknown fields, and decode
 * rebuilds the message through a fresh Builder.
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
import java.util.List;

import okio.ByteString;

/**
 * Asks the classroom server to change who is on the stage: the room, the stage state's seq id it was read at, and one action a user. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class StageOperateRequest extends AndroidMessage<StageOperateRequest, StageOperateRequest.Builder> {
  public static final ProtoAdapter<StageOperateRequest> ADAPTER = new ProtoAdapter_StageOperateRequest();

  public static final Parcelable.Creator<StageOperateRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Starting value of Builder.room_id. Decode keeps it when tag 1 is absent, so a decoded request
   * never has a null room_id.
   */
  public static final String DEFAULT_ROOM_ID = "";

  /**
   * Boxed so the field can hold null. A decoded request without tag 2 carries this 0.
   */
  public static final Long DEFAULT_SEQ_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  /**
   * INT64 is a plain varint without zigzag, so a negative seq_id costs ten bytes on the wire.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long seq_id;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.stage.UserAction#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserAction> user_action_list;

  public StageOperateRequest(String room_id, Long seq_id, List<UserAction> user_action_list) {
    this(room_id, seq_id, user_action_list, ByteString.EMPTY);
  }

  /**
   * room_id and seq_id are stored as given, null included; only the action list is copied and
   * frozen.
   */
  public StageOperateRequest(String room_id, Long seq_id, List<UserAction> user_action_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.seq_id = seq_id;
    this.user_action_list = Internal.immutableCopyOf("user_action_list", user_action_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.seq_id = seq_id;
    builder.user_action_list = Internal.copyOf("user_action_list", user_action_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StageOperateRequest)) return false;
    // Internal.equals treats two nulls as equal, so a null room_id matches only another null, not
    // "".
    StageOperateRequest o = (StageOperateRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(seq_id, o.seq_id)
        && user_action_list.equals(o.user_action_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field adds 0 at its step. The cached result follows the same rule as Stage: 0 means
      // not yet computed.
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (seq_id != null ? seq_id.hashCode() : 0);
      result = result * 37 + user_action_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Non-null fields print even at their defaults, so new Builder().build() prints
    // "StageOperateRequest{room_id=, seq_id=0}"; the list prints only when non-empty.
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (seq_id != null) builder.append(", seq_id=").append(seq_id);
    if (!user_action_list.isEmpty()) builder.append(", user_action_list=").append(user_action_list);
    return builder.replace(0, 2, "StageOperateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StageOperateRequest, Builder> {
    public String room_id;

    public Long seq_id;

    public List<UserAction> user_action_list;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      room_id = DEFAULT_ROOM_ID;
      seq_id = DEFAULT_SEQ_ID;
      user_action_list = Internal.newMutableList();
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    /**
     * Accepts null, and a null seq_id is then left out of the encoding.
     */
    public Builder seq_id(Long seq_id) {
      this.seq_id = seq_id;
      return this;
    }

    /**
     * Replaces the list wholesale; a null list or null element is rejected before it is stored.
     */
    public Builder user_action_list(List<UserAction> user_action_list) {
      Internal.checkElementsNotNull(user_action_list);
      this.user_action_list = user_action_list;
      return this;
    }

    @Override
    public StageOperateRequest build() {
      return new StageOperateRequest(room_id, seq_id, user_action_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StageOperateRequest extends ProtoAdapter<StageOperateRequest> {
    public ProtoAdapter_StageOperateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, StageOperateRequest.class);
    }

    @Override
    public int encodedSize(StageOperateRequest value) {
      // encodedSizeWithTag returns 0 for a null value, so a null room_id or seq_id adds nothing,
      // while the default "" costs 2 bytes: one tag byte and one zero length byte.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.seq_id)
          + UserAction.ADAPTER.asRepeated().encodedSizeWithTag(3, value.user_action_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StageOperateRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      // A non-null seq_id is written even when 0, so a default builder request encodes to 4 bytes:
      // 2 for the empty room_id and 2 for seq_id 0.
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.seq_id);
      UserAction.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.user_action_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StageOperateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          // Scalar tags overwrite, so if tag 2 appears twice the later value wins; tag 3 appends
          // one action per occurrence.
          case 2: builder.seq_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.user_action_list.add(UserAction.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StageOperateRequest redact(StageOperateRequest value) {
      // Only the unknown fields are dropped; room_id, seq_id and every action keep their values.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
