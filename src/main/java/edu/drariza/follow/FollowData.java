/*
 * A protobuf message with no declared fields that stores all received content as unknown-field
 * bytes. Its Wire adapter puts each decoded tag into that buffer and encodes by writing the buffer
 * back, and parceling reuses the adapter. Builder, equals and hashCode work on the buffer alone.
 */
package edu.drariza.follow;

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
 * The payload of the classroom FSM's follow field while following is on.
 * No caller reads or sets a field of it yet, so it carries none.
 */
public final class FollowData extends AndroidMessage<FollowData, FollowData.Builder> {
  /**
   * Keep this above CREATOR, which is built from it during static initialization.
   */
  public static final ProtoAdapter<FollowData> ADAPTER = new ProtoAdapter_FollowData();

  /**
   * Parcels carry this message's proto bytes via ADAPTER.
   */
  public static final Parcelable.Creator<FollowData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public FollowData() {
    // An empty buffer gives a message that encodes to zero bytes.
    this(ByteString.EMPTY);
  }

  public FollowData(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Carries the unknown fields over so the rebuilt message matches this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FollowData)) return false;
    FollowData o = (FollowData) other;
    // Equality rests only on the unknown-field bytes.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means "not computed", so a true hash of 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace on an empty builder inserts the name, giving "FollowData{}".
    return builder.replace(0, 2, "FollowData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FollowData, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public FollowData build() {
      // Wraps the gathered unknown fields as the new message's whole content.
      return new FollowData(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FollowData extends ProtoAdapter<FollowData> {
    public ProtoAdapter_FollowData() {
      // Length-delimited: a parent writes a length prefix before these bytes.
      super(FieldEncoding.LENGTH_DELIMITED, FollowData.class);
    }

    @Override
    public int encodedSize(FollowData value) {
      // Matches encode's output length; 0 for an empty message.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FollowData value) throws IOException {
      // The unknown fields are the whole encoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FollowData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Stops when nextTag returns -1; each tag in between is kept as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Needs the token from beginMessage and must run after the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FollowData redact(FollowData value) {
      Builder builder = value.newBuilder();
      // Drops all content, leaving an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
