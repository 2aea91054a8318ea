/*
 * Holds an error number and an error text (tags 1 and 2) as a Wire protobuf message for Android.
 * Encoding writes err_no through ErrNo's adapter and err_tips as a string, then any unknown bytes.
 * Decoding rebuilds the message through Builder, whose defaults are ErrNo.SUCCESS and "". CREATOR
 * parcels instances through ADAPTER, and newBuilder hands the current values, unknown bytes
 * included, to a Builder for edits.
 */
package edu.drariza.handup;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import edu.drariza.common.ErrNo;

import java.io.IOException;

import okio.ByteString;

/**
 * The server's answer with the user's hand-up state.
 */
public final class GetUserHandupResponse extends AndroidMessage<GetUserHandupResponse, GetUserHandupResponse.Builder> {
  public static final ProtoAdapter<GetUserHandupResponse> ADAPTER = new ProtoAdapter_GetUserHandupResponse();

  public static final Parcelable.Creator<GetUserHandupResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Matches the Builder's starting err_no, so a response with no tag 1 decodes as SUCCESS.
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

  public GetUserHandupResponse(ErrNo err_no, String err_tips) {
    this(err_no, err_tips, ByteString.EMPTY);
  }

  public GetUserHandupResponse(ErrNo err_no, String err_tips, ByteString unknownFields) {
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
    if (!(other instanceof GetUserHandupResponse)) return false;
    GetUserHandupResponse o = (GetUserHandupResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(err_no, o.err_no)
        && Internal.equals(err_tips, o.err_tips);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // err_no adds its enum hashCode, which is identity-based and can differ between runs, so the
      // cached value only holds within one process.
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
    return builder.replace(0, 2, "GetUserHandupResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserHandupResponse, Builder> {
    public ErrNo err_no;

    public String err_tips;

    public Builder() {
      // With these starting values, an empty wire message builds SUCCESS with empty tips instead
      // of nulls.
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
    public GetUserHandupResponse build() {
      return new GetUserHandupResponse(err_no, err_tips, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GetUserHandupResponse extends ProtoAdapter<GetUserHandupResponse> {
    public ProtoAdapter_GetUserHandupResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserHandupResponse.class);
    }

    @Override
    public int encodedSize(GetUserHandupResponse value) {
      return ErrNo.ADAPTER.encodedSizeWithTag(1, value.err_no)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_tips)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserHandupResponse value) throws IOException {
      // The enum is written as its number in varint form; a null err_no is skipped.
      ErrNo.ADAPTER.encodeWithTag(writer, 1, value.err_no);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_tips);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserHandupResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A number that ErrNo doesn't define throws EnumConstantNotFoundException. The catch
            // keeps that number as an unknown varint under tag 1 instead of failing, and err_no
            // keeps its earlier value, which is SUCCESS if tag 1 was not seen before. The
            // undefined number is then written back from unknownFields on encode.
            try {
              builder.err_no(ErrNo.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Holds the tips text; a repeated tag 2 replaces the earlier one.
          case 2: builder.err_tips(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserHandupResponse redact(GetUserHandupResponse value) {
      // Clearing the unknown fields also drops any error number that decode could not map to
      // ErrNo.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
