/*
 * Wraps a single GroupState as a Wire protocol buffer message that can also travel as an Android
 * Parcelable. ADAPTER decodes by filling a Builder tag by tag and then building the immutable
 * message. Encoding writes the nested state under tag 1, then any unknown bytes kept from
 * decoding. Builder and newBuilder convert between the immutable message and an editable copy.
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
 * The group state fetched from the server. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetGroupStateResponse extends AndroidMessage<GetGroupStateResponse, GetGroupStateResponse.Builder> {
  public static final ProtoAdapter<GetGroupStateResponse> ADAPTER = new ProtoAdapter_GetGroupStateResponse();

  /**
   * CREATOR is built from ADAPTER, so parcelling uses the same protobuf bytes that encode
   * produces; ADAPTER is declared first so it is already set when newCreator runs.
   */
  public static final Parcelable.Creator<GetGroupStateResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.GroupState#ADAPTER"
  )
  public final GroupState group_state;

  public GetGroupStateResponse(GroupState group_state) {
    this(group_state, ByteString.EMPTY);
  }

  /**
   * unknownFields holds tags the decoder did not recognise; they are written back on encode and
   * take part in equals and hashCode.
   */
  public GetGroupStateResponse(GroupState group_state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_state = group_state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_state = group_state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGroupStateResponse)) return false;
    GetGroupStateResponse o = (GetGroupStateResponse) other;
    // Because the unknown bytes are compared too, two responses with equal group_state but
    // different unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group_state, o.group_state);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a result
    // that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (group_state != null ? group_state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (group_state != null) builder.append(", group_state=").append(group_state);
    // Each present field is appended with a leading comma and space, and replace swaps those first
    // two characters for the prefix. On an empty builder the end index is clamped, so the prefix
    // is simply inserted and a null group_state prints as GetGroupStateResponse{}.
    return builder.replace(0, 2, "GetGroupStateResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGroupStateResponse, Builder> {
    public GroupState group_state;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    public Builder group_state(GroupState group_state) {
      this.group_state = group_state;
      return this;
    }

    @Override
    public GetGroupStateResponse build() {
      // No default is set for group_state, so a response decoded without tag 1 holds null rather
      // than an empty GroupState.
      return new GetGroupStateResponse(group_state, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGroupStateResponse extends ProtoAdapter<GetGroupStateResponse> {
    public ProtoAdapter_GetGroupStateResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGroupStateResponse.class);
    }

    @Override
    public int encodedSize(GetGroupStateResponse value) {
      // A null group_state adds 0 here and encode writes nothing for it; otherwise the size counts
      // the one-byte key, the length varint and the nested GroupState body.
      return GroupState.ADAPTER.encodedSizeWithTag(1, value.group_state)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGroupStateResponse value) throws IOException {
      GroupState.ADAPTER.encodeWithTag(writer, 1, value.group_state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGroupStateResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds; if tag 1 appears twice, the later
      // value replaces the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.group_state(GroupState.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetGroupStateResponse redact(GetGroupStateResponse value) {
      // Only the unknown bytes are dropped; group_state is carried over as it is and is not
      // redacted in turn.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
