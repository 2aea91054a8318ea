/*
 * A Wire protobuf message that wraps one nested BallotStatistic at tag 1. The adapter frames that
 * field with its tag and leaves its bytes to BallotStatistic.ADAPTER, keeping any unknown tags
 * alongside it. The Builder collects the decoded statistic before build() creates the immutable
 * message. CREATOR lets the same encoding travel in Android parcels.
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
 * The answer to a submitted ballot: the room's statistic with the user's choice counted.
 */
public final class SubmitBallotResponse extends AndroidMessage<SubmitBallotResponse, SubmitBallotResponse.Builder> {
  public static final ProtoAdapter<SubmitBallotResponse> ADAPTER = new ProtoAdapter_SubmitBallotResponse();

  public static final Parcelable.Creator<SubmitBallotResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * This is null when tag 1 is missing from decoded input, because the Builder sets no default for
   * it.
   */
  @WireField(
      tag = 1,
      adapter = "edu.drariza.ballot.BallotStatistic#ADAPTER"
  )
  public final BallotStatistic ballot_statistic;

  public SubmitBallotResponse(BallotStatistic ballot_statistic) {
    this(ballot_statistic, ByteString.EMPTY);
  }

  public SubmitBallotResponse(BallotStatistic ballot_statistic, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ballot_statistic = ballot_statistic;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ballot_statistic = ballot_statistic;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubmitBallotResponse)) return false;
    SubmitBallotResponse o = (SubmitBallotResponse) other;
    // The messages are equal only if their unknown bytes match and their statistics are equal by
    // BallotStatistic's own equals. Two nulls count as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(ballot_statistic, o.ballot_statistic);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null statistic folds in as 0, which leaves the hash at unknownFields().hashCode() * 37.
      result = result * 37 + (ballot_statistic != null ? ballot_statistic.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ballot_statistic != null) builder.append(", ballot_statistic=").append(ballot_statistic);
    // With a null statistic nothing is appended, and the output is SubmitBallotResponse{}.
    return builder.replace(0, 2, "SubmitBallotResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitBallotResponse, Builder> {
    public BallotStatistic ballot_statistic;

    /**
     * Absent scalar and enum fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
    }

    public Builder ballot_statistic(BallotStatistic ballot_statistic) {
      this.ballot_statistic = ballot_statistic;
      return this;
    }

    @Override
    public SubmitBallotResponse build() {
      return new SubmitBallotResponse(ballot_statistic, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitBallotResponse extends ProtoAdapter<SubmitBallotResponse> {
    public ProtoAdapter_SubmitBallotResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitBallotResponse.class);
    }

    @Override
    public int encodedSize(SubmitBallotResponse value) {
      // The field adds 0 when the statistic is null. This matches encode, which then writes
      // nothing for tag 1.
      return BallotStatistic.ADAPTER.encodedSizeWithTag(1, value.ballot_statistic)
          +
          value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitBallotResponse value) throws IOException {
      BallotStatistic.ADAPTER.encodeWithTag(writer, 1, value.ballot_statistic);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitBallotResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears a second time, it replaces the statistic read first.
          case 1: builder.ballot_statistic(BallotStatistic.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitBallotResponse redact(SubmitBallotResponse value) {
      // The nested statistic is kept as it is; only this message's unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
