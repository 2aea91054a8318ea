/*
 * Holds a snapshot of classroom state as an immutable Wire protobuf message: a room status, two
 * 64-bit numbers and one optional TalsaVio for each feature, with gesture under tag 24.
 * ProtoAdapter_Fsm.decode reads the bytes into a Builder tag by tag and then calls build. A caller
 * that changes a snapshot calls newBuilder, sets fields and builds a new one. The same adapter
 * computes the encoded size, writes the bytes and makes redacted copies. encodedSize, encode and
 * decode must list the same 24 fields under the same tags, and redact must list all 21 TalsaVio
 * fields.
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
 * The full state of a classroom as the server pushes it: the room status and one TalsaVio per feature.
 */
public final class Fsm extends AndroidMessage<Fsm, Fsm.Builder> {
  /**
   * The one shared codec. CREATOR uses it during static initialisation, so it must be declared
   * before CREATOR; otherwise CREATOR would be built from a null adapter.
   */
  public static final ProtoAdapter<Fsm> ADAPTER = new ProtoAdapter_Fsm();

  /**
   * A parcel carries the encoded protobuf bytes, so writing to a parcel and reading back is an
   * encode followed by a decode through ADAPTER.
   */
  public static final Parcelable.Creator<Fsm> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Only the Builder constructor applies these defaults. Fsm's own constructors store whatever
   * they are passed, null included.
   */
  public static final RoomStatus DEFAULT_ROOM_STATUS = RoomStatus.Inactive;

  public static final Long DEFAULT_UPDATE_TIME_MS = 0L;

  public static final Long DEFAULT_SEQ_ID = 0L;

  /**
   * Decoding always yields a non-null value here, because the Builder starts at Inactive. A
   * message made directly through a constructor may hold null.
   */
  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.Fsm$RoomStatus#ADAPTER"
  )
  public final RoomStatus room_status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long update_time_ms;

  /**
   * The state's sequence number on the channel (the dispatcher and the gesture manager read it);
   * no caller shows its tag, so it is numbered after the others.
   */
  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long seq_id;

  /**
   * Tags 3 to 22 and 24 each hold one feature as a TalsaVio, and tag 23 belongs to seq_id. A new
   * field must use an unused tag and must appear with that tag in encodedSize, encode, decode and
   * redact.
   */
  @WireField(
      tag = 3,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio chat;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio stage;

  @WireField(
      tag = 5,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio quiz;

  @WireField(
      tag = 6,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio page;

  @WireField(
      tag = 7,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio link_mic;

  @WireField(
      tag = 8,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio vote;

  @WireField(
      tag = 9,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio survey;

  @WireField(
      tag = 10,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio stopwatch;

  @WireField(
      tag = 11,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio sign;

  @WireField(
      tag = 12,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio player;

  @WireField(
      tag = 13,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio game;

  @WireField(
      tag = 14,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio follow;

  @WireField(
      tag = 15,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio envelope;

  @WireField(
      tag = 16,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio close_info;

  @WireField(
      tag = 17,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio buzzer;

  @WireField(
      tag = 18,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio auth_data;

  @WireField(
      tag = 19,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio audit;

  @WireField(
      tag = 20,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio private_chat;

  @WireField(
      tag = 21,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio ballot;

  @WireField(
      tag = 22,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio equipment;

  /**
   * The gesture the teacher asks for (GestureOn with a GestureFsmData); read by the live gesture manager.
   */
  @WireField(
      tag = 24,
      adapter = "edu.drariza.common.TalsaVio#ADAPTER"
  )
  public final TalsaVio gesture;

  /**
   * Short form that sets seq_id and gesture to null, not to the Builder's 0 default for seq_id,
   * and keeps no unknown fields. A later newBuilder().build() still has seq_id null, because
   * newBuilder copies the null over that default.
   */
  public Fsm(RoomStatus room_status, Long update_time_ms, TalsaVio chat, TalsaVio stage, TalsaVio quiz, TalsaVio page, TalsaVio link_mic, TalsaVio vote, TalsaVio survey, TalsaVio stopwatch, TalsaVio sign, TalsaVio player, TalsaVio game, TalsaVio follow, TalsaVio envelope, TalsaVio close_info, TalsaVio buzzer, TalsaVio auth_data, TalsaVio audit, TalsaVio private_chat, TalsaVio ballot, TalsaVio equipment) {
    this(room_status, update_time_ms, chat, stage, quiz, page, link_mic, vote, survey, stopwatch, sign, player, game, follow, envelope, close_info, buzzer, auth_data, audit, private_chat, ballot, equipment, null, null, ByteString.EMPTY);
  }

  /**
   * Stores each reference as given, with no null checks. The unknown bytes go to the base class,
   * which returns them from unknownFields() for equals, hashCode, encode and newBuilder.
   */
  public Fsm(RoomStatus room_status, Long update_time_ms, TalsaVio chat, TalsaVio stage, TalsaVio quiz, TalsaVio page, TalsaVio link_mic, TalsaVio vote, TalsaVio survey, TalsaVio stopwatch, TalsaVio sign, TalsaVio player, TalsaVio game, TalsaVio follow, TalsaVio envelope, TalsaVio close_info, TalsaVio buzzer, TalsaVio auth_data, TalsaVio audit, TalsaVio private_chat, TalsaVio ballot, TalsaVio equipment, Long seq_id, TalsaVio gesture, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_status = room_status;
    this.update_time_ms = update_time_ms;
    this.seq_id = seq_id;
    this.chat = chat;
    this.stage = stage;
    this.quiz = quiz;
    this.page = page;
    this.link_mic = link_mic;
    this.vote = vote;
    this.survey = survey;
    this.stopwatch = stopwatch;
    this.sign = sign;
    this.player = player;
    this.game = game;
    this.follow = follow;
    this.envelope = envelope;
    this.close_info = close_info;
    this.buzzer = buzzer;
    this.auth_data = auth_data;
    this.audit = audit;
    this.private_chat = private_chat;
    this.ballot = ballot;
    this.equipment = equipment;
    this.gesture = gesture;
  }

  /**
   * Overwrites all of the Builder's defaults with this message's values, nulls included, and
   * carries the unknown bytes over so that the rebuilt message writes them again.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_status = room_status;
    builder.update_time_ms = update_time_ms;
    builder.seq_id = seq_id;
    builder.chat = chat;
    builder.stage = stage;
    builder.quiz = quiz;
    builder.page = page;
    builder.link_mic = link_mic;
    builder.vote = vote;
    builder.survey = survey;
    builder.stopwatch = stopwatch;
    builder.sign = sign;
    builder.player = player;
    builder.game = game;
    builder.follow = follow;
    builder.envelope = envelope;
    builder.close_info = close_info;
    builder.buzzer = buzzer;
    builder.auth_data = auth_data;
    builder.audit = audit;
    builder.private_chat = private_chat;
    builder.ballot = ballot;
    builder.equipment = equipment;
    builder.gesture = gesture;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // The unknown bytes are compared first. Two snapshots with equal fields still differ if only
    // one of them kept unrecognised data, for example a room_status number outside 0 to 4.
    if (other == this) return true;
    if (!(other instanceof Fsm)) return false;
    Fsm o = (Fsm) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_status, o.room_status)
        && Internal.equals(update_time_ms, o.update_time_ms)
        && Internal.equals(seq_id, o.seq_id)
        && Internal.equals(chat, o.chat)
        && Internal.equals(stage, o.stage)
        && Internal.equals(quiz, o.quiz)
        && Internal.equals(page, o.page)
        && Internal.equals(link_mic, o.link_mic)
        && Internal.equals(vote, o.vote)
        && Internal.equals(survey, o.survey)
        && Internal.equals(stopwatch, o.stopwatch)
        && Internal.equals(sign, o.sign)
        && Internal.equals(player, o.player)
        && Internal.equals(game, o.game)
        && Internal.equals(follow, o.follow)
        && Internal.equals(envelope, o.envelope)
        && Internal.equals(close_info, o.close_info)
        && Internal.equals(buzzer, o.buzzer)
        && Internal.equals(auth_data, o.auth_data)
        && Internal.equals(audit, o.audit)
        && Internal.equals(private_chat, o.private_chat)
        && Internal.equals(ballot, o.ballot)
        && Internal.equals(equipment, o.equipment)
        && Internal.equals(gesture, o.gesture);
  }

  @Override
  public int hashCode() {
    // hashCode is the base class's cache field, and 0 means not yet computed, so a snapshot whose
    // hash really is 0 recomputes it on every call. Each field is folded in with the factor 37,
    // and a null field counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (room_status != null ? room_status.hashCode() : 0);
      result = result * 37 + (update_time_ms != null ? update_time_ms.hashCode() : 0);
      result = result * 37 + (seq_id != null ? seq_id.hashCode() : 0);
      result = result * 37 + (chat != null ? chat.hashCode() : 0);
      result = result * 37 + (stage != null ? stage.hashCode() : 0);
      result = result * 37 + (quiz != null ? quiz.hashCode() : 0);
      result = result * 37 + (page != null ? page.hashCode() : 0);
      result = result * 37 + (link_mic != null ? link_mic.hashCode() : 0);
      result = result * 37 + (vote != null ? vote.hashCode() : 0);
      result = result * 37 + (survey != null ? survey.hashCode() : 0);
      result = result * 37 + (stopwatch != null ? stopwatch.hashCode() : 0);
      result = result * 37 + (sign != null ? sign.hashCode() : 0);
      result = result * 37 + (player != null ? player.hashCode() : 0);
      result = result * 37 + (game != null ? game.hashCode() : 0);
      result = result * 37 + (follow != null ? follow.hashCode() : 0);
      result = result * 37 + (envelope != null ? envelope.hashCode() : 0);
      result = result * 37 + (close_info != null ? close_info.hashCode() : 0);
      result = result * 37 + (buzzer != null ? buzzer.hashCode() : 0);
      result = result * 37 + (auth_data != null ? auth_data.hashCode() : 0);
      result = result * 37 + (audit != null ? audit.hashCode() : 0);
      result = result * 37 + (private_chat != null ? private_chat.hashCode() : 0);
      result = result * 37 + (ballot != null ? ballot.hashCode() : 0);
      result = result * 37 + (equipment != null ? equipment.hashCode() : 0);
      result = result * 37 + (gesture != null ? gesture.hashCode() : 0);
      // The value is stored only once it is complete. An int write is atomic, so two threads
      // racing here at worst both compute the same value.
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each non-null field adds ", name=value", and the replace at the end swaps the first entry's
    // leading ", " for "Fsm{". With only seq_id = 9 set, the result is "Fsm{seq_id=9}". With every
    // field null, the buffer is empty, replace clamps its end to 0, and the result is "Fsm{}".
    // Unknown bytes are never printed.
    StringBuilder builder = new StringBuilder();
    if (room_status != null) builder.append(", room_status=").append(room_status);
    if (update_time_ms != null) builder.append(", update_time_ms=").append(update_time_ms);
    if (seq_id != null) builder.append(", seq_id=").append(seq_id);
    if (chat != null) builder.append(", chat=").append(chat);
    if (stage != null) builder.append(", stage=").append(stage);
    if (quiz != null) builder.append(", quiz=").append(quiz);
    if (page != null) builder.append(", page=").append(page);
    if (link_mic != null) builder.append(", link_mic=").append(link_mic);
    if (vote != null) builder.append(", vote=").append(vote);
    if (survey != null) builder.append(", survey=").append(survey);
    if (stopwatch != null) builder.append(", stopwatch=").append(stopwatch);
    if (sign != null) builder.append(", sign=").append(sign);
    if (player != null) builder.append(", player=").append(player);
    if (game != null) builder.append(", game=").append(game);
    if (follow != null) builder.append(", follow=").append(follow);
    if (envelope != null) builder.append(", envelope=").append(envelope);
    if (close_info != null) builder.append(", close_info=").append(close_info);
    if (buzzer != null) builder.append(", buzzer=").append(buzzer);
    if (auth_data != null) builder.append(", auth_data=").append(auth_data);
    if (audit != null) builder.append(", audit=").append(audit);
    if (private_chat != null) builder.append(", private_chat=").append(private_chat);
    if (ballot != null) builder.append(", ballot=").append(ballot);
    if (equipment != null) builder.append(", equipment=").append(equipment);
    if (gesture != null) builder.append(", gesture=").append(gesture);
    return builder.replace(0, 2, "Fsm{").append('}').toString();
  }

  /**
   * Mutable staging object without synchronisation. Its fields are public, so redact reads and
   * replaces them directly.
   */
  public static final class Builder extends Message.Builder<Fsm, Builder> {
    public RoomStatus room_status;

    public Long update_time_ms;

    public Long seq_id;

    public TalsaVio chat;

    public TalsaVio stage;

    public TalsaVio quiz;

    public TalsaVio page;

    public TalsaVio link_mic;

    public TalsaVio vote;

    public TalsaVio survey;

    public TalsaVio stopwatch;

    public TalsaVio sign;

    public TalsaVio player;

    public TalsaVio game;

    public TalsaVio follow;

    public TalsaVio envelope;

    public TalsaVio close_info;

    public TalsaVio buzzer;

    public TalsaVio auth_data;

    public TalsaVio audit;

    public TalsaVio private_chat;

    public TalsaVio ballot;

    public TalsaVio equipment;

    public TalsaVio gesture;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // The 21 TalsaVio fields have no default and stay null until set, so a reader must check
      // each feature for null before using it.
      room_status = DEFAULT_ROOM_STATUS;
      update_time_ms = DEFAULT_UPDATE_TIME_MS;
      seq_id = DEFAULT_SEQ_ID;
    }

    /**
     * Each setter returns the builder for chaining. Passing null clears the field, and build then
     * keeps that null instead of the default.
     */
    public Builder room_status(RoomStatus room_status) {
      this.room_status = room_status;
      return this;
    }

    public Builder seq_id(Long seq_id) {
      this.seq_id = seq_id;
      return this;
    }

    public Builder update_time_ms(Long update_time_ms) {
      this.update_time_ms = update_time_ms;
      return this;
    }

    public Builder chat(TalsaVio chat) {
      this.chat = chat;
      return this;
    }

    public Builder stage(TalsaVio stage) {
      this.stage = stage;
      return this;
    }

    public Builder quiz(TalsaVio quiz) {
      this.quiz = quiz;
      return this;
    }

    public Builder page(TalsaVio page) {
      this.page = page;
      return this;
    }

    public Builder link_mic(TalsaVio link_mic) {
      this.link_mic = link_mic;
      return this;
    }

    public Builder vote(TalsaVio vote) {
      this.vote = vote;
      return this;
    }

    public Builder survey(TalsaVio survey) {
      this.survey = survey;
      return this;
    }

    public Builder stopwatch(TalsaVio stopwatch) {
      this.stopwatch = stopwatch;
      return this;
    }

    public Builder sign(TalsaVio sign) {
      this.sign = sign;
      return this;
    }

    public Builder player(TalsaVio player) {
      this.player = player;
      return this;
    }

    public Builder game(TalsaVio game) {
      this.game = game;
      return this;
    }

    public Builder follow(TalsaVio follow) {
      this.follow = follow;
      return this;
    }

    public Builder envelope(TalsaVio envelope) {
      this.envelope = envelope;
      return this;
    }

    public Builder close_info(TalsaVio close_info) {
      this.close_info = close_info;
      return this;
    }

    public Builder buzzer(TalsaVio buzzer) {
      this.buzzer = buzzer;
      return this;
    }

    public Builder auth_data(TalsaVio auth_data) {
      this.auth_data = auth_data;
      return this;
    }

    public Builder audit(TalsaVio audit) {
      this.audit = audit;
      return this;
    }

    public Builder private_chat(TalsaVio private_chat) {
      this.private_chat = private_chat;
      return this;
    }

    public Builder ballot(TalsaVio ballot) {
      this.ballot = ballot;
      return this;
    }

    public Builder equipment(TalsaVio equipment) {
      this.equipment = equipment;
      return this;
    }

    public Builder gesture(TalsaVio gesture) {
      this.gesture = gesture;
      return this;
    }

    @Override
    public Fsm build() {
      // The arguments follow the long constructor, where seq_id and gesture come after equipment.
      // update_time_ms and seq_id are both Long, so swapping their positions would still compile
      // and would silently exchange the two values.
      return new Fsm(room_status, update_time_ms, chat, stage, quiz, page, link_mic, vote, survey, stopwatch, sign, player, game, follow, envelope, close_info, buzzer, auth_data, audit, private_chat, ballot, equipment, seq_id, gesture, super.buildUnknownFields());
    }
  }

  /**
   * The room moves only forward through these, so a larger value is a later state.
   */
  public static enum RoomStatus implements WireEnum {
    /**
     * Number 0 and the Builder's default, so a snapshot without tag 1 reads as Inactive.
     */
    Inactive(0),

    BeforeTeaching(1),

    DuringTeaching(2),

    AfterTeaching(3),

    Close(4);

    public static final ProtoAdapter<RoomStatus> ADAPTER = new ProtoAdapter_RoomStatus();

    public final int value;

    RoomStatus(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * An unknown number yields null, and EnumAdapter then reports an unknown constant.
     */
    public static RoomStatus fromValue(int value) {
      switch (value) {
        case 0: return Inactive;
        case 1: return BeforeTeaching;
        case 2: return DuringTeaching;
        case 3: return AfterTeaching;
        case 4: return Close;
        default: return null;
      }
    }

    /**
     * Decodes tag 1. When fromValue returns null, this adapter throws
     * EnumConstantNotFoundException, which Fsm's decoder catches.
     */
    public static final class ProtoAdapter_RoomStatus extends EnumAdapter<RoomStatus> {
      public ProtoAdapter_RoomStatus() {
        super(RoomStatus.class);
      }

      @Override
      public RoomStatus fromValue(int value) {
        return RoomStatus.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_Fsm extends ProtoAdapter<Fsm> {
    public ProtoAdapter_Fsm() {
      // LENGTH_DELIMITED is the wire type of an embedded message, so an Fsm nested in another
      // message is written as a length followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Fsm.class);
    }

    @Override
    public int encodedSize(Fsm value) {
      // Sums each field's size including its tag. encodedSizeWithTag counts a null field as 0
      // bytes, which matches encode writing nothing for it. The unknown bytes add their raw
      // length, because encode writes them unchanged at the end.
      return RoomStatus.ADAPTER.encodedSizeWithTag(1, value.room_status)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.update_time_ms)
          + ProtoAdapter.INT64.encodedSizeWithTag(23, value.seq_id)
          + TalsaVio.ADAPTER.encodedSizeWithTag(3, value.chat)
          + TalsaVio.ADAPTER.encodedSizeWithTag(4, value.stage)
          + TalsaVio.ADAPTER.encodedSizeWithTag(5, value.quiz)
          + TalsaVio.ADAPTER.encodedSizeWithTag(6, value.page)
          + TalsaVio.ADAPTER.encodedSizeWithTag(7, value.link_mic)
          + TalsaVio.ADAPTER.encodedSizeWithTag(8, value.vote)
          + TalsaVio.ADAPTER.encodedSizeWithTag(9, value.survey)
          + TalsaVio.ADAPTER.encodedSizeWithTag(10, value.stopwatch)
          + TalsaVio.ADAPTER.encodedSizeWithTag(11, value.sign)
          + TalsaVio.ADAPTER.encodedSizeWithTag(12, value.player)
          + TalsaVio.ADAPTER.encodedSizeWithTag(13, value.game)
          + TalsaVio.ADAPTER.encodedSizeWithTag(14, value.follow)
          + TalsaVio.ADAPTER.encodedSizeWithTag(15, value.envelope)
          + TalsaVio.ADAPTER.encodedSizeWithTag(16, value.close_info)
          + TalsaVio.ADAPTER.encodedSizeWithTag(17, value.buzzer)
          + TalsaVio.ADAPTER.encodedSizeWithTag(18, value.auth_data)
          + TalsaVio.ADAPTER.encodedSizeWithTag(19, value.audit)
          + TalsaVio.ADAPTER.encodedSizeWithTag(20, value.private_chat)
          + TalsaVio.ADAPTER.encodedSizeWithTag(21, value.ballot)
          + TalsaVio.ADAPTER.encodedSizeWithTag(22, value.equipment)
          + TalsaVio.ADAPTER.encodedSizeWithTag(24, value.gesture)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Fsm value) throws IOException {
      // Fields are written in this order, with seq_id (tag 23) directly after tag 2. Protobuf
      // readers, decode below included, accept tags in any order.
      RoomStatus.ADAPTER.encodeWithTag(writer, 1, value.room_status);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.update_time_ms);
      ProtoAdapter.INT64.encodeWithTag(writer, 23, value.seq_id);
      TalsaVio.ADAPTER.encodeWithTag(writer, 3, value.chat);
      TalsaVio.ADAPTER.encodeWithTag(writer, 4, value.stage);
      TalsaVio.ADAPTER.encodeWithTag(writer, 5, value.quiz);
      TalsaVio.ADAPTER.encodeWithTag(writer, 6, value.page);
      TalsaVio.ADAPTER.encodeWithTag(writer, 7, value.link_mic);
      TalsaVio.ADAPTER.encodeWithTag(writer, 8, value.vote);
      TalsaVio.ADAPTER.encodeWithTag(writer, 9, value.survey);
      TalsaVio.ADAPTER.encodeWithTag(writer, 10, value.stopwatch);
      TalsaVio.ADAPTER.encodeWithTag(writer, 11, value.sign);
      TalsaVio.ADAPTER.encodeWithTag(writer, 12, value.player);
      TalsaVio.ADAPTER.encodeWithTag(writer, 13, value.game);
      TalsaVio.ADAPTER.encodeWithTag(writer, 14, value.follow);
      TalsaVio.ADAPTER.encodeWithTag(writer, 15, value.envelope);
      TalsaVio.ADAPTER.encodeWithTag(writer, 16, value.close_info);
      TalsaVio.ADAPTER.encodeWithTag(writer, 17, value.buzzer);
      TalsaVio.ADAPTER.encodeWithTag(writer, 18, value.auth_data);
      TalsaVio.ADAPTER.encodeWithTag(writer, 19, value.audit);
      TalsaVio.ADAPTER.encodeWithTag(writer, 20, value.private_chat);
      TalsaVio.ADAPTER.encodeWithTag(writer, 21, value.ballot);
      TalsaVio.ADAPTER.encodeWithTag(writer, 22, value.equipment);
      TalsaVio.ADAPTER.encodeWithTag(writer, 24, value.gesture);
      // Unrecognised data kept from decoding is written last, so a snapshot that passes through
      // this client keeps tags it does not know.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Fsm decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this nesting level. It must be passed to endMessageAndGetUnknownFields
      // after the loop so that the reader returns to the enclosing message.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag that appears twice replaces the
      // earlier value, nested messages included, because each case calls a plain setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A status number with no constant, such as 7, makes the adapter throw. The raw varint
            // 7 is then kept as an unknown field under tag 1, and room_status stays at the
            // Builder's Inactive.
            try {
              builder.room_status(RoomStatus.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.update_time_ms(ProtoAdapter.INT64.decode(reader)); break;
          case 23: builder.seq_id(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.chat(TalsaVio.ADAPTER.decode(reader)); break;
          case 4: builder.stage(TalsaVio.ADAPTER.decode(reader)); break;
          case 5: builder.quiz(TalsaVio.ADAPTER.decode(reader)); break;
          case 6: builder.page(TalsaVio.ADAPTER.decode(reader)); break;
          case 7: builder.link_mic(TalsaVio.ADAPTER.decode(reader)); break;
          case 8: builder.vote(TalsaVio.ADAPTER.decode(reader)); break;
          case 9: builder.survey(TalsaVio.ADAPTER.decode(reader)); break;
          case 10: builder.stopwatch(TalsaVio.ADAPTER.decode(reader)); break;
          case 11: builder.sign(TalsaVio.ADAPTER.decode(reader)); break;
          case 12: builder.player(TalsaVio.ADAPTER.decode(reader)); break;
          case 13: builder.game(TalsaVio.ADAPTER.decode(reader)); break;
          case 14: builder.follow(TalsaVio.ADAPTER.decode(reader)); break;
          case 15: builder.envelope(TalsaVio.ADAPTER.decode(reader)); break;
          case 16: builder.close_info(TalsaVio.ADAPTER.decode(reader)); break;
          case 17: builder.buzzer(TalsaVio.ADAPTER.decode(reader)); break;
          case 18: builder.auth_data(TalsaVio.ADAPTER.decode(reader)); break;
          case 19: builder.audit(TalsaVio.ADAPTER.decode(reader)); break;
          case 20: builder.private_chat(TalsaVio.ADAPTER.decode(reader)); break;
          case 21: builder.ballot(TalsaVio.ADAPTER.decode(reader)); break;
          case 22: builder.equipment(TalsaVio.ADAPTER.decode(reader)); break;
          case 24: builder.gesture(TalsaVio.ADAPTER.decode(reader)); break;
          default: {
            // The reader skips the field and buffers it, and endMessageAndGetUnknownFields below
            // returns it.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Fsm redact(Fsm value) {
      // Works on a copy from newBuilder, so the message passed in is unchanged. Each present
      // TalsaVio is replaced by its adapter's redacted copy, while room_status, update_time_ms and
      // seq_id keep their values.
      Builder builder = value.newBuilder();
      if (builder.chat != null) builder.chat = TalsaVio.ADAPTER.redact(builder.chat);
      if (builder.stage != null) builder.stage = TalsaVio.ADAPTER.redact(builder.stage);
      if (builder.quiz != null) builder.quiz = TalsaVio.ADAPTER.redact(builder.quiz);
      if (builder.page != null) builder.page = TalsaVio.ADAPTER.redact(builder.page);
      if (builder.link_mic != null) builder.link_mic = TalsaVio.ADAPTER.redact(builder.link_mic);
      if (builder.vote != null) builder.vote = TalsaVio.ADAPTER.redact(builder.vote);
      if (builder.survey != null) builder.survey = TalsaVio.ADAPTER.redact(builder.survey);
      if (builder.stopwatch != null) builder.stopwatch = TalsaVio.ADAPTER.redact(builder.stopwatch);
      if (builder.sign != null) builder.sign = TalsaVio.ADAPTER.redact(builder.sign);
      if (builder.player != null) builder.player = TalsaVio.ADAPTER.redact(builder.player);
      if (builder.game != null) builder.game = TalsaVio.ADAPTER.redact(builder.game);
      if (builder.follow != null) builder.follow = TalsaVio.ADAPTER.redact(builder.follow);
      if (builder.envelope != null) builder.envelope = TalsaVio.ADAPTER.redact(builder.envelope);
      if (builder.close_info != null) builder.close_info = TalsaVio.ADAPTER.redact(builder.close_info);
      if (builder.buzzer != null) builder.buzzer = TalsaVio.ADAPTER.redact(builder.buzzer);
      if (builder.auth_data != null) builder.auth_data = TalsaVio.ADAPTER.redact(builder.auth_data);
      if (builder.audit != null) builder.audit = TalsaVio.ADAPTER.redact(builder.audit);
      if (builder.private_chat != null) builder.private_chat = TalsaVio.ADAPTER.redact(builder.private_chat);
      if (builder.ballot != null) builder.ballot = TalsaVio.ADAPTER.redact(builder.ballot);
      if (builder.equipment != null) builder.equipment = TalsaVio.ADAPTER.redact(builder.equipment);
      if (builder.gesture != null) builder.gesture = TalsaVio.ADAPTER.redact(builder.gesture);
      // All unknown bytes are dropped, so a redacted snapshot encodes only its known fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
