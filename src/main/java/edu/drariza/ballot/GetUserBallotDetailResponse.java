/*
 * A Wire protobuf message reporting a user's state in a ballot. It holds a boolean flag at tag 1,
 * a nested UserBallotRecord at tag 2 and a nested BallotStatistic at tag 3. The two nested fields
 * rely on those types' own ADAPTER fields for size, encoding and decoding, so this adapter only
 * frames them with tags. Decoding starts from a Builder whose flag defaults to false, while the
 * nested fields stay null when they are absent. newBuilder copies all three fields and the unknown
 * bytes, so a copy can be changed and rebuilt without touching the original.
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

import okio.ByteString;

/**
 * What the user did in a ballot: whether they submitted, their record, and the room's statistic of the ballot (numbered in the order the ballot manager reads them).
 */
public final class GetUserBallotDetailResponse extends AndroidMessage<GetUserBallotDetailResponse, GetUserBallotDetailResponse.Builder> {
  public static final ProtoAdapter<GetUserBallotDetailResponse> ADAPTER = new ProtoAdapter_GetUserBallotDetailResponse();

  public static final Parcelable.Creator<GetUserBallotDetailResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * The field is boxed so it can also hold null. Only the Builder applies this default; the
   * constructors do not.
   */
  public static final Boolean DEFAULT_HAS_SUBMITTED = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_submitted;

  /**
   * This is null when tag 2 is missing from decoded input, so callers must check it before reading
   * it.
   */
  @WireField(
      tag = 2,
      adapter = "edu.drariza.ballot.UserBallotRecord#ADAPTER"
  )
  public final UserBallotRecord user_ballot_record;

  /**
   * This is also null when tag 3 is missing, because the Builder gives it no default.
   */
  @WireField(
      tag = 3,
      adapter = "edu.drariza.ballot.BallotStatistic#ADAPTER"
  )
  public final BallotStatistic room_ballot_statistic;

  public GetUserBallotDetailResponse(Boolean has_submitted, UserBallotRecord user_ballot_record, BallotStatistic room_ballot_statistic) {
    this(has_submitted, user_ballot_record, room_ballot_statistic, ByteString.EMPTY);
  }

  public GetUserBallotDetailResponse(Boolean has_submitted, UserBallotRecord user_ballot_record, BallotStatistic room_ballot_statistic, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.has_submitted = has_submitted;
    this.user_ballot_record = user_ballot_record;
    this.room_ballot_statistic = room_ballot_statistic;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.has_submitted = has_submitted;
    builder.user_ballot_record = user_ballot_record;
    builder.room_ballot_statistic = room_ballot_statistic;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserBallotDetailResponse)) return false;
    GetUserBallotDetailResponse o = (GetUserBallotDetailResponse) other;
    // Nested messages are compared through their own equals, and two nulls count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(has_submitted, o.has_submitted)
        && Internal.equals(user_ballot_record, o.user_ballot_record)
        && Internal.equals(room_ballot_statistic, o.room_ballot_statistic);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Boolean.hashCode gives 1231 for true and 1237 for false, and null gives 0. Each nested
      // message's hash is then folded in with the same multiply-by-37 step.
      result = result * 37 + (has_submitted != null ? has_submitted.hashCode() : 0);
      result = result * 37 + (user_ballot_record != null ? user_ballot_record.hashCode() : 0);
      result = result * 37 + (room_ballot_statistic != null ? room_ballot_statistic.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // has_submitted is printed even when it is false, because only null is skipped. Nested
    // messages print through their own toString.
    if (has_submitted != null) builder.append(", has_submitted=").append(has_submitted);
    if (user_ballot_record != null) builder.append(", user_ballot_record=").append(user_ballot_record);
    if (room_ballot_statistic != null) builder.append(", room_ballot_statistic=").append(room_ballot_statistic);
    return builder.replace(0, 2, "GetUserBallotDetailResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserBallotDetailResponse, Builder> {
    public Boolean has_submitted;

    public UserBallotRecord user_ballot_record;

    public BallotStatistic room_ballot_statistic;

    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      has_submitted = DEFAULT_HAS_SUBMITTED;
    }

    public Builder has_submitted(Boolean has_submitted) {
      this.has_submitted = has_submitted;
      return this;
    }

    public Builder user_ballot_record(UserBallotRecord user_ballot_record) {
      this.user_ballot_record = user_ballot_record;
      return this;
    }

    public Builder room_ballot_statistic(BallotStatistic room_ballot_statistic) {
      this.room_ballot_statistic = room_ballot_statistic;
      return this;
    }

    @Override
    public GetUserBallotDetailResponse build() {
      return new GetUserBallotDetailResponse(has_submitted, user_ballot_record, room_ballot_statistic, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserBallotDetailResponse extends ProtoAdapter<GetUserBallotDetailResponse> {
    public ProtoAdapter_GetUserBallotDetailResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserBallotDetailResponse.class);
    }

    @Override
    public int encodedSize(GetUserBallotDetailResponse value) {
      // Each nested adapter's encodedSizeWithTag counts the tag and the length prefix of the
      // embedded message, and it returns 0 for null. Any field added to encode must be added here
      // too.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_submitted)
          + UserBallotRecord.ADAPTER.encodedSizeWithTag(2, value.user_ballot_record)
          + BallotStatistic.ADAPTER.encodedSizeWithTag(3, value.room_ballot_statistic)
          +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserBallotDetailResponse value) throws IOException {
      // Fields are written in tag order, and the unknown bytes are appended unchanged at the end.
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_submitted);
      UserBallotRecord.ADAPTER.encodeWithTag(writer, 2, value.user_ballot_record);
      BallotStatistic.ADAPTER.encodeWithTag(writer, 3, value.room_ballot_statistic);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserBallotDetailResponse decode(ProtoReader reader) throws IOException {
      // The fresh Builder supplies has_submitted = false, so a response without tag 1 decodes as
      // not submitted rather than null.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.has_submitted(ProtoAdapter.BOOL.decode(reader)); break;
          // The nested adapter reads the length-delimited payload. If tag 2 appears twice, the
          // later record replaces the earlier one rather than merging with it.
          case 2: builder.user_ballot_record(UserBallotRecord.ADAPTER.decode(reader)); break;
          case 3: builder.room_ballot_statistic(BallotStatistic.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserBallotDetailResponse redact(GetUserBallotDetailResponse value) {
      // Nested messages are carried over as they are; only this message's own unknown fields are
      // cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
