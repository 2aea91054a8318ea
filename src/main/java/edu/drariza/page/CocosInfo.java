/*
 * Holds two repeated string lists, cocos urls under tag 1 and zip urls under tag 2, as an
 * immutable Wire protobuf message. The constructors copy the lists into unmodifiable ones, and
 * newBuilder hands out mutable copies for editing. The adapter writes each string as its own
 * tagged record, and decode appends each record to the Builder's lists in arrival order. Unknown
 * tags are kept as bytes and written back, and CREATOR parcels through the adapter.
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
import java.util.List;

import okio.ByteString;

/**
 * Where a cocos page loads from. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class CocosInfo extends AndroidMessage<CocosInfo, CocosInfo.Builder> {
  public static final ProtoAdapter<CocosInfo> ADAPTER = new ProtoAdapter_CocosInfo();

  public static final Parcelable.Creator<CocosInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> cocos_urls;

  /**
   * The zipped package of each cocos url, paired with cocos_urls by index (the courseware preloader
   * downloads and unzips them).
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> zip_urls;

  /**
   * Older callers pass only cocos_urls, so zip_urls defaults to an empty list here and in the next
   * constructor.
   */
  public CocosInfo(List<String> cocos_urls) {
    this(cocos_urls, java.util.Collections.<String>emptyList(), ByteString.EMPTY);
  }

  public CocosInfo(List<String> cocos_urls, ByteString unknownFields) {
    this(cocos_urls, java.util.Collections.<String>emptyList(), unknownFields);
  }

  /**
   * The copies mean that later edits to the caller's or the builder's lists do not reach this
   * message.
   */
  public CocosInfo(List<String> cocos_urls, List<String> zip_urls, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.cocos_urls = Internal.immutableCopyOf("cocos_urls", cocos_urls);
    this.zip_urls = Internal.immutableCopyOf("zip_urls", zip_urls);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the Builder its own mutable copies, so adding to builder.cocos_urls leaves this
    // message unchanged.
    builder.cocos_urls = Internal.copyOf("cocos_urls", cocos_urls);
    builder.zip_urls = Internal.copyOf("zip_urls", zip_urls);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CocosInfo)) return false;
    CocosInfo o = (CocosInfo) other;
    // The lists are compared element by element in order, so the same urls in a different order
    // make the messages unequal. Neither list can be null after the constructor's copy.
    return unknownFields().equals(o.unknownFields())
        && cocos_urls.equals(o.cocos_urls)
        && zip_urls.equals(o.zip_urls);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The list hashes depend on order, just as equals does, and the result is cached in the
      // inherited field with 0 meaning not yet computed.
      result = result * 37 + cocos_urls.hashCode();
      result = result * 37 + zip_urls.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists are left out. With both lists empty, the replace on the empty builder yields
    // CocosInfo{}.
    if (!cocos_urls.isEmpty()) builder.append(", cocos_urls=").append(cocos_urls);
    if (!zip_urls.isEmpty()) builder.append(", zip_urls=").append(zip_urls);
    return builder.replace(0, 2, "CocosInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CocosInfo, Builder> {
    public List<String> cocos_urls;

    public List<String> zip_urls;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      cocos_urls = Internal.newMutableList();
      zip_urls = Internal.newMutableList();
    }

    public Builder cocos_urls(List<String> cocos_urls) {
      // Throws if any element is null. The list itself is stored as passed and is copied only when
      // build() runs.
      Internal.checkElementsNotNull(cocos_urls);
      this.cocos_urls = cocos_urls;
      return this;
    }

    public Builder zip_urls(List<String> zip_urls) {
      Internal.checkElementsNotNull(zip_urls);
      this.zip_urls = zip_urls;
      return this;
    }

    @Override
    public CocosInfo build() {
      return new CocosInfo(cocos_urls, zip_urls, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CocosInfo extends ProtoAdapter<CocosInfo> {
    public ProtoAdapter_CocosInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, CocosInfo.class);
    }

    @Override
    public int encodedSize(CocosInfo value) {
      // Strings cannot be packed, so every element pays its own tag and length. For cocos_urls
      // ["a", "bc"] that is 3 + 4 = 7 bytes.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.cocos_urls)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.zip_urls)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CocosInfo value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.cocos_urls);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.zip_urls);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CocosInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record adds one url to the list, so two records decode to a two-element
          // list in wire order.
          case 1: builder.cocos_urls.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.zip_urls.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CocosInfo redact(CocosInfo value) {
      // No list is marked redacted. The urls are kept and only unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
