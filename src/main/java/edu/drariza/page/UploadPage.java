/*
 * Defines a protobuf message pairing a string courseware_id at tag 1 with a nested Page message at
 * tag 2, serialized by the Wire runtime. The Builder defaults only courseware_id, so page stays
 * null until it is set or decoded. The nested adapter delegates tag 2 to Page.ADAPTER for sizing,
 * writing and reading. Unknown tags are kept as raw bytes and written after the known ones.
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
 * A page uploaded into a courseware ("upload_page"): the courseware and the page. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class UploadPage extends AndroidMessage<UploadPage, UploadPage.Builder> {
  public static final ProtoAdapter<UploadPage> ADAPTER = new ProtoAdapter_UploadPage();

  public static final Parcelable.Creator<UploadPage> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_COURSEWARE_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String courseware_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.page.Page#ADAPTER"
  )
  public final Page page;

  public UploadPage(String courseware_id, Page page) {
    this(courseware_id, page, ByteString.EMPTY);
  }

  /**
   * Stores both values as given; nothing here substitutes a default for a null page or
   * courseware_id.
   */
  public UploadPage(String courseware_id, Page page, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.courseware_id = courseware_id;
    this.page = page;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.courseware_id = courseware_id;
    builder.page = page;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UploadPage)) return false;
    UploadPage o = (UploadPage) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(courseware_id, o.courseware_id)
        && Internal.equals(page, o.page);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (courseware_id != null ? courseware_id.hashCode() : 0);
      // A null page folds in as 0, so with unknown-bytes hash u and courseware_id hash c the
      // result is (u * 37 + c) * 37.
      result = result * 37 + (page != null ? page.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (courseware_id != null) builder.append(", courseware_id=").append(courseware_id);
    // page is printed through its own toString and omitted when null, giving
    // "UploadPage{courseware_id=c1}" when only courseware_id is set.
    if (page != null) builder.append(", page=").append(page);
    return builder.replace(0, 2, "UploadPage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UploadPage, Builder> {
    public String courseware_id;

    public Page page;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // page gets no default and stays null, so a decoded message without tag 2 has a null page.
      courseware_id = DEFAULT_COURSEWARE_ID;
    }

    public Builder courseware_id(String courseware_id) {
      this.courseware_id = courseware_id;
      return this;
    }

    public Builder page(Page page) {
      this.page = page;
      return this;
    }

    @Override
    public UploadPage build() {
      return new UploadPage(courseware_id, page, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UploadPage extends ProtoAdapter<UploadPage> {
    public ProtoAdapter_UploadPage() {
      super(FieldEncoding.LENGTH_DELIMITED, UploadPage.class);
    }

    @Override
    public int encodedSize(UploadPage value) {
      // A null page adds 0 bytes and is not written by encode, so this sum still matches the
      // output length used as a prefix by any enclosing field.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.courseware_id)
          + Page.ADAPTER.encodedSizeWithTag(2, value.page)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UploadPage value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.courseware_id);
      Page.ADAPTER.encodeWithTag(writer, 2, value.page);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UploadPage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.courseware_id(ProtoAdapter.STRING.decode(reader)); break;
          // Page.ADAPTER.decode reads one nested message. If tag 2 appears again, the setter
          // replaces the earlier page rather than merging the two.
          case 2: builder.page(Page.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UploadPage redact(UploadPage value) {
      Builder builder = value.newBuilder();
      // Redacts only this message's unknown bytes; newBuilder carries the nested page over
      // unchanged, and it is not passed through Page.ADAPTER.redact.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
