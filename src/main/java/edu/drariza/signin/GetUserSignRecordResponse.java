/*
 * Immutable protobuf message with two optional fields, a Boolean and a SignType, plus any unknown
 * fields kept as raw bytes. ADAPTER does all the wire work. Encode writes tag 1, then tag 2, then
 * the unknown bytes. Decode fills a Builder from the stream and calls build. To change a value,
 * take newBuilder, set the field and build a new instance; the instance itself is never modified.
 * equals, hashCode and the parcel form all rest on the same two fields and unknown bytes.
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
 * The user's sign-in record: whether the user has submitted a sign-in in the room, and of which kind
 * (read by app.signin.SignInManager). Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetUserSignRecordResponse extends AndroidMessage<GetUserSignRecordResponse, GetUserSignRecordResponse.Builder> {
  /**
   * Shared, stateless codec; CREATOR and the Message base class use it to turn instances into
   * bytes and back.
   */
  public static final ProtoAdapter<GetUserSignRecordResponse> ADAPTER = new ProtoAdapter_GetUserSignRecordResponse();

  /**
   * A parcel carries the ADAPTER encoding, so an unparcelled copy equals the original, unknown
   * fields included.
   */
  public static final Parcelable.Creator<GetUserSignRecordResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_HAS_SUBMITTED = false;

  /**
   * Also the value sign_type keeps when tag 2 holds a number that SignType does not know; see
   * decode.
   */
  public static final SignType DEFAULT_SIGN_TYPE = SignType.SignTypeUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_submitted;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.signin.SignType#ADAPTER"
  )
  public final SignType sign_type;

  /**
   * Gives an instance with no unknown fields; either argument may be null, and Wire's
   * encodeWithTag writes nothing for a null field.
   */
  public GetUserSignRecordResponse(Boolean has_submitted, SignType sign_type) {
    this(has_submitted, sign_type, ByteString.EMPTY);
  }

  public GetUserSignRecordResponse(Boolean has_submitted, SignType sign_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.has_submitted = has_submitted;
    this.sign_type = sign_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.has_submitted = has_submitted;
    builder.sign_type = sign_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserSignRecordResponse)) return false;
    GetUserSignRecordResponse o = (GetUserSignRecordResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(has_submitted, o.has_submitted)
        && Internal.equals(sign_type, o.sign_type);
  }

  @Override
  public int hashCode() {
    // hashCode is the base class's cache, where 0 means not yet computed; a message whose hash
    // really is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field adds 0, which matches Internal.equals treating two nulls as equal.
      result = result * 37 + (has_submitted != null ? has_submitted.hashCode() : 0);
      result = result * 37 + (sign_type != null ? sign_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (has_submitted != null) builder.append(", has_submitted=").append(has_submitted);
    if (sign_type != null) builder.append(", sign_type=").append(sign_type);
    // Each present field was appended with a leading ", ", and replacing the first two characters
    // with the prefix drops that first separator. Example: true and SignGroupPhoto give
    // "GetUserSignRecordResponse{has_submitted=true, sign_type=SignGroupPhoto}". With both fields
    // null the builder is empty, replace clamps its end, and the result is
    // "GetUserSignRecordResponse{}".
    return builder.replace(0, 2, "GetUserSignRecordResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserSignRecordResponse, Builder> {
    public Boolean has_submitted;

    public SignType sign_type;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      has_submitted = DEFAULT_HAS_SUBMITTED;
      sign_type = DEFAULT_SIGN_TYPE;
    }

    public Builder has_submitted(Boolean has_submitted) {
      this.has_submitted = has_submitted;
      return this;
    }

    public Builder sign_type(SignType sign_type) {
      this.sign_type = sign_type;
      return this;
    }

    @Override
    public GetUserSignRecordResponse build() {
      // Carries the builder's unknown fields into the new message, so bytes from newBuilder or
      // decode survive.
      return new GetUserSignRecordResponse(has_submitted, sign_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserSignRecordResponse extends ProtoAdapter<GetUserSignRecordResponse> {
    public ProtoAdapter_GetUserSignRecordResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserSignRecordResponse.class);
    }

    @Override
    public int encodedSize(GetUserSignRecordResponse value) {
      // Must match encode byte for byte. A null field counts 0, and the unknown bytes count at
      // their raw length.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_submitted)
          + SignType.ADAPTER.encodedSizeWithTag(2, value.sign_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserSignRecordResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_submitted);
      SignType.ADAPTER.encodeWithTag(writer, 2, value.sign_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserSignRecordResponse decode(ProtoReader reader) throws IOException {
      // Because decode starts from a Builder, an absent tag keeps its default, so every decoded
      // message has both fields non-null.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.has_submitted(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: {
            try {
              builder.sign_type(SignType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Other tags are buffered by the reader and returned by endMessageAndGetUnknownFields
            // below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserSignRecordResponse redact(GetUserSignRecordResponse value) {
      // Keeps both fields and drops only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
