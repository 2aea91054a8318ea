/*
 * Defines a protobuf message holding two repeated string fields, img_urls at tag 1 and pdf_urls at
 * tag 2, serialized by the Wire runtime. The Builder keeps mutable lists, and decode appends one
 * element to them per tag occurrence. The constructor stores the lists through
 * Internal.immutableCopyOf, and newBuilder hands them back to a builder through Internal.copyOf.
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
 * The urls of a courseware file: its images and its pdfs, the first of each list the primary, the second the backup. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class UrlInfo extends AndroidMessage<UrlInfo, UrlInfo.Builder> {
  public static final ProtoAdapter<UrlInfo> ADAPTER = new ProtoAdapter_UrlInfo();

  public static final Parcelable.Creator<UrlInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> img_urls;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> pdf_urls;

  public UrlInfo(List<String> img_urls, List<String> pdf_urls) {
    this(img_urls, pdf_urls, ByteString.EMPTY);
  }

  public UrlInfo(List<String> img_urls, List<String> pdf_urls, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals, hashCode and toString call methods on these lists without null checks, so they rely
    // on this step yielding a non-null list.
    this.img_urls = Internal.immutableCopyOf("img_urls", img_urls);
    this.pdf_urls = Internal.immutableCopyOf("pdf_urls", pdf_urls);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.img_urls = Internal.copyOf(img_urls);
    builder.pdf_urls = Internal.copyOf(pdf_urls);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UrlInfo)) return false;
    UrlInfo o = (UrlInfo) other;
    // List equality is order-sensitive, so the same urls in a different order make the messages
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && img_urls.equals(o.img_urls)
        && pdf_urls.equals(o.pdf_urls);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + img_urls.hashCode();
      // With unknown-bytes hash u and list hashes i and p, the result is (u * 37 + i) * 37 + p. An
      // empty list adds 1, the List hash of no elements, not 0.
      result = result * 37 + pdf_urls.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists are left out, so a message with both lists empty prints "UrlInfo{}".
    if (!img_urls.isEmpty()) builder.append(", img_urls=").append(img_urls);
    if (!pdf_urls.isEmpty()) builder.append(", pdf_urls=").append(pdf_urls);
    return builder.replace(0, 2, "UrlInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UrlInfo, Builder> {
    public List<String> img_urls;

    public List<String> pdf_urls;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Fresh mutable lists let decode call add directly on these fields.
      img_urls = Internal.newMutableList();
      pdf_urls = Internal.newMutableList();
    }

    public Builder img_urls(List<String> img_urls) {
      // Null elements are rejected before storing. The builder then keeps the caller's list object
      // itself, so later edits to that list show up in build().
      Internal.checkElementsNotNull(img_urls);
      this.img_urls = img_urls;
      return this;
    }

    public Builder pdf_urls(List<String> pdf_urls) {
      Internal.checkElementsNotNull(pdf_urls);
      this.pdf_urls = pdf_urls;
      return this;
    }

    @Override
    public UrlInfo build() {
      return new UrlInfo(img_urls, pdf_urls, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UrlInfo extends ProtoAdapter<UrlInfo> {
    public ProtoAdapter_UrlInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UrlInfo.class);
    }

    @Override
    public int encodedSize(UrlInfo value) {
      // Strings are never packed, so each element is sized and later written as its own tag-1 or
      // tag-2 field. An empty list adds 0 bytes.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.img_urls)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.pdf_urls)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UrlInfo value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.img_urls);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.pdf_urls);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UrlInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence appends one element, so the order of a tag's values is kept even when
          // tags interleave: 1 "a", 2 "p", 1 "b" gives img_urls [a, b] and pdf_urls [p].
          case 1: builder.img_urls.add(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.pdf_urls.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UrlInfo redact(UrlInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
