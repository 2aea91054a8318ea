/*
 * Immutable protobuf reply with an error code under tag 1 and three int32 counts under tags 2 to
 * 4, plus its Wire adapter and Builder. Decoding starts from a Builder preset to ErrNo.SUCCESS and
 * zeros, then overwrites each field whose tag appears. A reply missing a tag therefore reads as
 * that field's default, and one with no err_no reads as SUCCESS. An error number the ErrNo adapter
 * does not recognise is moved into the unknown fields, which are re-encoded after the known fields
 * and count in equality.
 */
package edu.drariza.stage;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import edu.drariza.common.ErrNo;

import java.io.IOException;

import okio.ByteString;

/**
 * This user's place in the link-mic queue, how many apply, and when to ask again (seconds). Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetApplicantMicInfoResponse extends AndroidMessage<GetApplicantMicInfoResponse, GetApplicantMicInfoResponse.Builder> {
  public static final ProtoAdapter<GetApplicantMicInfoResponse> ADAPTER = new ProtoAdapter_GetApplicantMicInfoResponse();

  /**
   * Built from ADAPTER, so it must stay below ADAPTER's declaration or static initialisation would
   * pass null.
   */
  public static final Parcelable.Creator<GetApplicantMicInfoResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Builder and decoder both start from this value, so an absent error code reads as success.
   * Changing it changes how every reply lacking tag 1 is read.
   */
  public static final ErrNo DEFAULT_ERR_NO = ErrNo.SUCCESS;

  public static final Integer DEFAULT_RANK = 0;

  public static final Integer DEFAULT_CUR_APPLY_MIC_CNT = 0;

  public static final Integer DEFAULT_FETCH_INTERVAL = 0;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.ErrNo#ADAPTER"
  )
  public final ErrNo err_no;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer rank;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer cur_apply_mic_cnt;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer fetch_interval;

  public GetApplicantMicInfoResponse(ErrNo err_no, Integer rank, Integer cur_apply_mic_cnt, Integer fetch_interval) {
    this(err_no, rank, cur_apply_mic_cnt, fetch_interval, ByteString.EMPTY);
  }

  public GetApplicantMicInfoResponse(ErrNo err_no, Integer rank, Integer cur_apply_mic_cnt, Integer fetch_interval, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.err_no = err_no;
    this.rank = rank;
    this.cur_apply_mic_cnt = cur_apply_mic_cnt;
    this.fetch_interval = fetch_interval;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.err_no = err_no;
    builder.rank = rank;
    builder.cur_apply_mic_cnt = cur_apply_mic_cnt;
    builder.fetch_interval = fetch_interval;
    // Carries the unknown fields into the copy, including any unrecognised error number kept by
    // decode.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetApplicantMicInfoResponse)) return false;
    GetApplicantMicInfoResponse o = (GetApplicantMicInfoResponse) other;
    // The unknown bytes are compared first, so two replies with equal fields still differ if only
    // one kept an unrecognised error number.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(err_no, o.err_no)
        && Internal.equals(rank, o.rank)
        && Internal.equals(cur_apply_mic_cnt, o.cur_apply_mic_cnt)
        && Internal.equals(fetch_interval, o.fetch_interval);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with zero meaning not yet computed. The
    // four fields fold in as result*37 plus their hash, in the same order as equals, and a null
    // field counts as zero.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (err_no != null ? err_no.hashCode() : 0);
      result = result * 37 + (rank != null ? rank.hashCode() : 0);
      result = result * 37 + (cur_apply_mic_cnt != null ? cur_apply_mic_cnt.hashCode() : 0);
      result = result * 37 + (fetch_interval != null ? fetch_interval.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (err_no != null) builder.append(", err_no=").append(err_no);
    if (rank != null) builder.append(", rank=").append(rank);
    if (cur_apply_mic_cnt != null) builder.append(", cur_apply_mic_cnt=").append(cur_apply_mic_cnt);
    if (fetch_interval != null) builder.append(", fetch_interval=").append(fetch_interval);
    // The leading ", " from the first present field is swapped for the class name. For example,
    // rank 3 and cur_apply_mic_cnt 5 with the rest null give "GetApplicantMicInfoResponse{rank=3,
    // cur_apply_mic_cnt=5}".
    return builder.replace(0, 2, "GetApplicantMicInfoResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetApplicantMicInfoResponse, Builder> {
    public ErrNo err_no;

    public Integer rank;

    public Integer cur_apply_mic_cnt;

    public Integer fetch_interval;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      err_no = DEFAULT_ERR_NO;
      rank = DEFAULT_RANK;
      cur_apply_mic_cnt = DEFAULT_CUR_APPLY_MIC_CNT;
      fetch_interval = DEFAULT_FETCH_INTERVAL;
    }

    public Builder err_no(ErrNo err_no) {
      this.err_no = err_no;
      return this;
    }

    public Builder rank(Integer rank) {
      this.rank = rank;
      return this;
    }

    public Builder cur_apply_mic_cnt(Integer cur_apply_mic_cnt) {
      this.cur_apply_mic_cnt = cur_apply_mic_cnt;
      return this;
    }

    public Builder fetch_interval(Integer fetch_interval) {
      this.fetch_interval = fetch_interval;
      return this;
    }

    @Override
    public GetApplicantMicInfoResponse build() {
      return new GetApplicantMicInfoResponse(err_no, rank, cur_apply_mic_cnt, fetch_interval, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetApplicantMicInfoResponse extends ProtoAdapter<GetApplicantMicInfoResponse> {
    public ProtoAdapter_GetApplicantMicInfoResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetApplicantMicInfoResponse.class);
    }

    @Override
    public int encodedSize(GetApplicantMicInfoResponse value) {
      // Must add up exactly the bytes encode writes, with the same tags and adapters, because Wire
      // sizes nested messages from this figure.
      return ErrNo.ADAPTER.encodedSizeWithTag(1, value.err_no)
          + ProtoAdapter.INT32.encodedSizeWithTag(2, value.rank)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.cur_apply_mic_cnt)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.fetch_interval)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetApplicantMicInfoResponse value) throws IOException {
      ErrNo.ADAPTER.encodeWithTag(writer, 1, value.err_no);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.rank);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cur_apply_mic_cnt);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.fetch_interval);
      // Unknown fields are written after the known ones, so an unrecognised error number kept by
      // decode goes back out under tag 1.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetApplicantMicInfoResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // ErrNo.ADAPTER throws EnumConstantNotFoundException for a number it has no constant
            // for. Catching it keeps the rest of the message decodable.
            try {
              builder.err_no(ErrNo.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The raw number is stored as a varint under tag 1 so that re-encoding keeps it.
              // err_no itself keeps its previous value, which is the SUCCESS default unless an
              // earlier tag 1 set it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Tags 2 to 4 decode as int32. If a tag repeats, the later value overwrites the earlier
          // one.
          case 2: builder.rank(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.cur_apply_mic_cnt(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.fetch_interval(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetApplicantMicInfoResponse redact(GetApplicantMicInfoResponse value) {
      Builder builder = value.newBuilder();
      // No field is marked redacted, so the error code and counts survive. Only the unknown fields
      // are dropped, including any kept unrecognised error number.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
