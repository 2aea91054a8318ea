/*
 * Holds a status, an opaque byte payload and a 64-bit sequence number as an immutable Wire
 * protobuf message that Android can also parcel through CREATOR. ADAPTER is the one codec. Its
 * decode fills a Builder whose constructor presets the defaults and then calls build(). Its encode
 * and encodedSize walk tags 1 to 3 in the same order and then append the unknown fields. Tags the
 * reader did not recognise are carried in unknownFields, so decoding and re-encoding keeps them,
 * and equals and hashCode compare them as well.
 */
package edu.drariza.common;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * One field of the classroom state machine: its status, the payload that the field's own decoder reads, and the sequence id of the update.
 */
public final class TalsaVio extends AndroidMessage<TalsaVio, TalsaVio.Builder> {
  /**
   * CREATOR is built from this adapter during class initialisation, which runs in textual order,
   * so it must stay declared before CREATOR.
   */
  public static final ProtoAdapter<TalsaVio> ADAPTER = new ProtoAdapter_TalsaVio();

  public static final Parcelable.Creator<TalsaVio> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final FieldStatus DEFAULT_STATUS = FieldStatus.FieldStatusUnknown;

  public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

  public static final Long DEFAULT_SEQ_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.TalsaVio$FieldStatus#ADAPTER"
  )
  public final FieldStatus status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString data;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long seq_id;

  public TalsaVio(FieldStatus status, ByteString data, Long seq_id) {
    this(status, data, seq_id, ByteString.EMPTY);
  }

  public TalsaVio(FieldStatus status, ByteString data, Long seq_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.data = data;
    this.seq_id = seq_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.data = data;
    builder.seq_id = seq_id;
    // Copying the unknown fields means a message edited through its builder still re-encodes the
    // tags it did not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TalsaVio)) return false;
    TalsaVio o = (TalsaVio) other;
    // Unknown fields take part, so two messages with equal status, data and seq_id differ if one
    // was decoded with an extra unrecognised tag.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(data, o.data)
        && Internal.equals(seq_id, o.seq_id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, which works because every field is
    // final; 0 means not yet computed, so a message whose hash really is 0 recomputes it on each
    // call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; with
      // unknown-fields hash h and field hashes s, d and q the result is ((37h + s) * 37 + d) * 37
      // + q.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      result = result * 37 + (seq_id != null ? seq_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every present field adds a leading ", ", and replace(0, 2, ...) swaps the first one for the
    // class prefix, giving for example TalsaVio{status=ChatOn, seq_id=5}; when every field is null
    // the result is TalsaVio{}, because the end index is clamped to the empty length.
    if (status != null) builder.append(", status=").append(status);
    if (data != null) builder.append(", data=").append(data);
    if (seq_id != null) builder.append(", seq_id=").append(seq_id);
    return builder.replace(0, 2, "TalsaVio{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TalsaVio, Builder> {
    public FieldStatus status;

    public ByteString data;

    public Long seq_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      status = DEFAULT_STATUS;
      data = DEFAULT_DATA;
      seq_id = DEFAULT_SEQ_ID;
    }

    public Builder status(FieldStatus status) {
      this.status = status;
      return this;
    }

    public Builder data(ByteString data) {
      this.data = data;
      return this;
    }

    public Builder seq_id(Long seq_id) {
      this.seq_id = seq_id;
      return this;
    }

    @Override
    public TalsaVio build() {
      return new TalsaVio(status, data, seq_id, super.buildUnknownFields());
    }
  }

  /**
   * The state a field is in; each field has its own pair or set.
   */
  public static enum FieldStatus implements WireEnum {
    /**
     * Each constant's number is what goes on the wire; a new constant needs a matching case in
     * fromValue, otherwise it encodes but is not recognised on decode.
     */
    FieldStatusUnknown(0),

    ChatOn(1),

    ChatOff(2),

    QuizOn(3),

    QuizOff(4),

    StopwatchOn(5),

    StopwatchOff(6),

    SignOn(7),

    SignOff(8),

    PlayerOn(9),

    PlayerOff(10),

    EnvelopeOn(11),

    EnvelopeOff(12),

    FollowOn(13),

    FollowOff(14),

    SurveyOn(15),

    SurveyOff(16),

    LinkMicOn(17),

    GameOn(18),

    BoardOn(19),

    GestureOn(20),

    VoteBegin(21),

    VoteEnd(22),

    VoteClose(23),

    BallotBegin(24),

    BallotEnd(25),

    BallotClose(26),

    PrivateChatOpen(27),

    PrivateChatInProcess(28),

    PrivateChatClose(29),

    CloseInfoAudit(30),

    CloseInfoForce(31),

    CloseInfoFallback(32);

    public static final ProtoAdapter<FieldStatus> ADAPTER = new ProtoAdapter_FieldStatus();

    public final int value;

    FieldStatus(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * An unknown number yields null, and EnumAdapter then reports an unknown constant.
     */
    public static FieldStatus fromValue(int value) {
      // Numbers 0 to 32 map one to one onto the constants; for example, 5 gives StopwatchOn, and
      // 33 or -1 gives null.
      switch (value) {
        case 0: return FieldStatusUnknown;
        case 1: return ChatOn;
        case 2: return ChatOff;
        case 3: return QuizOn;
        case 4: return QuizOff;
        case 5: return StopwatchOn;
        case 6: return StopwatchOff;
        case 7: return SignOn;
        case 8: return SignOff;
        case 9: return PlayerOn;
        case 10: return PlayerOff;
        case 11: return EnvelopeOn;
        case 12: return EnvelopeOff;
        case 13: return FollowOn;
        case 14: return FollowOff;
        case 15: return SurveyOn;
        case 16: return SurveyOff;
        case 17: return LinkMicOn;
        case 18: return GameOn;
        case 19: return BoardOn;
        case 20: return GestureOn;
        case 21: return VoteBegin;
        case 22: return VoteEnd;
        case 23: return VoteClose;
        case 24: return BallotBegin;
        case 25: return BallotEnd;
        case 26: return BallotClose;
        case 27: return PrivateChatOpen;
        case 28: return PrivateChatInProcess;
        case 29: return PrivateChatClose;
        case 30: return CloseInfoAudit;
        case 31: return CloseInfoForce;
        case 32: return CloseInfoFallback;
        default: return null;
      }
    }

    /**
     * Lets Wire's EnumAdapter read and write the enum as a varint, asking fromValue for each
     * number it reads.
     */
    public static final class ProtoAdapter_FieldStatus extends EnumAdapter<FieldStatus> {
      public ProtoAdapter_FieldStatus() {
        super(FieldStatus.class);
      }

      @Override
      public FieldStatus fromValue(int value) {
        return FieldStatus.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_TalsaVio extends ProtoAdapter<TalsaVio> {
    public ProtoAdapter_TalsaVio() {
      super(FieldEncoding.LENGTH_DELIMITED, TalsaVio.class);
    }

    @Override
    public int encodedSize(TalsaVio value) {
      // Must add up to exactly the bytes encode writes, so a field added to encode needs the same
      // tag here, followed by the unknown bytes.
      return FieldStatus.ADAPTER.encodedSizeWithTag(1, value.status)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.seq_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TalsaVio value) throws IOException {
      FieldStatus.ADAPTER.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seq_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TalsaVio decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is handed back to endMessageAndGetUnknownFields once nextTag
      // returns -1, which closes this message's length-delimited span.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.status(FieldStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A status number with no constant is kept as a varint unknown field under tag 1, so
              // re-encoding still sends it; status keeps its previous value, which is
              // FieldStatusUnknown unless an earlier tag 1 set it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // A tag seen twice overwrites, so the last occurrence wins.
          case 2: builder.data(ProtoAdapter.BYTES.decode(reader)); break;
          case 3: builder.seq_id(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Tags other than 1 to 3 are skipped here and collected by the reader, and
            // endMessageAndGetUnknownFields returns them below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public TalsaVio redact(TalsaVio value) {
      // No field is marked redacted, so the copy keeps status, data and seq_id and loses only the
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
