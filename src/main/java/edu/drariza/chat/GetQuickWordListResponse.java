/*
 * Carries an ordered list of QuickWord messages as repeated field 1. The message holds a read-only
 * list made by Internal.immutableCopyOf in its constructor. Builder keeps a mutable list, and
 * decode appends to it one element per tag-1 record, in wire order. Encoding writes each element
 * as its own tagged record, then the unknown bytes kept from decoding.
 */
package edu.drariza.chat;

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
 * The room's quick words.
 * Tags numbered in declaration order; callers show no tag.
 */
public final class GetQuickWordListResponse extends AndroidMessage<GetQuickWordListResponse, GetQuickWordListResponse.Builder> {
  public static final ProtoAdapter<GetQuickWordListResponse> ADAPTER = new ProtoAdapter_GetQuickWordListResponse();

  public static final Parcelable.Creator<GetQuickWordListResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.chat.QuickWord#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<QuickWord> quick_word_list;

  public GetQuickWordListResponse(List<QuickWord> quick_word_list) {
    this(quick_word_list, ByteString.EMPTY);
  }

  public GetQuickWordListResponse(List<QuickWord> quick_word_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // equals, hashCode and toString call this list with no null check, so the field must never be
    // null. An empty list is the absent case.
    this.quick_word_list = Internal.immutableCopyOf("quick_word_list", quick_word_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // copyOf gives the builder a mutable list of its own, so adding through the builder leaves
    // this message unchanged.
    builder.quick_word_list = Internal.copyOf("quick_word_list", quick_word_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetQuickWordListResponse)) return false;
    GetQuickWordListResponse o = (GetQuickWordListResponse) other;
    return unknownFields().equals(o.unknownFields())
        && quick_word_list.equals(o.quick_word_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // List hashCode depends on element order, so the same words in another order usually hash
      // differently, and equals also treats them as different.
      result = result * 37 + quick_word_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, which prints GetQuickWordListResponse{}.
    if (!quick_word_list.isEmpty()) builder.append(", quick_word_list=").append(quick_word_list);
    return builder.replace(0, 2, "GetQuickWordListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetQuickWordListResponse, Builder> {
    public List<QuickWord> quick_word_list;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Starts with an empty mutable list so that decode can add to it directly.
      quick_word_list = Internal.newMutableList();
    }

    public Builder quick_word_list(List<QuickWord> quick_word_list) {
      // Throws on a null element. The caller's list itself is stored, not copied, so changes the
      // caller makes to it before build() show up in the message.
      Internal.checkElementsNotNull(quick_word_list);
      this.quick_word_list = quick_word_list;
      return this;
    }

    @Override
    public GetQuickWordListResponse build() {
      return new GetQuickWordListResponse(quick_word_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetQuickWordListResponse extends ProtoAdapter<GetQuickWordListResponse> {
    public ProtoAdapter_GetQuickWordListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetQuickWordListResponse.class);
    }

    @Override
    public int encodedSize(GetQuickWordListResponse value) {
      // asRepeated sums the tagged size of every element, so an empty list adds 0. With three
      // words, each one is counted as its own key, length prefix and body.
      return QuickWord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.quick_word_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetQuickWordListResponse value) throws IOException {
      QuickWord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.quick_word_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetQuickWordListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record appends one element in arrival order. This path bypasses the
          // setter's null check and adds the decoded QuickWord straight to the list.
          case 1: builder.quick_word_list.add(QuickWord.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetQuickWordListResponse redact(GetQuickWordListResponse value) {
      // Only the unknown bytes are dropped; the QuickWord elements are carried over as they are,
      // not redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
