/*
 * Carries a list of Seq entries as a Wire message, with the usual Builder, CREATOR and
 * ProtoAdapter_Redo. Its wire layout is only tag 1 repeated with Seq messages, the same as Scale.
 * The bytes therefore do not say which of the two they are, so a receiver must know the type from
 * context before calling ADAPTER.decode.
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
 * Redoes the listed shapes. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Redo extends AndroidMessage<Redo, Redo.Builder> {
  /**
   * Must precede CREATOR, which reads it while the class initialises.
   */
  public static final ProtoAdapter<Redo> ADAPTER = new ProtoAdapter_Redo();

  public static final Parcelable.Creator<Redo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.board.Seq#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Seq> seq_list;

  /**
   * Starts with no unknown fields.
   */
  public Redo(List<Seq> seq_list) {
    this(seq_list, ByteString.EMPTY);
  }

  public Redo(List<Seq> seq_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.seq_list = Internal.immutableCopyOf("seq_list", seq_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.seq_list = Internal.copyOf("seq_list", seq_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Redo)) return false;
    Redo o = (Redo) other;
    // Entries compare in order, so the same entries reordered are not equal.
    return unknownFields().equals(o.unknownFields())
        && seq_list.equals(o.seq_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + seq_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints as "Redo{}".
    if (!seq_list.isEmpty()) builder.append(", seq_list=").append(seq_list);
    return builder.replace(0, 2, "Redo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Redo, Builder> {
    public List<Seq> seq_list;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      seq_list = Internal.newMutableList();
    }

    /**
     * Keeps a reference to the caller's list, so later edits to it before build() carry into the
     * message.
     */
    public Builder seq_list(List<Seq> seq_list) {
      Internal.checkElementsNotNull(seq_list);
      this.seq_list = seq_list;
      return this;
    }

    @Override
    public Redo build() {
      return new Redo(seq_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Redo extends ProtoAdapter<Redo> {
    public ProtoAdapter_Redo() {
      super(FieldEncoding.LENGTH_DELIMITED, Redo.class);
    }

    @Override
    public int encodedSize(Redo value) {
      // Each entry adds one tag byte, a length varint and the encoded size of that Seq.
      return Seq.ADAPTER.asRepeated().encodedSizeWithTag(1, value.seq_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Redo value) throws IOException {
      Seq.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.seq_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Redo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Entries append in wire order. Tag 1 may appear any number of times, and zero
          // occurrences decode to an empty list.
          case 1: builder.seq_list.add(Seq.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Redo redact(Redo value) {
      Builder builder = value.newBuilder();
      // Each entry goes through Seq's own redact before this message's unknown fields are dropped.
      Internal.redactElements(builder.seq_list, Seq.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
