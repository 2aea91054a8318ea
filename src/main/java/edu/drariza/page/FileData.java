/*
 * Holds what the room state knows about the file a page shows: where it came from, its content
 * kind, kind and index, its interactive and cocos indexes with a status seq id for each, and for a
 * copied page the id of the file it copies. ADAPTER reads and writes it as protobuf, and CREATOR
 * passes it through an Android Parcel with that same adapter. Decoding starts from a Builder
 * preset with defaults for every field, so absent fields read as the unknown enum constants, 0, 0L
 * or "" and never null. Enum numbers this code does not recognise keep the field at its default
 * and are saved as unknown fields for re-encoding.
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
 * The file a page of the room state shows: where it comes from, its content, kind and index, its interactive and cocos indexes and status seq ids, and for a copied page the file it copies. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class FileData extends AndroidMessage<FileData, FileData.Builder> {
  public static final ProtoAdapter<FileData> ADAPTER = new ProtoAdapter_FileData();

  public static final Parcelable.Creator<FileData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final FileSource DEFAULT_FILE_SOURCE = FileSource.SourceUnknown;

  public static final FileContent DEFAULT_FILE_CONTENT = FileContent.ContentUnknown;

  public static final FileType DEFAULT_FILE_TYPE = FileType.FileTypeUnknown;

  /**
   * The int indexes default to a boxed 0 and the seq ids to a boxed 0L, matching the nullable
   * Integer and Long fields.
   */
  public static final Integer DEFAULT_FILE_INDEX = 0;

  public static final Integer DEFAULT_INTERACTIVE_INDEX = 0;

  /**
   * The two seq id defaults are Long, not Integer, because their tags use the INT64 adapter.
   */
  public static final Long DEFAULT_INTERACTIVE_STATUS_SEQ_ID = 0L;

  public static final Integer DEFAULT_COCOS_INDEX = 0;

  public static final Long DEFAULT_COCOS_STATUS_SEQ_ID = 0L;

  /**
   * An empty id is the default, so a page that copies nothing still has a non-null copy_file_id
   * after decode.
   */
  public static final String DEFAULT_COPY_FILE_ID = "";

  @WireField(
      tag = 1,
      adapter = "edu.drariza.page.FileSource#ADAPTER"
  )
  public final FileSource file_source;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.page.FileContent#ADAPTER"
  )
  public final FileContent file_content;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.page.FileType#ADAPTER"
  )
  public final FileType file_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer file_index;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer interactive_index;

  /**
   * The seq ids are 64-bit, so values beyond the int range survive the round trip.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long interactive_status_seq_id;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer cocos_index;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long cocos_status_seq_id;

  /**
   * Stays "" unless set, even when file_source is given.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String copy_file_id;

  public FileData(FileSource file_source, FileContent file_content, FileType file_type, Integer file_index, Integer interactive_index, Long interactive_status_seq_id, Integer cocos_index, Long cocos_status_seq_id, String copy_file_id) {
    // For callers with no unknown fields to carry: passes an empty ByteString.
    this(file_source, file_content, file_type, file_index, interactive_index, interactive_status_seq_id, cocos_index, cocos_status_seq_id, copy_file_id, ByteString.EMPTY);
  }

  public FileData(FileSource file_source, FileContent file_content, FileType file_type, Integer file_index, Integer interactive_index, Long interactive_status_seq_id, Integer cocos_index, Long cocos_status_seq_id, String copy_file_id, ByteString unknownFields) {
    // Fields are stored as passed, null included; only the Builder fills in defaults, so a
    // FileData made here directly can hold nulls that a decoded one never has.
    super(ADAPTER, unknownFields);
    this.file_source = file_source;
    this.file_content = file_content;
    this.file_type = file_type;
    this.file_index = file_index;
    this.interactive_index = interactive_index;
    this.interactive_status_seq_id = interactive_status_seq_id;
    this.cocos_index = cocos_index;
    this.cocos_status_seq_id = cocos_status_seq_id;
    this.copy_file_id = copy_file_id;
  }

  @Override
  public Builder newBuilder() {
    // Copies each field and the unknown bytes, so a rebuild with no changes gives an equal
    // FileData.
    Builder builder = new Builder();
    builder.file_source = file_source;
    builder.file_content = file_content;
    builder.file_type = file_type;
    builder.file_index = file_index;
    builder.interactive_index = interactive_index;
    builder.interactive_status_seq_id = interactive_status_seq_id;
    builder.cocos_index = cocos_index;
    builder.cocos_status_seq_id = cocos_status_seq_id;
    builder.copy_file_id = copy_file_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FileData)) return false;
    FileData o = (FileData) other;
    // Unknown fields take part in equality, and a field set explicitly to its default is not equal
    // to the same field left null, since Internal.equals compares values and 0 is not null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(file_source, o.file_source)
        && Internal.equals(file_content, o.file_content)
        && Internal.equals(file_type, o.file_type)
        && Internal.equals(file_index, o.file_index)
        && Internal.equals(interactive_index, o.interactive_index)
        && Internal.equals(interactive_status_seq_id, o.interactive_status_seq_id)
        && Internal.equals(cocos_index, o.cocos_index)
        && Internal.equals(cocos_status_seq_id, o.cocos_status_seq_id)
        && Internal.equals(copy_file_id, o.copy_file_id);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, 0 meaning not computed: starting from the
    // unknown-field hash h, the first step gives h * 37 plus file_source's hash, and each later
    // field multiplies by 37 again, null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (file_source != null ? file_source.hashCode() : 0);
      result = result * 37 + (file_content != null ? file_content.hashCode() : 0);
      result = result * 37 + (file_type != null ? file_type.hashCode() : 0);
      result = result * 37 + (file_index != null ? file_index.hashCode() : 0);
      result = result * 37 + (interactive_index != null ? interactive_index.hashCode() : 0);
      result = result * 37 + (interactive_status_seq_id != null ? interactive_status_seq_id.hashCode() : 0);
      result = result * 37 + (cocos_index != null ? cocos_index.hashCode() : 0);
      result = result * 37 + (cocos_status_seq_id != null ? cocos_status_seq_id.hashCode() : 0);
      result = result * 37 + (copy_file_id != null ? copy_file_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (file_source != null) builder.append(", file_source=").append(file_source);
    if (file_content != null) builder.append(", file_content=").append(file_content);
    if (file_type != null) builder.append(", file_type=").append(file_type);
    if (file_index != null) builder.append(", file_index=").append(file_index);
    if (interactive_index != null) builder.append(", interactive_index=").append(interactive_index);
    if (interactive_status_seq_id != null) builder.append(", interactive_status_seq_id=").append(interactive_status_seq_id);
    if (cocos_index != null) builder.append(", cocos_index=").append(cocos_index);
    if (cocos_status_seq_id != null) builder.append(", cocos_status_seq_id=").append(cocos_status_seq_id);
    if (copy_file_id != null) builder.append(", copy_file_id=").append(copy_file_id);
    // Each part opens with ", ", which the replace turns into the class name: with only
    // cocos_index 2 set the text is FileData{cocos_index=2}.
    return builder.replace(0, 2, "FileData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FileData, Builder> {
    public FileSource file_source;

    public FileContent file_content;

    public FileType file_type;

    public Integer file_index;

    public Integer interactive_index;

    public Long interactive_status_seq_id;

    public Integer cocos_index;

    public Long cocos_status_seq_id;

    public String copy_file_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Every field gets a default here, so any decoded FileData can be unboxed field by field
      // without null checks.
      file_source = DEFAULT_FILE_SOURCE;
      file_content = DEFAULT_FILE_CONTENT;
      file_type = DEFAULT_FILE_TYPE;
      file_index = DEFAULT_FILE_INDEX;
      interactive_index = DEFAULT_INTERACTIVE_INDEX;
      interactive_status_seq_id = DEFAULT_INTERACTIVE_STATUS_SEQ_ID;
      cocos_index = DEFAULT_COCOS_INDEX;
      cocos_status_seq_id = DEFAULT_COCOS_STATUS_SEQ_ID;
      copy_file_id = DEFAULT_COPY_FILE_ID;
    }

    public Builder file_source(FileSource file_source) {
      this.file_source = file_source;
      return this;
    }

    public Builder file_content(FileContent file_content) {
      this.file_content = file_content;
      return this;
    }

    public Builder file_type(FileType file_type) {
      this.file_type = file_type;
      return this;
    }

    public Builder file_index(Integer file_index) {
      this.file_index = file_index;
      return this;
    }

    public Builder interactive_index(Integer interactive_index) {
      this.interactive_index = interactive_index;
      return this;
    }

    public Builder interactive_status_seq_id(Long interactive_status_seq_id) {
      this.interactive_status_seq_id = interactive_status_seq_id;
      return this;
    }

    public Builder cocos_index(Integer cocos_index) {
      this.cocos_index = cocos_index;
      return this;
    }

    public Builder cocos_status_seq_id(Long cocos_status_seq_id) {
      this.cocos_status_seq_id = cocos_status_seq_id;
      return this;
    }

    public Builder copy_file_id(String copy_file_id) {
      this.copy_file_id = copy_file_id;
      return this;
    }

    @Override
    public FileData build() {
      // Unknown fields collected in decode, including saved enum numbers, are packed into the
      // message here.
      return new FileData(file_source, file_content, file_type, file_index, interactive_index, interactive_status_seq_id, cocos_index, cocos_status_seq_id, copy_file_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FileData extends ProtoAdapter<FileData> {
    public ProtoAdapter_FileData() {
      super(FieldEncoding.LENGTH_DELIMITED, FileData.class);
    }

    @Override
    public int encodedSize(FileData value) {
      // Must match encode field for field, tag for tag and adapter for adapter, since the writer
      // takes this size as the length prefix; INT64 is used for both seq ids.
      return FileSource.ADAPTER.encodedSizeWithTag(1, value.file_source)
          + FileContent.ADAPTER.encodedSizeWithTag(2, value.file_content)
          + FileType.ADAPTER.encodedSizeWithTag(3, value.file_type)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.file_index)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.interactive_index)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.interactive_status_seq_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(7, value.cocos_index)
          + ProtoAdapter.INT64.encodedSizeWithTag(8, value.cocos_status_seq_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.copy_file_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileData value) throws IOException {
      FileSource.ADAPTER.encodeWithTag(writer, 1, value.file_source);
      FileContent.ADAPTER.encodeWithTag(writer, 2, value.file_content);
      FileType.ADAPTER.encodeWithTag(writer, 3, value.file_type);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.file_index);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.interactive_index);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.interactive_status_seq_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 7, value.cocos_index);
      ProtoAdapter.INT64.encodeWithTag(writer, 8, value.cocos_status_seq_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.copy_file_id);
      // Unknown fields are written after the nine known tags, so saved enum numbers and
      // unrecognised tags go back on the wire.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FileData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when this message ends; tags may arrive in any order, and a tag seen
      // twice keeps its later value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The three enum tags are each wrapped in a try block because their adapters throw on a
          // number with no constant; without it one unknown value would fail the whole decode.
          case 1: {
            try {
              builder.file_source(FileSource.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Keeps the raw number under its own tag as a varint, cast to long as the unknown
              // field needs, and leaves file_source at SourceUnknown.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // FileContent knows 0 to 3, so an input of 9 here keeps file_content as ContentUnknown
          // and stores tag 2 with value 9 among the unknown fields.
          case 2: {
            try {
              builder.file_content(FileContent.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              // An unknown number leaves file_type at FileTypeUnknown and is saved as an unknown
              // field under tag 3.
              builder.file_type(FileType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.file_index(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.interactive_index(ProtoAdapter.INT32.decode(reader)); break;
          // Read with INT64 to match the field's 64-bit tag; reading it with INT32 would cut
          // larger seq ids.
          case 6: builder.interactive_status_seq_id(ProtoAdapter.INT64.decode(reader)); break;
          case 7: builder.cocos_index(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.cocos_status_seq_id(ProtoAdapter.INT64.decode(reader)); break;
          case 9: builder.copy_file_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags without a case are skipped into the unknown fields instead of being dropped.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage closes this message, and the returned bytes are added after
      // those saved in the enum catch blocks.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public FileData redact(FileData value) {
      // Only unknown fields are cleared, so a redacted FileData keeps all nine known fields but
      // loses any saved enum number or unrecognised tag.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
