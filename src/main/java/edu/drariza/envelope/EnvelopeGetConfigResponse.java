/*
 * Wire protobuf message wrapping one nested BatterEnvelopeConfig message under tag 1, plus
 * preserved unknown fields. Its ADAPTER hands the nested field's sizing, encoding, decoding and
 * redaction to BatterEnvelopeConfig.ADAPTER, so the inner message's rules apply unchanged. Unlike
 * the scalar messages here, the Builder sets no default, so the field is null whenever tag 1 is
 * missing from the bytes or the constructor is passed null.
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

import java.io.IOException;

import okio.ByteString;

/**
 * The red envelope settings of a room: the batter (combo) envelope config EnvelopeManagerImpl
 * keeps. The callers show no tag: numbered 1.
 */
public final class EnvelopeGetConfigResponse extends AndroidMessage<EnvelopeGetConfigResponse, EnvelopeGetConfigResponse.Builder> {
  public static final ProtoAdapter<EnvelopeGetConfigResponse> ADAPTER = new ProtoAdapter_EnvelopeGetConfigResponse();

  public static final Parcelable.Creator<EnvelopeGetConfigResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.envelope.BatterEnvelopeConfig#ADAPTER"
  )
  public final BatterEnvelopeConfig batter_envelopeConfig;

  /**
   * The nested config is stored by reference, exactly as passed.
   */
  public EnvelopeGetConfigResponse(BatterEnvelopeConfig batter_envelopeConfig) {
    this(batter_envelopeConfig, ByteString.EMPTY);
  }

  public EnvelopeGetConfigResponse(BatterEnvelopeConfig batter_envelopeConfig, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.batter_envelopeConfig = batter_envelopeConfig;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.batter_envelopeConfig = batter_envelopeConfig;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnvelopeGetConfigResponse)) return false;
    EnvelopeGetConfigResponse o = (EnvelopeGetConfigResponse) other;
    // Equality recurses into BatterEnvelopeConfig.equals through Internal.equals, so two responses
    // with equal nested configs are equal even when the config objects are different instances.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(batter_envelopeConfig, o.batter_envelopeConfig);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The nested config's own hashCode feeds the fold and a null config contributes 0, so a
      // response with no config and no unknown bytes hashes to the empty ByteString's hash times
      // 37.
      result = result * 37 + (batter_envelopeConfig != null ? batter_envelopeConfig.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The nested config prints through its own toString inside the braces.
    if (batter_envelopeConfig != null) builder.append(", batter_envelopeConfig=").append(batter_envelopeConfig);
    return builder.replace(0, 2, "EnvelopeGetConfigResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnvelopeGetConfigResponse, Builder> {
    public BatterEnvelopeConfig batter_envelopeConfig;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    public Builder batter_envelopeConfig(BatterEnvelopeConfig batter_envelopeConfig) {
      this.batter_envelopeConfig = batter_envelopeConfig;
      return this;
    }

    @Override
    public EnvelopeGetConfigResponse build() {
      return new EnvelopeGetConfigResponse(batter_envelopeConfig, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeGetConfigResponse extends ProtoAdapter<EnvelopeGetConfigResponse> {
    public ProtoAdapter_EnvelopeGetConfigResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeGetConfigResponse.class);
    }

    @Override
    public int encodedSize(EnvelopeGetConfigResponse value) {
      // The inner adapter's size counts the tag, the length prefix and the nested content.
      return BatterEnvelopeConfig.ADAPTER.encodedSizeWithTag(1, value.batter_envelopeConfig)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeGetConfigResponse value) throws IOException {
      BatterEnvelopeConfig.ADAPTER.encodeWithTag(writer, 1, value.batter_envelopeConfig);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeGetConfigResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The inner adapter reads the length-delimited bytes of tag 1 as a full
          // BatterEnvelopeConfig. A second tag 1 replaces the first rather than merging with it.
          case 1: builder.batter_envelopeConfig(BatterEnvelopeConfig.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The unknown bytes include any tags other than 1 that were skipped above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EnvelopeGetConfigResponse redact(EnvelopeGetConfigResponse value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested config so that its own redaction rules apply. The null
      // check is needed because a missing config has nothing to redact.
      if (builder.batter_envelopeConfig != null) builder.batter_envelopeConfig = BatterEnvelopeConfig.ADAPTER.redact(builder.batter_envelopeConfig);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
