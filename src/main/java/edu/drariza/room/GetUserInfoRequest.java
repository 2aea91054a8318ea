/*
 * A request that carries a room id string under tag 1 and a repeated list of user id strings under
 * tag 2. The Builder starts with room_id "" and an empty mutable list. Decode appends one id for
 * each tag-2 entry, and build() turns the list into an immutable copy. equals, hashCode and
 * toString treat room_id as nullable and the list as always present, since the constructor always
 * stores a copied list.
 */
package edu.drariza.room;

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
 * Asks the room for the base info of some users (nothing builds one yet; fields inferred).
 */
public final class GetUserInfoRequest extends AndroidMessage<GetUserInfoRequest, GetUserInfoRequest.Builder> {
  public static final ProtoAdapter<GetUserInfoRequest> ADAPTER = new ProtoAdapter_GetUserInfoRequest();

  public static final Parcelable.Creator<GetUserInfoRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  /**
   * Each id is a separate tag-2 entry on the wire, in list order. Duplicates are kept: ["a", "a"]
   * encodes as two entries and decodes back to two.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> user_id_list;

  public GetUserInfoRequest(String room_id, List<String> user_id_list) {
    this(room_id, user_id_list, ByteString.EMPTY);
  }

  public GetUserInfoRequest(String room_id, List<String> user_id_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    // The immutable copy keeps the stored list from changing after construction, even if the
    // caller's list does.
    this.user_id_list = Internal.immutableCopyOf("user_id_list", user_id_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    // The builder gets a mutable copy, so adding ids there leaves this message's list unchanged.
    builder.user_id_list = Internal.copyOf("user_id_list", user_id_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserInfoRequest)) return false;
    GetUserInfoRequest o = (GetUserInfoRequest) other;
    // List.equals compares element by element in order, so ["a", "b"] and ["b", "a"] are not
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && user_id_list.equals(o.user_id_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      // The list hash depends on order and on duplicates, in step with equals.
      result = result * 37 + user_id_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    // An empty list is left out of the output. For example, room_id "r1" with no ids prints
    // "GetUserInfoRequest{room_id=r1}".
    if (!user_id_list.isEmpty()) builder.append(", user_id_list=").append(user_id_list);
    return builder.replace(0, 2, "GetUserInfoRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserInfoRequest, Builder> {
    public String room_id;

    public List<String> user_id_list;

    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      room_id = DEFAULT_ROOM_ID;
      // The list starts empty and mutable so that decode can append ids for tag 2 directly.
      user_id_list = Internal.newMutableList();
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder user_id_list(List<String> user_id_list) {
      // The caller's list is checked for null elements and then kept as the same object. build()
      // copies it, so changes made afterwards do not reach the built message.
      Internal.checkElementsNotNull(user_id_list);
      this.user_id_list = user_id_list;
      return this;
    }

    @Override
    public GetUserInfoRequest build() {
      return new GetUserInfoRequest(room_id, user_id_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserInfoRequest extends ProtoAdapter<GetUserInfoRequest> {
    public ProtoAdapter_GetUserInfoRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserInfoRequest.class);
    }

    @Override
    public int encodedSize(GetUserInfoRequest value) {
      // room_id adds its tag, length and UTF-8 bytes when non-null. Each id adds its own tag,
      // length and bytes, and the unknown bytes count at their own length. For example, ids "a"
      // and "bc" add 3 and 4 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.user_id_list)
          +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserInfoRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      // Strings are not packed, so each id is written as its own tagged, length-prefixed entry in
      // list order.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.user_id_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserInfoRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 entry appends one id, while a repeated tag 1 overwrites room_id so the last
          // one read wins.
          case 2: builder.user_id_list.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserInfoRequest redact(GetUserInfoRequest value) {
      // Only the unknown bytes are dropped. room_id and a mutable copy of the id list are carried
      // into the rebuilt message.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
