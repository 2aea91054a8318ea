/*
 * Holds a request message that declares no fields of its own, so whatever fields arrive on the
 * wire are kept whole as unknown-field bytes. The adapter's decode buffers each tag into those
 * bytes, the Builder wraps them into an instance, and encode, equals, hashCode and redact each
 * work only on that single ByteString. CREATOR routes Android parceling through the same adapter,
 * so the parcel and wire forms carry the same bytes.
 */
package edu.drariza.quiz;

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
 * Asks for the user's quiz record. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetUserQuizRecordRequest extends AndroidMessage<GetUserQuizRecordRequest, GetUserQuizRecordRequest.Builder> {
  public static final ProtoAdapter<GetUserQuizRecordRequest> ADAPTER = new ProtoAdapter_GetUserQuizRecordRequest();

  /**
   * Declared after ADAPTER because static fields initialise in textual order; placed above it,
   * newCreator would receive null.
   */
  public static final Parcelable.Creator<GetUserQuizRecordRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetUserQuizRecordRequest() {
    this(ByteString.EMPTY);
  }

  public GetUserQuizRecordRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetUserQuizRecordRequest)) return false;
    GetUserQuizRecordRequest o = (GetUserQuizRecordRequest) other;
    // With no declared fields, equality rests only on the unknown-field bytes, so two requests
    // decoded from identical input compare equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A zero cache means not yet computed; a hash that truly is zero is just recomputed on each
    // call.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replace clamps its end to length 0 and only inserts the name. The
    // result is "GetUserQuizRecordRequest{}" whatever unknown fields are held.
    return builder.replace(0, 2, "GetUserQuizRecordRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserQuizRecordRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetUserQuizRecordRequest build() {
      return new GetUserQuizRecordRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserQuizRecordRequest extends ProtoAdapter<GetUserQuizRecordRequest> {
    public ProtoAdapter_GetUserQuizRecordRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserQuizRecordRequest.class);
    }

    @Override
    public int encodedSize(GetUserQuizRecordRequest value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserQuizRecordRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserQuizRecordRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Every tag before that falls to default and
      // is buffered, so a field the sender adds survives a decode and re-encode.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserQuizRecordRequest redact(GetUserQuizRecordRequest value) {
      Builder builder = value.newBuilder();
      // Nothing remains once the unknown fields are dropped, so a redacted request equals new
      // GetUserQuizRecordRequest().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
