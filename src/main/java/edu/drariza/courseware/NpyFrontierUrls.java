/*
 * Defines a one-string protobuf message (tag 1) together with its builder and its wire adapter.
 * Decoding fills a Builder tag by tag, then build() turns the builder's url and the captured
 * unknown bytes into an immutable message. newBuilder goes the other way, so a copy can be edited
 * and rebuilt. Encoding writes the url first and the unknown bytes after it, the same order in
 * which encodedSize adds them up.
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
 * The frontier urls of a room: the cocos frontier's url. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class NpyFrontierUrls extends AndroidMessage<NpyFrontierUrls, NpyFrontierUrls.Builder> {
  public static final ProtoAdapter<NpyFrontierUrls> ADAPTER = new ProtoAdapter_NpyFrontierUrls();

  public static final Parcelable.Creator<NpyFrontierUrls> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_COCOS_FRONTIER_URL = "";

  /**
   * Boxed and nullable. A message built with null omits tag 1 on the wire, while one decoded
   * through the Builder falls back to the default constant when tag 1 is absent.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cocos_frontier_url;

  public NpyFrontierUrls(String cocos_frontier_url) {
    this(cocos_frontier_url, ByteString.EMPTY);
  }

  public NpyFrontierUrls(String cocos_frontier_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.cocos_frontier_url = cocos_frontier_url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cocos_frontier_url = cocos_frontier_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NpyFrontierUrls)) return false;
    NpyFrontierUrls o = (NpyFrontierUrls) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cocos_frontier_url, o.cocos_frontier_url);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Multiplying by 37 before adding mixes the url into the unknown-field hash. A null url adds
      // 0.
      result = result * 37 + (cocos_frontier_url != null ? cocos_frontier_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", ", and replace(0, 2, ...) overwrites the first such
    // prefix with the type name. For example, ", cocos_frontier_url=x" becomes
    // "NpyFrontierUrls{cocos_frontier_url=x}". A null url is left out.
    if (cocos_frontier_url != null) builder.append(", cocos_frontier_url=").append(cocos_frontier_url);
    return builder.replace(0, 2, "NpyFrontierUrls{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<NpyFrontierUrls, Builder> {
    public String cocos_frontier_url;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      cocos_frontier_url = DEFAULT_COCOS_FRONTIER_URL;
    }

    public Builder cocos_frontier_url(String cocos_frontier_url) {
      this.cocos_frontier_url = cocos_frontier_url;
      return this;
    }

    @Override
    public NpyFrontierUrls build() {
      return new NpyFrontierUrls(cocos_frontier_url, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_NpyFrontierUrls extends ProtoAdapter<NpyFrontierUrls> {
    public ProtoAdapter_NpyFrontierUrls() {
      super(FieldEncoding.LENGTH_DELIMITED, NpyFrontierUrls.class);
    }

    @Override
    public int encodedSize(NpyFrontierUrls value) {
      // A non-null url costs one key byte, a varint length and its UTF-8 bytes, so "u/1" gives 1 +
      // 1 + 3 = 5. A null url adds 0 because Wire skips null values.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.cocos_frontier_url)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NpyFrontierUrls value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cocos_frontier_url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NpyFrontierUrls decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, each occurrence overwrites the earlier value, so the last one on the
          // wire wins.
          case 1: builder.cocos_frontier_url(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public NpyFrontierUrls redact(NpyFrontierUrls value) {
      // Only the unknown fields are dropped. The url is kept because it is not marked redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
