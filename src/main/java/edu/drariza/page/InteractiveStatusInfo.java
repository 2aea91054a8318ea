/*
 * Holds one immutable status record for an interactive page and converts it between objects,
 * protobuf wire bytes and Android parcels. The record has three strings, a sequence number and two
 * enum kinds. Values are gathered in the nested Builder, either by a caller or by the adapter's
 * decode loop. build() then freezes them, together with any bytes the decoder did not recognise,
 * into a new instance. The single ADAPTER does all encoding and decoding, and CREATOR is built
 * from it, so parcels carry the same wire bytes.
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
 * The synced status of an interactive page. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class InteractiveStatusInfo extends AndroidMessage<InteractiveStatusInfo, InteractiveStatusInfo.Builder> {
  /**
   * Static fields initialise in textual order, so this must come before CREATOR; if the two were
   * swapped, newCreator would receive null.
   */
  public static final ProtoAdapter<InteractiveStatusInfo> ADAPTER = new ProtoAdapter_InteractiveStatusInfo();

  public static final Parcelable.Creator<InteractiveStatusInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * The Builder starts with these defaults, so a decoded message that lacked a field still carries
   * them rather than null.
   */
  public static final String DEFAULT_PAGE_ID = "";

  public static final String DEFAULT_VERSION = "";

  public static final Long DEFAULT_SEQ_ID = 0L;

  public static final String DEFAULT_INTERACTIVE_STATUS = "";

  public static final SyncDataType DEFAULT_SYNC_DATA_TYPE = SyncDataType.SyncDataTypeUnknown;

  public static final CocosVersion DEFAULT_COCOS_VERSION = CocosVersion.CocosVersionUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String page_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String version;

  /**
   * Written as an INT64 varint under tag 3. For 300, that is one key byte plus two value bytes, 3
   * in all; any negative number takes ten value bytes.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long seq_id;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String interactive_status;

  /**
   * A number the enum adapter cannot map is never stored here. decode keeps it among the unknown
   * fields and leaves this field at its default.
   */
  @WireField(
      tag = 5,
      adapter = "edu.drariza.page.SyncDataType#ADAPTER"
  )
  public final SyncDataType sync_data_type;

  @WireField(
      tag = 6,
      adapter = "edu.drariza.page.CocosVersion#ADAPTER"
  )
  public final CocosVersion cocos_version;

  public InteractiveStatusInfo(String page_id, String version, Long seq_id, String interactive_status, SyncDataType sync_data_type, CocosVersion cocos_version) {
    this(page_id, version, seq_id, interactive_status, sync_data_type, cocos_version, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given, with no null checks, and a null field is left out when encoded.
   * The unknown bytes are written back out on re-encoding.
   */
  public InteractiveStatusInfo(String page_id, String version, Long seq_id, String interactive_status, SyncDataType sync_data_type, CocosVersion cocos_version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.page_id = page_id;
    this.version = version;
    this.seq_id = seq_id;
    this.interactive_status = interactive_status;
    this.sync_data_type = sync_data_type;
    this.cocos_version = cocos_version;
  }

  @Override
  public Builder newBuilder() {
    // Carries every field and the unknown bytes over, so calling build() without changes gives an
    // equal message.
    Builder builder = new Builder();
    builder.page_id = page_id;
    builder.version = version;
    builder.seq_id = seq_id;
    builder.interactive_status = interactive_status;
    builder.sync_data_type = sync_data_type;
    builder.cocos_version = cocos_version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InteractiveStatusInfo)) return false;
    InteractiveStatusInfo o = (InteractiveStatusInfo) other;
    // Unknown bytes take part in equality, so the same fields with different unrecognised data are
    // unequal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(page_id, o.page_id)
        && Internal.equals(version, o.version)
        && Internal.equals(seq_id, o.seq_id)
        && Internal.equals(interactive_status, o.interactive_status)
        && Internal.equals(sync_data_type, o.sync_data_type)
        && Internal.equals(cocos_version, o.cocos_version);
  }

  @Override
  public int hashCode() {
    // The inherited cached hashCode uses 0 for "not computed yet", so a hash that truly works out
    // to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
      // Starting from r, a null page_id gives r*37, and swapping fields changes the result.
      result = result * 37 + (page_id != null ? page_id.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (seq_id != null ? seq_id.hashCode() : 0);
      result = result * 37 + (interactive_status != null ? interactive_status.hashCode() : 0);
      result = result * 37 + (sync_data_type != null ? sync_data_type.hashCode() : 0);
      result = result * 37 + (cocos_version != null ? cocos_version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (page_id != null) builder.append(", page_id=").append(page_id);
    if (version != null) builder.append(", version=").append(version);
    if (seq_id != null) builder.append(", seq_id=").append(seq_id);
    if (interactive_status != null) builder.append(", interactive_status=").append(interactive_status);
    if (sync_data_type != null) builder.append(", sync_data_type=").append(sync_data_type);
    if (cocos_version != null) builder.append(", cocos_version=").append(cocos_version);
    // Each present field adds a leading ", ", and replace swaps the first two characters for the
    // prefix. With only page_id "p1" set, this gives "InteractiveStatusInfo{page_id=p1}"; with
    // every field null, the result is "InteractiveStatusInfo{}".
    return builder.replace(0, 2, "InteractiveStatusInfo{").append('}').toString();
  }

  /**
   * No setter checks its value, so any field can be set to null and is then skipped on encoding.
   */
  public static final class Builder extends Message.Builder<InteractiveStatusInfo, Builder> {
    public String page_id;

    public String version;

    public Long seq_id;

    public String interactive_status;

    public SyncDataType sync_data_type;

    public CocosVersion cocos_version;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      page_id = DEFAULT_PAGE_ID;
      version = DEFAULT_VERSION;
      seq_id = DEFAULT_SEQ_ID;
      interactive_status = DEFAULT_INTERACTIVE_STATUS;
      sync_data_type = DEFAULT_SYNC_DATA_TYPE;
      cocos_version = DEFAULT_COCOS_VERSION;
    }

    public Builder page_id(String page_id) {
      this.page_id = page_id;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    public Builder seq_id(Long seq_id) {
      this.seq_id = seq_id;
      return this;
    }

    public Builder interactive_status(String interactive_status) {
      this.interactive_status = interactive_status;
      return this;
    }

    public Builder sync_data_type(SyncDataType sync_data_type) {
      this.sync_data_type = sync_data_type;
      return this;
    }

    public Builder cocos_version(CocosVersion cocos_version) {
      this.cocos_version = cocos_version;
      return this;
    }

    @Override
    public InteractiveStatusInfo build() {
      // The builder is not reset, so building twice gives two equal messages.
      return new InteractiveStatusInfo(page_id, version, seq_id, interactive_status, sync_data_type, cocos_version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InteractiveStatusInfo extends ProtoAdapter<InteractiveStatusInfo> {
    public ProtoAdapter_InteractiveStatusInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, InteractiveStatusInfo.class);
    }

    @Override
    public int encodedSize(InteractiveStatusInfo value) {
      // A null field adds 0. A page_id of "p1" costs 1 key byte, 1 length byte and 2 data bytes, 4
      // in all; the default empty string still costs 2.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.page_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.seq_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.interactive_status)
          + SyncDataType.ADAPTER.encodedSizeWithTag(5, value.sync_data_type)
          + CocosVersion.ADAPTER.encodedSizeWithTag(6, value.cocos_version)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InteractiveStatusInfo value) throws IOException {
      // Fields go out in tag order with unknown bytes last. When nested, encodedSize gives the
      // length prefix, so the two methods must agree.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.page_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seq_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.interactive_status);
      SyncDataType.ADAPTER.encodeWithTag(writer, 5, value.sync_data_type);
      CocosVersion.ADAPTER.encodeWithTag(writer, 6, value.cocos_version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InteractiveStatusInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must be handed back to endMessageAndGetUnknownFields after the loop to close
      // this message.
      long token = reader.beginMessage();
      // nextTag gives -1 at the message end. A repeated tag overwrites the earlier value, so the
      // last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.page_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.version(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.seq_id(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.interactive_status(ProtoAdapter.STRING.decode(reader)); break;
          case 5: {
            try {
              builder.sync_data_type(SyncDataType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The unmapped number is kept as a VARINT under the same tag, so re-encoding writes
              // it back while the field keeps its default.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: {
            try {
              builder.cocos_version(CocosVersion.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // The reader keeps skipped fields, and endMessageAndGetUnknownFields returns them
            // below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InteractiveStatusInfo redact(InteractiveStatusInfo value) {
      // Keeps every field value and drops only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
