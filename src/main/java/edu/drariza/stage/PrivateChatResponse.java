/*
 * Immutable Wire protobuf reply for a private chat request, holding an ErrNo code and an error
 * text. Builder starts from ErrNo.SUCCESS and an empty text, so a decoded reply that lacks tag 1
 * has err_no SUCCESS. ProtoAdapter_PrivateChatResponse writes tag 1, tag 2, then preserved unknown
 * bytes; decode rebuilds through a Builder, storing unrecognised ErrNo numbers and unknown tags as
 * unknown fields. CREATOR wraps ADAPTER for Android Parcel transport.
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

import edu.drariza.common.ErrNo;

import java.io.IOException;

import okio.ByteString;

public final class PrivateChatResponse extends AndroidMessage<PrivateChatResponse, PrivateChatResponse.Builder> {
  public static final ProtoAdapter<PrivateChatResponse> ADAPTER = new ProtoAdapter_PrivateChatResponse();

  public static final Parcelable.Creator<PrivateChatResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Applied only by Builder(); the constructors take err_no as given, including null.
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

  /**
   * Starts with no unknown bytes, so encode writes only the two known fields.
   */
  public PrivateChatResponse(ErrNo err_no, String err_tips) {
    this(err_no, err_tips, ByteString.EMPTY);
  }

  public PrivateChatResponse(ErrNo err_no, String err_tips, ByteString unknownFields) {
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
    if (!(other instanceof PrivateChatResponse)) return false;
    PrivateChatResponse o = (PrivateChatResponse) other;
    // Unknown bytes take part in equality, so two replies with the same code and text differ if
    // one was decoded with extra tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(err_no, o.err_no)
        && Internal.equals(err_tips, o.err_tips);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the value, 0 standing for "not computed"; a hash that
    // equals 0 is recomputed each time.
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
    // The first two characters replaced are the ", " before the first printed field; with both
    // fields null the result is "PrivateChatResponse{}".
    return builder.replace(0, 2, "PrivateChatResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PrivateChatResponse, Builder> {
    public ErrNo err_no;

    public String err_tips;

    public Builder() {
      err_no = DEFAULT_ERR_NO;
      err_tips = DEFAULT_ERR_TIPS;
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
    public PrivateChatResponse build() {
      // Unknown bytes gathered by the builder, such as those copied in newBuilder, are carried
      // into the new reply.
      return new PrivateChatResponse(err_no, err_tips, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_PrivateChatResponse extends ProtoAdapter<PrivateChatResponse> {
    public ProtoAdapter_PrivateChatResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PrivateChatResponse.class);
    }

    @Override
    public int encodedSize(PrivateChatResponse value) {
      // Has to list the same tags as encode; a null err_no or err_tips adds 0 bytes.
      return ErrNo.ADAPTER.encodedSizeWithTag(1, value.err_no)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_tips)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PrivateChatResponse value) throws IOException {
      ErrNo.ADAPTER.encodeWithTag(writer, 1, value.err_no);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_tips);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PrivateChatResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be passed to endMessageAndGetUnknownFields once the tag loop ends.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An ErrNo number with no matching constant makes the adapter throw; the number is
              // kept as a varint unknown field under tag 1 and err_no stays SUCCESS.
              builder.err_no(ErrNo.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.err_tips(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Skips and records any other tag so it is written back on the next encode.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must follow the loop so all unknown fields read for this token are attached before
      // build().
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Only the unknown bytes are removed; err_no and err_tips are copied unchanged.
     */
    @Override
    public PrivateChatResponse redact(PrivateChatResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
