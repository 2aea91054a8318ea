/*
 * Declares no fields, so its whole content is the unknown-field bytes it was built or decoded
 * with, and encoding, equality, hashing and parceling all work on those bytes alone.
 */
package edu.drariza.page;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * Asks for a courseware's resources. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetCoursewareResourceRequest extends AndroidMessage<GetCoursewareResourceRequest, GetCoursewareResourceRequest.Builder> {
  /**
   * This is the only adapter. Its decode keeps every tag it reads as unknown bytes, and encode
   * writes them back out.
   */
  public static final ProtoAdapter<GetCoursewareResourceRequest> ADAPTER = new ProtoAdapter_GetCoursewareResourceRequest();

  public static final Parcelable.Creator<GetCoursewareResourceRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Gives a request whose encoding is zero bytes long.
   */
  public GetCoursewareResourceRequest() {
    this(ByteString.EMPTY);
  }

  public GetCoursewareResourceRequest(ByteString unknownFields) {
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
    if (!(other instanceof GetCoursewareResourceRequest)) return false;
    GetCoursewareResourceRequest o = (GetCoursewareResourceRequest) other;
    // Since there are no declared fields, two requests are equal exactly when their unknown bytes
    // match.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // A hash of 0 counts as not cached and is recomputed on each call; the result never changes
    // because the bytes are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is always empty here and replace clamps to its length, so this always returns
    // "GetCoursewareResourceRequest{}"; unknown bytes are never shown.
    return builder.replace(0, 2, "GetCoursewareResourceRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetCoursewareResourceRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetCoursewareResourceRequest build() {
      return new GetCoursewareResourceRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetCoursewareResourceRequest extends ProtoAdapter<GetCoursewareResourceRequest> {
    public ProtoAdapter_GetCoursewareResourceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetCoursewareResourceRequest.class);
    }

    @Override
    public int encodedSize(GetCoursewareResourceRequest value) {
      // The size is just the stored unknown bytes, for example 0 for a request made with the
      // no-argument constructor.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetCoursewareResourceRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetCoursewareResourceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls through to default, so all input is kept as unknown bytes rather than
      // dropped.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The reader returns the collected bytes only once the message is closed after the loop;
      // those bytes become the request's entire content.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetCoursewareResourceRequest redact(GetCoursewareResourceRequest value) {
      // Clearing the unknown bytes leaves nothing, so a redacted request always equals one from
      // the no-argument constructor.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
