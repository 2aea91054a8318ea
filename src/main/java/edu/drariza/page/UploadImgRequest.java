/*
 * Defines a protobuf message with four fields under tags 1 to 4, serialized by the Wire runtime: a
 * string name, raw bytes data, a string seq_id and a SpecifyImg enum. The Builder starts every
 * field at its DEFAULT_ constant, and build() hands them to the full constructor. The nested
 * adapter writes the fields in tag order followed by the unknown bytes, and reads them back in any
 * order. equals and hashCode cover all four fields plus the unknown bytes, and hashCode caches its
 * result.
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

import okio.ByteString;

/**
 * Uploads a page image: its name, bytes, the page seq id and which picture it is. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class UploadImgRequest extends AndroidMessage<UploadImgRequest, UploadImgRequest.Builder> {
  public static final ProtoAdapter<UploadImgRequest> ADAPTER = new ProtoAdapter_UploadImgRequest();

  public static final Parcelable.Creator<UploadImgRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

  public static final String DEFAULT_SEQ_ID = "";

  /**
   * This is also the value specify_img keeps when an incoming enum number has no SpecifyImg
   * constant, unless an earlier tag 4 in the same input already set it.
   */
  public static final SpecifyImg DEFAULT_SPECIFY_IMG = SpecifyImg.SpecifyImgUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString data;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String seq_id;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.page.SpecifyImg#ADAPTER"
  )
  public final SpecifyImg specify_img;

  public UploadImgRequest(String name, ByteString data, String seq_id, SpecifyImg specify_img) {
    this(name, data, seq_id, specify_img, ByteString.EMPTY);
  }

  /**
   * Stores the values as given, nulls included; only the Builder applies the DEFAULT_ constants.
   */
  public UploadImgRequest(String name, ByteString data, String seq_id, SpecifyImg specify_img, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.data = data;
    this.seq_id = seq_id;
    this.specify_img = specify_img;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.data = data;
    builder.seq_id = seq_id;
    builder.specify_img = specify_img;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UploadImgRequest)) return false;
    UploadImgRequest o = (UploadImgRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(data, o.data)
        && Internal.equals(seq_id, o.seq_id)
        && Internal.equals(specify_img, o.specify_img);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step is result * 37 plus the field's hash, with null counting as 0. For unknown-bytes
      // hash u and name hash n the first step gives u * 37 + n, and data, seq_id and specify_img
      // follow in that order.
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      result = result * 37 + (seq_id != null ? seq_id.hashCode() : 0);
      result = result * 37 + (specify_img != null ? specify_img.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each set field adds a part led by ", ", and the replace below turns the first separator into
    // the prefix. With only name a and seq_id 7 set, ", name=a, seq_id=7" becomes
    // "UploadImgRequest{name=a, seq_id=7}".
    if (name != null) builder.append(", name=").append(name);
    if (data != null) builder.append(", data=").append(data);
    if (seq_id != null) builder.append(", seq_id=").append(seq_id);
    if (specify_img != null) builder.append(", specify_img=").append(specify_img);
    return builder.replace(0, 2, "UploadImgRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UploadImgRequest, Builder> {
    public String name;

    public ByteString data;

    public String seq_id;

    public SpecifyImg specify_img;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      name = DEFAULT_NAME;
      data = DEFAULT_DATA;
      seq_id = DEFAULT_SEQ_ID;
      specify_img = DEFAULT_SPECIFY_IMG;
    }

    /**
     * Each setter overwrites the earlier value and returns the builder. Decode relies on this, so
     * when a tag repeats in the input the last occurrence wins.
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder data(ByteString data) {
      this.data = data;
      return this;
    }

    public Builder seq_id(String seq_id) {
      this.seq_id = seq_id;
      return this;
    }

    public Builder specify_img(SpecifyImg specify_img) {
      this.specify_img = specify_img;
      return this;
    }

    @Override
    public UploadImgRequest build() {
      return new UploadImgRequest(name, data, seq_id, specify_img, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UploadImgRequest extends ProtoAdapter<UploadImgRequest> {
    public ProtoAdapter_UploadImgRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UploadImgRequest.class);
    }

    @Override
    public int encodedSize(UploadImgRequest value) {
      // A null field adds 0 here and is skipped by encode. That keeps this sum equal to the bytes
      // encode writes, which an enclosing length-delimited field uses as its prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.seq_id)
          + SpecifyImg.ADAPTER.encodedSizeWithTag(4, value.specify_img)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UploadImgRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.seq_id);
      SpecifyImg.ADAPTER.encodeWithTag(writer, 4, value.specify_img);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UploadImgRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.data(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.seq_id(ProtoAdapter.STRING.decode(reader)); break;
          // An enum number with no SpecifyImg constant throws EnumConstantNotFoundException. The
          // number is then kept as a VARINT unknown field under tag 4, so re-encoding still sends
          // it while specify_img keeps its prior value.
          case 4: {
            try {
              builder.specify_img(SpecifyImg.ADAPTER.decode(reader));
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
      // Tags other than 1 to 4 were buffered by readUnknownField. Closing the message with the
      // token from beginMessage returns them here for the builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UploadImgRequest redact(UploadImgRequest value) {
      Builder builder = value.newBuilder();
      // No field here is marked redacted, so redaction keeps all four values and drops only the
      // unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
