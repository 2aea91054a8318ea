/*
 * Carries an interactive event string, an operator id, a SyncDataType, a courseware id and a page
 * index as one immutable protobuf message, converted to and from bytes through ADAPTER. Decoding
 * fills a Builder preset with empty strings, SyncDataTypeUnknown and 0, so missing fields come
 * back as those values, never null. A number on tag 3 with no SyncDataType constant is kept as an
 * unknown varint rather than failing the decode. build() and newBuilder carry all five fields plus
 * unknown bytes across, and equals and hashCode weigh all of them.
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
 * An event an interactive page sends to the user's group. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GroupInteractiveEvent extends AndroidMessage<GroupInteractiveEvent, GroupInteractiveEvent.Builder> {
  public static final ProtoAdapter<GroupInteractiveEvent> ADAPTER = new ProtoAdapter_GroupInteractiveEvent();

  /**
   * ADAPTER sits above this line, so it is already set when the creator is built from it; static
   * fields initialise in text order.
   */
  public static final Parcelable.Creator<GroupInteractiveEvent> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_INTERACTIVE_EVENT = "";

  public static final String DEFAULT_OPERATOR_ID = "";

  /**
   * The builder's enum default is also what sync_data_type keeps when tag 3 holds an unrecognised
   * number.
   */
  public static final SyncDataType DEFAULT_SYNC_DATA_TYPE = SyncDataType.SyncDataTypeUnknown;

  public static final String DEFAULT_COURSEWARE_ID = "";

  public static final Long DEFAULT_PAGE_INDEX = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String interactive_event;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String operator_id;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.page.SyncDataType#ADAPTER"
  )
  public final SyncDataType sync_data_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String courseware_id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long page_index;

  /**
   * Fields passed here can be null, unlike those of a decoded event; a null field is simply left
   * out when encoding.
   */
  public GroupInteractiveEvent(String interactive_event, String operator_id, SyncDataType sync_data_type, String courseware_id, Long page_index) {
    this(interactive_event, operator_id, sync_data_type, courseware_id, page_index, ByteString.EMPTY);
  }

  public GroupInteractiveEvent(String interactive_event, String operator_id, SyncDataType sync_data_type, String courseware_id, Long page_index, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.interactive_event = interactive_event;
    this.operator_id = operator_id;
    this.sync_data_type = sync_data_type;
    this.courseware_id = courseware_id;
    this.page_index = page_index;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.interactive_event = interactive_event;
    builder.operator_id = operator_id;
    builder.sync_data_type = sync_data_type;
    builder.courseware_id = courseware_id;
    builder.page_index = page_index;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupInteractiveEvent)) return false;
    GroupInteractiveEvent o = (GroupInteractiveEvent) other;
    // All five fields and the unknown bytes must match, so events differing only in page_index or
    // in unknown bytes are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(interactive_event, o.interactive_event)
        && Internal.equals(operator_id, o.operator_id)
        && Internal.equals(sync_data_type, o.sync_data_type)
        && Internal.equals(courseware_id, o.courseware_id)
        && Internal.equals(page_index, o.page_index);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (interactive_event != null ? interactive_event.hashCode() : 0);
      result = result * 37 + (operator_id != null ? operator_id.hashCode() : 0);
      result = result * 37 + (sync_data_type != null ? sync_data_type.hashCode() : 0);
      result = result * 37 + (courseware_id != null ? courseware_id.hashCode() : 0);
      // Fields are folded in with a factor of 37 in declaration order after the unknown bytes,
      // which keeps equal events hashing alike.
      result = result * 37 + (page_index != null ? page_index.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only non-null fields appear, each with a leading ", " that the replace below swaps for the
    // class prefix. With only page_index 2 set, the text is GroupInteractiveEvent{page_index=2}.
    if (interactive_event != null) builder.append(", interactive_event=").append(interactive_event);
    if (operator_id != null) builder.append(", operator_id=").append(operator_id);
    if (sync_data_type != null) builder.append(", sync_data_type=").append(sync_data_type);
    if (courseware_id != null) builder.append(", courseware_id=").append(courseware_id);
    if (page_index != null) builder.append(", page_index=").append(page_index);
    return builder.replace(0, 2, "GroupInteractiveEvent{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GroupInteractiveEvent, Builder> {
    public String interactive_event;

    public String operator_id;

    public SyncDataType sync_data_type;

    public String courseware_id;

    public Long page_index;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Presetting every field makes a decoded event's fields non-null even when the input has
      // none of them.
      interactive_event = DEFAULT_INTERACTIVE_EVENT;
      operator_id = DEFAULT_OPERATOR_ID;
      sync_data_type = DEFAULT_SYNC_DATA_TYPE;
      courseware_id = DEFAULT_COURSEWARE_ID;
      page_index = DEFAULT_PAGE_INDEX;
    }

    public Builder interactive_event(String interactive_event) {
      this.interactive_event = interactive_event;
      return this;
    }

    public Builder operator_id(String operator_id) {
      this.operator_id = operator_id;
      return this;
    }

    public Builder sync_data_type(SyncDataType sync_data_type) {
      this.sync_data_type = sync_data_type;
      return this;
    }

    public Builder courseware_id(String courseware_id) {
      this.courseware_id = courseware_id;
      return this;
    }

    public Builder page_index(Long page_index) {
      this.page_index = page_index;
      return this;
    }

    @Override
    public GroupInteractiveEvent build() {
      return new GroupInteractiveEvent(interactive_event, operator_id, sync_data_type, courseware_id, page_index, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GroupInteractiveEvent extends ProtoAdapter<GroupInteractiveEvent> {
    public ProtoAdapter_GroupInteractiveEvent() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupInteractiveEvent.class);
    }

    @Override
    public int encodedSize(GroupInteractiveEvent value) {
      // Each of the five fields adds its tag and value bytes unless it is null, and this total
      // must equal what encode writes. An event made by the builder with no fields set still costs
      // 2 for each empty string, 2 for page_index 0, and the enum's own tag and varint.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.interactive_event)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.operator_id)
          + SyncDataType.ADAPTER.encodedSizeWithTag(3, value.sync_data_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.courseware_id)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.page_index)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupInteractiveEvent value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.interactive_event);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.operator_id);
      // The enum is written as a varint of its constant's number under tag 3.
      SyncDataType.ADAPTER.encodeWithTag(writer, 3, value.sync_data_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.courseware_id);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.page_index);
      // Unknown bytes, including any unrecognised tag-3 number kept during decode, are written
      // after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupInteractiveEvent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.interactive_event(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.operator_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              // If the number read has no SyncDataType constant, the decoder throws
              // EnumConstantNotFoundException, carrying the raw number.
              builder.sync_data_type(SyncDataType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The raw number is kept as a tag-3 varint unknown field, and sync_data_type keeps
              // its preset SyncDataTypeUnknown. The cast boxes the int as a Long, the type a
              // varint unknown field is written with.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.courseware_id(ProtoAdapter.STRING.decode(reader)); break;
          // page_index is INT64 like the other numbers here, so a negative index takes ten value
          // bytes on the wire.
          case 5: builder.page_index(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Tags beyond 5 are read past and kept, to be returned by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage is needed here; it closes the message and returns the skipped
      // bytes, including any kept enum number.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GroupInteractiveEvent redact(GroupInteractiveEvent value) {
      // All five fields are kept. Clearing the unknown bytes also drops an unrecognised tag-3
      // number saved during decode.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
