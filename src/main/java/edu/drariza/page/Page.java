/*
 * Pairs a page id with a nested File message and converts the pair between objects, protobuf wire
 * bytes and Android parcels. The adapter writes page_id under tag 1 and hands the file to
 * File.ADAPTER under tag 2. Decoding works the same way into a Builder whose build() makes the
 * immutable message. The file has no default, so a page decoded without tag 2 has a null file, and
 * encoding then leaves tag 2 out.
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
 * One page of a courseware: its id and the file it shows. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Page extends AndroidMessage<Page, Page.Builder> {
  public static final ProtoAdapter<Page> ADAPTER = new ProtoAdapter_Page();

  public static final Parcelable.Creator<Page> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_PAGE_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String page_id;

  /**
   * A whole nested message, written with a length prefix taken from File.ADAPTER's size.
   */
  @WireField(
      tag = 2,
      adapter = "edu.drariza.page.File#ADAPTER"
  )
  public final File file;

  public Page(String page_id, File file) {
    this(page_id, file, ByteString.EMPTY);
  }

  public Page(String page_id, File file, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.page_id = page_id;
    this.file = file;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.page_id = page_id;
    builder.file = file;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Page)) return false;
    Page o = (Page) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(page_id, o.page_id)
        && Internal.equals(file, o.file);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (page_id != null ? page_id.hashCode() : 0);
      // A null file adds 0, so two pages with equal ids and no files hash alike.
      result = result * 37 + (file != null ? file.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (page_id != null) builder.append(", page_id=").append(page_id);
    if (file != null) builder.append(", file=").append(file);
    return builder.replace(0, 2, "Page{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Page, Builder> {
    public String page_id;

    public File file;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Only page_id gets a default here, so file stays null until set or decoded.
      page_id = DEFAULT_PAGE_ID;
    }

    public Builder page_id(String page_id) {
      this.page_id = page_id;
      return this;
    }

    public Builder file(File file) {
      this.file = file;
      return this;
    }

    @Override
    public Page build() {
      // Unknown bytes from decoding or from newBuilder travel into the new page.
      return new Page(page_id, file, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Page extends ProtoAdapter<Page> {
    public ProtoAdapter_Page() {
      super(FieldEncoding.LENGTH_DELIMITED, Page.class);
    }

    @Override
    public int encodedSize(Page value) {
      // For page_id "a" and no file, this is 1 key byte, 1 length byte and 1 data byte, 3 in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.page_id)
          + File.ADAPTER.encodedSizeWithTag(2, value.file)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Page value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.page_id);
      File.ADAPTER.encodeWithTag(writer, 2, value.file);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Page decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.page_id(ProtoAdapter.STRING.decode(reader)); break;
          // The nested file is read within its own length, so its unknown tags stay with the file
          // rather than this page.
          case 2: builder.file(File.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Page redact(Page value) {
      // The file object is carried over as is, and only this page's own unknown bytes are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
