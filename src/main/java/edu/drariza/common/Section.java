/*
 * Protobuf message describing a timed segment: a length in seconds (tag 1) and a nested
 * SectionType enum (tag 2). It travels as Wire binary data or as an Android Parcel through
 * CREATOR. Builder creates instances with defaults, newBuilder copies one for editing, and the
 * nested adapter encodes and decodes, keeping unrecognised fields as unknown bytes.
 */
package edu.drariza.common;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class Section extends AndroidMessage<Section, Section.Builder> {
  public static final ProtoAdapter<Section> ADAPTER = new ProtoAdapter_Section();

  public static final Parcelable.Creator<Section> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * duration_second is a signed INT32 with no bound in this code, so negative numbers are stored
   * and encoded like any other, taking ten bytes each as a protobuf varint.
   */
  public static final Integer DEFAULT_DURATION_SECOND = 0;

  public static final SectionType DEFAULT_SECTION_TYPE = SectionType.Unknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer duration_second;

  /**
   * The adapter string names the nested enum with a $ because the runtime looks it up by its
   * binary class name.
   */
  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.Section$SectionType#ADAPTER"
  )
  public final SectionType section_type;

  public Section(Integer duration_second, SectionType section_type) {
    this(duration_second, section_type, ByteString.EMPTY);
  }

  public Section(Integer duration_second, SectionType section_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.duration_second = duration_second;
    this.section_type = section_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.duration_second = duration_second;
    builder.section_type = section_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Section)) return false;
    Section o = (Section) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(duration_second, o.duration_second)
        && Internal.equals(section_type, o.section_type);
  }

  /**
   * Cached like the other messages: 0 means not yet computed, and each null field adds 0 before
   * the next multiply by 37.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (duration_second != null ? duration_second.hashCode() : 0);
      result = result * 37 + (section_type != null ? section_type.hashCode() : 0);
      super.hashCode = result;
    }
    return result;
  }

  /**
   * With duration 45 and type Teaching this gives Section{duration_second=45,
   * section_type=Teaching}; with both null it gives Section{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (duration_second != null) builder.append(", duration_second=").append(duration_second);
    if (section_type != null) builder.append(", section_type=").append(section_type);
    return builder.replace(0, 2, "Section{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Section, Builder> {
    public Integer duration_second;

    public SectionType section_type;

    /**
     * decode starts from these values, so a message that lacks tag 1 or tag 2 reads back as 0 and
     * Unknown rather than null.
     */
    public Builder() {
      duration_second = 0;
      section_type = SectionType.Unknown;
    }

    public Builder duration_second(Integer duration_second) {
      this.duration_second = duration_second;
      return this;
    }

    public Builder section_type(SectionType section_type) {
      this.section_type = section_type;
      return this;
    }

    @Override
    public Section build() {
      return new Section(duration_second, section_type, super.buildUnknownFields());
    }
  }

  /**
   * Nested kind of section; only the numbers 0 to 2 are valid on the wire, and fromValue returns
   * null for any other number.
   */
  public enum SectionType implements WireEnum {
    Unknown(0),

    Teaching(1),

    Rest(2);

    public static final ProtoAdapter<SectionType> ADAPTER = new ProtoAdapter_SectionType();

    public final int value;

    SectionType(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    public static SectionType fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return Teaching;
        case 2: return Rest;
        default: return null;
      }
    }

    public static final class ProtoAdapter_SectionType extends EnumAdapter<SectionType> {
      public ProtoAdapter_SectionType() {
        super(SectionType.class);
      }

      @Override
      public SectionType fromValue(int value) {
        return SectionType.fromValue(value);
      }
    }
  }

  public static final class ProtoAdapter_Section extends ProtoAdapter<Section> {
    public ProtoAdapter_Section() {
      super(FieldEncoding.LENGTH_DELIMITED, Section.class);
    }

    @Override
    public int encodedSize(Section value) {
      // Mirrors encode field by field; null fields add nothing, and a non-null default such as 0
      // is still counted because encode writes it.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.duration_second)
          + SectionType.ADAPTER.encodedSizeWithTag(2, value.section_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Section value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.duration_second);
      SectionType.ADAPTER.encodeWithTag(writer, 2, value.section_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Section decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.duration_second(ProtoAdapter.INT32.decode(reader)); break;
          // A type number with no constant, say 7, is caught and kept as a varint unknown field
          // under tag 2, and section_type stays at Unknown, so the 7 is written back on encode.
          case 2: {
            try {
              builder.section_type(SectionType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Section redact(Section value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
