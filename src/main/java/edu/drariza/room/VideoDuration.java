/*
 * Carries four optional int32 values for one watched stretch and converts them between Java
 * objects, protobuf bytes and Android parcels. The private adapter decodes by filling a Builder
 * whose fields start at 0, then builds the immutable message. Encoding writes fields 1 to 4 in
 * order, then the retained unknown bytes. Nothing here checks how the values relate, such as
 * end_pos against start_pos or duration against their difference. Unknown fields stay with each
 * instance through newBuilder, equals, hashCode and encoding, and only redact drops them.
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
 * One stretch of video the user watched in the room, as the room data upload reports it (positions and lengths in ms). Callers show no wire tags: fields are numbered in declaration order.
 */
public final class VideoDuration extends AndroidMessage<VideoDuration, VideoDuration.Builder> {
  /**
   * CREATOR and every constructor's super call read this adapter, so it must be declared and
   * initialized before them.
   */
  public static final ProtoAdapter<VideoDuration> ADAPTER = new ProtoAdapter_VideoDuration();

  public static final Parcelable.Creator<VideoDuration> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_START_POS = 0;

  public static final Integer DEFAULT_END_POS = 0;

  public static final Integer DEFAULT_DURATION = 0;

  public static final Integer DEFAULT_STAY_DURATION = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer start_pos;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer end_pos;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer duration;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer stay_duration;

  public VideoDuration(Integer start_pos, Integer end_pos, Integer duration, Integer stay_duration) {
    this(start_pos, end_pos, duration, stay_duration, ByteString.EMPTY);
  }

  /**
   * Any of the four may be null here, since only the Builder applies defaults; a null field is
   * omitted on the wire and from toString.
   */
  public VideoDuration(Integer start_pos, Integer end_pos, Integer duration, Integer stay_duration, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.start_pos = start_pos;
    this.end_pos = end_pos;
    this.duration = duration;
    this.stay_duration = stay_duration;
  }

  @Override
  public Builder newBuilder() {
    // All four fields and the unknown bytes are copied, so newBuilder().build() equals the
    // original, and changing one setter yields an edited copy.
    Builder builder = new Builder();
    builder.start_pos = start_pos;
    builder.end_pos = end_pos;
    builder.duration = duration;
    builder.stay_duration = stay_duration;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VideoDuration)) return false;
    VideoDuration o = (VideoDuration) other;
    // Unknown bytes take part, so two stretches with identical positions and durations can still
    // differ if one kept extra wire fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(start_pos, o.start_pos)
        && Internal.equals(end_pos, o.end_pos)
        && Internal.equals(duration, o.duration)
        && Internal.equals(stay_duration, o.stay_duration);
  }

  @Override
  public int hashCode() {
    // The result is cached with 0 meaning not computed. Fields are folded in order as result * 37
    // + field, so swapping the start_pos and end_pos values usually changes the hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (start_pos != null ? start_pos.hashCode() : 0);
      result = result * 37 + (end_pos != null ? end_pos.hashCode() : 0);
      result = result * 37 + (duration != null ? duration.hashCode() : 0);
      result = result * 37 + (stay_duration != null ? stay_duration.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (start_pos != null) builder.append(", start_pos=").append(start_pos);
    if (end_pos != null) builder.append(", end_pos=").append(end_pos);
    if (duration != null) builder.append(", duration=").append(duration);
    if (stay_duration != null) builder.append(", stay_duration=").append(stay_duration);
    // With start_pos 1000, end_pos 5000 and the other two null, this gives
    // "VideoDuration{start_pos=1000, end_pos=5000}"; the replace drops the first field's leading
    // ", ".
    return builder.replace(0, 2, "VideoDuration{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VideoDuration, Builder> {
    public Integer start_pos;

    public Integer end_pos;

    public Integer duration;

    public Integer stay_duration;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // A Builder built without setters yields four zeros. These zeros are written as explicit
      // fields, since encoding skips only null.
      start_pos = DEFAULT_START_POS;
      end_pos = DEFAULT_END_POS;
      duration = DEFAULT_DURATION;
      stay_duration = DEFAULT_STAY_DURATION;
    }

    public Builder start_pos(Integer start_pos) {
      this.start_pos = start_pos;
      return this;
    }

    public Builder end_pos(Integer end_pos) {
      this.end_pos = end_pos;
      return this;
    }

    public Builder duration(Integer duration) {
      this.duration = duration;
      return this;
    }

    public Builder stay_duration(Integer stay_duration) {
      this.stay_duration = stay_duration;
      return this;
    }

    @Override
    public VideoDuration build() {
      return new VideoDuration(start_pos, end_pos, duration, stay_duration, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VideoDuration extends ProtoAdapter<VideoDuration> {
    public ProtoAdapter_VideoDuration() {
      super(FieldEncoding.LENGTH_DELIMITED, VideoDuration.class);
    }

    @Override
    public int encodedSize(VideoDuration value) {
      // Each field costs a tag byte plus its varint, and null costs 0. start_pos 1000 takes 3
      // bytes (1000 needs two varint bytes), 0 takes 2, and a negative value takes 11.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.start_pos)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.end_pos)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.duration)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.stay_duration)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VideoDuration value) throws IOException {
      // Fields are written in tag order, while decode accepts them in any order.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.start_pos);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.end_pos);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.duration);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.stay_duration);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VideoDuration decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the message end. A tag seen twice keeps its last value, and tags 5
      // and above are skipped into the unknown-field buffer.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.start_pos(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.end_pos(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.duration(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.stay_duration(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaching the skipped bytes lets a later encode reproduce fields this reader does not
      // know.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public VideoDuration redact(VideoDuration value) {
      // Only the unknown bytes are cleared; none of the four fields is marked redacted, so all are
      // kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
