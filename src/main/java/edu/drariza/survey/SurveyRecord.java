/*
 * Holds an immutable protobuf message with three optional fields: a survey id string under tag 1,
 * a SurveyType under tag 2 and a surveyed flag under tag 3. Instances come from the constructors
 * or from Builder. The private adapter turns them to and from the wire format. Bytes under tags
 * the adapter does not know are kept as unknown fields; newBuilder carries them, equals and
 * hashCode count them, and encode writes them back. CREATOR parcels a message through the same
 * adapter.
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
 * A user's record of a survey: whether the user has answered it. Callers show no wire tags: fields are numbered in
 * declaration order.
 */
public final class SurveyRecord extends AndroidMessage<SurveyRecord, SurveyRecord.Builder> {
  /**
   * Static initialisers run in declaration order, so this adapter already exists when CREATOR
   * below is built from it and when any constructor passes it to the superclass.
   */
  public static final ProtoAdapter<SurveyRecord> ADAPTER = new ProtoAdapter_SurveyRecord();

  public static final Parcelable.Creator<SurveyRecord> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_SURVEY_ID = "";

  public static final SurveyType DEFAULT_SURVEY_TYPE = SurveyType.SurveyTypeUnknown;

  public static final Boolean DEFAULT_SURVEYED = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String survey_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.survey.SurveyType#ADAPTER"
  )
  public final SurveyType survey_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean surveyed;

  public SurveyRecord(String survey_id, SurveyType survey_type, Boolean surveyed) {
    this(survey_id, survey_type, surveyed, ByteString.EMPTY);
  }

  /**
   * Values are stored exactly as given, null included. A null field adds nothing to the encoding
   * or to toString, and it equals only another null.
   */
  public SurveyRecord(String survey_id, SurveyType survey_type, Boolean surveyed, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.survey_id = survey_id;
    this.survey_type = survey_type;
    this.surveyed = surveyed;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.survey_id = survey_id;
    builder.survey_type = survey_type;
    builder.surveyed = surveyed;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SurveyRecord)) return false;
    SurveyRecord o = (SurveyRecord) other;
    // Unknown fields are compared first, so two records with equal known values but different
    // unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(survey_id, o.survey_id)
        && Internal.equals(survey_type, o.survey_type)
        && Internal.equals(surveyed, o.surveyed);
  }

  @Override
  public int hashCode() {
    // hashCode is an inherited cache in which 0 means not yet computed, so a record whose hash
    // really is 0 recomputes it on every call. Each field is folded in as result * 37 + its hash,
    // with 0 for null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (survey_id != null ? survey_id.hashCode() : 0);
      result = result * 37 + (survey_type != null ? survey_type.hashCode() : 0);
      result = result * 37 + (surveyed != null ? surveyed.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (survey_id != null) builder.append(", survey_id=").append(survey_id);
    if (survey_type != null) builder.append(", survey_type=").append(survey_type);
    if (surveyed != null) builder.append(", surveyed=").append(surveyed);
    // Each present field adds a ", name=value" piece, and replace(0, 2, ...) swaps the first
    // leading comma and space for the type name. For example, survey_id s1, survey_type null and
    // surveyed true give SurveyRecord{survey_id=s1, surveyed=true}, and with every field null the
    // output is SurveyRecord{}.
    return builder.replace(0, 2, "SurveyRecord{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SurveyRecord, Builder> {
    public String survey_id;

    public SurveyType survey_type;

    public Boolean surveyed;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Because the fields start at the DEFAULT_ values, a decoded record that lacks tag 1, 2 or 3
      // holds that default rather than null.
      survey_id = DEFAULT_SURVEY_ID;
      survey_type = DEFAULT_SURVEY_TYPE;
      surveyed = DEFAULT_SURVEYED;
    }

    public Builder survey_id(String survey_id) {
      this.survey_id = survey_id;
      return this;
    }

    public Builder survey_type(SurveyType survey_type) {
      this.survey_type = survey_type;
      return this;
    }

    public Builder surveyed(Boolean surveyed) {
      this.surveyed = surveyed;
      return this;
    }

    @Override
    public SurveyRecord build() {
      return new SurveyRecord(survey_id, survey_type, surveyed, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SurveyRecord extends ProtoAdapter<SurveyRecord> {
    public ProtoAdapter_SurveyRecord() {
      super(FieldEncoding.LENGTH_DELIMITED, SurveyRecord.class);
    }

    @Override
    public int encodedSize(SurveyRecord value) {
      // This sum must match what encode writes. Each present field costs a key byte plus its
      // value: survey_id "ab" is 1 + 1 + 2 = 4 bytes, SurveyTypeUnknown is 1 + 1 = 2 and surveyed
      // is 1 + 1 = 2. A null field costs 0.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.survey_id)
          + SurveyType.ADAPTER.encodedSizeWithTag(2, value.survey_type)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.surveyed)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SurveyRecord value) throws IOException {
      // The defaults are non-null, so a record from a fresh Builder still writes all three fields.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.survey_id);
      SurveyType.ADAPTER.encodeWithTag(writer, 2, value.survey_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.surveyed);
      // Unknown bytes are appended raw after the known fields, so they survive a decode and encode
      // round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SurveyRecord decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields once the
      // loop ends, which happens when nextTag returns -1. If a tag appears twice, the setter
      // overwrites, so the last value wins.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.survey_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: {
            try {
              builder.survey_type(SurveyType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // SurveyType.fromValue knows only 0, so any other number leaves survey_type at its
              // default. That number is kept as a varint unknown field under tag 2 instead of
              // being dropped.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.surveyed(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Other tags are skipped here and buffered by the reader, which returns them from
            // endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SurveyRecord redact(SurveyRecord value) {
      // No field is marked for redaction, so all three values stay and only the unknown fields are
      // removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
