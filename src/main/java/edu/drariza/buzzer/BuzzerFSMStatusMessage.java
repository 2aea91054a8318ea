/*
 * Carries four optional strings and a BuzzerStatusType, and moves them between Java objects,
 * Android parcels and protobuf bytes with Wire. A built message cannot be changed. newBuilder
 * copies every field plus the unknown bytes into a Builder, whose build creates a fresh instance.
 * The nested adapter decodes tags 1 to 5 into a Builder and keeps any other tag's raw bytes as
 * unknown fields. It writes the fields back in tag order, followed by those bytes.
 */
package edu.drariza.buzzer;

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
 * The FSM "buzzer" field: the buzzer id, the student who answered and the buzzer status. Callers show no tags: the fields are numbered in the order BuzzerManagerImpl reads them.
 */
public final class BuzzerFSMStatusMessage extends AndroidMessage<BuzzerFSMStatusMessage, BuzzerFSMStatusMessage.Builder> {
  /**
   * Declared ahead of CREATOR so that newCreator receives an adapter that is already initialised.
   */
  public static final ProtoAdapter<BuzzerFSMStatusMessage> ADAPTER = new ProtoAdapter_BuzzerFSMStatusMessage();

  public static final Parcelable.Creator<BuzzerFSMStatusMessage> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_BUZZER_ID = "";

  public static final String DEFAULT_STUDENT_ID = "";

  public static final String DEFAULT_STUDENT_NAME = "";

  public static final String DEFAULT_STUDENT_AVATAR_URL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String buzzer_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String student_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String student_name;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String student_avatar_url;

  @WireField(
      tag = 5,
      adapter = "edu.drariza.buzzer.BuzzerStatusType#ADAPTER"
  )
  public final BuzzerStatusType status;

  public BuzzerFSMStatusMessage(String buzzer_id, String student_id, String student_name, String student_avatar_url, BuzzerStatusType status) {
    this(buzzer_id, student_id, student_name, student_avatar_url, status, ByteString.EMPTY);
  }

  /**
   * Stores the values without null checks or defaults. Any of the five may be null, and the
   * encoder then leaves that field out entirely.
   */
  public BuzzerFSMStatusMessage(String buzzer_id, String student_id, String student_name, String student_avatar_url, BuzzerStatusType status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.buzzer_id = buzzer_id;
    this.student_id = student_id;
    this.student_name = student_name;
    this.student_avatar_url = student_avatar_url;
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.buzzer_id = buzzer_id;
    builder.student_id = student_id;
    builder.student_name = student_name;
    builder.student_avatar_url = student_avatar_url;
    builder.status = status;
    // Carries the unknown bytes over, so a message rebuilt from this builder still re-encodes
    // them, including an unrecognised status number.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BuzzerFSMStatusMessage)) return false;
    BuzzerFSMStatusMessage o = (BuzzerFSMStatusMessage) other;
    // Unknown bytes take part in equality. A decoded message that kept an unrecognised status
    // therefore differs from one with the same five fields and none.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(buzzer_id, o.buzzer_id)
        && Internal.equals(student_id, o.student_id)
        && Internal.equals(student_name, o.student_name)
        && Internal.equals(student_avatar_url, o.student_avatar_url)
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Folds the five fields in tag order as result * 37 + hash, with null counting as 0. The sum
      // is cached in the inherited hashCode field unless it is 0.
      result = unknownFields().hashCode();
      result = result * 37 + (buzzer_id != null ? buzzer_id.hashCode() : 0);
      result = result * 37 + (student_id != null ? student_id.hashCode() : 0);
      result = result * 37 + (student_name != null ? student_name.hashCode() : 0);
      result = result * 37 + (student_avatar_url != null ? student_avatar_url.hashCode() : 0);
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (buzzer_id != null) builder.append(", buzzer_id=").append(buzzer_id);
    if (student_id != null) builder.append(", student_id=").append(student_id);
    if (student_name != null) builder.append(", student_name=").append(student_name);
    if (student_avatar_url != null) builder.append(", student_avatar_url=").append(student_avatar_url);
    if (status != null) builder.append(", status=").append(status);
    // Only non-null fields appear, and the first ", " is replaced by the prefix. With buzzer_id
    // "b1" and status BuzzerOn the result is "BuzzerFSMStatusMessage{buzzer_id=b1,
    // status=BuzzerOn}".
    return builder.replace(0, 2, "BuzzerFSMStatusMessage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BuzzerFSMStatusMessage, Builder> {
    public String buzzer_id;

    public String student_id;

    public String student_name;

    public String student_avatar_url;

    public BuzzerStatusType status;

    /**
     * No defaults are assigned, so a decoded message missing a tag leaves that field null rather
     * than an empty string.
     */
    public Builder() {
    }

    public Builder buzzer_id(String buzzer_id) {
      this.buzzer_id = buzzer_id;
      return this;
    }

    public Builder student_id(String student_id) {
      this.student_id = student_id;
      return this;
    }

    public Builder student_name(String student_name) {
      this.student_name = student_name;
      return this;
    }

    public Builder student_avatar_url(String student_avatar_url) {
      this.student_avatar_url = student_avatar_url;
      return this;
    }

    public Builder status(BuzzerStatusType status) {
      this.status = status;
      return this;
    }

    @Override
    public BuzzerFSMStatusMessage build() {
      return new BuzzerFSMStatusMessage(buzzer_id, student_id, student_name, student_avatar_url, status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BuzzerFSMStatusMessage extends ProtoAdapter<BuzzerFSMStatusMessage> {
    public ProtoAdapter_BuzzerFSMStatusMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, BuzzerFSMStatusMessage.class);
    }

    @Override
    public int encodedSize(BuzzerFSMStatusMessage value) {
      // Only null fields cost nothing. An empty string is still counted as a tag plus a zero
      // length, and the same holds in encode.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.buzzer_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.student_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.student_name)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.student_avatar_url)
          + BuzzerStatusType.ADAPTER.encodedSizeWithTag(5, value.status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BuzzerFSMStatusMessage value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.buzzer_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.student_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.student_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.student_avatar_url);
      BuzzerStatusType.ADAPTER.encodeWithTag(writer, 5, value.status);
      // Unknown bytes go last. A status number this enum does not know, kept under tag 5,
      // therefore reappears after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BuzzerFSMStatusMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag signals the end with -1. A tag seen twice overwrites the earlier
      // value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.buzzer_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.student_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.student_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.student_avatar_url(ProtoAdapter.STRING.decode(reader)); break;
          case 5: {
            try {
              builder.status(BuzzerStatusType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // BuzzerStatusType.fromValue returns null outside 0 to 3, which makes the enum
              // adapter throw. Instead of failing, the raw number is kept as a varint unknown
              // field under this tag. For a wire value of 7, status is left unset (null if no
              // valid tag 5 came first), and encode later writes tag 5 with 7 again.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unrecognised tags are skipped, but their bytes are kept and attached after the loop,
            // so a decode-then-encode round trip preserves them.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public BuzzerFSMStatusMessage redact(BuzzerFSMStatusMessage value) {
      Builder builder = value.newBuilder();
      // Drops only the unknown bytes. All five fields, the student's id, name and avatar URL
      // included, are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
