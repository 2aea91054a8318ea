/*
 * A Wire protobuf message with no declared fields that also works as an Android Parcelable. Its
 * full state is the unknown-field bytes it was built or decoded with. The adapter's decode loop
 * treats every tag as unknown and buffers it, and encode writes that buffer back as is. A decode
 * and re-encode therefore reproduces the unmodelled fields. Equality, hashing, printing and
 * redaction consult only those bytes.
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
 * Asks for the room's player data. No caller reads or sets a field of it yet, so it carries none.
 */
public final class GetRoomPlayerDataRequest extends AndroidMessage<GetRoomPlayerDataRequest, GetRoomPlayerDataRequest.Builder> {
  /**
   * Must come before CREATOR, whose initializer reads it.
   */
  public static final ProtoAdapter<GetRoomPlayerDataRequest> ADAPTER = new ProtoAdapter_GetRoomPlayerDataRequest();

  /**
   * Parcel support: decodes the Parcel's bytes with ADAPTER.
   */
  public static final Parcelable.Creator<GetRoomPlayerDataRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public GetRoomPlayerDataRequest() {
    // Holds no unknown bytes, the same value decode gives for empty input.
    this(ByteString.EMPTY);
  }

  public GetRoomPlayerDataRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Unknown bytes go into the builder, so build() without edits gives an equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRoomPlayerDataRequest)) return false;
    GetRoomPlayerDataRequest o = (GetRoomPlayerDataRequest) other;
    // Equality comes down to the unknown bytes, the only state there is.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, where zero means not computed, so a genuine zero
    // hash is recomputed on each call.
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
    // replace on the empty builder just inserts the prefix, so every instance prints as
    // "GetRoomPlayerDataRequest{}".
    return builder.replace(0, 2, "GetRoomPlayerDataRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetRoomPlayerDataRequest, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public GetRoomPlayerDataRequest build() {
      // Bundles the collected unknown bytes into the new instance.
      return new GetRoomPlayerDataRequest(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetRoomPlayerDataRequest extends ProtoAdapter<GetRoomPlayerDataRequest> {
    public ProtoAdapter_GetRoomPlayerDataRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetRoomPlayerDataRequest.class);
    }

    @Override
    public int encodedSize(GetRoomPlayerDataRequest value) {
      // Equal to the unknown byte count, since encode writes nothing more.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetRoomPlayerDataRequest value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetRoomPlayerDataRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token is required to end this nested message with endMessageAndGetUnknownFields.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            // With no known tags, every field is skipped and buffered for re-encoding.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetRoomPlayerDataRequest redact(GetRoomPlayerDataRequest value) {
      Builder builder = value.newBuilder();
      // Without its unknown bytes the message is empty and equals the default instance.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
