/*
 * Wraps one optional text field as an immutable Protocol Buffers message on Wire that can be
 * encoded to bytes and passed in Android parcels. The builder starts err_tips as an empty string,
 * and build() hands it with collected unknown bytes to the constructor. The adapter writes it
 * under tag 1 and then appends the unknown bytes. Decoding fills a fresh builder, so a message
 * without tag 1 reads back with an empty string rather than null.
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
 * Answer to a gesture submit, with the server's tips. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class SubmitGestureResponse extends AndroidMessage<SubmitGestureResponse, SubmitGestureResponse.Builder> {
  public static final ProtoAdapter<SubmitGestureResponse> ADAPTER = new ProtoAdapter_SubmitGestureResponse();

  public static final Parcelable.Creator<SubmitGestureResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Starting value for the builder, and so for any decoded message lacking tag 1.
   */
  public static final String DEFAULT_ERR_TIPS = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_tips;

  public SubmitGestureResponse(String err_tips) {
    this(err_tips, ByteString.EMPTY);
  }

  /**
   * err_tips may be null; encode then writes no tag 1 and toString omits it.
   */
  public SubmitGestureResponse(String err_tips, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.err_tips = err_tips;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.err_tips = err_tips;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubmitGestureResponse)) return false;
    SubmitGestureResponse o = (SubmitGestureResponse) other;
    // Unrecognised bytes must match too for two answers to be equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(err_tips, o.err_tips);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null err_tips contributes 0 before the result is cached in hashCode.
      result = result * 37 + (err_tips != null ? err_tips.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (err_tips != null) builder.append(", err_tips=").append(err_tips);
    // The leading comma and space are replaced by the class name, so err_tips x gives
    // SubmitGestureResponse{err_tips=x} and null gives SubmitGestureResponse{}.
    return builder.replace(0, 2, "SubmitGestureResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitGestureResponse, Builder> {
    public String err_tips;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      err_tips = DEFAULT_ERR_TIPS;
    }

    public Builder err_tips(String err_tips) {
      this.err_tips = err_tips;
      return this;
    }

    @Override
    public SubmitGestureResponse build() {
      return new SubmitGestureResponse(err_tips, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitGestureResponse extends ProtoAdapter<SubmitGestureResponse> {
    public ProtoAdapter_SubmitGestureResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitGestureResponse.class);
    }

    @Override
    public int encodedSize(SubmitGestureResponse value) {
      // Must equal the bytes encode produces: tag 1 with the string, or 0 for null, plus the
      // unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.err_tips)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitGestureResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.err_tips);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitGestureResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears twice, the later string wins.
          case 1: builder.err_tips(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are kept and returned by endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitGestureResponse redact(SubmitGestureResponse value) {
      // Only unknown fields are cleared; err_tips stays as it is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
