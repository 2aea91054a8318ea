/*
 * Carries one nested NpyFrontierUrls message as an immutable Wire message that can also be passed
 * through an Android Parcel. Builder holds the nested value and unknown fields until build()
 * freezes them, and newBuilder() copies an instance back into a Builder. The adapter delegates the
 * nested value to NpyFrontierUrls.ADAPTER under tag 1 and keeps other tags as unknown bytes.
 * equals, hashCode and toString rely on the nested message's own implementations.
 */
package edu.drariza.courseware;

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
 * The room's frontier urls. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetNpyFrontierResponse extends AndroidMessage<GetNpyFrontierResponse, GetNpyFrontierResponse.Builder> {
  public static final ProtoAdapter<GetNpyFrontierResponse> ADAPTER = new ProtoAdapter_GetNpyFrontierResponse();

  public static final Parcelable.Creator<GetNpyFrontierResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * A nested message, written as a length-delimited field under tag 1. It is null when the
   * response carried none.
   */
  @WireField(
      tag = 1,
      adapter = "edu.drariza.courseware.NpyFrontierUrls#ADAPTER"
  )
  public final NpyFrontierUrls frontier_urls;

  public GetNpyFrontierResponse(NpyFrontierUrls frontier_urls) {
    this(frontier_urls, ByteString.EMPTY);
  }

  public GetNpyFrontierResponse(NpyFrontierUrls frontier_urls, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.frontier_urls = frontier_urls;
  }

  @Override
  public Builder newBuilder() {
    // The nested value is handed to the builder as is, and is not rebuilt.
    Builder builder = new Builder();
    builder.frontier_urls = frontier_urls;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetNpyFrontierResponse)) return false;
    GetNpyFrontierResponse o = (GetNpyFrontierResponse) other;
    // Equality defers to NpyFrontierUrls.equals for the nested value, with null matching only
    // null, and also requires equal unknown bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(frontier_urls, o.frontier_urls);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Uses the nested message's hashCode, or 0 when it is absent, after the unknown-bytes hash
      // times 37.
      result = result * 37 + (frontier_urls != null ? frontier_urls.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The nested message prints through its own toString inside
    // "GetNpyFrontierResponse{frontier_urls=...}".
    if (frontier_urls != null) builder.append(", frontier_urls=").append(frontier_urls);
    return builder.replace(0, 2, "GetNpyFrontierResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetNpyFrontierResponse, Builder> {
    /**
     * Unlike the scalar fields of the other messages, this starts null, so build() without a
     * setter, or decoding bytes without tag 1, leaves frontier_urls null.
     */
    public NpyFrontierUrls frontier_urls;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    public Builder frontier_urls(NpyFrontierUrls frontier_urls) {
      this.frontier_urls = frontier_urls;
      return this;
    }

    @Override
    public GetNpyFrontierResponse build() {
      return new GetNpyFrontierResponse(frontier_urls, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetNpyFrontierResponse extends ProtoAdapter<GetNpyFrontierResponse> {
    public ProtoAdapter_GetNpyFrontierResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetNpyFrontierResponse.class);
    }

    @Override
    public int encodedSize(GetNpyFrontierResponse value) {
      // A null value adds nothing. Otherwise the size is the tag, a length prefix and the nested
      // message's own encoded size.
      return NpyFrontierUrls.ADAPTER.encodedSizeWithTag(1, value.frontier_urls)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetNpyFrontierResponse value) throws IOException {
      NpyFrontierUrls.ADAPTER.encodeWithTag(writer, 1, value.frontier_urls);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetNpyFrontierResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 is decoded as a whole NpyFrontierUrls. A second occurrence replaces the
          // first rather than merging into it.
          case 1: builder.frontier_urls(NpyFrontierUrls.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Closes the message opened before the loop and attaches the unknown bytes read in it, so it
      // must follow the loop.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetNpyFrontierResponse redact(GetNpyFrontierResponse value) {
      // Removes only this message's unknown bytes. The nested frontier_urls is passed through
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
