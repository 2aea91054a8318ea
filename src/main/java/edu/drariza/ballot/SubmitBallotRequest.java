/*
 * A Wire protobuf message sent to submit choices. It holds a room id at tag 1, a ballot id at tag
 * 2 and a repeated list of int32 option values at tag 3. The constructor turns the list into an
 * unmodifiable copy, while the Builder keeps a mutable list. decode appends one element to that
 * list for each tag 3 it reads. Encoding writes each option as its own tagged entry after the two
 * ids, followed by any unknown bytes.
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
 * Submits the options the user chose in a ballot. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class SubmitBallotRequest extends AndroidMessage<SubmitBallotRequest, SubmitBallotRequest.Builder> {
  public static final ProtoAdapter<SubmitBallotRequest> ADAPTER = new ProtoAdapter_SubmitBallotRequest();

  public static final Parcelable.Creator<SubmitBallotRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_BALLOT_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ballot_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> select_options;

  public SubmitBallotRequest(String room_id, String ballot_id, List<Integer> select_options) {
    this(room_id, ballot_id, select_options, ByteString.EMPTY);
  }

  public SubmitBallotRequest(String room_id, String ballot_id, List<Integer> select_options, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.ballot_id = ballot_id;
    // Wire's immutableCopyOf rejects a null list, so select_options is never null and equals,
    // hashCode and toString use it without checks. Later edits to the caller's list do not reach
    // this message.
    this.select_options = Internal.immutableCopyOf("select_options", select_options);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.ballot_id = ballot_id;
    // The builder gets a mutable copy, so adding options to it leaves this message's list
    // untouched.
    builder.select_options = Internal.copyOf("select_options", select_options);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubmitBallotRequest)) return false;
    SubmitBallotRequest o = (SubmitBallotRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(ballot_id, o.ballot_id)
        && select_options.equals(o.select_options);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (ballot_id != null ? ballot_id.hashCode() : 0);
      result = result * 37 + select_options.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (ballot_id != null) builder.append(", ballot_id=").append(ballot_id);
    // An empty list is skipped just like a null id, so a request with no options prints only its
    // ids.
    if (!select_options.isEmpty()) builder.append(", select_options=").append(select_options);
    return builder.replace(0, 2, "SubmitBallotRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitBallotRequest, Builder> {
    public String room_id;

    public String ballot_id;

    public List<Integer> select_options;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      room_id = DEFAULT_ROOM_ID;
      ballot_id = DEFAULT_BALLOT_ID;
      // The list starts empty rather than null so that decode can add to it directly.
      select_options = Internal.newMutableList();
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder ballot_id(String ballot_id) {
      this.ballot_id = ballot_id;
      return this;
    }

    public Builder select_options(List<Integer> select_options) {
      // This throws on a null element. The list is kept by reference, so changes made to it before
      // build() still change what build() copies.
      Internal.checkElementsNotNull(select_options);
      this.select_options = select_options;
      return this;
    }

    @Override
    public SubmitBallotRequest build() {
      return new SubmitBallotRequest(room_id, ballot_id, select_options, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitBallotRequest extends ProtoAdapter<SubmitBallotRequest> {
    public ProtoAdapter_SubmitBallotRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitBallotRequest.class);
    }

    @Override
    public int encodedSize(SubmitBallotRequest value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.ballot_id)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(3, value.select_options)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitBallotRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ballot_id);
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 3, value.select_options);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitBallotRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.ballot_id(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 entry appends one option in arrival order. Duplicates are kept, and [2, 5]
          // reads back as [2, 5].
          case 3: builder.select_options.add(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitBallotRequest redact(SubmitBallotRequest value) {
      // The ids and options survive redaction; only unknown fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
