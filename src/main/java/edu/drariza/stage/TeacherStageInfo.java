/*
 * Holds a single user id under tag 1 and converts it to and from protobuf bytes through Wire.
 * Stage keeps these in its teachers list and decodes each one through ADAPTER. The Builder starts
 * user_id at the empty string, so decoding bytes without tag 1 yields "", while the constructors
 * keep null as given, and a null id is left out of encoding and toString.
 */
package edu.drariza.stage;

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
 * The teacher's seat on the stage. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class TeacherStageInfo extends AndroidMessage<TeacherStageInfo, TeacherStageInfo.Builder> {
  public static final ProtoAdapter<TeacherStageInfo> ADAPTER = new ProtoAdapter_TeacherStageInfo();

  public static final Parcelable.Creator<TeacherStageInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Starting value of Builder.user_id, which decode keeps when tag 1 is missing.
   */
  public static final String DEFAULT_USER_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user_id;

  public TeacherStageInfo(String user_id) {
    this(user_id, ByteString.EMPTY);
  }

  /**
   * No check is made on user_id; null and "" are distinct values that encode differently.
   */
  public TeacherStageInfo(String user_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TeacherStageInfo)) return false;
    TeacherStageInfo o = (TeacherStageInfo) other;
    // Two entries are equal only if their unknown bytes also match; Internal.equals treats two
    // null ids as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_id, o.user_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null user_id adds 0. The result is cached in hashCode, where 0 means not yet computed.
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With user_id "t1" this gives "TeacherStageInfo{user_id=t1}"; with null it gives
    // "TeacherStageInfo{}".
    if (user_id != null) builder.append(", user_id=").append(user_id);
    return builder.replace(0, 2, "TeacherStageInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TeacherStageInfo, Builder> {
    public String user_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      user_id = DEFAULT_USER_ID;
    }

    public Builder user_id(String user_id) {
      this.user_id = user_id;
      return this;
    }

    @Override
    public TeacherStageInfo build() {
      return new TeacherStageInfo(user_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TeacherStageInfo extends ProtoAdapter<TeacherStageInfo> {
    public ProtoAdapter_TeacherStageInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, TeacherStageInfo.class);
    }

    @Override
    public int encodedSize(TeacherStageInfo value) {
      // A null user_id adds 0 bytes, and "t1" adds 4: one tag byte, one length byte and two
      // content bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TeacherStageInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id);
      // Unknown bytes are appended after tag 1, preserving fields this class does not know.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TeacherStageInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites, so the last id read is kept.
          case 1: builder.user_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TeacherStageInfo redact(TeacherStageInfo value) {
      // Redaction only strips unknown fields; user_id stays as it was.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
