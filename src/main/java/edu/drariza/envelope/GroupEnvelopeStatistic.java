/*
 * Holds per-group statistics as an immutable Wire protobuf message: a group id and name, three
 * int64 counters and a repeated list of EnvelopeRankItem entries. Values are gathered in the
 * nested Builder, which starts from the DEFAULT_ constants, and build() passes them with any
 * collected unknown fields to the full constructor. The nested adapter turns messages to and from
 * the protobuf wire format by tags 1 to 6, decoding through a fresh Builder. The same adapter
 * backs CREATOR for Android parcelling. equals and hashCode cover the unknown field bytes as well
 * as the declared fields.
 */
package edu.drariza.envelope;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import okio.ByteString;

import java.io.IOException;
import java.util.List;

/**
 * group 维度的统计的信息
 */
public final class GroupEnvelopeStatistic extends AndroidMessage<GroupEnvelopeStatistic, GroupEnvelopeStatistic.Builder> {
  /**
   * Declared before CREATOR because CREATOR reads it during static initialisation and would
   * otherwise receive null.
   */
  public static final ProtoAdapter<GroupEnvelopeStatistic> ADAPTER = new ProtoAdapter_GroupEnvelopeStatistic();

  public static final Parcelable.Creator<GroupEnvelopeStatistic> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_GROUP_ID = "";

  public static final String DEFAULT_GROUP_NAME = "";

  public static final Long DEFAULT_TOTAL_RECEIVE_CNT = 0L;

  public static final Long DEFAULT_ONLINE_CNT = 0L;

  public static final Long DEFAULT_RECEIVE_PERCENT = 0L;

  /**
   * Tag numbers in these annotations must match those used in encodedSize, encode and the decode
   * switch, or bytes written for one field would be read back into another.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long total_receive_cnt;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long online_cnt;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long receive_percent;

  /**
   * Each tag-6 record on the wire becomes one list element, kept in read order.
   */
  @WireField(
      tag = 6,
      adapter = "edu.drariza.envelope.EnvelopeRankItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<EnvelopeRankItem> rank_list;

  public GroupEnvelopeStatistic(String group_id, String group_name, Long total_receive_cnt,
      Long online_cnt, Long receive_percent, List<EnvelopeRankItem> rank_list) {
    // Messages built through this constructor carry no unknown fields, so they encode only tags 1
    // to 6.
    this(group_id, group_name, total_receive_cnt, online_cnt, receive_percent, rank_list, ByteString.EMPTY);
  }

  public GroupEnvelopeStatistic(String group_id, String group_name, Long total_receive_cnt,
      Long online_cnt, Long receive_percent, List<EnvelopeRankItem> rank_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_id = group_id;
    this.group_name = group_name;
    this.total_receive_cnt = total_receive_cnt;
    this.online_cnt = online_cnt;
    this.receive_percent = receive_percent;
    // Stores an immutable copy, so later appends to the builder's list do not change this message;
    // equals, hashCode and toString then call rank_list methods without a null check.
    this.rank_list = Internal.immutableCopyOf("rank_list", rank_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_id = group_id;
    builder.group_name = group_name;
    builder.total_receive_cnt = total_receive_cnt;
    builder.online_cnt = online_cnt;
    builder.receive_percent = receive_percent;
    // Gives the builder its own mutable copy, so edits made through the builder leave this message
    // untouched.
    builder.rank_list = Internal.copyOf(rank_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupEnvelopeStatistic)) return false;
    GroupEnvelopeStatistic o = (GroupEnvelopeStatistic) other;
    // Unknown field bytes are compared too, so two messages with equal declared fields but
    // different unrecognised wire data are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(group_id, o.group_id)
        && Internal.equals(group_name, o.group_name)
        && Internal.equals(total_receive_cnt, o.total_receive_cnt)
        && Internal.equals(online_cnt, o.online_cnt)
        && Internal.equals(receive_percent, o.receive_percent)
        && rank_list.equals(o.rank_list);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed, so a message
    // whose hash really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      // Mixes each field in with multiplier 37; a null field adds 0.
      result = unknownFields().hashCode();
      result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
      result = result * 37 + (group_name != null ? group_name.hashCode() : 0);
      result = result * 37 + (total_receive_cnt != null ? total_receive_cnt.hashCode() : 0);
      result = result * 37 + (online_cnt != null ? online_cnt.hashCode() : 0);
      result = result * 37 + (receive_percent != null ? receive_percent.hashCode() : 0);
      result = result * 37 + rank_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is prefixed with ", "; e.g. with only group_id "g1" the buffer holds ",
    // group_id=g1", and replace(0, 2, ...) swaps that leading ", " for the class name to give
    // GroupEnvelopeStatistic{group_id=g1}. With no fields the replace on an empty buffer yields
    // GroupEnvelopeStatistic{}.
    if (group_id != null) builder.append(", group_id=").append(group_id);
    if (group_name != null) builder.append(", group_name=").append(group_name);
    if (total_receive_cnt != null) builder.append(", total_receive_cnt=").append(total_receive_cnt);
    if (online_cnt != null) builder.append(", online_cnt=").append(online_cnt);
    if (receive_percent != null) builder.append(", receive_percent=").append(receive_percent);
    if (!rank_list.isEmpty()) builder.append(", rank_list=").append(rank_list);
    return builder.replace(0, 2, "GroupEnvelopeStatistic{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GroupEnvelopeStatistic, Builder> {
    public String group_id;

    public String group_name;

    public Long total_receive_cnt;

    public Long online_cnt;

    public Long receive_percent;

    public List<EnvelopeRankItem> rank_list;

    /**
     * Because of these defaults a decoded message missing a field from the wire holds "" or 0L
     * rather than null.
     */
    public Builder() {
      group_id = DEFAULT_GROUP_ID;
      group_name = DEFAULT_GROUP_NAME;
      total_receive_cnt = DEFAULT_TOTAL_RECEIVE_CNT;
      online_cnt = DEFAULT_ONLINE_CNT;
      receive_percent = DEFAULT_RECEIVE_PERCENT;
      rank_list = Internal.newMutableList();
    }

    public Builder group_id(String group_id) {
      this.group_id = group_id;
      return this;
    }

    public Builder group_name(String group_name) {
      this.group_name = group_name;
      return this;
    }

    public Builder total_receive_cnt(Long total_receive_cnt) {
      this.total_receive_cnt = total_receive_cnt;
      return this;
    }

    public Builder online_cnt(Long online_cnt) {
      this.online_cnt = online_cnt;
      return this;
    }

    public Builder receive_percent(Long receive_percent) {
      this.receive_percent = receive_percent;
      return this;
    }

    public Builder rank_list(List<EnvelopeRankItem> rank_list) {
      // Rejects a list containing null elements here, at the setter, rather than later in build().
      Internal.checkElementsNotNull(rank_list);
      this.rank_list = rank_list;
      return this;
    }

    @Override
    public GroupEnvelopeStatistic build() {
      return new GroupEnvelopeStatistic(group_id, group_name, total_receive_cnt, online_cnt, receive_percent, rank_list, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_GroupEnvelopeStatistic extends ProtoAdapter<GroupEnvelopeStatistic> {
    public ProtoAdapter_GroupEnvelopeStatistic() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupEnvelopeStatistic.class);
    }

    /**
     * Must sum exactly the fields encode writes, plus the raw unknown bytes, since a length prefix
     * computed from it has to match the body when this message is nested.
     */
    @Override
    public int encodedSize(GroupEnvelopeStatistic value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.group_name)
          + ProtoAdapter.INT64.encodedSizeWithTag(3, value.total_receive_cnt)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.online_cnt)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.receive_percent)
          + EnvelopeRankItem.ADAPTER.asRepeated().encodedSizeWithTag(6, value.rank_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupEnvelopeStatistic value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_name);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total_receive_cnt);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.online_cnt);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.receive_percent);
      EnvelopeRankItem.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.rank_list);
      // Unknown fields are written back last, so tags this class does not know survive a decode
      // and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupEnvelopeStatistic decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields after the
      // loop, which closes this message and returns the unknown fields buffered while reading it.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scalar tag seen twice overwrites the earlier value, so the last occurrence wins; tag
          // 6 instead appends one rank item per occurrence.
          case 1: builder.group_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.group_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.total_receive_cnt(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.online_cnt(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.receive_percent(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.rank_list.add(EnvelopeRankItem.ADAPTER.decode(reader)); break;
          default: {
            // Skips the bytes of an unrecognised tag while buffering them for the final
            // unknown-field set.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GroupEnvelopeStatistic redact(GroupEnvelopeStatistic value) {
      // Starts from a copy, replaces every rank item with its redacted form through
      // EnvelopeRankItem.ADAPTER and drops unknown fields; the string and counter fields pass
      // through unchanged.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.rank_list, EnvelopeRankItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
