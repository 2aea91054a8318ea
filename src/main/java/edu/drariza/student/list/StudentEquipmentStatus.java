/*
 * Describes the state of one piece of equipment as four fields: three booleans, enable_push,
 * is_open and has_auth at tags 1 to 3, and final_status, a StatusType at tag 4. The message is
 * immutable and parcelable. Builder starts the booleans at false and final_status at
 * StatusType.StatusTypeUnknown, which is also what decoded bytes lacking those tags produce. No
 * code here derives final_status from the three flags; each is stored as received. ADAPTER writes
 * non-null fields in tag order, and decode keeps an enum number it cannot map as an unknown field
 * so that it survives a re-encode.
 */
package edu.drariza.student.list;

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
 * One device (microphone or camera) of a student as the student list tells it: pushing, switched on, authorised by the teacher, and the status that results (type name inferred; fields as the user info manager and the courseware manager read them).
 */
public final class StudentEquipmentStatus extends AndroidMessage<StudentEquipmentStatus, StudentEquipmentStatus.Builder> {
  public static final ProtoAdapter<StudentEquipmentStatus> ADAPTER = new ProtoAdapter_StudentEquipmentStatus();

  public static final Parcelable.Creator<StudentEquipmentStatus> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_ENABLE_PUSH = false;

  public static final Boolean DEFAULT_IS_OPEN = false;

  public static final Boolean DEFAULT_HAS_AUTH = false;

  /**
   * Builder's starting status, so a decode without tag 4 reports StatusTypeUnknown rather than
   * null.
   */
  public static final StatusType DEFAULT_FINAL_STATUS = StatusType.StatusTypeUnknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enable_push;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_open;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_auth;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.student.list.StatusType#ADAPTER"
  )
  public final StatusType final_status;

  /**
   * Stores each value as given, null included, with no unknown fields; a null field is then
   * neither encoded nor printed.
   */
  public StudentEquipmentStatus(Boolean enable_push, Boolean is_open, Boolean has_auth, StatusType final_status) {
    this(enable_push, is_open, has_auth, final_status, ByteString.EMPTY);
  }

  public StudentEquipmentStatus(Boolean enable_push, Boolean is_open, Boolean has_auth, StatusType final_status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.enable_push = enable_push;
    this.is_open = is_open;
    this.has_auth = has_auth;
    this.final_status = final_status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.enable_push = enable_push;
    builder.is_open = is_open;
    builder.has_auth = has_auth;
    builder.final_status = final_status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StudentEquipmentStatus)) return false;
    StudentEquipmentStatus o = (StudentEquipmentStatus) other;
    // A status decoded from an unmapped tag-4 number has final_status StatusTypeUnknown plus that
    // number in unknownFields, so it is not equal to one built directly with StatusTypeUnknown and
    // no unknown fields.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(enable_push, o.enable_push)
        && Internal.equals(is_open, o.is_open)
        && Internal.equals(has_auth, o.has_auth)
        && Internal.equals(final_status, o.final_status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (enable_push != null ? enable_push.hashCode() : 0);
      result = result * 37 + (is_open != null ? is_open.hashCode() : 0);
      result = result * 37 + (has_auth != null ? has_auth.hashCode() : 0);
      // The enum adds its own hash, which Java bases on the constant's identity rather than its
      // wire number.
      result = result * 37 + (final_status != null ? final_status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (enable_push != null) builder.append(", enable_push=").append(enable_push);
    if (is_open != null) builder.append(", is_open=").append(is_open);
    if (has_auth != null) builder.append(", has_auth=").append(has_auth);
    if (final_status != null) builder.append(", final_status=").append(final_status);
    // A message built from a fresh Builder prints all four fields:
    // StudentEquipmentStatus{enable_push=false, is_open=false, has_auth=false,
    // final_status=StatusTypeUnknown}.
    return builder.replace(0, 2, "StudentEquipmentStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StudentEquipmentStatus, Builder> {
    public Boolean enable_push;

    public Boolean is_open;

    public Boolean has_auth;

    public StatusType final_status;

    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      enable_push = DEFAULT_ENABLE_PUSH;
      is_open = DEFAULT_IS_OPEN;
      has_auth = DEFAULT_HAS_AUTH;
      final_status = DEFAULT_FINAL_STATUS;
    }

    public Builder enable_push(Boolean enable_push) {
      this.enable_push = enable_push;
      return this;
    }

    public Builder is_open(Boolean is_open) {
      this.is_open = is_open;
      return this;
    }

    public Builder has_auth(Boolean has_auth) {
      this.has_auth = has_auth;
      return this;
    }

    public Builder final_status(StatusType final_status) {
      this.final_status = final_status;
      return this;
    }

    @Override
    public StudentEquipmentStatus build() {
      return new StudentEquipmentStatus(enable_push, is_open, has_auth, final_status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StudentEquipmentStatus extends ProtoAdapter<StudentEquipmentStatus> {
    public ProtoAdapter_StudentEquipmentStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, StudentEquipmentStatus.class);
    }

    @Override
    public int encodedSize(StudentEquipmentStatus value) {
      // A Builder-made message left at its defaults still costs 2 bytes per boolean, since false
      // is written, plus the enum's key byte and varint; only null fields cost nothing.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_push)
          + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_open)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.has_auth)
          + StatusType.ADAPTER.encodedSizeWithTag(4, value.final_status)
          +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StudentEquipmentStatus value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_push);
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_open);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.has_auth);
      // The enum is written as its constant's number in a varint, so its byte count depends on
      // that number.
      StatusType.ADAPTER.encodeWithTag(writer, 4, value.final_status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StudentEquipmentStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.enable_push(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.is_open(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.has_auth(ProtoAdapter.BOOL.decode(reader)); break;
          // An unrecognised number makes the enum adapter throw EnumConstantNotFoundException
          // instead of giving a constant. The catch stores the raw number under tag 4 as a VARINT
          // unknown field, so final_status keeps its earlier value, the default unless a previous
          // tag 4 set it, and encode writes the number back through unknownFields.
          case 4: {
            try {
              builder.final_status(StatusType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Fields with any other tag are skipped and kept by the reader until the end of the
            // message.
            reader.readUnknownField(tag);
          }
        }
      }
      // These are added after any enum numbers stored by the catch above, so on re-encode an
      // unmapped tag-4 value comes before the other unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StudentEquipmentStatus redact(StudentEquipmentStatus value) {
      // Clearing unknown fields also drops an unmapped final_status number kept by decode, leaving
      // StatusTypeUnknown or the last recognised constant.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
