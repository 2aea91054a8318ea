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
 * A user's record of a survey; no caller reads a field of it yet.
 */
public final class SurveyRecord extends AndroidMessage<SurveyRecord, SurveyRecord.Builder> {
  public static final ProtoAdapter<SurveyRecord> ADAPTER = new ProtoAdapter_SurveyRecord();

  public static final Parcelable.Creator<SurveyRecord> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public SurveyRecord() {
    this(ByteString.EMPTY);
  }

  public SurveyRecord(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SurveyRecord)) return false;
    SurveyRecord o = (SurveyRecord) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    return builder.replace(0, 2, "SurveyRecord{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SurveyRecord, Builder> {
    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    @Override
    public SurveyRecord build() {
      return new SurveyRecord(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SurveyRecord extends ProtoAdapter<SurveyRecord> {
    public ProtoAdapter_SurveyRecord() {
      super(FieldEncoding.LENGTH_DELIMITED, SurveyRecord.class);
    }

    @Override
    public int encodedSize(SurveyRecord value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SurveyRecord value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SurveyRecord decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SurveyRecord redact(SurveyRecord value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
