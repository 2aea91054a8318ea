/*
 * Holds an int32 visible value and a repeated list of Seq messages, and converts them to and from
 * protobuf bytes and Android parcels through the Wire library. A built message cannot be changed.
 * Edits go through newBuilder, which copies the list into a mutable Builder, and then build, which
 * copies it back into an unmodifiable list. ProtoAdapter_Visibility reads fields by tag into a
 * Builder and writes them back in tag order, followed by any bytes it did not recognise.
 */
package edu.drariza.board;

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
 * Shows or hides the listed shapes. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Visibility extends AndroidMessage<Visibility, Visibility.Builder> {
  /**
   * Declared before CREATOR because static fields initialise in order; newCreator must receive
   * this adapter already built, or parcels would get a null adapter.
   */
  public static final ProtoAdapter<Visibility> ADAPTER = new ProtoAdapter_Visibility();

  public static final Parcelable.Creator<Visibility> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_VISIBLE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer visible;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.board.Seq#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Seq> seq_list;

  public Visibility(Integer visible, List<Seq> seq_list) {
    this(visible, seq_list, ByteString.EMPTY);
  }

  public Visibility(Integer visible, List<Seq> seq_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.visible = visible;
    // Copies into an unmodifiable list, so later changes to the caller's or the builder's list do
    // not reach this message. A null list is rejected with a NullPointerException that names
    // seq_list.
    this.seq_list = Internal.immutableCopyOf("seq_list", seq_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.visible = visible;
    // Gives the builder its own mutable copy, so adding to builder.seq_list never alters this
    // message.
    builder.seq_list = Internal.copyOf("seq_list", seq_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Visibility)) return false;
    Visibility o = (Visibility) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(visible, o.visible)
        && seq_list.equals(o.seq_list);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A hash that
    // really comes out as 0 is therefore recomputed on every call. Each field folds in as result *
    // 37 + its hash, with a null visible counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (visible != null ? visible.hashCode() : 0);
      result = result * 37 + seq_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (visible != null) builder.append(", visible=").append(visible);
    if (!seq_list.isEmpty()) builder.append(", seq_list=").append(seq_list);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
    // separator for the prefix. With visible 3 and an empty list, ", visible=3" becomes
    // "Visibility{visible=3}". When nothing was appended, the replace just inserts the prefix,
    // giving "Visibility{}".
    return builder.replace(0, 2, "Visibility{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Visibility, Builder> {
    public Integer visible;

    public List<Seq> seq_list;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Starting at DEFAULT_VISIBLE means a decoded message with no tag 1 reads 0 rather than
      // null. Messages made through the constructor get no such default.
      visible = DEFAULT_VISIBLE;
      seq_list = Internal.newMutableList();
    }

    public Builder visible(Integer visible) {
      this.visible = visible;
      return this;
    }

    public Builder seq_list(List<Seq> seq_list) {
      // Rejects a list holding a null element. The list is stored as given, not copied, until
      // build makes the unmodifiable copy.
      Internal.checkElementsNotNull(seq_list);
      this.seq_list = seq_list;
      return this;
    }

    @Override
    public Visibility build() {
      return new Visibility(visible, seq_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Visibility extends ProtoAdapter<Visibility> {
    public ProtoAdapter_Visibility() {
      super(FieldEncoding.LENGTH_DELIMITED, Visibility.class);
    }

    @Override
    public int encodedSize(Visibility value) {
      // A null visible adds 0 bytes. The repeated adapter sums a tagged, length-prefixed entry per
      // Seq, so this matches what encode writes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.visible)
          + Seq.ADAPTER.asRepeated().encodedSizeWithTag(2, value.seq_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Visibility value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.visible);
      Seq.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.seq_list);
      // Unrecognised bytes are written after the known fields, so they survive re-encoding, though
      // possibly at a new position.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Visibility decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. The token from beginMessage must
      // be handed to endMessageAndGetUnknownFields to close the message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.visible(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-2 entry appends one Seq directly to the builder's list, in wire order,
          // without going through the seq_list setter. A repeated tag 1 simply overwrites, so the
          // last value wins.
          case 2: builder.seq_list.add(Seq.ADAPTER.decode(reader)); break;
          default: {
            // Skips the field but keeps its raw bytes in the reader, to be attached as unknown
            // fields once the loop ends.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Visibility redact(Visibility value) {
      Builder builder = value.newBuilder();
      // Replaces each Seq in the builder's copy with Seq.ADAPTER's redacted form. The unknown
      // bytes are then dropped, and visible is kept unchanged.
      Internal.redactElements(builder.seq_list, Seq.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
