/*
 * Holds two string fields, a photo seq id and a target user id, as an immutable Wire protobuf
 * message. The Builder or a constructor sets them. The adapter writes tag 1 for seq_id and tag 2
 * for target_user_id, and decode reads them back into a Builder before build(). Unknown tags are
 * kept as bytes and re-emitted, and CREATOR parcels the message through the same adapter.
 */
package edu.drariza.page;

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
 * The teacher's "capture_photo" request: the photo's seq id and the user who is to take it. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class CapturePhoto extends AndroidMessage<CapturePhoto, CapturePhoto.Builder> {
  public static final ProtoAdapter<CapturePhoto> ADAPTER = new ProtoAdapter_CapturePhoto();

  public static final Parcelable.Creator<CapturePhoto> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * seq_id is a string here, not a number. Both defaults fill only a fresh Builder, so a
   * CapturePhoto built with nothing set still encodes two empty strings of 2 bytes each.
   */
  public static final String DEFAULT_SEQ_ID = "";

  public static final String DEFAULT_TARGET_USER_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String seq_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String target_user_id;

  /**
   * Skips the defaults. A null id stays null, adds no bytes when encoded and is omitted from
   * toString.
   */
  public CapturePhoto(String seq_id, String target_user_id) {
    this(seq_id, target_user_id, ByteString.EMPTY);
  }

  public CapturePhoto(String seq_id, String target_user_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.seq_id = seq_id;
    this.target_user_id = target_user_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.seq_id = seq_id;
    builder.target_user_id = target_user_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CapturePhoto)) return false;
    CapturePhoto o = (CapturePhoto) other;
    // Unknown bytes and both ids must all match. Two messages for the same photo and user still
    // differ if only one carries extra tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(seq_id, o.seq_id)
        && Internal.equals(target_user_id, o.target_user_id);
  }

  @Override
  public int hashCode() {
    // Computed once and stored in the inherited field, where 0 marks not computed. Because the
    // fields are final, the stored value stays correct.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (seq_id != null ? seq_id.hashCode() : 0);
      result = result * 37 + (target_user_id != null ? target_user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (seq_id != null) builder.append(", seq_id=").append(seq_id);
    if (target_user_id != null) builder.append(", target_user_id=").append(target_user_id);
    // The first ", " becomes "CapturePhoto{". For seq_id "7" and target_user_id "u1" this gives
    // CapturePhoto{seq_id=7, target_user_id=u1}. With both fields null the output is
    // CapturePhoto{}.
    return builder.replace(0, 2, "CapturePhoto{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CapturePhoto, Builder> {
    public String seq_id;

    public String target_user_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      seq_id = DEFAULT_SEQ_ID;
      target_user_id = DEFAULT_TARGET_USER_ID;
    }

    public Builder seq_id(String seq_id) {
      this.seq_id = seq_id;
      return this;
    }

    public Builder target_user_id(String target_user_id) {
      this.target_user_id = target_user_id;
      return this;
    }

    @Override
    public CapturePhoto build() {
      return new CapturePhoto(seq_id, target_user_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CapturePhoto extends ProtoAdapter<CapturePhoto> {
    public ProtoAdapter_CapturePhoto() {
      super(FieldEncoding.LENGTH_DELIMITED, CapturePhoto.class);
    }

    @Override
    public int encodedSize(CapturePhoto value) {
      // Each string costs a tag byte, a length varint and its UTF-8 bytes. For seq_id "7" and
      // target "u1" that is 3 + 4 = 7 bytes, plus unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.seq_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.target_user_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CapturePhoto value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.seq_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target_user_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CapturePhoto decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in either order. A duplicate tag overwrites the earlier value because
      // the setters replace rather than append.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.seq_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.target_user_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Called once the loop has reached the end. The token from beginMessage ties the collected
      // unknown fields to this message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CapturePhoto redact(CapturePhoto value) {
      // Neither id is marked redacted, so both survive and only the unknown bytes are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
