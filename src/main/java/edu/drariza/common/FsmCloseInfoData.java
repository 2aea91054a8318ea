/*
 * Carries three optional fields as a protobuf message: the tips text, an extra string and a
 * FsmCloseRoomType, under tags 1 to 3. ADAPTER decodes into a Builder that starts from the
 * defaults and fills in whichever tags arrive. Anything else, including enum numbers it cannot
 * map, is kept as unknown bytes, and encode writes those back after the known fields. newBuilder
 * copies every field plus those bytes, so an edit made through it keeps unrecognized data.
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

/**
 * The close field of the room state: the tips shown when the room closes.
 */
public final class FsmCloseInfoData extends AndroidMessage<FsmCloseInfoData, FsmCloseInfoData.Builder> {
  public static final ProtoAdapter<FsmCloseInfoData> ADAPTER = new ProtoAdapter_FsmCloseInfoData();

  public static final Parcelable.Creator<FsmCloseInfoData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_TIPS = "";

  public static final String DEFAULT_EXTRA = "";

  public static final FsmCloseRoomType DEFAULT_CLOSE_ROOM_TYPE = FsmCloseRoomType.FsmCloseRoomTypeUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tips;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String extra;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.common.FsmCloseRoomType#ADAPTER"
  )
  public final FsmCloseRoomType close_room_type;

  /**
   * Fields may be passed as null. A null field is skipped by encode and encodedSize and left out
   * of toString, unlike the empty defaults a decoded instance carries.
   */
  public FsmCloseInfoData(String tips, String extra, FsmCloseRoomType close_room_type) {
    this(tips, extra, close_room_type, ByteString.EMPTY);
  }

  public FsmCloseInfoData(String tips, String extra, FsmCloseRoomType close_room_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tips = tips;
    this.extra = extra;
    this.close_room_type = close_room_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.tips = tips;
    builder.extra = extra;
    builder.close_room_type = close_room_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FsmCloseInfoData)) return false;
    FsmCloseInfoData o = (FsmCloseInfoData) other;
    // Unknown bytes take part, so two instances with the same three fields but different retained
    // unknown data are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tips, o.tips)
        && Internal.equals(extra, o.extra)
        && Internal.equals(close_room_type, o.close_room_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field's hash, with null counting as 0,
      // so the order of the fields changes the result.
      result = result * 37 + (tips != null ? tips.hashCode() : 0);
      result = result * 37 + (extra != null ? extra.hashCode() : 0);
      result = result * 37 + (close_room_type != null ? close_room_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is appended with a leading comma. The replace call below swaps the first
    // two characters for the prefix, so tips "a" alone becomes ", tips=a" and then
    // FsmCloseInfoData{tips=a}.
    if (tips != null) builder.append(", tips=").append(tips);
    if (extra != null) builder.append(", extra=").append(extra);
    if (close_room_type != null) builder.append(", close_room_type=").append(close_room_type);
    return builder.replace(0, 2, "FsmCloseInfoData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FsmCloseInfoData, Builder> {
    public String tips;

    public String extra;

    public FsmCloseRoomType close_room_type;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      tips = DEFAULT_TIPS;
      extra = DEFAULT_EXTRA;
      close_room_type = DEFAULT_CLOSE_ROOM_TYPE;
    }

    public Builder tips(String tips) {
      this.tips = tips;
      return this;
    }

    public Builder extra(String extra) {
      this.extra = extra;
      return this;
    }

    public Builder close_room_type(FsmCloseRoomType close_room_type) {
      this.close_room_type = close_room_type;
      return this;
    }

    @Override
    public FsmCloseInfoData build() {
      return new FsmCloseInfoData(tips, extra, close_room_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FsmCloseInfoData extends ProtoAdapter<FsmCloseInfoData> {
    public ProtoAdapter_FsmCloseInfoData() {
      super(FieldEncoding.LENGTH_DELIMITED, FsmCloseInfoData.class);
    }

    @Override
    public int encodedSize(FsmCloseInfoData value) {
      // Must add up to exactly what encode writes: the tag-and-value size of each field, zero for
      // a null field, plus the raw unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.tips)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.extra)
          + FsmCloseRoomType.ADAPTER.encodedSizeWithTag(3, value.close_room_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FsmCloseInfoData value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tips);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.extra);
      FsmCloseRoomType.ADAPTER.encodeWithTag(writer, 3, value.close_room_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FsmCloseInfoData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may come in any order; if a tag is seen twice, the later value stays in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tips(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.extra(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.close_room_type(FsmCloseRoomType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number with no constant, say 5, makes the adapter throw. The number is
              // kept as an unknown varint under tag 3 so that encode writes it back, while
              // close_room_type keeps its default FsmCloseRoomTypeUnknown.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Adds to the builder the bytes that readUnknownField buffered in the reader for this
      // message, matched by the token from beginMessage.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FsmCloseInfoData redact(FsmCloseInfoData value) {
      // Only the unknown bytes are dropped; tips, extra and close_room_type are copied unchanged
      // into the redacted copy.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
