/*
 * Describes the page shown at present and converts it between objects, protobuf wire bytes and
 * Android parcels. It records which courseware and page it is, board ids and board data, an
 * encoded layout, file data, a version and a page type. The Builder collects these, by hand or
 * through the adapter's decode loop, and build() makes an immutable message holding them plus any
 * unrecognised bytes. Strings, the layout bytes and both integers start at defaults, while
 * board_data and file_data start null and are written only when set. Nested board and file data go
 * through BoardData.ADAPTER and FileData.ADAPTER in both directions.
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
 * The page field of the room state: the page shown now. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class PageData extends AndroidMessage<PageData, PageData.Builder> {
  /**
   * Must be declared before CREATOR, because static fields initialise in textual order and CREATOR
   * is built from this.
   */
  public static final ProtoAdapter<PageData> ADAPTER = new ProtoAdapter_PageData();

  public static final Parcelable.Creator<PageData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_COURSEWARE_ID = "";

  public static final String DEFAULT_PAGE_ID = "";

  public static final String DEFAULT_BOARD_ID = "";

  public static final String DEFAULT_COPY_BOARD_ID = "";

  /**
   * An empty layout is still non-null, so it is encoded as one key byte plus a zero length.
   */
  public static final ByteString DEFAULT_PAGE_LAYOUT = ByteString.EMPTY;

  /**
   * Boxed defaults let the builder's Integer fields start non-null, so decoded values can be
   * unboxed.
   */
  public static final Integer DEFAULT_VERSION = 0;

  public static final Integer DEFAULT_PAGE_TYPE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String courseware_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String page_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String board_id;

  /**
   * Has no default, so it stays null when tag 4 is absent.
   */
  @WireField(
      tag = 4,
      adapter = "edu.drariza.page.BoardData#ADAPTER"
  )
  public final BoardData board_data;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String copy_board_id;

  /**
   * The page's DynamicLayout (encoded), which the board on it is scaled and moved by.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString page_layout;

  /**
   * Has no default, so it stays null when tag 7 is absent.
   */
  @WireField(
      tag = 7,
      adapter = "edu.drariza.page.FileData#ADAPTER"
  )
  public final FileData file_data;

  /**
   * An INT32 varint: 0 takes one byte after the key, and any negative value takes ten, because it
   * is sign-extended to 64 bits.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer page_type;

  public PageData(String courseware_id, String page_id, String board_id, BoardData board_data, String copy_board_id, ByteString page_layout, FileData file_data, Integer version, Integer page_type) {
    this(courseware_id, page_id, board_id, board_data, copy_board_id, page_layout, file_data, version, page_type, ByteString.EMPTY);
  }

  /**
   * Values are stored without checks; any null field is skipped on encoding and in toString.
   */
  public PageData(String courseware_id, String page_id, String board_id, BoardData board_data, String copy_board_id, ByteString page_layout, FileData file_data, Integer version, Integer page_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.courseware_id = courseware_id;
    this.page_id = page_id;
    this.board_id = board_id;
    this.board_data = board_data;
    this.copy_board_id = copy_board_id;
    this.page_layout = page_layout;
    this.file_data = file_data;
    this.version = version;
    this.page_type = page_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.courseware_id = courseware_id;
    builder.page_id = page_id;
    builder.board_id = board_id;
    builder.board_data = board_data;
    builder.copy_board_id = copy_board_id;
    builder.page_layout = page_layout;
    builder.file_data = file_data;
    builder.version = version;
    builder.page_type = page_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PageData)) return false;
    PageData o = (PageData) other;
    // Layout bytes compare by content through ByteString.equals, and unknown bytes must match as
    // well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(courseware_id, o.courseware_id)
        && Internal.equals(page_id, o.page_id)
        && Internal.equals(board_id, o.board_id)
        && Internal.equals(board_data, o.board_data)
        && Internal.equals(copy_board_id, o.copy_board_id)
        && Internal.equals(page_layout, o.page_layout)
        && Internal.equals(file_data, o.file_data)
        && Internal.equals(version, o.version)
        && Internal.equals(page_type, o.page_type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Nine fields each multiply the running value by 37, so field order and every null, counted
      // as 0, shape the hash.
      result = unknownFields().hashCode();
      result = result * 37 + (courseware_id != null ? courseware_id.hashCode() : 0);
      result = result * 37 + (page_id != null ? page_id.hashCode() : 0);
      result = result * 37 + (board_id != null ? board_id.hashCode() : 0);
      result = result * 37 + (board_data != null ? board_data.hashCode() : 0);
      result = result * 37 + (copy_board_id != null ? copy_board_id.hashCode() : 0);
      result = result * 37 + (page_layout != null ? page_layout.hashCode() : 0);
      result = result * 37 + (file_data != null ? file_data.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (page_type != null ? page_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (courseware_id != null) builder.append(", courseware_id=").append(courseware_id);
    if (page_id != null) builder.append(", page_id=").append(page_id);
    if (board_id != null) builder.append(", board_id=").append(board_id);
    if (board_data != null) builder.append(", board_data=").append(board_data);
    if (copy_board_id != null) builder.append(", copy_board_id=").append(copy_board_id);
    // Printed through ByteString's own toString rather than as raw text.
    if (page_layout != null) builder.append(", page_layout=").append(page_layout);
    if (file_data != null) builder.append(", file_data=").append(file_data);
    if (version != null) builder.append(", version=").append(version);
    if (page_type != null) builder.append(", page_type=").append(page_type);
    return builder.replace(0, 2, "PageData{").append('}').toString();
  }

  /**
   * No setter checks its value; board_data and file_data stay null until set.
   */
  public static final class Builder extends Message.Builder<PageData, Builder> {
    public String courseware_id;

    public String page_id;

    public String board_id;

    public BoardData board_data;

    public String copy_board_id;

    public ByteString page_layout;

    public FileData file_data;

    public Integer version;

    public Integer page_type;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      courseware_id = DEFAULT_COURSEWARE_ID;
      page_id = DEFAULT_PAGE_ID;
      board_id = DEFAULT_BOARD_ID;
      copy_board_id = DEFAULT_COPY_BOARD_ID;
      // Starting with empty bytes rather than null means page_layout is written even when never
      // set.
      page_layout = DEFAULT_PAGE_LAYOUT;
      version = DEFAULT_VERSION;
      page_type = DEFAULT_PAGE_TYPE;
    }

    public Builder courseware_id(String courseware_id) {
      this.courseware_id = courseware_id;
      return this;
    }

    public Builder page_id(String page_id) {
      this.page_id = page_id;
      return this;
    }

    public Builder board_id(String board_id) {
      this.board_id = board_id;
      return this;
    }

    public Builder board_data(BoardData board_data) {
      this.board_data = board_data;
      return this;
    }

    public Builder copy_board_id(String copy_board_id) {
      this.copy_board_id = copy_board_id;
      return this;
    }

    public Builder page_layout(ByteString page_layout) {
      this.page_layout = page_layout;
      return this;
    }

    public Builder file_data(FileData file_data) {
      this.file_data = file_data;
      return this;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    public Builder page_type(Integer page_type) {
      this.page_type = page_type;
      return this;
    }

    @Override
    public PageData build() {
      return new PageData(courseware_id, page_id, board_id, board_data, copy_board_id, page_layout, file_data, version, page_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PageData extends ProtoAdapter<PageData> {
    public ProtoAdapter_PageData() {
      super(FieldEncoding.LENGTH_DELIMITED, PageData.class);
    }

    @Override
    public int encodedSize(PageData value) {
      // With defaults and both nested messages null, this is 2 for each of the four empty strings,
      // 2 for the empty layout and 2 for each zero integer, 14 in all.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.courseware_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.page_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.board_id)
          + BoardData.ADAPTER.encodedSizeWithTag(4, value.board_data)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.copy_board_id)
          + ProtoAdapter.BYTES.encodedSizeWithTag(6, value.page_layout)
          + FileData.ADAPTER.encodedSizeWithTag(7, value.file_data)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.version)
          + ProtoAdapter.INT32.encodedSizeWithTag(9, value.page_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PageData value) throws IOException {
      // Fields go out in tag order with unknown bytes last; the total must match encodedSize,
      // which serves as the length prefix when nested.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.courseware_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.page_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.board_id);
      BoardData.ADAPTER.encodeWithTag(writer, 4, value.board_data);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.copy_board_id);
      ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.page_layout);
      FileData.ADAPTER.encodeWithTag(writer, 7, value.file_data);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.version);
      ProtoAdapter.INT32.encodeWithTag(writer, 9, value.page_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PageData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A tag seen twice keeps its last value, and absent tags keep the builder's defaults.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.courseware_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.page_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.board_id(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.board_data(BoardData.ADAPTER.decode(reader)); break;
          case 5: builder.copy_board_id(ProtoAdapter.STRING.decode(reader)); break;
          // The layout is kept as raw bytes and is not decoded here.
          case 6: builder.page_layout(ProtoAdapter.BYTES.decode(reader)); break;
          case 7: builder.file_data(FileData.ADAPTER.decode(reader)); break;
          case 8: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          case 9: builder.page_type(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Adds the tags the reader skipped, so re-encoding writes them back out.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PageData redact(PageData value) {
      // Nested board and file data are carried over as they are, and only this message's own
      // unknown bytes are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
