/*
 * Immutable protobuf message holding two StatusType values and a time string, with its Builder and
 * a Wire ProtoAdapter that turns it into bytes and back. Decoding starts from a Builder filled
 * with defaults and sets each field whose tag appears. It keeps unrecognized tags and unrecognized
 * enum numbers as unknown-field bytes, which encode writes back after the known fields. CREATOR
 * lets the message travel in an Android Parcel through the same adapter, and changes are made
 * through newBuilder and build.
 */
package edu.drariza.student.list;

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

public final class HandupStatus extends AndroidMessage<HandupStatus, HandupStatus.Builder> {
  public static final ProtoAdapter<HandupStatus> ADAPTER = new ProtoAdapter_HandupStatus();

  public static final Parcelable.Creator<HandupStatus> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants repeat the values the Builder starts with, but the constructors apply
   * no defaults, so a message built directly can hold null fields.
   */
  public static final StatusType DEFAULT_STATUS = StatusType.StatusTypeUnknown;

  public static final String DEFAULT_HANDUP_TIME = "";

  public static final StatusType DEFAULT_PICKUP_STATUS = StatusType.StatusTypeUnknown;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.student.list.StatusType#ADAPTER"
  )
  public final StatusType status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String handup_time;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.student.list.StatusType#ADAPTER"
  )
  public final StatusType pickup_status;

  public HandupStatus(StatusType status, String handup_time, StatusType pickup_status) {
    this(status, handup_time, pickup_status, ByteString.EMPTY);
  }

  public HandupStatus(StatusType status, String handup_time, StatusType pickup_status,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.handup_time = handup_time;
    this.pickup_status = pickup_status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.handup_time = handup_time;
    builder.pickup_status = pickup_status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HandupStatus)) return false;
    HandupStatus o = (HandupStatus) other;
    // Unknown-field bytes count toward equality, so two messages with the same status, time and
    // pickup_status still differ if one carried extra unrecognized tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(handup_time, o.handup_time)
        && Internal.equals(pickup_status, o.pickup_status);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached value kept by the Message base class, and 0 means not yet computed,
    // so a hash that happens to be 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (handup_time != null ? handup_time.hashCode() : 0);
      result = result * 37 + (pickup_status != null ? pickup_status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (handup_time != null) builder.append(", handup_time=").append(handup_time);
    if (pickup_status != null) builder.append(", pickup_status=").append(pickup_status);
    // Each present field adds a leading ", ", and replacing the first two characters turns that
    // into the class name and brace. With all fields null the builder is empty, replace clamps its
    // end to length 0, and the result is HandupStatus{}.
    return builder.replace(0, 2, "HandupStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<HandupStatus, Builder> {
    public StatusType status;

    public String handup_time;

    public StatusType pickup_status;

    public Builder() {
      status = StatusType.StatusTypeUnknown;
      handup_time = "";
      pickup_status = StatusType.StatusTypeUnknown;
    }

    public Builder status(StatusType status) {
      this.status = status;
      return this;
    }

    public Builder handup_time(String handup_time) {
      this.handup_time = handup_time;
      return this;
    }

    public Builder pickup_status(StatusType pickup_status) {
      this.pickup_status = pickup_status;
      return this;
    }

    @Override
    public HandupStatus build() {
      return new HandupStatus(status, handup_time, pickup_status, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_HandupStatus extends ProtoAdapter<HandupStatus> {
    public ProtoAdapter_HandupStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, HandupStatus.class);
    }

    @Override
    public int encodedSize(HandupStatus value) {
      return StatusType.ADAPTER.encodedSizeWithTag(1, value.status)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.handup_time)
          + StatusType.ADAPTER.encodedSizeWithTag(3, value.pickup_status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HandupStatus value) throws IOException {
      StatusType.ADAPTER.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.handup_time);
      StatusType.ADAPTER.encodeWithTag(writer, 3, value.pickup_status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HandupStatus decode(ProtoReader reader) throws IOException {
      // A fresh Builder supplies defaults, so a field missing from the input decodes as
      // StatusTypeUnknown or the empty string rather than null.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.status(StatusType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number outside StatusType, say 7, makes the adapter throw. The number is
              // kept as a varint unknown field under tag 1 so it is not lost and is written out
              // again on encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            builder.handup_time(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 3: {
            try {
              builder.pickup_status(StatusType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Tags other than 1 to 3 are read and held by the reader, then collected by
            // endMessageAndGetUnknownFields after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public HandupStatus redact(HandupStatus value) {
      // No field is marked redacted, so redaction only drops the unknown-field bytes and keeps all
      // three values.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
