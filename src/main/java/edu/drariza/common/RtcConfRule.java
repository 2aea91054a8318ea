/*
 * Defines an immutable protobuf message holding an enum field under tag 1 and a string field under
 * tag 2. The nested Builder creates it, and the nested ProtoAdapter reads and writes its wire
 * format. Decoding fills a fresh Builder tag by tag and then calls build. newBuilder copies a
 * message back into a Builder so it can be edited and rebuilt. Wire data the message does not
 * recognize is carried in unknownFields, so a decode followed by an encode keeps it. Android
 * parceling goes through the same ADAPTER via CREATOR.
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

@SuppressWarnings("all")
public final class RtcConfRule extends AndroidMessage<RtcConfRule, RtcConfRule.Builder> {
  /**
   * The single shared adapter, used by the constructor's super call and by CREATOR; it is declared
   * first so it is already set when CREATOR is initialized.
   */
  public static final ProtoAdapter<RtcConfRule> ADAPTER = new ProtoAdapter_RtcConfRule();

  public static final Parcelable.Creator<RtcConfRule> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Matches the value the Builder constructor starts with; the constructors themselves apply no
   * defaults, so a directly constructed message can hold null here.
   */
  public static final RtcEquipment DEFAULT_RTC_EQUIP = RtcEquipment.RtcEquipmentUnknown;

  public static final String DEFAULT_STREAM_NAME_SUFFIX = "";

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.RtcEquipment#ADAPTER"
  )
  public final RtcEquipment rtc_equip;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String stream_name_suffix;

  /**
   * Convenience form for a message that carries no unknown wire data.
   */
  public RtcConfRule(RtcEquipment rtc_equip, String stream_name_suffix) {
    this(rtc_equip, stream_name_suffix, ByteString.EMPTY);
  }

  public RtcConfRule(RtcEquipment rtc_equip, String stream_name_suffix, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.rtc_equip = rtc_equip;
    this.stream_name_suffix = stream_name_suffix;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.rtc_equip = rtc_equip;
    builder.stream_name_suffix = stream_name_suffix;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RtcConfRule)) return false;
    RtcConfRule o = (RtcConfRule) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(rtc_equip, o.rtc_equip)
        && Internal.equals(stream_name_suffix, o.stream_name_suffix);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
    // combination that happens to hash to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (rtc_equip != null ? rtc_equip.hashCode() : 0);
      result = result * 37 + (stream_name_suffix != null ? stream_name_suffix.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (rtc_equip != null) builder.append(", rtc_equip=").append(rtc_equip);
    if (stream_name_suffix != null) builder.append(", stream_name_suffix=").append(stream_name_suffix);
    // Each present field is appended with a leading ", ", and the first two characters are then
    // swapped for the class prefix; with both fields null the builder is empty, and the result is
    // just "RtcConfRule{}".
    return builder.replace(0, 2, "RtcConfRule{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RtcConfRule, Builder> {
    public RtcEquipment rtc_equip;

    public String stream_name_suffix;

    /**
     * Starting values ensure that a decoded message whose bytes omit a tag still gets a non-null
     * value for that field.
     */
    public Builder() {
      rtc_equip = RtcEquipment.RtcEquipmentUnknown;
      stream_name_suffix = "";
    }

    public Builder rtc_equip(RtcEquipment rtc_equip) {
      this.rtc_equip = rtc_equip;
      return this;
    }

    public Builder stream_name_suffix(String stream_name_suffix) {
      this.stream_name_suffix = stream_name_suffix;
      return this;
    }

    @Override
    public RtcConfRule build() {
      // buildUnknownFields gathers everything added through addUnknownField(s), including enum
      // numbers the decoder could not map.
      return new RtcConfRule(rtc_equip, stream_name_suffix, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_RtcConfRule extends ProtoAdapter<RtcConfRule> {
    public ProtoAdapter_RtcConfRule() {
      super(FieldEncoding.LENGTH_DELIMITED, RtcConfRule.class);
    }

    @Override
    public int encodedSize(RtcConfRule value) {
      // Must agree byte for byte with encode; unknown fields count at their raw size because
      // encode writes them verbatim after the known fields.
      return RtcEquipment.ADAPTER.encodedSizeWithTag(1, value.rtc_equip)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.stream_name_suffix)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RtcConfRule value) throws IOException {
      RtcEquipment.ADAPTER.encodeWithTag(writer, 1, value.rtc_equip);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.stream_name_suffix);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RtcConfRule decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; if a tag appears twice, the later
      // value overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.rtc_equip(RtcEquipment.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number with no matching constant leaves rtc_equip at its default and is
              // kept as an unknown varint under tag 1, so encoding the message again reproduces
              // it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.stream_name_suffix(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Skips a tag this message does not declare; the reader keeps its bytes, which
            // endMessageAndGetUnknownFields returns below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RtcConfRule redact(RtcConfRule value) {
      // Neither field is marked for redaction, so the only change is dropping the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
