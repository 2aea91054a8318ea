/*
 * Holds one page of a room's users: total_user_cnt, an int32 at tag 1, and user_list, a repeated
 * UserAttr at tag 2, each element a nested message. Builder keeps a growable list that decode
 * appends to, one element per tag-2 field, and build hands it to the constructor, which stores it
 * through Internal.immutableCopyOf. equals, hashCode and toString use user_list without a null
 * check. As in the other messages, unknown tags are kept and written back.
 */
package edu.drariza.student.list;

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
 * A page of the room's user list. Its callers show no wire tags: the fields are numbered in declaration order.
 */
public final class GetUserListResponse extends AndroidMessage<GetUserListResponse, GetUserListResponse.Builder> {
  public static final ProtoAdapter<GetUserListResponse> ADAPTER = new ProtoAdapter_GetUserListResponse();

  public static final Parcelable.Creator<GetUserListResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_TOTAL_USER_CNT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer total_user_cnt;

  @WireField(
      tag = 2,
      adapter = "UserAttr#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserAttr> user_list;

  public GetUserListResponse(Integer total_user_cnt, List<UserAttr> user_list) {
    this(total_user_cnt, user_list, ByteString.EMPTY);
  }

  public GetUserListResponse(Integer total_user_cnt, List<UserAttr> user_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.total_user_cnt = total_user_cnt;
    // equals, hashCode and toString dereference user_list directly, so they rely on this field
    // holding a list.
    this.user_list = Internal.immutableCopyOf("user_list", user_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.total_user_cnt = total_user_cnt;
    builder.user_list = Internal.copyOf("user_list", user_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserListResponse)) return false;
    GetUserListResponse o = (GetUserListResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(total_user_cnt, o.total_user_cnt)
        && user_list.equals(o.user_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (total_user_cnt != null ? total_user_cnt.hashCode() : 0);
      // A null total_user_cnt adds 0, while an empty list adds 1, the hash the List contract gives
      // an empty list.
      result = result * 37 + user_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (total_user_cnt != null) builder.append(", total_user_cnt=").append(total_user_cnt);
    // An empty list is left out, so a response with total 0 and no users prints as
    // GetUserListResponse{total_user_cnt=0}.
    if (!user_list.isEmpty()) builder.append(", user_list=").append(user_list);
    return builder.replace(0, 2, "GetUserListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserListResponse, Builder> {
    public Integer total_user_cnt;

    public List<UserAttr> user_list;

    public Builder() {
      total_user_cnt = 0;
      // decode adds straight into this list, so it has to start out mutable and non-null.
      user_list = Internal.newMutableList();
    }

    public Builder total_user_cnt(Integer total_user_cnt) {
      this.total_user_cnt = total_user_cnt;
      return this;
    }

    /**
     * Rejects null elements up front, then keeps the caller's list object itself, which the
     * builder shares with the caller until build.
     */
    public Builder user_list(List<UserAttr> user_list) {
      Internal.checkElementsNotNull(user_list);
      this.user_list = user_list;
      return this;
    }

    @Override
    public GetUserListResponse build() {
      return new GetUserListResponse(total_user_cnt, user_list, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetUserListResponse extends ProtoAdapter<GetUserListResponse> {
    public ProtoAdapter_GetUserListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserListResponse.class);
    }

    @Override
    public int encodedSize(GetUserListResponse value) {
      // Each user costs a key byte, a length varint and its body, and an empty list adds 0; two
      // users with 10-byte bodies cost 2 * (1 + 1 + 10) = 24 bytes. A total of 0 is still counted,
      // as 2 bytes.
      return 0
          + ProtoAdapter.INT32.encodedSizeWithTag(1, value.total_user_cnt)
          + UserAttr.ADAPTER.asRepeated().encodedSizeWithTag(2, value.user_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserListResponse value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.total_user_cnt);
      // Users are written in list order as separate tag-2 fields, since nested messages cannot be
      // packed.
      UserAttr.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.user_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.total_user_cnt(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-2 field appends one user, so wire order becomes list order and occurrences
          // split by other tags are all kept.
          case 2: builder.user_list.add(UserAttr.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserListResponse redact(GetUserListResponse value) {
      // Only this message's unknown fields are dropped; each UserAttr is kept as is, not redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
