/*
 * Immutable protobuf message, built on the Wire runtime, describing one private chat: a string id,
 * two PrivateChatUser entries, a millisecond expiry value and a four-valued status. Instances are
 * made through Builder, which seeds defaults. They are serialized by ProtoAdapter_PrivateChatData,
 * whose encodedSize, encode and decode must agree on tags 1, 2, 3, 4 and 14. Bytes under tags the
 * adapter does not know are kept as unknown fields and written back after the known ones, so a
 * decode and re-encode round trip keeps them. CREATOR reuses ADAPTER so the message can be carried
 * in an Android Parcel.
 */
package edu.drariza.stage;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class PrivateChatData extends AndroidMessage<PrivateChatData, PrivateChatData.Builder> {
  /**
   * Shared adapter instance; the constructor hands it to super and CREATOR wraps it, so every
   * encoding path goes through it.
   */
  public static final ProtoAdapter<PrivateChatData> ADAPTER = new ProtoAdapter_PrivateChatData();

  public static final Parcelable.Creator<PrivateChatData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These defaults are applied only by Builder(); the constructors store whatever they are given,
   * including null.
   */
  public static final String DEFAULT_UNIQ_ID = "";

  public static final Long DEFAULT_INVITE_EXPIRE_TIME_MS = 0L;

  public static final PrivateChatStatus DEFAULT_FSM_FIELD_STATUS = PrivateChatStatus.Unknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String uniq_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.stage.PrivateChatUser#ADAPTER"
  )
  public final PrivateChatUser target;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.stage.PrivateChatUser#ADAPTER"
  )
  public final PrivateChatUser initiator;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long invite_expire_time_ms;

  /**
   * Tag 14 is not next in sequence, so any tags 5 to 13 arriving on the wire fall to the default
   * branch of decode and are kept as unknown fields.
   */
  @WireField(
      tag = 14,
      adapter = "edu.drariza.stage.PrivateChatData$PrivateChatStatus#ADAPTER"
  )
  public final PrivateChatStatus fsm_field_status;

  public PrivateChatData(String uniq_id, PrivateChatUser target, PrivateChatUser initiator,
      Long invite_expire_time_ms, PrivateChatStatus fsm_field_status) {
    this(uniq_id, target, initiator, invite_expire_time_ms, fsm_field_status, ByteString.EMPTY);
  }

  /**
   * unknownFields holds raw encoded bytes of unrecognised tags; encode writes them out unchanged
   * after the known fields.
   */
  public PrivateChatData(String uniq_id, PrivateChatUser target, PrivateChatUser initiator,
      Long invite_expire_time_ms, PrivateChatStatus fsm_field_status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uniq_id = uniq_id;
    this.target = target;
    this.initiator = initiator;
    this.invite_expire_time_ms = invite_expire_time_ms;
    this.fsm_field_status = fsm_field_status;
  }

  /**
   * Copies every field plus the unknown bytes, so calling build() on the untouched builder yields
   * a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uniq_id = uniq_id;
    builder.target = target;
    builder.initiator = initiator;
    builder.invite_expire_time_ms = invite_expire_time_ms;
    builder.fsm_field_status = fsm_field_status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PrivateChatData)) return false;
    PrivateChatData o = (PrivateChatData) other;
    // Unknown fields take part in equality: two messages with identical known fields differ if
    // only one was decoded with extra tags.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(uniq_id, o.uniq_id)
        && Internal.equals(target, o.target)
        && Internal.equals(initiator, o.initiator)
        && Internal.equals(invite_expire_time_ms, o.invite_expire_time_ms)
        && Internal.equals(fsm_field_status, o.fsm_field_status);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result; 0 means "not yet computed", so
    // a hash that truly comes out as 0 is recomputed on every call. Caching is valid because all
    // fields are final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, a null field
      // adding 0, so field order changes the result.
      result = result * 37 + (uniq_id != null ? uniq_id.hashCode() : 0);
      result = result * 37 + (target != null ? target.hashCode() : 0);
      result = result * 37 + (initiator != null ? initiator.hashCode() : 0);
      result = result * 37 + (invite_expire_time_ms != null ? invite_expire_time_ms.hashCode() : 0);
      result = result * 37 + (fsm_field_status != null ? fsm_field_status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uniq_id != null) builder.append(", uniq_id=").append(uniq_id);
    if (target != null) builder.append(", target=").append(target);
    if (initiator != null) builder.append(", initiator=").append(initiator);
    if (invite_expire_time_ms != null) builder.append(", invite_expire_time_ms=").append(invite_expire_time_ms);
    if (fsm_field_status != null) builder.append(", fsm_field_status=").append(fsm_field_status);
    // replace(0, 2, ...) overwrites the leading ", " of the first field printed; when every field
    // is null the buffer is empty and the result is just "PrivateChatData{}".
    return builder.replace(0, 2, "PrivateChatData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PrivateChatData, Builder> {
    public String uniq_id;

    public PrivateChatUser target;

    public PrivateChatUser initiator;

    public Long invite_expire_time_ms;

    public PrivateChatStatus fsm_field_status;

    /**
     * target and initiator get no default and stay null unless set, so decoded messages lacking
     * tags 2 or 3 carry null there.
     */
    public Builder() {
      uniq_id = DEFAULT_UNIQ_ID;
      invite_expire_time_ms = DEFAULT_INVITE_EXPIRE_TIME_MS;
      fsm_field_status = DEFAULT_FSM_FIELD_STATUS;
    }

    public Builder uniq_id(String uniq_id) {
      this.uniq_id = uniq_id;
      return this;
    }

    public Builder target(PrivateChatUser target) {
      this.target = target;
      return this;
    }

    public Builder initiator(PrivateChatUser initiator) {
      this.initiator = initiator;
      return this;
    }

    public Builder invite_expire_time_ms(Long invite_expire_time_ms) {
      this.invite_expire_time_ms = invite_expire_time_ms;
      return this;
    }

    public Builder fsm_field_status(PrivateChatStatus fsm_field_status) {
      this.fsm_field_status = fsm_field_status;
      return this;
    }

    @Override
    public PrivateChatData build() {
      // buildUnknownFields gathers the bytes added through addUnknownField and addUnknownFields,
      // including those copied by newBuilder.
      return new PrivateChatData(uniq_id, target, initiator, invite_expire_time_ms, fsm_field_status, super.buildUnknownFields());
    }
  }

  /**
   * The numbers in parentheses are the values written on the wire; Unknown (0) is also the Builder
   * default.
   */
  public enum PrivateChatStatus implements WireEnum {
    Unknown(0),

    PrivateChatClose(1),

    PrivateChatOpen(2),

    PrivateChatInProcess(3);

    public static final ProtoAdapter<PrivateChatStatus> ADAPTER = new ProtoAdapter_PrivateChatStatus();

    public final int value;

    PrivateChatStatus(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Numbers outside 0 to 3 return null; EnumAdapter turns that null into
     * EnumConstantNotFoundException, which decode catches for tag 14.
     */
    public static PrivateChatStatus fromValue(int value) {
      switch (value) {
        case 0: return Unknown;
        case 1: return PrivateChatClose;
        case 2: return PrivateChatOpen;
        case 3: return PrivateChatInProcess;
        default: return null;
      }
    }

    public static final class ProtoAdapter_PrivateChatStatus extends EnumAdapter<PrivateChatStatus> {
      public ProtoAdapter_PrivateChatStatus() {
        super(PrivateChatStatus.class);
      }

      @Override
      public PrivateChatStatus fromValue(int value) {
        return PrivateChatStatus.fromValue(value);
      }
    }
  }

  public static final class ProtoAdapter_PrivateChatData extends ProtoAdapter<PrivateChatData> {
    public ProtoAdapter_PrivateChatData() {
      // LENGTH_DELIMITED because, when nested in another message, this one is written as a byte
      // length followed by its encoded fields.
      super(FieldEncoding.LENGTH_DELIMITED, PrivateChatData.class);
    }

    @Override
    public int encodedSize(PrivateChatData value) {
      // Must count exactly the tags encode writes; a null field contributes 0 bytes because the
      // WithTag helpers skip null values.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.uniq_id)
          + PrivateChatUser.ADAPTER.encodedSizeWithTag(2, value.target)
          + PrivateChatUser.ADAPTER.encodedSizeWithTag(3, value.initiator)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.invite_expire_time_ms)
          + PrivateChatStatus.ADAPTER.encodedSizeWithTag(14, value.fsm_field_status)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PrivateChatData value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uniq_id);
      PrivateChatUser.ADAPTER.encodeWithTag(writer, 2, value.target);
      PrivateChatUser.ADAPTER.encodeWithTag(writer, 3, value.initiator);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.invite_expire_time_ms);
      PrivateChatStatus.ADAPTER.encodeWithTag(writer, 14, value.fsm_field_status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PrivateChatData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties this nested read to endMessageAndGetUnknownFields, which must be called
      // with it after the tag loop finishes.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; a tag seen twice makes the later
      // value replace the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uniq_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.target(PrivateChatUser.ADAPTER.decode(reader)); break;
          case 3: builder.initiator(PrivateChatUser.ADAPTER.decode(reader)); break;
          case 4: builder.invite_expire_time_ms(ProtoAdapter.INT64.decode(reader)); break;
          case 14: {
            try {
              // Example: a status number 7 on tag 14 makes fromValue return null, the adapter
              // throws, and 7 is stored as a varint unknown field under tag 14 while
              // fsm_field_status keeps its default Unknown; re-encoding writes the 7 back.
              builder.fsm_field_status(PrivateChatStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Skips the field's bytes and records tag and payload among the unknown fields
            // collected for this token.
            reader.readUnknownField(tag);
          }
        }
      }
      // Runs after the loop so the reader has reached the end of the message and can hand over
      // every unknown field it recorded.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PrivateChatData redact(PrivateChatData value) {
      Builder builder = value.newBuilder();
      // Nested users are redacted through their own adapter while the other fields are copied as
      // is; unknown bytes are dropped entirely on the next line.
      if (builder.target != null) builder.target = PrivateChatUser.ADAPTER.redact(builder.target);
      if (builder.initiator != null) builder.initiator = PrivateChatUser.ADAPTER.redact(builder.initiator);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
