/*
 * Defines a protobuf response message whose single tag-1 field is a UserDarkStatus handled through
 * that type's own ADAPTER. Sizing, encoding, decoding and redaction of the field are all delegated
 * to that adapter. The Builder starts with the field null and no default is applied, so a decoded
 * response whose bytes lack tag 1 carries a null status. Unknown tags are kept and written back
 * after the field.
 */
package edu.drariza.dark;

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
import edu.drariza.common.UserDarkStatus;

import okio.ByteString;

/**
 * The user's dark (screen off) status in the room. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetUserLantaNiaResponse extends AndroidMessage<GetUserLantaNiaResponse, GetUserLantaNiaResponse.Builder> {
  public static final ProtoAdapter<GetUserLantaNiaResponse> ADAPTER = new ProtoAdapter_GetUserLantaNiaResponse();

  public static final Parcelable.Creator<GetUserLantaNiaResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Nullable. When it is null, encodedSizeWithTag returns 0 and encodeWithTag writes nothing, so
   * the encoding then holds only the unknown bytes.
   */
  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.UserDarkStatus#ADAPTER"
  )
  public final UserDarkStatus user_dark_status;

  public GetUserLantaNiaResponse(UserDarkStatus user_dark_status) {
    this(user_dark_status, ByteString.EMPTY);
  }

  public GetUserLantaNiaResponse(UserDarkStatus user_dark_status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_dark_status = user_dark_status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_dark_status = user_dark_status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserLantaNiaResponse)) return false;
    GetUserLantaNiaResponse o = (GetUserLantaNiaResponse) other;
    // Internal.equals is null-safe, so two responses with a null status and equal unknown bytes
    // compare equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_dark_status, o.user_dark_status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The unknown-field hash is multiplied by 37 and the status hash is added. A null status
      // adds 0, leaving 37 times the unknown-field hash.
      result = result * 37 + (user_dark_status != null ? user_dark_status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The status prints through its own toString. A null status yields
    // "GetUserLantaNiaResponse{}".
    if (user_dark_status != null) builder.append(", user_dark_status=").append(user_dark_status);
    return builder.replace(0, 2, "GetUserLantaNiaResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserLantaNiaResponse, Builder> {
    /**
     * No default is assigned in the constructor, so this stays null until a tag-1 value or the
     * setter supplies one.
     */
    public UserDarkStatus user_dark_status;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    public Builder user_dark_status(UserDarkStatus user_dark_status) {
      this.user_dark_status = user_dark_status;
      return this;
    }

    @Override
    public GetUserLantaNiaResponse build() {
      return new GetUserLantaNiaResponse(user_dark_status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserLantaNiaResponse extends ProtoAdapter<GetUserLantaNiaResponse> {
    public ProtoAdapter_GetUserLantaNiaResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserLantaNiaResponse.class);
    }

    @Override
    public int encodedSize(GetUserLantaNiaResponse value) {
      return UserDarkStatus.ADAPTER.encodedSizeWithTag(1, value.user_dark_status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserLantaNiaResponse value) throws IOException {
      UserDarkStatus.ADAPTER.encodeWithTag(writer, 1, value.user_dark_status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserLantaNiaResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested status is read by its own adapter. A later tag 1 replaces an earlier one.
          case 1: builder.user_dark_status(UserDarkStatus.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserLantaNiaResponse redact(GetUserLantaNiaResponse value) {
      Builder builder = value.newBuilder();
      // Redaction is passed down to the status's adapter, so whatever that type redacts is removed
      // here too. The null check skips an unset status.
      if (builder.user_dark_status != null) builder.user_dark_status = UserDarkStatus.ADAPTER.redact(builder.user_dark_status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
