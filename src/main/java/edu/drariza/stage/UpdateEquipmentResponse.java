/*
 * An immutable reply message holding an error code and an error text, plus its wire adapter and
 * builder. Decoding fills a Builder tag by tag and builds the reply. Encoding writes the code,
 * then the text, then any retained unknown bytes. newBuilder turns a reply back into a Builder for
 * copying or redacting.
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

public final class UpdateEquipmentResponse extends AndroidMessage<UpdateEquipmentResponse, UpdateEquipmentResponse.Builder> {
  public static final ProtoAdapter<UpdateEquipmentResponse> ADAPTER = new ProtoAdapter_UpdateEquipmentResponse();

  public static final Parcelable.Creator<UpdateEquipmentResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Set by the Builder constructor, so a decoded reply that lacks tag 1 reports SUCCESS rather
   * than null.
   */
  public static final ErrNo DEFAULT_ERR_NO = ErrNo.SUCCESS;

  public static final String DEFAULT_ERR_TIPS = "";

  /**
   * 错误码
   */
  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.ErrNo#ADAPTER"
  )
  public final ErrNo err_no;

  /**
   * 错误信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String err_tips;

  public UpdateEquipmentResponse(ErrNo err_no, String err_tips) {
    // Skips the Builder, so nulls passed here stay null and no unknown bytes are kept.
    this(err_no, err_tips, ByteString.EMPTY);
  }

  public UpdateEquipmentResponse(ErrNo err_no, String err_tips, ByteString unknownFields) {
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
    if (!(other instanceof UpdateEquipmentResponse)) return false;
    UpdateEquipmentResponse o = (UpdateEquipmentResponse) other;
    // Unknown bytes are compared first, so replies differing only in retained unknown data are
    // unequal; Internal.equals lets two nulls match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(err_no, o.err_no)
        && Internal.equals(err_tips, o.err_tips);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field, with 0 meaning not yet computed. For unknown hash u, err_no
    // hash e and err_tips hash t, the value is (u*37+e)*37+t.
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
    // Each present field carries a leading ", " that replace turns into the class name. For
    // example, err_no null and err_tips "busy" gives "UpdateEquipmentResponse{err_tips=busy}".
    return builder.replace(0, 2, "UpdateEquipmentResponse{").append('}').toString();
  }

  public static final class ProtoAdapter_UpdateEquipmentResponse extends ProtoAdapter<UpdateEquipmentResponse> {
    public ProtoAdapter_UpdateEquipmentResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateEquipmentResponse.class);
    }

    @Override
    public int encodedSize(UpdateEquipmentResponse value) {
      // Must match encode: null fields add nothing and unknown bytes count at their raw length.
      return ErrNo.ADAPTER.encodedSizeWithTag(1, value.err_no)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.err_tips)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateEquipmentResponse value) throws IOException {
      ErrNo.ADAPTER.encodeWithTag(writer, 1, value.err_no);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err_tips);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateEquipmentResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.err_no(ErrNo.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An error number with no constant here is kept as a varint unknown field under tag
              // 1, so it survives re-encoding. err_no keeps what the Builder already held, which
              // is SUCCESS by default.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.err_tips(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Other tags are skipped and buffered by the reader for endMessageAndGetUnknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UpdateEquipmentResponse redact(UpdateEquipmentResponse value) {
      Builder builder = value.newBuilder();
      // Drops only unknown fields; err_no and err_tips are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UpdateEquipmentResponse, Builder> {
    public ErrNo err_no;

    public String err_tips;

    public Builder() {
      err_no = DEFAULT_ERR_NO;
      err_tips = DEFAULT_ERR_TIPS;
    }

    /**
     * 错误码
     */
    public Builder err_no(ErrNo err_no) {
      this.err_no = err_no;
      return this;
    }

    /**
     * 错误信息
     */
    public Builder err_tips(String err_tips) {
      this.err_tips = err_tips;
      return this;
    }

    @Override
    public UpdateEquipmentResponse build() {
      // Passes on the unknown bytes collected through addUnknownField(s).
      return new UpdateEquipmentResponse(err_no, err_tips, super.buildUnknownFields());
    }
  }
}
