/*
 * Declares no fields, so a response consists only of the unknown-field bytes it was built or
 * decoded with, and every override here works on those bytes alone.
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
 * A courseware's resources. No caller reads a field of it yet, so it carries none.
 */
public final class GetCoursewareResourceResponse extends AndroidMessage<GetCoursewareResourceResponse, GetCoursewareResourceResponse.Builder> {
  /**
   * Both constructors pass this adapter to the superclass. Its decode keeps every tag it reads as
   * unknown bytes, and encode writes them back.
   */
  public static final ProtoAdapter<GetCoursewareResourceResponse> ADAPTER = new ProtoAdapter_GetCoursewareResourceResponse();

  public static final Parcelable.Creator<GetCoursewareResourceResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Gives a response whose encoding is zero bytes long.
   */
  public GetCoursewareResourceResponse() {
    this(ByteString.EMPTY);
  }

  public GetCoursewareResourceResponse(ByteString unknownFields) {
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
    if (!(other instanceof GetCoursewareResourceResponse)) return false;
    GetCoursewareResourceResponse o = (GetCoursewareResourceResponse) other;
    // Equality rests solely on the unknown bytes, so two responses decoded from different inputs
    // differ even if no caller reads anything from them.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // 0 marks the inherited cache as empty, so a response whose bytes hash to 0 recomputes on each
    // call and gets the same value.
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
    // The builder holds no text, and replace clamps its end to length 0, so the output is always
    // "GetCoursewareResourceResponse{}" whatever bytes are stored.
    return builder.replace(0, 2, "GetCoursewareResourceResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetCoursewareResourceResponse, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetCoursewareResourceResponse build() {
      return new GetCoursewareResourceResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetCoursewareResourceResponse extends ProtoAdapter<GetCoursewareResourceResponse> {
    public ProtoAdapter_GetCoursewareResourceResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetCoursewareResourceResponse.class);
    }

    @Override
    public int encodedSize(GetCoursewareResourceResponse value) {
      // The encoded length equals the stored unknown bytes, which is 0 for a fresh response.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetCoursewareResourceResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetCoursewareResourceResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // No case label exists, so each tag goes to default and is buffered rather than lost.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This has to follow the loop: the buffered bytes come back only when the message is closed,
      // and they form the whole response.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetCoursewareResourceResponse redact(GetCoursewareResourceResponse value) {
      // Nothing remains after the unknown bytes are cleared, so every redacted response equals a
      // freshly constructed one.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
