/*
 * A Wire protobuf message with no declared fields, also an Android Parcelable. Its state is just
 * the unknown-field bytes it was built or decoded with. The nested adapter reads every tag into
 * that buffer and writes it back unchanged. A peer with a larger schema can therefore send fields
 * that pass through a decode and re-encode without loss. The constructors, the builder and decode
 * all end in the constructor that gives those bytes to the base class.
 */
package edu.drariza.classvideo;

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
 * Asks for the room's media of one type. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetMediaDataByMediaTypeRequest extends AndroidMessage<GetMediaDataByMediaTypeRequest, GetMediaDataByMediaTypeRequest.Builder> {
  /**
   * Must be initialized before CREATOR, whose initializer passes it to newCreator.
   */
  public static final ProtoAdapter<GetMediaDataByMediaTypeRequest> ADAPTER = new ProtoAdapter_GetMediaDataByMediaTypeRequest();

  /**
   * Lets Android recreate the message from a Parcel by decoding its bytes with ADAPTER.
   */
  public static final Parcelable.Creator<GetMediaDataByMediaTypeRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetMediaDataByMediaTypeRequest() {
    // No unknown bytes: the same value decode returns for an empty input.
    this(ByteString.EMPTY);
  }

  public GetMediaDataByMediaTypeRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies the unknown bytes into the fresh builder, so build() without edits yields an equal
    // message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMediaDataByMediaTypeRequest)) return false;
    GetMediaDataByMediaTypeRequest o = (GetMediaDataByMediaTypeRequest) other;
    // With no declared fields, equality reduces to comparing unknown bytes.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The cached hash lives in the inherited field. Zero marks it as uncomputed, so a real hash of
    // zero is recomputed on each call.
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
    // The builder holds nothing, so replace(0, 2, ...) simply inserts the name, giving
    // "GetMediaDataByMediaTypeRequest{}" for every instance.
    return builder.replace(0, 2, "GetMediaDataByMediaTypeRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMediaDataByMediaTypeRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetMediaDataByMediaTypeRequest build() {
      // buildUnknownFields joins whatever the builder gathered into one byte string for the new
      // instance.
      return new GetMediaDataByMediaTypeRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMediaDataByMediaTypeRequest extends ProtoAdapter<GetMediaDataByMediaTypeRequest> {
    public ProtoAdapter_GetMediaDataByMediaTypeRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMediaDataByMediaTypeRequest.class);
    }

    @Override
    public int encodedSize(GetMediaDataByMediaTypeRequest value) {
      // Counts only the unknown bytes, which is all encode writes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMediaDataByMediaTypeRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMediaDataByMediaTypeRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop ends when nextTag returns -1 at the end of this nested message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // No tag has a case, so every field is skipped and its bytes are kept for later
            // re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetMediaDataByMediaTypeRequest redact(GetMediaDataByMediaTypeRequest value) {
      Builder builder = value.newBuilder();
      // Removing the unknown bytes leaves the default instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
