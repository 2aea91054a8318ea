/*
 * Answers a vote-record query with a submitted flag and, optionally, a nested record of the
 * choices, as a Wire protobuf message. The adapter writes the flag itself under tag 1 and hands
 * tag 2 to UserVoteRecord.ADAPTER for sizing, encoding, decoding and redaction, so both classes
 * rely on that one adapter. Decoding through the Builder leaves has_submitted false when it is
 * absent but leaves the record null, and encode then skips it. Unknown tags survive a round trip
 * through decode and encode.
 */
package edu.drariza.vote;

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
 * Whether the user already voted, and what.
 */
public final class GetUserVoteRecordResponse extends AndroidMessage<GetUserVoteRecordResponse, GetUserVoteRecordResponse.Builder> {
  public static final ProtoAdapter<GetUserVoteRecordResponse> ADAPTER = new ProtoAdapter_GetUserVoteRecordResponse();

  public static final Parcelable.Creator<GetUserVoteRecordResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_HAS_SUBMITTED = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_submitted;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.vote.UserVoteRecord#ADAPTER"
  )
  public final UserVoteRecord user_vote_record;

  public GetUserVoteRecordResponse(Boolean has_submitted, UserVoteRecord user_vote_record) {
    this(has_submitted, user_vote_record, ByteString.EMPTY);
  }

  public GetUserVoteRecordResponse(Boolean has_submitted, UserVoteRecord user_vote_record, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.has_submitted = has_submitted;
    this.user_vote_record = user_vote_record;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.has_submitted = has_submitted;
    builder.user_vote_record = user_vote_record;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetUserVoteRecordResponse)) return false;
    GetUserVoteRecordResponse o = (GetUserVoteRecordResponse) other;
    // Nested records are compared with their own equals, which also compares their unknown bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(has_submitted, o.has_submitted)
        && Internal.equals(user_vote_record, o.user_vote_record);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. Each field
    // folds in as result*37 plus its hash, and a null record adds 0. With unknown hash u,
    // has_submitted false (Boolean hash 1237) and no record, the result is (u*37 + 1237)*37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (has_submitted != null ? has_submitted.hashCode() : 0);
      result = result * 37 + (user_vote_record != null ? user_vote_record.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (has_submitted != null) builder.append(", has_submitted=").append(has_submitted);
    if (user_vote_record != null) builder.append(", user_vote_record=").append(user_vote_record);
    // A nested record is appended through its own toString, giving e.g.
    // "GetUserVoteRecordResponse{has_submitted=true,
    // user_vote_record=UserVoteRecord{select_options=[2]}}".
    return builder.replace(0, 2, "GetUserVoteRecordResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetUserVoteRecordResponse, Builder> {
    public Boolean has_submitted;

    public UserVoteRecord user_vote_record;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // user_vote_record gets no default, so a response decoded without tag 2 keeps it null and
      // readers have to check it before use.
      has_submitted = DEFAULT_HAS_SUBMITTED;
    }

    public Builder has_submitted(Boolean has_submitted) {
      this.has_submitted = has_submitted;
      return this;
    }

    public Builder user_vote_record(UserVoteRecord user_vote_record) {
      this.user_vote_record = user_vote_record;
      return this;
    }

    @Override
    public GetUserVoteRecordResponse build() {
      return new GetUserVoteRecordResponse(has_submitted, user_vote_record, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetUserVoteRecordResponse extends ProtoAdapter<GetUserVoteRecordResponse> {
    public ProtoAdapter_GetUserVoteRecordResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetUserVoteRecordResponse.class);
    }

    @Override
    public int encodedSize(GetUserVoteRecordResponse value) {
      // The nested size with tag includes its tag and length prefix, and a null record adds 0. A
      // flag costs 2 bytes: one tag byte and one varint byte.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.has_submitted)
          + UserVoteRecord.ADAPTER.encodedSizeWithTag(2, value.user_vote_record)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetUserVoteRecordResponse value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.has_submitted);
      UserVoteRecord.ADAPTER.encodeWithTag(writer, 2, value.user_vote_record);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetUserVoteRecordResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.has_submitted(ProtoAdapter.BOOL.decode(reader)); break;
          // Decodes the length-delimited nested message. A second tag-2 entry replaces the first
          // instead of adding to it.
          case 2: builder.user_vote_record(UserVoteRecord.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetUserVoteRecordResponse redact(GetUserVoteRecordResponse value) {
      Builder builder = value.newBuilder();
      // The nested record is redacted through its own adapter, so its unknown bytes are dropped
      // along with this message's.
      if (builder.user_vote_record != null) builder.user_vote_record = UserVoteRecord.ADAPTER.redact(builder.user_vote_record);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
