/*
 * Immutable protobuf message carrying a dark_status_type (field 1) and an int32 leave_dark_ts
 * (field 2), which can also be passed as an Android Parcelable through CREATOR. ADAPTER writes the
 * declared fields in tag order and then appends any unknown-field bytes. It reads a message by
 * feeding each tag into a fresh Builder, and its redact method copies a message without its
 * unknown fields. newBuilder copies a message back into a Builder with its unknown fields, so a
 * copy, modify and build round trip keeps bytes this class does not understand. The hash is cached
 * in the inherited hashCode field after it is first computed.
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

public final class UserDarkStatus extends AndroidMessage<UserDarkStatus, UserDarkStatus.Builder> {
  public static final ProtoAdapter<UserDarkStatus> ADAPTER = new ProtoAdapter_UserDarkStatus();

  /**
   * ADAPTER is declared above this line, so static initialisation has already set it when
   * newCreator captures it.
   */
  public static final Parcelable.Creator<UserDarkStatus> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final UserDarkStatusType DEFAULT_DARK_STATUS_TYPE = UserDarkStatusType.DarkStatusTypeUnknown;

  public static final Integer DEFAULT_LEAVE_DARK_TS = 0;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.UserDarkStatusType#ADAPTER"
  )
  public final UserDarkStatusType dark_status_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer leave_dark_ts;

  public UserDarkStatus(UserDarkStatusType dark_status_type, Integer leave_dark_ts) {
    // Starts with no unknown-field bytes, so encoding writes only the two declared fields.
    this(dark_status_type, leave_dark_ts, ByteString.EMPTY);
  }

  public UserDarkStatus(UserDarkStatusType dark_status_type, Integer leave_dark_ts,
      ByteString unknownFields) {
    // Values are stored as given with no null check; a null field is left out when encoding and
    // when printing.
    super(ADAPTER, unknownFields);
    this.dark_status_type = dark_status_type;
    this.leave_dark_ts = leave_dark_ts;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.dark_status_type = dark_status_type;
    builder.leave_dark_ts = leave_dark_ts;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserDarkStatus)) return false;
    UserDarkStatus o = (UserDarkStatus) other;
    // Unknown fields take part in equality, so two messages with the same declared fields but
    // different unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(dark_status_type, o.dark_status_type)
        && Internal.equals(leave_dark_ts, o.leave_dark_ts);
  }

  @Override
  public int hashCode() {
    // A cached 0 means the hash has not been computed yet; a hash that really comes out as 0 is
    // just recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Multiplying by 37 before each field is added makes the result depend on field order, so
      // swapped values usually hash differently.
      result = result * 37 + (dark_status_type != null ? dark_status_type.hashCode() : 0);
      result = result * 37 + (leave_dark_ts != null ? leave_dark_ts.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (dark_status_type != null) builder.append(", dark_status_type=").append(dark_status_type);
    if (leave_dark_ts != null) builder.append(", leave_dark_ts=").append(leave_dark_ts);
    // Each appended part starts with ", ", and the replace swaps the first two characters for the
    // prefix; with only dark_status_type set this yields "UserDarkStatus{dark_status_type=...}".
    // With both fields null, the end index is clamped to the empty length and the result is
    // "UserDarkStatus{}".
    return builder.replace(0, 2, "UserDarkStatus{").append('}').toString();
  }

  public static final class ProtoAdapter_UserDarkStatus extends ProtoAdapter<UserDarkStatus> {
    public ProtoAdapter_UserDarkStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, UserDarkStatus.class);
    }

    @Override
    public int encodedSize(UserDarkStatus value) {
      // A null field contributes 0 bytes here and is skipped by encode, so the size stays equal to
      // what encode writes.
      return UserDarkStatusType.ADAPTER.encodedSizeWithTag(1, value.dark_status_type)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.leave_dark_ts)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserDarkStatus value) throws IOException {
      UserDarkStatusType.ADAPTER.encodeWithTag(writer, 1, value.dark_status_type);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.leave_dark_ts);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserDarkStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes of this message are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.dark_status_type(UserDarkStatusType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number with no constant, such as 7, is kept as a varint unknown field
              // under tag 1 so that re-encoding preserves it. dark_status_type then keeps the
              // Builder default DarkStatusTypeUnknown.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            builder.leave_dark_ts(ProtoAdapter.INT32.decode(reader));
            break;
          }
          default: {
            // Skipped fields are buffered by the reader and collected when the message is ended
            // below.
            reader.readUnknownField(tag);
          }
        }
      }
      // This must come after the loop, because the token pairs this call with beginMessage.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserDarkStatus redact(UserDarkStatus value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; both declared fields are copied unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserDarkStatus, Builder> {
    public UserDarkStatusType dark_status_type;

    public Integer leave_dark_ts;

    public Builder() {
      // Fields missing from the input decode as DarkStatusTypeUnknown and 0 rather than null.
      dark_status_type = UserDarkStatusType.DarkStatusTypeUnknown;
      leave_dark_ts = DEFAULT_LEAVE_DARK_TS;
    }

    public Builder dark_status_type(UserDarkStatusType dark_status_type) {
      this.dark_status_type = dark_status_type;
      return this;
    }

    public Builder leave_dark_ts(Integer leave_dark_ts) {
      this.leave_dark_ts = leave_dark_ts;
      return this;
    }

    @Override
    public UserDarkStatus build() {
      // buildUnknownFields returns the bytes gathered through addUnknownField and
      // addUnknownFields.
      return new UserDarkStatus(dark_status_type, leave_dark_ts, super.buildUnknownFields());
    }
  }
}
