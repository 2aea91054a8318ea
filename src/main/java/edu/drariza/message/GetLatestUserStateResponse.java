/*
 * Wraps one optional UserState in a Wire protobuf message, under tag 1 as a nested
 * length-delimited record. decode collects it into a Builder, and build() produces the immutable
 * message. Unread tags travel along as raw bytes, and the same adapter backs the Parcelable
 * CREATOR.
 */
package edu.drariza.message;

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

import edu.drariza.common.UserState;

/**
 * The answer to GetLatestUserStateRequest: this user's newest state in the room (as GetLatestFsmResponse carries the newest room state; its name and tag are inferred from that neighbour).
 */
public final class GetLatestUserStateResponse extends AndroidMessage<GetLatestUserStateResponse, GetLatestUserStateResponse.Builder> {
  public static final ProtoAdapter<GetLatestUserStateResponse> ADAPTER = new ProtoAdapter_GetLatestUserStateResponse();

  public static final Parcelable.Creator<GetLatestUserStateResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Null when tag 1 was absent on the wire or null was passed in. The Builder sets no default, so
   * callers have to handle the null case.
   */
  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.UserState#ADAPTER"
  )
  public final UserState latest_user_state;

  public GetLatestUserStateResponse(UserState latest_user_state) {
    this(latest_user_state, ByteString.EMPTY);
  }

  /**
   * unknownFields must hold bytes the adapter can write back as they are, since encode appends
   * them unchanged after tag 1.
   */
  public GetLatestUserStateResponse(UserState latest_user_state, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.latest_user_state = latest_user_state;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.latest_user_state = latest_user_state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetLatestUserStateResponse)) return false;
    GetLatestUserStateResponse o = (GetLatestUserStateResponse) other;
    // Compares the nested UserState by its equals, allowing null on either side, and also requires
    // identical unknown bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(latest_user_state, o.latest_user_state);
  }

  @Override
  public int hashCode() {
    // 0 in the inherited field means no hash has been cached yet. The nested state's hash is
    // computed during that first call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (latest_user_state != null ? latest_user_state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Prints the nested state through its own toString. With latest_user_state null the output is
    // GetLatestUserStateResponse{}.
    if (latest_user_state != null) builder.append(", latest_user_state=").append(latest_user_state);
    return builder.replace(0, 2, "GetLatestUserStateResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetLatestUserStateResponse, Builder> {
    public UserState latest_user_state;

    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    public Builder latest_user_state(UserState latest_user_state) {
      this.latest_user_state = latest_user_state;
      return this;
    }

    @Override
    public GetLatestUserStateResponse build() {
      return new GetLatestUserStateResponse(latest_user_state, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetLatestUserStateResponse extends ProtoAdapter<GetLatestUserStateResponse> {
    public ProtoAdapter_GetLatestUserStateResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetLatestUserStateResponse.class);
    }

    @Override
    public int encodedSize(GetLatestUserStateResponse value) {
      // A null state adds 0 bytes. Otherwise the size is the state's encoded length plus its tag
      // and length prefix, followed by the unknown bytes.
      return UserState.ADAPTER.encodedSizeWithTag(1, value.latest_user_state)
          +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetLatestUserStateResponse value) throws IOException {
      UserState.ADAPTER.encodeWithTag(writer, 1, value.latest_user_state);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetLatestUserStateResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // UserState.ADAPTER.decode consumes only this field's slice. If tag 1 occurs more than
          // once, the last state is kept.
          case 1: builder.latest_user_state(UserState.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetLatestUserStateResponse redact(GetLatestUserStateResponse value) {
      // Only unknown fields are dropped here. The nested UserState is copied into the new message
      // without being passed through its adapter's redact.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
