/*
 * A Wire protobuf message holding one repeated int32 field of selected options at tag 1. Built
 * messages keep an unmodifiable list, while the Builder works on a mutable one. decode fills that
 * list with one value per tag it reads, and newBuilder refills it with a copy. Other messages
 * embed it through ADAPTER, which frames it as a length-delimited field.
 */
package edu.drariza.ballot;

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
import java.util.List;

import okio.ByteString;

/**
 * What the user submitted in a ballot: the chosen options (one in a single-choice ballot).
 */
public final class UserBallotRecord extends AndroidMessage<UserBallotRecord, UserBallotRecord.Builder> {
  public static final ProtoAdapter<UserBallotRecord> ADAPTER = new ProtoAdapter_UserBallotRecord();

  public static final Parcelable.Creator<UserBallotRecord> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> select_options;

  public UserBallotRecord(List<Integer> select_options) {
    this(select_options, ByteString.EMPTY);
  }

  public UserBallotRecord(List<Integer> select_options, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // immutableCopyOf refuses a null list, so select_options is never null and the methods below
    // use it without null checks.
    this.select_options = Internal.immutableCopyOf("select_options", select_options);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.select_options = Internal.copyOf("select_options", select_options);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserBallotRecord)) return false;
    UserBallotRecord o = (UserBallotRecord) other;
    return unknownFields().equals(o.unknownFields())
        && select_options.equals(o.select_options);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // An empty list contributes 1, which is List.hashCode of an empty list, after the
      // unknown-field hash is multiplied by 37.
      result = result * 37 + select_options.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // A record with no options prints as UserBallotRecord{}.
    if (!select_options.isEmpty()) builder.append(", select_options=").append(select_options);
    return builder.replace(0, 2, "UserBallotRecord{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserBallotRecord, Builder> {
    public List<Integer> select_options;

    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      select_options = Internal.newMutableList();
    }

    public Builder select_options(List<Integer> select_options) {
      // This rejects lists with null elements. The list is kept by reference until build() copies
      // it.
      Internal.checkElementsNotNull(select_options);
      this.select_options = select_options;
      return this;
    }

    @Override
    public UserBallotRecord build() {
      return new UserBallotRecord(select_options, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserBallotRecord extends ProtoAdapter<UserBallotRecord> {
    public ProtoAdapter_UserBallotRecord() {
      super(FieldEncoding.LENGTH_DELIMITED, UserBallotRecord.class);
    }

    @Override
    public int encodedSize(UserBallotRecord value) {
      // Each option is sized as its own tag plus a varint. A small non-negative value costs two
      // bytes, and a negative one costs eleven.
      return ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(1, value.select_options)
          +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserBallotRecord value) throws IOException {
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.select_options);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserBallotRecord decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry adds one option, so the stored order follows the order on the wire.
          case 1: builder.select_options.add(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserBallotRecord redact(UserBallotRecord value) {
      // The options are kept; only unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
