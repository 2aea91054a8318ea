/*
 * Wraps one optional int32, auth_index at tag 1, as an immutable protobuf message with a Builder
 * and a private adapter. Decoding fills a Builder seeded with 0 and builds it. Encoding writes the
 * index when it is non-null and then any unrecognised bytes. equals, hashCode and toString all
 * cover the index together with those bytes.
 */
package edu.drariza.common;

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
 * A group member's place in the authorisation rounds.
 */
public final class UserCompetitionInfo extends AndroidMessage<UserCompetitionInfo, UserCompetitionInfo.Builder> {
  public static final ProtoAdapter<UserCompetitionInfo> ADAPTER = new ProtoAdapter_UserCompetitionInfo();

  public static final Parcelable.Creator<UserCompetitionInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_AUTH_INDEX = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer auth_index;

  /**
   * Creates an instance with no unrecognised bytes. The value is stored as given, so a null is
   * kept and is then skipped on encode.
   */
  public UserCompetitionInfo(Integer auth_index) {
    this(auth_index, ByteString.EMPTY);
  }

  public UserCompetitionInfo(Integer auth_index, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.auth_index = auth_index;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The copy carries the unrecognised bytes along, so building it again keeps any tags that were
    // decoded from the input.
    builder.auth_index = auth_index;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserCompetitionInfo)) return false;
    UserCompetitionInfo o = (UserCompetitionInfo) other;
    // Unrecognised bytes count here, so two instances with the same index can still compare
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(auth_index, o.auth_index);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // An Integer hashes to its own value, so with unrecognised-byte hash h and index 5 the
      // result is h*37+5. A result of 0 is not cached and is recomputed on the next call.
      result = result * 37 + (auth_index != null ? auth_index.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (auth_index != null) builder.append(", auth_index=").append(auth_index);
    // A null index appends nothing, which leaves "UserCompetitionInfo{}". An index of 5 gives
    // "UserCompetitionInfo{auth_index=5}".
    return builder.replace(0, 2, "UserCompetitionInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserCompetitionInfo, Builder> {
    public Integer auth_index;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      auth_index = DEFAULT_AUTH_INDEX;
    }

    public Builder auth_index(Integer auth_index) {
      this.auth_index = auth_index;
      return this;
    }

    @Override
    public UserCompetitionInfo build() {
      return new UserCompetitionInfo(auth_index, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserCompetitionInfo extends ProtoAdapter<UserCompetitionInfo> {
    public ProtoAdapter_UserCompetitionInfo() {
      // Declared length-delimited, so when nested it is framed by a length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, UserCompetitionInfo.class);
    }

    @Override
    public int encodedSize(UserCompetitionInfo value) {
      // Index 5 costs 2 bytes, a tag byte plus a one-byte varint. A negative index costs 11,
      // because int32 negatives are sign-extended to 10 varint bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.auth_index)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserCompetitionInfo value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.auth_index);
      // Unrecognised bytes follow the index, so a re-encode keeps them but always after tag 1.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserCompetitionInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one wins.
          case 1: builder.auth_index(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Every other tag is kept by the reader and attached after the loop ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserCompetitionInfo redact(UserCompetitionInfo value) {
      // Clearing the unrecognised bytes is the only change, and the index stays as it was.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
