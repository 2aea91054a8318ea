/*
 * Defines a Protocol Buffers message on Wire with no known fields, so its whole content is
 * whatever unknown bytes it carries. The builder only collects unknown fields, and the adapter
 * writes them back unchanged. Decoding turns every tag it meets into such bytes. Two instances are
 * equal exactly when those bytes are equal, and redaction leaves an empty message.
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
 * Asks for the user's gesture record; no caller sets a field of it yet.
 */
public final class UserGestureRecordRequest extends AndroidMessage<UserGestureRecordRequest, UserGestureRecordRequest.Builder> {
  public static final ProtoAdapter<UserGestureRecordRequest> ADAPTER = new ProtoAdapter_UserGestureRecordRequest();

  public static final Parcelable.Creator<UserGestureRecordRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Starts with empty unknown fields, so this instance encodes to zero bytes.
   */
  public UserGestureRecordRequest() {
    this(ByteString.EMPTY);
  }

  public UserGestureRecordRequest(ByteString unknownFields) {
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
    if (!(other instanceof UserGestureRecordRequest)) return false;
    UserGestureRecordRequest o = (UserGestureRecordRequest) other;
    // With no declared fields, equality rests on the unknown bytes alone.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Cached in the inherited hashCode field; the value depends only on the unknown bytes.
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so replace on the empty buffer gives UserGestureRecordRequest{}
    // whatever unknown fields are held.
    return builder.replace(0, 2, "UserGestureRecordRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserGestureRecordRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public UserGestureRecordRequest build() {
      return new UserGestureRecordRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGestureRecordRequest extends ProtoAdapter<UserGestureRecordRequest> {
    public ProtoAdapter_UserGestureRecordRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGestureRecordRequest.class);
    }

    @Override
    public int encodedSize(UserGestureRecordRequest value) {
      // Size is just the unknown bytes, 0 for an instance made with the no-argument constructor.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGestureRecordRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGestureRecordRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // With no case labels, every tag falls to the default branch.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // Kept rather than dropped, so fields in the input pass through a decode and re-encode
            // unchanged.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserGestureRecordRequest redact(UserGestureRecordRequest value) {
      // Removes the only content, so the result equals new UserGestureRecordRequest().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
