/*
 * Defines a field-less Protocol Buffers message on Wire whose only content is the unknown bytes it
 * was built or decoded with. The builder gathers those bytes, build() passes them to the
 * constructor, and the adapter copies them out again unchanged. Decoding treats every tag as
 * unknown, so any input round-trips byte for byte. Equality, hashing and size all depend on those
 * bytes alone, and redaction empties them.
 */
package edu.drariza.gesture;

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
 * The user's gesture record; no caller reads a field of it yet.
 */
public final class UserGestureRecordResponse extends AndroidMessage<UserGestureRecordResponse, UserGestureRecordResponse.Builder> {
  public static final ProtoAdapter<UserGestureRecordResponse> ADAPTER = new ProtoAdapter_UserGestureRecordResponse();

  public static final Parcelable.Creator<UserGestureRecordResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Uses empty unknown fields, so the encoded form has zero bytes.
   */
  public UserGestureRecordResponse() {
    this(ByteString.EMPTY);
  }

  public UserGestureRecordResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGestureRecordResponse)) return false;
    UserGestureRecordResponse o = (UserGestureRecordResponse) other;
    // No declared fields exist, so only the unknown bytes are compared.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Computed once from the unknown bytes and stored in the inherited cache field.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The buffer stays empty, so the text is always UserGestureRecordResponse{}, even when unknown
    // bytes are present.
    return builder.replace(0, 2, "UserGestureRecordResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserGestureRecordResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public UserGestureRecordResponse build() {
      return new UserGestureRecordResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGestureRecordResponse extends ProtoAdapter<UserGestureRecordResponse> {
    public ProtoAdapter_UserGestureRecordResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGestureRecordResponse.class);
    }

    @Override
    public int encodedSize(UserGestureRecordResponse value) {
      // Equals the length of the unknown bytes; nothing else is written.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGestureRecordResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGestureRecordResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Any tag reaches the default branch, because no field is declared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Records the field so endMessageAndGetUnknownFields returns it for the builder.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserGestureRecordResponse redact(UserGestureRecordResponse value) {
      // Drops all unknown bytes, leaving a message equal to new UserGestureRecordResponse().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
