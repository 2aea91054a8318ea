/*
 * Immutable Wire protobuf message holding five optional fields (two strings, two enums and an
 * int64) under tags 1 to 5. ADAPTER handles all wire traffic: decode fills a Builder that starts
 * from the DEFAULT_ constants, then build() hands the values and any leftover unknown bytes to the
 * full constructor. Encode and encodedSize walk the same five tags in order and then append the
 * unknown bytes. newBuilder copies an instance back into a Builder, which redact uses to strip
 * unknown fields.
 */
package edu.drariza.envelope;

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
 * The envelope field of the room state: which envelope is open, its type, send copy, currency and
 * send time (the fields EnvelopeManagerImpl reads). The callers show no tags: the fields are
 * numbered in declaration order.
 */
public final class EnvelopeFsmData extends AndroidMessage<EnvelopeFsmData, EnvelopeFsmData.Builder> {
  public static final ProtoAdapter<EnvelopeFsmData> ADAPTER = new ProtoAdapter_EnvelopeFsmData();

  public static final Parcelable.Creator<EnvelopeFsmData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These defaults are assigned by the Builder constructor; the message constructors themselves
   * accept null for any field and substitute nothing.
   */
  public static final String DEFAULT_ENVELOP_ID = "";

  public static final EnvelopType DEFAULT_ENVELOPE_TYPE = EnvelopType.EnvelopUnknown;

  public static final String DEFAULT_SEND_COPY = "";

  public static final CurrencyType DEFAULT_CURRENCY_TYPE = CurrencyType.CurrencyTypeUnknown;

  public static final Long DEFAULT_SEND_TS_MS = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String envelop_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.envelope.EnvelopType#ADAPTER"
  )
  public final EnvelopType envelope_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String send_copy;

  /**
   * An encoded currency number with no constant never reaches this field; decode leaves the
   * default and keeps the number among the unknown fields.
   */
  @WireField(
      tag = 4,
      adapter = "edu.drariza.envelope.CurrencyType#ADAPTER"
  )
  public final CurrencyType currency_type;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long send_ts_ms;

  public EnvelopeFsmData(String envelop_id, EnvelopType envelope_type, String send_copy, CurrencyType currency_type, Long send_ts_ms) {
    this(envelop_id, envelope_type, send_copy, currency_type, send_ts_ms, ByteString.EMPTY);
  }

  /**
   * Full constructor used by build(). unknownFields is carried through encode, equals and
   * hashCode, so two messages with the same five values but different unknown bytes are not equal.
   */
  public EnvelopeFsmData(String envelop_id, EnvelopType envelope_type, String send_copy, CurrencyType currency_type, Long send_ts_ms, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.envelop_id = envelop_id;
    this.envelope_type = envelope_type;
    this.send_copy = send_copy;
    this.currency_type = currency_type;
    this.send_ts_ms = send_ts_ms;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.envelop_id = envelop_id;
    builder.envelope_type = envelope_type;
    builder.send_copy = send_copy;
    builder.currency_type = currency_type;
    builder.send_ts_ms = send_ts_ms;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnvelopeFsmData)) return false;
    EnvelopeFsmData o = (EnvelopeFsmData) other;
    // Unknown bytes are compared first, then each field through Internal.equals, which treats two
    // nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(envelop_id, o.envelop_id)
        && Internal.equals(envelope_type, o.envelope_type)
        && Internal.equals(send_copy, o.send_copy)
        && Internal.equals(currency_type, o.currency_type)
        && Internal.equals(send_ts_ms, o.send_ts_ms);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A 37-multiplier fold over the fields in declaration order, with null contributing 0;
      // changing the field order changes the hash.
      result = result * 37 + (envelop_id != null ? envelop_id.hashCode() : 0);
      result = result * 37 + (envelope_type != null ? envelope_type.hashCode() : 0);
      result = result * 37 + (send_copy != null ? send_copy.hashCode() : 0);
      result = result * 37 + (currency_type != null ? currency_type.hashCode() : 0);
      result = result * 37 + (send_ts_ms != null ? send_ts_ms.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", ", and the final replace overwrites the first two
    // characters with the class name. For example, envelop_id "a" alone prints
    // EnvelopeFsmData{envelop_id=a}.
    if (envelop_id != null) builder.append(", envelop_id=").append(envelop_id);
    if (envelope_type != null) builder.append(", envelope_type=").append(envelope_type);
    if (send_copy != null) builder.append(", send_copy=").append(send_copy);
    if (currency_type != null) builder.append(", currency_type=").append(currency_type);
    if (send_ts_ms != null) builder.append(", send_ts_ms=").append(send_ts_ms);
    return builder.replace(0, 2, "EnvelopeFsmData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnvelopeFsmData, Builder> {
    public String envelop_id;

    public EnvelopType envelope_type;

    public String send_copy;

    public CurrencyType currency_type;

    public Long send_ts_ms;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      envelop_id = DEFAULT_ENVELOP_ID;
      envelope_type = DEFAULT_ENVELOPE_TYPE;
      send_copy = DEFAULT_SEND_COPY;
      currency_type = DEFAULT_CURRENCY_TYPE;
      send_ts_ms = DEFAULT_SEND_TS_MS;
    }

    public Builder envelop_id(String envelop_id) {
      this.envelop_id = envelop_id;
      return this;
    }

    public Builder envelope_type(EnvelopType envelope_type) {
      this.envelope_type = envelope_type;
      return this;
    }

    public Builder send_copy(String send_copy) {
      this.send_copy = send_copy;
      return this;
    }

    public Builder currency_type(CurrencyType currency_type) {
      this.currency_type = currency_type;
      return this;
    }

    public Builder send_ts_ms(Long send_ts_ms) {
      this.send_ts_ms = send_ts_ms;
      return this;
    }

    @Override
    public EnvelopeFsmData build() {
      // The unknown bytes gathered by addUnknownField and addUnknownFields are frozen into the
      // message here.
      return new EnvelopeFsmData(envelop_id, envelope_type, send_copy, currency_type, send_ts_ms, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeFsmData extends ProtoAdapter<EnvelopeFsmData> {
    public ProtoAdapter_EnvelopeFsmData() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeFsmData.class);
    }

    @Override
    public int encodedSize(EnvelopeFsmData value) {
      // Must sum exactly the fields encode writes, under the same tags, since an enclosing message
      // writes this value as the length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.envelop_id)
          + EnvelopType.ADAPTER.encodedSizeWithTag(2, value.envelope_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.send_copy)
          + CurrencyType.ADAPTER.encodedSizeWithTag(4, value.currency_type)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.send_ts_ms)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeFsmData value) throws IOException {
      // Fields are written in tag order, then the preserved unknown bytes, so a message that is
      // decoded and then encoded keeps fields it could not name.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.envelop_id);
      EnvelopType.ADAPTER.encodeWithTag(writer, 2, value.envelope_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.send_copy);
      CurrencyType.ADAPTER.encodeWithTag(writer, 4, value.currency_type);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.send_ts_ms);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeFsmData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence wins.
          case 1: builder.envelop_id(ProtoAdapter.STRING.decode(reader)); break;
          // An enum number with no constant throws EnumConstantNotFoundException. Catching it
          // keeps the raw number as a varint unknown field under the same tag, so re-encoding
          // preserves it. envelope_type keeps its previous value: the default, unless an earlier
          // tag 2 set it.
          case 2: {
            try {
              builder.envelope_type(EnvelopType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.send_copy(ProtoAdapter.STRING.decode(reader)); break;
          // Currencies recover the same way. For example, a currency number of 3 has no constant,
          // so currency_type stays CurrencyTypeUnknown and tag 4 with varint 3 is added to the
          // unknown fields.
          case 4: {
            try {
              builder.currency_type(CurrencyType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.send_ts_ms(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Tags beyond 5 are buffered by the reader and returned by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EnvelopeFsmData redact(EnvelopeFsmData value) {
      // Only unknown fields are removed; all five declared fields pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
