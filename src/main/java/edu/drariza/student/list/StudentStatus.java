/*
 * Holds one student's two equipment statuses as an immutable Wire protobuf message: audio is tag 1
 * and video is tag 2, and each is a nested StudentEquipmentStatus message. Values are assembled
 * through Builder and encoded and decoded by the private adapter in ADAPTER. CREATOR reuses that
 * adapter to pass instances through Android Parcels. Bytes under tags this class does not declare
 * are kept as unknown fields, so a decode-then-encode round trip writes them out again; redact
 * drops them.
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
 * One student's status in the student list: the microphone's and the camera's.
 */
public final class StudentStatus extends AndroidMessage<StudentStatus, StudentStatus.Builder> {
  /**
   * Declared before CREATOR because CREATOR is built from it during static initialisation.
   */
  public static final ProtoAdapter<StudentStatus> ADAPTER = new ProtoAdapter_StudentStatus();

  public static final Parcelable.Creator<StudentStatus> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Null when tag 1 is absent on decode, because Builder gives it no starting value; a null status
   * is left out of the encoding.
   */
  @WireField(
      tag = 1,
      adapter = "edu.drariza.student.list.StudentEquipmentStatus#ADAPTER"
  )
  public final StudentEquipmentStatus audio_status;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.student.list.StudentEquipmentStatus#ADAPTER"
  )
  public final StudentEquipmentStatus video_status;

  /**
   * Both statuses are null and there are no unknown bytes, so encodedSize sums 0 + 0 + 0 and the
   * message encodes to zero bytes.
   */
  public StudentStatus() {
    this(null, null);
  }

  public StudentStatus(StudentEquipmentStatus audio_status, StudentEquipmentStatus video_status) {
    this(audio_status, video_status, ByteString.EMPTY);
  }

  /**
   * Every other constructor and build() end here; the unknown bytes go to the superclass so that
   * encode can write them again.
   */
  public StudentStatus(StudentEquipmentStatus audio_status, StudentEquipmentStatus video_status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.audio_status = audio_status;
    this.video_status = video_status;
  }

  @Override
  public Builder newBuilder() {
    // The fresh builder gets this message's references and unknown bytes, so an altered copy can
    // be built while this instance stays unchanged.
    Builder builder = new Builder();
    builder.audio_status = audio_status;
    builder.video_status = video_status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StudentStatus)) return false;
    StudentStatus o = (StudentStatus) other;
    // Unknown bytes count toward equality, so equal statuses with different extra tags compare
    // unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(audio_status, o.audio_status)
        && Internal.equals(video_status, o.video_status);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field from the base class, where 0 means not yet computed; a real result
    // of 0 is therefore recomputed on every call. The fold is (u*37 + a)*37 + v, with a null field
    // counting as 0; for example u=0, a=2, v=3 gives 77.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (audio_status != null ? audio_status.hashCode() : 0);
      result = result * 37 + (video_status != null ? video_status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (audio_status != null) builder.append(", audio_status=").append(audio_status);
    if (video_status != null) builder.append(", video_status=").append(video_status);
    // Each present field is prefixed with ", ", and replace swaps the first two characters for the
    // class name. With nothing set the builder is empty, replace only inserts, and the result is
    // StudentStatus{}.
    return builder.replace(0, 2, "StudentStatus{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StudentStatus, Builder> {
    public StudentEquipmentStatus audio_status;

    public StudentEquipmentStatus video_status;

    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    public Builder audio_status(StudentEquipmentStatus audio_status) {
      this.audio_status = audio_status;
      return this;
    }

    public Builder video_status(StudentEquipmentStatus video_status) {
      this.video_status = video_status;
      return this;
    }

    @Override
    public StudentStatus build() {
      return new StudentStatus(audio_status, video_status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_StudentStatus extends ProtoAdapter<StudentStatus> {
    public ProtoAdapter_StudentStatus() {
      super(FieldEncoding.LENGTH_DELIMITED, StudentStatus.class);
    }

    @Override
    public int encodedSize(StudentStatus value) {
      // Must match encode tag for tag; a null status adds 0 bytes.
      return StudentEquipmentStatus.ADAPTER.encodedSizeWithTag(1, value.audio_status)
          + StudentEquipmentStatus.ADAPTER.encodedSizeWithTag(2, value.video_status)
          +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StudentStatus value) throws IOException {
      StudentEquipmentStatus.ADAPTER.encodeWithTag(writer, 1, value.audio_status);
      StudentEquipmentStatus.ADAPTER.encodeWithTag(writer, 2, value.video_status);
      // Unknown bytes follow the declared fields, so their position relative to tags 1 and 2 may
      // differ from the input while their content is kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StudentStatus decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token bounds this message; nextTag returns -1 at its end, which stops the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears twice, the later status replaces the earlier one; the two are not
          // merged.
          case 1: builder.audio_status(StudentEquipmentStatus.ADAPTER.decode(reader)); break;
          case 2: builder.video_status(StudentEquipmentStatus.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop with the same token, to close the message and collect the unknown
      // tags buffered by readUnknownField.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StudentStatus redact(StudentStatus value) {
      // Both statuses are kept as they are; only the unknown bytes are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
