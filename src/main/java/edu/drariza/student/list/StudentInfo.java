/*
 * Immutable protobuf message with two string fields, a nickname and an avatar URL, plus its
 * Builder and Wire adapter. The adapter writes both fields under tags 1 and 2 and then any
 * unknown-field bytes. Decode fills a default Builder from the tags it sees and collects the rest
 * as unknown fields. CREATOR reuses the adapter so the message can be put in an Android Parcel.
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

public final class StudentInfo extends AndroidMessage<StudentInfo, StudentInfo.Builder> {
  public static final ProtoAdapter<StudentInfo> ADAPTER = new ProtoAdapter_StudentInfo();

  public static final Parcelable.Creator<StudentInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_NICKNAME = "";

  public static final String DEFAULT_AVATAR_URL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nickname;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String avatar_url;

  public StudentInfo(String nickname, String avatar_url) {
    this(nickname, avatar_url, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given, null included, and only the Builder starts them at the empty
   * string.
   */
  public StudentInfo(String nickname, String avatar_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.nickname = nickname;
    this.avatar_url = avatar_url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.nickname = nickname;
    builder.avatar_url = avatar_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StudentInfo)) return false;
    StudentInfo o = (StudentInfo) other;
    // Unknown-field bytes are part of equality here and of the hash below.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(nickname, o.nickname)
        && Internal.equals(avatar_url, o.avatar_url);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class field, and each string adds its own hash, or 0 when
    // null, folded in with the factor 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
      result = result * 37 + (avatar_url != null ? avatar_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (nickname != null) builder.append(", nickname=").append(nickname);
    if (avatar_url != null) builder.append(", avatar_url=").append(avatar_url);
    // Drops the leading ", " of the first present field, and if both strings are null the output
    // is StudentInfo{}.
    return builder.replace(0, 2, "StudentInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StudentInfo, Builder> {
    public String nickname;

    public String avatar_url;

    /**
     * Defaults are empty strings, so a decoded message missing tag 1 or 2 holds "" rather than
     * null.
     */
    public Builder() {
      nickname = "";
      avatar_url = "";
    }

    public Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }

    public Builder avatar_url(String avatar_url) {
      this.avatar_url = avatar_url;
      return this;
    }

    @Override
    public StudentInfo build() {
      return new StudentInfo(nickname, avatar_url, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_StudentInfo extends ProtoAdapter<StudentInfo> {
    public ProtoAdapter_StudentInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, StudentInfo.class);
    }

    @Override
    public int encodedSize(StudentInfo value) {
      // Must stay in step with encode: the size of both tagged strings plus the unknown bytes
      // written after them.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.nickname)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.avatar_url)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StudentInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.nickname);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.avatar_url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StudentInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag calls the setter again, so its last occurrence wins.
          case 1: builder.nickname(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.avatar_url(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are held by the reader until endMessageAndGetUnknownFields returns
            // them after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StudentInfo redact(StudentInfo value) {
      // Neither field is redacted, so only the unknown-field bytes are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
