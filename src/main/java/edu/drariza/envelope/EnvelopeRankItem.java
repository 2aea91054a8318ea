/*
 * Immutable Wire message that pairs an EnvelopeReceiveInfo (tag 1) with a RankUserInfo (tag 2);
 * either may be null. Instances come from the constructors or the Builder. ADAPTER sizes, encodes,
 * decodes and redacts them, handing each field to the nested type's own ADAPTER, and CREATOR
 * reuses ADAPTER so an item can travel through an Android Parcel. Tags the decoder does not
 * recognise are kept as unknown fields and written back out on encode.
 */
package edu.drariza.envelope;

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

import java.io.IOException;

public final class EnvelopeRankItem extends AndroidMessage<EnvelopeRankItem, EnvelopeRankItem.Builder> {
  public static final ProtoAdapter<EnvelopeRankItem> ADAPTER = new ProtoAdapter_EnvelopeRankItem();

  /**
   * Must stay below ADAPTER: static fields initialise in source order, so moving this line above
   * it would pass a null adapter to newCreator.
   */
  public static final Parcelable.Creator<EnvelopeRankItem> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.envelope.EnvelopeReceiveInfo#ADAPTER"
  )
  public final EnvelopeReceiveInfo receive_info;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.envelope.RankUserInfo#ADAPTER"
  )
  public final RankUserInfo user_info;

  public EnvelopeRankItem(EnvelopeReceiveInfo receive_info, RankUserInfo user_info) {
    this(receive_info, user_info, ByteString.EMPTY);
  }

  public EnvelopeRankItem(EnvelopeReceiveInfo receive_info, RankUserInfo user_info,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.receive_info = receive_info;
    this.user_info = user_info;
  }

  /**
   * Copies the two references and the unknown bytes into a new Builder, so changes to the Builder
   * never alter this instance; the nested messages themselves are shared, not cloned.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.receive_info = receive_info;
    builder.user_info = user_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields take part in the comparison, so two items with equal fields but different
   * unrecognised bytes are unequal; Internal.equals treats two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnvelopeRankItem)) return false;
    EnvelopeRankItem o = (EnvelopeRankItem) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(receive_info, o.receive_info)
        && Internal.equals(user_info, o.user_info);
  }

  /**
   * Caches the result in the inherited hashCode field, which uses 0 to mean not yet computed, so a
   * hash that comes out as exactly 0 is recomputed on every call. With unknown-field hash u and
   * field hashes r and s (0 for null), the result is (u*37 + r)*37 + s, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (receive_info != null ? receive_info.hashCode() : 0);
      result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Null fields are skipped, and every present field is appended with a leading ", ".
    if (receive_info != null) builder.append(", receive_info=").append(receive_info);
    if (user_info != null) builder.append(", user_info=").append(user_info);
    return DisplayUtils.buildToString(builder, 0, 2, "EnvelopeRankItem{", '}');
  }

  public static final class Builder extends Message.Builder<EnvelopeRankItem, Builder> {
    public EnvelopeReceiveInfo receive_info;

    public RankUserInfo user_info;

    public Builder() {
    }

    public Builder receive_info(EnvelopeReceiveInfo receive_info) {
      this.receive_info = receive_info;
      return this;
    }

    public Builder user_info(RankUserInfo user_info) {
      this.user_info = user_info;
      return this;
    }

    @Override
    public EnvelopeRankItem build() {
      // buildUnknownFields returns whatever was added through addUnknownFields, which is how
      // decode carries unrecognised tags into the result.
      return new EnvelopeRankItem(receive_info, user_info, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_EnvelopeRankItem extends ProtoAdapter<EnvelopeRankItem> {
    public ProtoAdapter_EnvelopeRankItem() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeRankItem.class);
    }

    /**
     * encodedSizeWithTag counts 0 bytes for a null field, so an item with neither field set sizes
     * to just its unknown-field bytes.
     */
    @Override
    public int encodedSize(EnvelopeRankItem value) {
      return EnvelopeReceiveInfo.ADAPTER.encodedSizeWithTag(1, value.receive_info)
          + RankUserInfo.ADAPTER.encodedSizeWithTag(2, value.user_info)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeRankItem value) throws IOException {
      // Null fields are skipped; the unknown bytes are appended last, exactly as they were read.
      EnvelopeReceiveInfo.ADAPTER.encodeWithTag(writer, 1, value.receive_info);
      RankUserInfo.ADAPTER.encodeWithTag(writer, 2, value.user_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeRankItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bounds. If a tag appears twice, the later
      // value wins because the setter overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.receive_info(EnvelopeReceiveInfo.ADAPTER.decode(reader)); break;
          case 2: builder.user_info(RankUserInfo.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must come after the loop: it closes the message opened with this token and returns the
      // bytes that readUnknownField stepped over.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Redacts each nested message through its own adapter, leaves null fields null and drops all
     * unknown fields from the copy.
     */
    @Override
    public EnvelopeRankItem redact(EnvelopeRankItem value) {
      Builder builder = value.newBuilder();
      if (builder.receive_info != null) builder.receive_info = EnvelopeReceiveInfo.ADAPTER.redact(builder.receive_info);
      if (builder.user_info != null) builder.user_info = RankUserInfo.ADAPTER.redact(builder.user_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
