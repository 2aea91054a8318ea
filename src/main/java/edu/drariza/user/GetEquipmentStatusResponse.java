/*
 * Defines the immutable protobuf reply for the equipment-status call, carrying an ErrNo result
 * code under tag 1 and a string tip under tag 2. The nested adapter encodes and decodes it, and
 * decoding starts from a Builder whose code defaults to SUCCESS and whose tip defaults to "". An
 * enum number this build does not know is kept as an unknown field instead of failing the decode.
 * Equality, hashing and toString follow the same pattern as the request messages beside it.
 */
package edu.drariza.user;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import app.common.text.util.DisplayUtils;

import okio.ByteString;

import edu.drariza.common.ErrNo;

import java.io.IOException;

public final class GetEquipmentStatusResponse extends AndroidMessage<GetEquipmentStatusResponse, GetEquipmentStatusResponse.Builder> {
  public static final ProtoAdapter<GetEquipmentStatusResponse> ADAPTER = new ProtoAdapter_GetEquipmentStatusResponse();

  public static final Parcelable.Creator<GetEquipmentStatusResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Matches the value the Builder constructor assigns, so a reply whose bytes omit tag 1 reads as
   * SUCCESS.
   */
  public static final ErrNo DEFAULT_ERR_NO = ErrNo.SUCCESS;

  public static final String DEFAULT_ERR_TIPS = "";

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.ErrNo#ADAPTER"
  )
  public final ErrNo err_no;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_tips;

  public GetEquipmentStatusResponse(ErrNo err_no, String err_tips) {
    this(err_no, err_tips, ByteString.EMPTY);
  }

  public GetEquipmentStatusResponse(ErrNo err_no, String err_tips, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.err_no = err_no;
    this.err_tips = err_tips;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.err_no = err_no;
    builder.err_tips = err_tips;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetEquipmentStatusResponse)) return false;
    GetEquipmentStatusResponse o = (GetEquipmentStatusResponse) other;
    // Enum constants compare by identity through Internal.equals, and unknown fields must also
    // match, including any unrecognized enum number kept by decode.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(err_no, o.err_no)
        && Internal.equals(err_tips, o.err_tips);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (err_no != null ? err_no.hashCode() : 0);
      result = result * 37 + (err_tips != null ? err_tips.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (err_no != null) builder.append(", err_no=").append(err_no);
    if (err_tips != null) builder.append(", err_tips=").append(err_tips);
    // Null fields are skipped, and each present field adds a leading ", "; offsets 0 and 2 span
    // the first of those separators, passed along with the type-name prefix and the closing brace.
    return DisplayUtils.replace(builder, 0, 2, "GetEquipmentStatusResponse{", '}');
  }

  public static final class ProtoAdapter_GetEquipmentStatusResponse extends ProtoAdapter<GetEquipmentStatusResponse> {
    public ProtoAdapter_GetEquipmentStatusResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetEquipmentStatusResponse.class);
    }

    @Override
    public int encodedSize(GetEquipmentStatusResponse value) {
      // Sums the sizes of the tagged fields in the same order encode writes them. An err_tips of
      // "ok" costs one key byte, one length byte and two data bytes, 4 in all.
      return ErrNo.ADAPTER.encodedSizeWithTag(1, value.err_no)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_tips)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetEquipmentStatusResponse value) throws IOException {
      ErrNo.ADAPTER.encodeWithTag(writer, 1, value.err_no);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_tips);
      // Raw unknown bytes go last, so a number that decode could not map to ErrNo is written back
      // and survives the round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetEquipmentStatusResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // When the wire value names no ErrNo constant, the catch stores the raw number as an
              // unknown varint under tag 1, and err_no keeps its Builder default, SUCCESS.
              builder.err_no(ErrNo.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.err_tips(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Called only after the loop ends, because the token marks where this message began and the
      // reader closes it here.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetEquipmentStatusResponse redact(GetEquipmentStatusResponse value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are cleared, so an unrecognized error number kept there is dropped
      // while err_no and err_tips are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GetEquipmentStatusResponse, Builder> {
    public ErrNo err_no;

    public String err_tips;

    public Builder() {
      // These starting values are what a decoded reply holds for any tag missing from the input.
      err_no = ErrNo.SUCCESS;
      err_tips = "";
    }

    public Builder err_no(ErrNo err_no) {
      this.err_no = err_no;
      return this;
    }

    public Builder err_tips(String err_tips) {
      this.err_tips = err_tips;
      return this;
    }

    @Override
    public GetEquipmentStatusResponse build() {
      return new GetEquipmentStatusResponse(err_no, err_tips, super.buildUnknownFields());
    }
  }
}
