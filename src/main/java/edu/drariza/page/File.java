/*
 * Holds one courseware file as an immutable message: its id, kind, url info, index, content kind,
 * raw layout bytes and interactive and cocos indexes. ADAPTER reads and writes it as protobuf, and
 * CREATOR passes it through an Android Parcel with that same adapter. Decoding starts from a
 * Builder preset with defaults, so a field absent from the input reads as "", 0, an empty
 * ByteString or the unknown enum constant rather than null, url_info being the one exception. An
 * enum number this code does not know leaves the field at its default and is kept as an unknown
 * field, so it survives a re-encode.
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
 * The file a courseware page shows: its id, kind, urls, index in the courseware, content, layout and its interactive and cocos indexes. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class File extends AndroidMessage<File, File.Builder> {
  public static final ProtoAdapter<File> ADAPTER = new ProtoAdapter_File();

  public static final Parcelable.Creator<File> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_FILE_ID = "";

  public static final FileType DEFAULT_FILE_TYPE = FileType.FileTypeUnknown;

  /**
   * Boxed Integer, like the other index defaults, because the message fields are nullable Integer.
   */
  public static final Integer DEFAULT_FILE_INDEX = 0;

  public static final FileContent DEFAULT_FILE_CONTENT = FileContent.ContentUnknown;

  /**
   * The layout is opaque bytes; an empty ByteString stands for no layout.
   */
  public static final ByteString DEFAULT_LAYOUT = ByteString.EMPTY;

  public static final Integer DEFAULT_INTERACTIVE_INDEX = 0;

  public static final Integer DEFAULT_COCOS_INDEX = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String file_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.page.FileType#ADAPTER"
  )
  public final FileType file_type;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.page.UrlInfo#ADAPTER"
  )
  public final UrlInfo url_info;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer file_index;

  @WireField(
      tag = 5,
      adapter = "edu.drariza.page.FileContent#ADAPTER"
  )
  public final FileContent file_content;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString layout;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer interactive_index;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer cocos_index;

  public File(String file_id, FileType file_type, UrlInfo url_info, Integer file_index, FileContent file_content, ByteString layout, Integer interactive_index, Integer cocos_index) {
    // For callers with no unknown fields to carry: passes an empty ByteString.
    this(file_id, file_type, url_info, file_index, file_content, layout, interactive_index, cocos_index, ByteString.EMPTY);
  }

  public File(String file_id, FileType file_type, UrlInfo url_info, Integer file_index, FileContent file_content, ByteString layout, Integer interactive_index, Integer cocos_index, ByteString unknownFields) {
    // Fields are stored as passed, null included; only the Builder fills in defaults.
    super(ADAPTER, unknownFields);
    this.file_id = file_id;
    this.file_type = file_type;
    this.url_info = url_info;
    this.file_index = file_index;
    this.file_content = file_content;
    this.layout = layout;
    this.interactive_index = interactive_index;
    this.cocos_index = cocos_index;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so build() on an unchanged builder gives an equal
    // File.
    Builder builder = new Builder();
    builder.file_id = file_id;
    builder.file_type = file_type;
    builder.url_info = url_info;
    builder.file_index = file_index;
    builder.file_content = file_content;
    builder.layout = layout;
    builder.interactive_index = interactive_index;
    builder.cocos_index = cocos_index;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof File)) return false;
    File o = (File) other;
    // Unknown fields are part of equality, so a File holding a kept unknown enum number never
    // equals one without it.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(file_id, o.file_id)
        && Internal.equals(file_type, o.file_type)
        && Internal.equals(url_info, o.url_info)
        && Internal.equals(file_index, o.file_index)
        && Internal.equals(file_content, o.file_content)
        && Internal.equals(layout, o.layout)
        && Internal.equals(interactive_index, o.interactive_index)
        && Internal.equals(cocos_index, o.cocos_index);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, 0 meaning not computed; each step is result * 37
    // plus the next field's hash, null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (file_id != null ? file_id.hashCode() : 0);
      result = result * 37 + (file_type != null ? file_type.hashCode() : 0);
      result = result * 37 + (url_info != null ? url_info.hashCode() : 0);
      result = result * 37 + (file_index != null ? file_index.hashCode() : 0);
      result = result * 37 + (file_content != null ? file_content.hashCode() : 0);
      result = result * 37 + (layout != null ? layout.hashCode() : 0);
      result = result * 37 + (interactive_index != null ? interactive_index.hashCode() : 0);
      result = result * 37 + (cocos_index != null ? cocos_index.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (file_id != null) builder.append(", file_id=").append(file_id);
    if (file_type != null) builder.append(", file_type=").append(file_type);
    if (url_info != null) builder.append(", url_info=").append(url_info);
    if (file_index != null) builder.append(", file_index=").append(file_index);
    if (file_content != null) builder.append(", file_content=").append(file_content);
    if (layout != null) builder.append(", layout=").append(layout);
    if (interactive_index != null) builder.append(", interactive_index=").append(interactive_index);
    if (cocos_index != null) builder.append(", cocos_index=").append(cocos_index);
    // Every part opens with ", ", which the replace turns into the class name: with only
    // file_index 3 set the text is File{file_index=3}.
    return builder.replace(0, 2, "File{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<File, Builder> {
    public String file_id;

    public FileType file_type;

    public UrlInfo url_info;

    public Integer file_index;

    public FileContent file_content;

    public ByteString layout;

    public Integer interactive_index;

    public Integer cocos_index;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Every field but url_info gets a default, so after decode a caller may unbox file_index,
      // interactive_index and cocos_index without a null check.
      file_id = DEFAULT_FILE_ID;
      file_type = DEFAULT_FILE_TYPE;
      file_index = DEFAULT_FILE_INDEX;
      file_content = DEFAULT_FILE_CONTENT;
      layout = DEFAULT_LAYOUT;
      interactive_index = DEFAULT_INTERACTIVE_INDEX;
      cocos_index = DEFAULT_COCOS_INDEX;
    }

    public Builder file_id(String file_id) {
      this.file_id = file_id;
      return this;
    }

    public Builder file_type(FileType file_type) {
      this.file_type = file_type;
      return this;
    }

    public Builder url_info(UrlInfo url_info) {
      this.url_info = url_info;
      return this;
    }

    public Builder file_index(Integer file_index) {
      this.file_index = file_index;
      return this;
    }

    public Builder file_content(FileContent file_content) {
      this.file_content = file_content;
      return this;
    }

    public Builder layout(ByteString layout) {
      this.layout = layout;
      return this;
    }

    public Builder interactive_index(Integer interactive_index) {
      this.interactive_index = interactive_index;
      return this;
    }

    public Builder cocos_index(Integer cocos_index) {
      this.cocos_index = cocos_index;
      return this;
    }

    @Override
    public File build() {
      // Unknown fields gathered by addUnknownField during decode are packed into the message here.
      return new File(file_id, file_type, url_info, file_index, file_content, layout, interactive_index, cocos_index, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_File extends ProtoAdapter<File> {
    public ProtoAdapter_File() {
      super(FieldEncoding.LENGTH_DELIMITED, File.class);
    }

    @Override
    public int encodedSize(File value) {
      // Must list the same fields, tags and adapters as encode, since the writer trusts this size
      // as the length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_id)
          + FileType.ADAPTER.encodedSizeWithTag(2, value.file_type)
          + UrlInfo.ADAPTER.encodedSizeWithTag(3, value.url_info)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.file_index)
          + FileContent.ADAPTER.encodedSizeWithTag(5, value.file_content)
          + ProtoAdapter.BYTES.encodedSizeWithTag(6, value.layout)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.interactive_index)
          + ProtoAdapter.INT32.encodedSizeWithTag(8, value.cocos_index)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, File value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_id);
      FileType.ADAPTER.encodeWithTag(writer, 2, value.file_type);
      UrlInfo.ADAPTER.encodeWithTag(writer, 3, value.url_info);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.file_index);
      FileContent.ADAPTER.encodeWithTag(writer, 5, value.file_content);
      ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.layout);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.interactive_index);
      ProtoAdapter.INT32.encodeWithTag(writer, 8, value.cocos_index);
      // Unknown fields are written after all known tags, so kept enum numbers and unrecognised
      // tags go back on the wire.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public File decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; a tag seen twice overwrites the earlier
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.file_id(ProtoAdapter.STRING.decode(reader)); break;
          // The try block is needed because the enum adapter throws on a number with no constant;
          // without it a newer sender's value would fail the whole decode.
          case 2: {
            try {
              builder.file_type(FileType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Stores the raw number under the same tag as a varint, cast to long because that is
              // the type the unknown field takes, and leaves file_type at its default.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.url_info(UrlInfo.ADAPTER.decode(reader)); break;
          case 4: builder.file_index(ProtoAdapter.INT32.decode(reader)); break;
          // Same handling for file_content: FileContent knows 0 to 3, so an input of 7 leaves
          // file_content as ContentUnknown and keeps tag 5 with value 7 as an unknown field.
          case 5: {
            try {
              builder.file_content(FileContent.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.layout(ProtoAdapter.BYTES.decode(reader)); break;
          case 7: builder.interactive_index(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.cocos_index(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any tag without a case is skipped into the unknown fields rather than dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this message; the returned bytes join those added in
      // the enum catch blocks.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public File redact(File value) {
      // Only unknown fields are removed, url_info and layout included as they are, so a redacted
      // File also loses any kept unknown enum number.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
