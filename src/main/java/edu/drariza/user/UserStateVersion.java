/*
 * Wraps a single 64-bit sequence number as a Wire protobuf message under tag 1, with a Builder
 * that starts seq_id at 0 and an adapter that encodes it along with any unknown fields. Decoding
 * goes through the Builder, so a message without tag 1 reads back as seq_id 0, while the
 * constructors keep null as given.
 */
package edu.drariza.user;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import app.common.text.util.DisplayUtils;

import okio.ByteString;

import java.io.IOException;

public final class UserStateVersion extends AndroidMessage<UserStateVersion, UserStateVersion.Builder> {
  /**
   * Declared before CREATOR because newCreator reads it during static initialisation.
   */
  public static final ProtoAdapter<UserStateVersion> ADAPTER = new ProtoAdapter_UserStateVersion();

  public static final Parcelable.Creator<UserStateVersion> CREATOR = newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Long DEFAULT_SEQ_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long seq_id;

  public UserStateVersion(Long seq_id) {
    this(seq_id, ByteString.EMPTY);
  }

  public UserStateVersion(Long seq_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.seq_id = seq_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.seq_id = seq_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserStateVersion)) return false;
    UserStateVersion o = (UserStateVersion) other;
    // Unknown fields count toward equality and the hash, the same as seq_id.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(seq_id, o.seq_id);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field. A computed result of 0 is simply recomputed on the
    // next call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (seq_id != null ? seq_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (seq_id != null) builder.append(", seq_id=").append(seq_id);
    // Characters 0 to 2 are the ", " before seq_id. With seq_id null, the builder passed in is
    // empty.
    return DisplayUtils.replace(builder, 0,2, "UserStateVersion{", '}');
  }

  public static final class Builder extends Message.Builder<UserStateVersion, Builder> {
    public Long seq_id;

    public Builder() {
      seq_id = DEFAULT_SEQ_ID;
    }

    public Builder seq_id(Long seq_id) {
      this.seq_id = seq_id;
      return this;
    }

    @Override
    public UserStateVersion build() {
      return new UserStateVersion(seq_id, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UserStateVersion extends ProtoAdapter<UserStateVersion> {
    public ProtoAdapter_UserStateVersion() {
      super(FieldEncoding.LENGTH_DELIMITED, UserStateVersion.class);
    }

    @Override
    public int encodedSize(UserStateVersion value) {
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.seq_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserStateVersion value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seq_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserStateVersion decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tag 1 sets seq_id, and a repeated tag 1 keeps the last value. Any other tag is skipped and
      // kept as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.seq_id(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserStateVersion redact(UserStateVersion value) {
      // Only the unknown fields are dropped, and seq_id is kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
