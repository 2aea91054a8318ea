/*
 * Returns survey records as a string-keyed map of SurveyRecord messages under tag 1, held in an
 * immutable Wire protobuf message. Builder owns a mutable map that decode fills entry by entry.
 * The constructor stores the result of Internal.immutableCopyOf on whatever map it receives, and
 * newBuilder hands out an Internal.copyOf of that map for editing. ADAPTER uses a map adapter
 * built from the STRING and SurveyRecord adapters, redact also redacts every record, and CREATOR
 * reuses ADAPTER for Parcels.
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
import java.util.Map;

import okio.ByteString;

/**
 * The users' survey records of a room, keyed by survey id.
 */
public final class SurveyFullRecordResponse extends AndroidMessage<SurveyFullRecordResponse, SurveyFullRecordResponse.Builder> {
  public static final ProtoAdapter<SurveyFullRecordResponse> ADAPTER = new ProtoAdapter_SurveyFullRecordResponse();

  public static final Parcelable.Creator<SurveyFullRecordResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * On the wire, each entry is its own tag-1 record holding the key as field 1 and the
   * SurveyRecord as field 2, the standard protobuf map layout.
   */
  @WireField(
      tag = 1,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "edu.drariza.survey.SurveyRecord#ADAPTER"
  )
  public final Map<String, SurveyRecord> full_record;

  public SurveyFullRecordResponse(Map<String, SurveyRecord> full_record) {
    this(full_record, ByteString.EMPTY);
  }

  public SurveyFullRecordResponse(Map<String, SurveyRecord> full_record, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals, hashCode and toString call methods on this map with no null check.
    this.full_record = Internal.immutableCopyOf("full_record", full_record);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.full_record = Internal.copyOf("full_record", full_record);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SurveyFullRecordResponse)) return false;
    SurveyFullRecordResponse o = (SurveyFullRecordResponse) other;
    // Map equality ignores entry order, but the unknown bytes must still match exactly.
    return unknownFields().equals(o.unknownFields())
        && full_record.equals(o.full_record);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + full_record.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty map is omitted, giving SurveyFullRecordResponse{}.
    if (!full_record.isEmpty()) builder.append(", full_record=").append(full_record);
    return builder.replace(0, 2, "SurveyFullRecordResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SurveyFullRecordResponse, Builder> {
    public Map<String, SurveyRecord> full_record;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Starts empty so that decode's putAll always has a map to fill.
      full_record = Internal.newMutableMap();
    }

    public Builder full_record(Map<String, SurveyRecord> full_record) {
      // The caller's map is stored as is after its entries are checked; decode does not use this
      // setter and adds to the map Builder started with.
      Internal.checkElementsNotNull(full_record);
      this.full_record = full_record;
      return this;
    }

    @Override
    public SurveyFullRecordResponse build() {
      return new SurveyFullRecordResponse(full_record, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SurveyFullRecordResponse extends ProtoAdapter<SurveyFullRecordResponse> {
    /**
     * Built once per adapter instance; its decode reads a single entry record and returns it as a
     * map with one entry.
     */
    private final ProtoAdapter<Map<String, SurveyRecord>> full_record = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, SurveyRecord.ADAPTER);
    public ProtoAdapter_SurveyFullRecordResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SurveyFullRecordResponse.class);
    }

    @Override
    public int encodedSize(SurveyFullRecordResponse value) {
      // Adds up each entry's record together with its tag; an empty map adds 0 bytes.
      return full_record.encodedSizeWithTag(1, value.full_record)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SurveyFullRecordResponse value) throws IOException {
      full_record.encodeWithTag(writer, 1, value.full_record);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SurveyFullRecordResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record brings one entry and putAll merges it in, so a key seen twice keeps
          // the later record.
          case 1: builder.full_record.putAll(full_record.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SurveyFullRecordResponse redact(SurveyFullRecordResponse value) {
      Builder builder = value.newBuilder();
      // Runs SurveyRecord.ADAPTER.redact over every value in the builder's copy. Keys stay as they
      // are, and the source message's map is not touched.
      Internal.redactElements(builder.full_record, SurveyRecord.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
