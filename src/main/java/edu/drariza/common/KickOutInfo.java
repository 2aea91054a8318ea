/*
 * Describes a user being removed from the room as a Wire protobuf message: user id, device id, a
 * KickOutType reason and a tips text under tags 1 to 4, also passable through Android Parcels via
 * ADAPTER. Decoding fills a Builder seeded with the DEFAULT_ constants, so absent fields come back
 * as those defaults rather than null. The reason is read with a guard: a number KickOutType does
 * not list is kept as an unknown field instead of failing the whole decode. encodedSize and encode
 * must stay in step whenever a field changes.
 */
package edu.drariza.common;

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
 * The channel notice that sends a user out of the room. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class KickOutInfo extends AndroidMessage<KickOutInfo, KickOutInfo.Builder> {
  public static final ProtoAdapter<KickOutInfo> ADAPTER = new ProtoAdapter_KickOutInfo();

  public static final Parcelable.Creator<KickOutInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_USER_ID = "";

  public static final String DEFAULT_DEVICE_ID = "";

  /**
   * Both Builder and a decode without tag 3 fall back to this constant.
   */
  public static final KickOutType DEFAULT_KICKOUT_TYPE = KickOutType.KickOutTypeUnknown;

  public static final String DEFAULT_TIPS = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_id;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.common.KickOutType#ADAPTER"
  )
  public final KickOutType kickout_type;

  /**
   * The text shown to the user sent out (the room manager puts it in the close info).
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tips;

  /**
   * Shorthand that sets tips to DEFAULT_TIPS and uses no unknown fields.
   */
  public KickOutInfo(String user_id, String device_id, KickOutType kickout_type) {
    this(user_id, device_id, kickout_type, DEFAULT_TIPS, ByteString.EMPTY);
  }

  /**
   * Stores every argument as given; nulls are allowed and are skipped by encode, toString and the
   * hash.
   */
  public KickOutInfo(String user_id, String device_id, KickOutType kickout_type, String tips, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.device_id = device_id;
    this.kickout_type = kickout_type;
    this.tips = tips;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.device_id = device_id;
    builder.kickout_type = kickout_type;
    builder.tips = tips;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof KickOutInfo)) return false;
    KickOutInfo o = (KickOutInfo) other;
    // All four fields and the unknown bytes must match, and Internal.equals treats two nulls as
    // equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(device_id, o.device_id)
        && Internal.equals(kickout_type, o.kickout_type)
        && Internal.equals(tips, o.tips);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (device_id != null ? device_id.hashCode() : 0);
      result = result * 37 + (kickout_type != null ? kickout_type.hashCode() : 0);
      result = result * 37 + (tips != null ? tips.hashCode() : 0);
      // Cached in the inherited hashCode field with 0 meaning not yet computed; each field folds
      // in as result * 37 plus its hash, with null as 0.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (device_id != null) builder.append(", device_id=").append(device_id);
    if (kickout_type != null) builder.append(", kickout_type=").append(kickout_type);
    if (tips != null) builder.append(", tips=").append(tips);
    // Prints only non-null fields, and the first one's leading ", " becomes the class prefix; if
    // only user_id is non-null, e.g. "a", the result is KickOutInfo{user_id=a}.
    return builder.replace(0, 2, "KickOutInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<KickOutInfo, Builder> {
    public String user_id;

    public String device_id;

    public KickOutType kickout_type;

    public String tips;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      user_id = DEFAULT_USER_ID;
      device_id = DEFAULT_DEVICE_ID;
      kickout_type = DEFAULT_KICKOUT_TYPE;
      tips = DEFAULT_TIPS;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder device_id(String device_id) {
      this.device_id = device_id;
      return this;
    }

    public Builder kickout_type(KickOutType kickout_type) {
      this.kickout_type = kickout_type;
      return this;
    }

    public Builder tips(String tips) {
      this.tips = tips;
      return this;
    }

    @Override
    public KickOutInfo build() {
      return new KickOutInfo(user_id, device_id, kickout_type, tips, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_KickOutInfo extends ProtoAdapter<KickOutInfo> {
    public ProtoAdapter_KickOutInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, KickOutInfo.class);
    }

    @Override
    public int encodedSize(KickOutInfo value) {
      // Must match encode byte for byte: each non-null field adds its key byte, the strings a
      // length prefix and UTF-8 bytes, and the reason a varint of its value, e.g. tips "ok" adds 1
      // + 1 + 2 = 4 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id)
          + KickOutType.ADAPTER.encodedSizeWithTag(3, value.kickout_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.tips)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, KickOutInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id);
      KickOutType.ADAPTER.encodeWithTag(writer, 3, value.kickout_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tips);
      // Unknown bytes go last, including any unlisted reason number saved during decode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public KickOutInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.device_id(ProtoAdapter.STRING.decode(reader)); break;
          // An unlisted reason number, e.g. 9, makes KickOutType.ADAPTER throw; the catch keeps 9
          // as a varint unknown field under tag 3 and leaves kickout_type at its builder default,
          // so one unlisted value does not lose the rest of the message.
          case 3: {
            try {
              builder.kickout_type(KickOutType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.tips(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Appends the unknown tags skipped by readUnknownField after any reason number already added
      // in the catch above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public KickOutInfo redact(KickOutInfo value) {
      // Keeps all four fields, tips included, and drops only the unknown fields, which also
      // discards a saved unlisted reason number.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
