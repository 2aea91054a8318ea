/*
 * Defines a protobuf message with three fields under tags 1 to 3, serialized by the Wire runtime:
 * a string img_uri, an ErrNo enum err_no and a string err_tips. The Builder seeds each field from
 * its DEFAULT_ constant, and decode fills the builder tag by tag. build() passes the values plus
 * any unknown bytes to the full constructor. encode writes them back in tag order, with the
 * unknown bytes last.
 */
package edu.drariza.page;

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
import edu.drariza.common.ErrNo;

import okio.ByteString;

/**
 * The uploaded image's uri, or the error number and tips. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class UploadImgResponse extends AndroidMessage<UploadImgResponse, UploadImgResponse.Builder> {
  public static final ProtoAdapter<UploadImgResponse> ADAPTER = new ProtoAdapter_UploadImgResponse();

  public static final Parcelable.Creator<UploadImgResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_IMG_URI = "";

  /**
   * Decode starts from a fresh Builder, so err_no is this value after decoding input that has no
   * tag 2, or whose only tag 2 holds a number with no ErrNo constant.
   */
  public static final ErrNo DEFAULT_ERR_NO = ErrNo.SUCCESS;

  public static final String DEFAULT_ERR_TIPS = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String img_uri;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.common.ErrNo#ADAPTER"
  )
  public final ErrNo err_no;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_tips;

  public UploadImgResponse(String img_uri, ErrNo err_no, String err_tips) {
    this(img_uri, err_no, err_tips, ByteString.EMPTY);
  }

  /**
   * No defaults are applied here. A caller passing null gets a null field, which encode omits,
   * toString skips and hashCode counts as 0.
   */
  public UploadImgResponse(String img_uri, ErrNo err_no, String err_tips, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.img_uri = img_uri;
    this.err_no = err_no;
    this.err_tips = err_tips;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.img_uri = img_uri;
    builder.err_no = err_no;
    builder.err_tips = err_tips;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UploadImgResponse)) return false;
    UploadImgResponse o = (UploadImgResponse) other;
    // && stops at the first mismatch, so messages with different unknown bytes are unequal
    // whatever their fields hold. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(img_uri, o.img_uri)
        && Internal.equals(err_no, o.err_no)
        && Internal.equals(err_tips, o.err_tips);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (img_uri != null ? img_uri.hashCode() : 0);
      result = result * 37 + (err_no != null ? err_no.hashCode() : 0);
      result = result * 37 + (err_tips != null ? err_tips.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With err_no set and both strings null, only ", err_no=..." is appended, and the replace
    // below yields "UploadImgResponse{err_no=...}". With all three null the result is
    // "UploadImgResponse{}".
    if (img_uri != null) builder.append(", img_uri=").append(img_uri);
    if (err_no != null) builder.append(", err_no=").append(err_no);
    if (err_tips != null) builder.append(", err_tips=").append(err_tips);
    return builder.replace(0, 2, "UploadImgResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UploadImgResponse, Builder> {
    public String img_uri;

    public ErrNo err_no;

    public String err_tips;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      img_uri = DEFAULT_IMG_URI;
      err_no = DEFAULT_ERR_NO;
      err_tips = DEFAULT_ERR_TIPS;
    }

    public Builder img_uri(String img_uri) {
      this.img_uri = img_uri;
      return this;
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
    public UploadImgResponse build() {
      // buildUnknownFields returns the bytes gathered by addUnknownField(s), so an unrecognized
      // ErrNo number or unknown tag read by decode is carried into the new message.
      return new UploadImgResponse(img_uri, err_no, err_tips, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UploadImgResponse extends ProtoAdapter<UploadImgResponse> {
    public ProtoAdapter_UploadImgResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UploadImgResponse.class);
    }

    @Override
    public int encodedSize(UploadImgResponse value) {
      // Must equal what encode writes, with null fields counting 0, because an enclosing
      // length-delimited field uses this size as its prefix. A change to one method needs the same
      // change in the other.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.img_uri)
          + ErrNo.ADAPTER.encodedSizeWithTag(2, value.err_no)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.err_tips)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UploadImgResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.img_uri);
      ErrNo.ADAPTER.encodeWithTag(writer, 2, value.err_no);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.err_tips);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UploadImgResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.img_uri(ProtoAdapter.STRING.decode(reader)); break;
          // EnumConstantNotFoundException means the number has no ErrNo constant. Storing it as a
          // VARINT unknown field under tag 2 lets a re-encode send it unchanged, while err_no
          // keeps its prior value.
          case 2: {
            try {
              builder.err_no(ErrNo.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.err_tips(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any tag other than 1 to 3 is kept by the reader for endMessageAndGetUnknownFields
            // below instead of being dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UploadImgResponse redact(UploadImgResponse value) {
      Builder builder = value.newBuilder();
      // No field is marked redacted, so only the unknown bytes are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
