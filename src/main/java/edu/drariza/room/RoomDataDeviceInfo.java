/*
 * Holds five optional device figures (two INT32, one DOUBLE, two FLOAT under tags 1 to 5) as an
 * immutable Wire protobuf message, embedded by RoomDataEquipmentStatus under its tag 5. The
 * Builder starts every field at its DEFAULT_ constant, and decode only overwrites the fields whose
 * tags appear, so a decoded instance has no null field. The constructors themselves accept nulls,
 * which is why equals, hashCode, toString and the adapter all treat each field as possibly null.
 * Unrecognised tags become unknown-field bytes that encode appends after the known fields.
 */
package edu.drariza.room;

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
 * The device's RTC and network figures in a room data upload. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class RoomDataDeviceInfo extends AndroidMessage<RoomDataDeviceInfo, RoomDataDeviceInfo.Builder> {
  public static final ProtoAdapter<RoomDataDeviceInfo> ADAPTER = new ProtoAdapter_RoomDataDeviceInfo();

  public static final Parcelable.Creator<RoomDataDeviceInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These boxed defaults are what Builder starts from, so an absent tag decodes to 0 or 0.0 rather
   * than null.
   */
  public static final Integer DEFAULT_NETWORK_DELAY = 0;

  public static final Double DEFAULT_CPU_TOTAL_USAGE = 0.0d;

  public static final Float DEFAULT_TX_PACKET_LOSS_RATE = 0.0f;

  public static final Float DEFAULT_RX_PACKET_LOSS_RATE = 0.0f;

  public static final Integer DEFAULT_NETWORK_PERFORMANCE = 0;

  /**
   * The tag numbers here must match those in encodedSize, encode and decode below; changing one
   * without the others makes the bytes unreadable by the other side.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer network_delay;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
  )
  public final Double cpu_total_usage;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float tx_packet_loss_rate;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float rx_packet_loss_rate;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer network_performance;

  public RoomDataDeviceInfo(Integer network_delay, Double cpu_total_usage, Float tx_packet_loss_rate, Float rx_packet_loss_rate, Integer network_performance) {
    this(network_delay, cpu_total_usage, tx_packet_loss_rate, rx_packet_loss_rate, network_performance, ByteString.EMPTY);
  }

  public RoomDataDeviceInfo(Integer network_delay, Double cpu_total_usage, Float tx_packet_loss_rate, Float rx_packet_loss_rate, Integer network_performance, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Fields are stored as given, with no check, so a message built directly through this
    // constructor may hold nulls.
    this.network_delay = network_delay;
    this.cpu_total_usage = cpu_total_usage;
    this.tx_packet_loss_rate = tx_packet_loss_rate;
    this.rx_packet_loss_rate = rx_packet_loss_rate;
    this.network_performance = network_performance;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.network_delay = network_delay;
    builder.cpu_total_usage = cpu_total_usage;
    builder.tx_packet_loss_rate = tx_packet_loss_rate;
    builder.rx_packet_loss_rate = rx_packet_loss_rate;
    builder.network_performance = network_performance;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RoomDataDeviceInfo)) return false;
    RoomDataDeviceInfo o = (RoomDataDeviceInfo) other;
    // Internal.equals treats two nulls as equal, so a null field matches only a null field;
    // unknown-field bytes also take part.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(network_delay, o.network_delay)
        && Internal.equals(cpu_total_usage, o.cpu_total_usage)
        && Internal.equals(tx_packet_loss_rate, o.tx_packet_loss_rate)
        && Internal.equals(rx_packet_loss_rate, o.rx_packet_loss_rate)
        && Internal.equals(network_performance, o.network_performance);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field's hash, or 0 for null; the result is cached
      // in the inherited hashCode field and recomputed only while it is 0.
      result = result * 37 + (network_delay != null ? network_delay.hashCode() : 0);
      result = result * 37 + (cpu_total_usage != null ? cpu_total_usage.hashCode() : 0);
      result = result * 37 + (tx_packet_loss_rate != null ? tx_packet_loss_rate.hashCode() : 0);
      result = result * 37 + (rx_packet_loss_rate != null ? rx_packet_loss_rate.hashCode() : 0);
      result = result * 37 + (network_performance != null ? network_performance.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are left out, so a message built through the constructor with all nulls prints
    // "RoomDataDeviceInfo{}".
    if (network_delay != null) builder.append(", network_delay=").append(network_delay);
    if (cpu_total_usage != null) builder.append(", cpu_total_usage=").append(cpu_total_usage);
    if (tx_packet_loss_rate != null) builder.append(", tx_packet_loss_rate=").append(tx_packet_loss_rate);
    if (rx_packet_loss_rate != null) builder.append(", rx_packet_loss_rate=").append(rx_packet_loss_rate);
    if (network_performance != null) builder.append(", network_performance=").append(network_performance);
    return builder.replace(0, 2, "RoomDataDeviceInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RoomDataDeviceInfo, Builder> {
    public Integer network_delay;

    public Double cpu_total_usage;

    public Float tx_packet_loss_rate;

    public Float rx_packet_loss_rate;

    public Integer network_performance;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Starting from the defaults guarantees that decode returns non-null values for all five
      // fields even when the input is empty.
      network_delay = DEFAULT_NETWORK_DELAY;
      cpu_total_usage = DEFAULT_CPU_TOTAL_USAGE;
      tx_packet_loss_rate = DEFAULT_TX_PACKET_LOSS_RATE;
      rx_packet_loss_rate = DEFAULT_RX_PACKET_LOSS_RATE;
      network_performance = DEFAULT_NETWORK_PERFORMANCE;
    }

    public Builder network_delay(Integer network_delay) {
      // Like every setter here it accepts null, which build() passes straight to the message.
      this.network_delay = network_delay;
      return this;
    }

    public Builder cpu_total_usage(Double cpu_total_usage) {
      this.cpu_total_usage = cpu_total_usage;
      return this;
    }

    public Builder tx_packet_loss_rate(Float tx_packet_loss_rate) {
      this.tx_packet_loss_rate = tx_packet_loss_rate;
      return this;
    }

    public Builder rx_packet_loss_rate(Float rx_packet_loss_rate) {
      this.rx_packet_loss_rate = rx_packet_loss_rate;
      return this;
    }

    public Builder network_performance(Integer network_performance) {
      this.network_performance = network_performance;
      return this;
    }

    @Override
    public RoomDataDeviceInfo build() {
      // build() does not check anything; whatever the builder fields hold, nulls included, goes
      // into the message.
      return new RoomDataDeviceInfo(network_delay, cpu_total_usage, tx_packet_loss_rate, rx_packet_loss_rate, network_performance, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RoomDataDeviceInfo extends ProtoAdapter<RoomDataDeviceInfo> {
    public ProtoAdapter_RoomDataDeviceInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, RoomDataDeviceInfo.class);
    }

    @Override
    public int encodedSize(RoomDataDeviceInfo value) {
      // Tags 1 to 5 each take one key byte. INT32 is a varint, FLOAT 4 bytes and DOUBLE 8 bytes;
      // for example delay 40, cpu 0.5, tx 0.1, rx 0.2, performance 3 gives 2 + 9 + 5 + 5 + 2 = 23
      // bytes. A negative INT32 is sign-extended to a 10-byte varint under the protobuf encoding.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.network_delay)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.cpu_total_usage)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.tx_packet_loss_rate)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.rx_packet_loss_rate)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.network_performance)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RoomDataDeviceInfo value) throws IOException {
      // Wire skips a null value here, so a field set to null is absent from the output and decodes
      // back to its default on the other side.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.network_delay);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.cpu_total_usage);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.tx_packet_loss_rate);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.rx_packet_loss_rate);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.network_performance);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RoomDataDeviceInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The setter overwrites, so if a tag appears twice in the input the later value is the
          // one kept.
          case 1: builder.network_delay(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.cpu_total_usage(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 3: builder.tx_packet_loss_rate(ProtoAdapter.FLOAT.decode(reader)); break;
          case 4: builder.rx_packet_loss_rate(ProtoAdapter.FLOAT.decode(reader)); break;
          case 5: builder.network_performance(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognised tags are buffered by the reader and attached to the builder once the
            // message ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RoomDataDeviceInfo redact(RoomDataDeviceInfo value) {
      Builder builder = value.newBuilder();
      // No field is nested here, so redaction only drops the unknown-field bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
