/*
 * Pairs a survey id string (tag 1) with a SurveyType enum (tag 2) in an immutable Wire protobuf
 * message. Builder starts from DEFAULT_SURVEY_ID and DEFAULT_SURVEY_TYPE, so missing tags decode
 * to those values. Decoding accepts enum numbers that SurveyType lacks: the number is kept as an
 * unknown varint under tag 2, so re-encoding passes it on while survey_type shows its earlier or
 * default value. ADAPTER does all encoding and decoding, and CREATOR reuses it for Parcels.
 */
package edu.drariza.survey;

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
 * The survey field of the room state. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class SurveyData extends AndroidMessage<SurveyData, SurveyData.Builder> {
  public static final ProtoAdapter<SurveyData> ADAPTER = new ProtoAdapter_SurveyData();

  public static final Parcelable.Creator<SurveyData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_SURVEY_ID = "";

  /**
   * Decode leaves survey_type at this value when tag 2 is absent, or when its number has no
   * SurveyType constant and no earlier tag 2 was read.
   */
  public static final SurveyType DEFAULT_SURVEY_TYPE = SurveyType.SurveyTypeUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String survey_id;

  /**
   * Written as a varint of the constant's number through SurveyType.ADAPTER.
   */
  @WireField(
      tag = 2,
      adapter = "edu.drariza.survey.SurveyType#ADAPTER"
  )
  public final SurveyType survey_type;

  public SurveyData(String survey_id, SurveyType survey_type) {
    this(survey_id, survey_type, ByteString.EMPTY);
  }

  public SurveyData(String survey_id, SurveyType survey_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.survey_id = survey_id;
    this.survey_type = survey_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.survey_id = survey_id;
    builder.survey_type = survey_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SurveyData)) return false;
    SurveyData o = (SurveyData) other;
    // Because an unknown enum number goes into the unknown bytes, two messages that both show
    // SurveyTypeUnknown can still be unequal here.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(survey_id, o.survey_id)
        && Internal.equals(survey_type, o.survey_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (survey_id != null ? survey_id.hashCode() : 0);
      result = result * 37 + (survey_type != null ? survey_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (survey_id != null) builder.append(", survey_id=").append(survey_id);
    if (survey_type != null) builder.append(", survey_type=").append(survey_type);
    // For example, an id "s1" gives SurveyData{survey_id=s1, survey_type=} followed by the enum's
    // toString and a closing brace; null fields are skipped.
    return builder.replace(0, 2, "SurveyData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SurveyData, Builder> {
    public String survey_id;

    public SurveyType survey_type;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      survey_id = DEFAULT_SURVEY_ID;
      survey_type = DEFAULT_SURVEY_TYPE;
    }

    public Builder survey_id(String survey_id) {
      this.survey_id = survey_id;
      return this;
    }

    public Builder survey_type(SurveyType survey_type) {
      this.survey_type = survey_type;
      return this;
    }

    @Override
    public SurveyData build() {
      return new SurveyData(survey_id, survey_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SurveyData extends ProtoAdapter<SurveyData> {
    public ProtoAdapter_SurveyData() {
      super(FieldEncoding.LENGTH_DELIMITED, SurveyData.class);
    }

    @Override
    public int encodedSize(SurveyData value) {
      // Must match encode, including any unknown tag-2 varint held among the unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.survey_id)
          + SurveyType.ADAPTER.encodedSizeWithTag(2, value.survey_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SurveyData value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.survey_id);
      SurveyType.ADAPTER.encodeWithTag(writer, 2, value.survey_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SurveyData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.survey_id(ProtoAdapter.STRING.decode(reader)); break;
          // For a number n that SurveyType does not define, survey_type keeps its current value
          // and n is recorded as an unknown tag-2 varint. On re-encode, tag 2 then appears twice:
          // first the enum value, then n among the unknown bytes. A protobuf reader that keeps the
          // last value therefore sees n again.
          case 2: {
            try {
              builder.survey_type(SurveyType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Any other tag is buffered and attached after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SurveyData redact(SurveyData value) {
      // This also removes any unknown enum number kept under tag 2, so the redacted message
      // carries only the id and the enum value it shows.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
