/*
 * Carries an ErrNo result code and an error tip string as a Wire protobuf message that Android can
 * also pass through a Parcel. Builders start at ErrNo.SUCCESS and an empty tip, so a reply that
 * omits both fields decodes as success. The nested adapter encodes tag 1 with the ErrNo adapter
 * and tag 2 as a string. On decode it keeps any enum number ErrNo does not know as an unknown
 * field instead of failing.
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

public final class UpdateMicrophoneAuthResponse extends AndroidMessage<UpdateMicrophoneAuthResponse, UpdateMicrophoneAuthResponse.Builder> {
  public static final ProtoAdapter<UpdateMicrophoneAuthResponse> ADAPTER = new ProtoAdapter_UpdateMicrophoneAuthResponse();

  public static final Parcelable.Creator<UpdateMicrophoneAuthResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Mirrors the Builder's starting value for err_no; the Builder assigns the constant directly
   * rather than reading this field.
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

  public UpdateMicrophoneAuthResponse(ErrNo err_no, String err_tips) {
    this(err_no, err_tips, ByteString.EMPTY);
  }

  /**
   * Main constructor; build() and decode reach it with the builder's unknown bytes, while the
   * two-argument form passes ByteString.EMPTY.
   */
  public UpdateMicrophoneAuthResponse(ErrNo err_no, String err_tips, ByteString unknownFields) {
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
    if (!(other instanceof UpdateMicrophoneAuthResponse)) return false;
    UpdateMicrophoneAuthResponse o = (UpdateMicrophoneAuthResponse) other;
    // Unknown bytes are compared too, so a response holding an unrecognised error number differs
    // from one without it even when err_no matches.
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
      // Each field adds its hash after multiplying the running value by 37; null adds 0, and the
      // result is cached in hashCode unless it is 0.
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
    return DisplayUtils.replaceAndAppend(builder, 0, 2, "UpdateMicrophoneAuthResponse{", '}');
  }

  public static final class Builder extends Message.Builder<UpdateMicrophoneAuthResponse, Builder> {
    public ErrNo err_no;

    public String err_tips;

    public Builder() {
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
    public UpdateMicrophoneAuthResponse build() {
      return new UpdateMicrophoneAuthResponse(err_no, err_tips, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UpdateMicrophoneAuthResponse extends ProtoAdapter<UpdateMicrophoneAuthResponse> {
    public ProtoAdapter_UpdateMicrophoneAuthResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateMicrophoneAuthResponse.class);
    }

    @Override
    public int encodedSize(UpdateMicrophoneAuthResponse value) {
      // Size must agree byte for byte with encode below: tag 1, tag 2, then the raw unknown bytes.
      return ErrNo.ADAPTER.encodedSizeWithTag(1, value.err_no)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_tips)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateMicrophoneAuthResponse value) throws IOException {
      ErrNo.ADAPTER.encodeWithTag(writer, 1, value.err_no);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_tips);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateMicrophoneAuthResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.err_no(ErrNo.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // ErrNo.ADAPTER throws when the wire number has no constant. The number is kept as a
              // VARINT unknown field under tag 1, and err_no keeps its previous value, which is
              // SUCCESS unless an earlier tag 1 set it. Encode later writes the number back out
              // after the known fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.err_tips(ProtoAdapter.STRING.decode(reader)); break;
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateMicrophoneAuthResponse redact(UpdateMicrophoneAuthResponse value) {
      Builder builder = value.newBuilder();
      // Redaction clears only unknown fields, which also drops any unrecognised error number kept
      // by decode.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
