/*
 * Holds the reply to an equipment update as an immutable protobuf message. It carries an error
 * code under tag 1, an error text under tag 2, and any unrecognized wire bytes. Instances come
 * from the constructors, from Builder, or from ADAPTER's decode, and ADAPTER's encode writes them
 * back. CREATOR parcels them for Android through that same adapter. encodedSize and encode visit
 * the same fields in the same order, so a field added to one must be added to the other.
 */
package edu.drariza.stage;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import edu.drariza.common.ErrNo;

import java.io.IOException;

public final class UpdateGlobalEquipmentResponse extends AndroidMessage<UpdateGlobalEquipmentResponse, UpdateGlobalEquipmentResponse.Builder> {
  /**
   * Shared by encoding, decoding, parcelling and the superclass constructor; it is declared before
   * CREATOR because CREATOR is built from it during static initialization.
   */
  public static final ProtoAdapter<UpdateGlobalEquipmentResponse> ADAPTER = new ProtoAdapter_UpdateGlobalEquipmentResponse();

  public static final Parcelable.Creator<UpdateGlobalEquipmentResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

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

  public UpdateGlobalEquipmentResponse(ErrNo err_no, String err_tips) {
    this(err_no, err_tips, ByteString.EMPTY);
  }

  public UpdateGlobalEquipmentResponse(ErrNo err_no, String err_tips, ByteString unknownFields) {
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
    if (!(other instanceof UpdateGlobalEquipmentResponse)) return false;
    UpdateGlobalEquipmentResponse o = (UpdateGlobalEquipmentResponse) other;
    // Unknown bytes take part in equality, so two replies with the same code and text but
    // different unrecognized fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(err_no, o.err_no)
        && Internal.equals(err_tips, o.err_tips);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks an uncomputed value in the inherited cache field; a hash that really is zero is
    // simply recomputed on each call.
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
    // Each present field is appended with a leading ", ", and replacing the first two characters
    // swaps that separator for the class name and brace. For example, SUCCESS with an empty tip
    // gives UpdateGlobalEquipmentResponse{err_no=SUCCESS, err_tips=}, and with both fields null
    // the result is UpdateGlobalEquipmentResponse{}.
    return builder.replace(0, 2, "UpdateGlobalEquipmentResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateGlobalEquipmentResponse, Builder> {
    public ErrNo err_no;

    public String err_tips;

    public Builder() {
      // These match DEFAULT_ERR_NO and DEFAULT_ERR_TIPS, so a decoded reply that lacks either tag
      // reports success with an empty tip instead of null.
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
    public UpdateGlobalEquipmentResponse build() {
      return new UpdateGlobalEquipmentResponse(err_no, err_tips, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UpdateGlobalEquipmentResponse extends ProtoAdapter<UpdateGlobalEquipmentResponse> {
    public ProtoAdapter_UpdateGlobalEquipmentResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateGlobalEquipmentResponse.class);
    }

    @Override
    public int encodedSize(UpdateGlobalEquipmentResponse value) {
      return ErrNo.ADAPTER.encodedSizeWithTag(1, value.err_no)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_tips)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateGlobalEquipmentResponse value) throws IOException {
      ErrNo.ADAPTER.encodeWithTag(writer, 1, value.err_no);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_tips);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateGlobalEquipmentResponse decode(ProtoReader reader) throws IOException {
      // Starting from a fresh Builder leaves absent fields at their defaults, and a tag repeated
      // in the input overwrites the earlier value.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.err_no(ErrNo.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An error number that ErrNo does not list is kept as a raw varint under tag 1
              // rather than failing the decode. err_no keeps its previous value, and re-encoding
              // the message preserves the original number.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.err_tips(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // Tags skipped by readUnknownField are gathered by the reader and attached here, once the
      // loop has consumed the whole message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateGlobalEquipmentResponse redact(UpdateGlobalEquipmentResponse value) {
      Builder builder = value.newBuilder();
      // Neither field is changed; redaction here only drops the unrecognized bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
