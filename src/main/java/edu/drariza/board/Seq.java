/*
 * Holds four optional fields (two strings, an EditState and an Action) as an immutable Wire
 * message, with a Builder to assemble it and a ProtoAdapter that converts it to and from protobuf
 * bytes. Decoding starts from a fresh Builder, fills it tag by tag and calls build(). Encoding
 * writes fields 1 to 4 and then any bytes kept from tags the decoder didn't recognise.
 * newBuilder() and redact() go the other way, from a message back to a Builder. CREATOR parcels
 * instances on Android through the same ADAPTER, so parcels use the same byte layout.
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

import okio.ByteString;

/**
 * A reference to one drawn shape: operator and seq id; in a scale, the edit state and the changed action. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Seq extends AndroidMessage<Seq, Seq.Builder> {
  /**
   * This single adapter instance is passed to the superclass by every constructor. It must be
   * initialised before CREATOR reads it, and the declaration order guarantees that.
   */
  public static final ProtoAdapter<Seq> ADAPTER = new ProtoAdapter_Seq();

  public static final Parcelable.Creator<Seq> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_OPERATOR = "";

  public static final String DEFAULT_SEQ_ID = "";

  /**
   * A fresh Builder uses this value. A decoded Seq therefore reports EditState_Unknown when its
   * bytes held no tag 3 that EditState.ADAPTER could map.
   */
  public static final EditState DEFAULT_EDIT_STATE = EditState.EditState_Unknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String operator;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String seq_id;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.board.EditState#ADAPTER"
  )
  public final EditState edit_state;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.board.Action#ADAPTER"
  )
  public final Action action;

  /**
   * Use this constructor for messages with no unknown fields. Any field may be null, because
   * equals, hashCode and toString all check for null before using a field.
   */
  public Seq(String operator, String seq_id, EditState edit_state, Action action) {
    this(operator, seq_id, edit_state, action, ByteString.EMPTY);
  }

  public Seq(String operator, String seq_id, EditState edit_state, Action action, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.operator = operator;
    this.seq_id = seq_id;
    this.edit_state = edit_state;
    this.action = action;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.operator = operator;
    builder.seq_id = seq_id;
    builder.edit_state = edit_state;
    builder.action = action;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Seq)) return false;
    Seq o = (Seq) other;
    // Unknown-field bytes take part in the comparison. Two Seqs with equal fields are therefore
    // unequal if one was decoded with extra tags. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(operator, o.operator)
        && Internal.equals(seq_id, o.seq_id)
        && Internal.equals(edit_state, o.edit_state)
        && Internal.equals(action, o.action);
  }

  @Override
  public int hashCode() {
    // hashCode is an inherited cache in which 0 means not yet computed, so a message whose hash
    // really is 0 recomputes it on each call. All fields are final, so a cached value can't go
    // stale.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in with the factor 37 in declaration order. Swapping two values of
      // the same type, such as operator and seq_id, therefore changes the hash.
      result = result * 37 + (operator != null ? operator.hashCode() : 0);
      result = result * 37 + (seq_id != null ? seq_id.hashCode() : 0);
      result = result * 37 + (edit_state != null ? edit_state.hashCode() : 0);
      result = result * 37 + (action != null ? action.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is written with a leading ", ", and replace(0, 2, ...) swaps the first
    // one for the prefix. For example, operator "a" with every other field null gives
    // "Seq{operator=a}", and all-null fields give "Seq{}". Empty strings are still printed, as
    // "operator=".
    if (operator != null) builder.append(", operator=").append(operator);
    if (seq_id != null) builder.append(", seq_id=").append(seq_id);
    if (edit_state != null) builder.append(", edit_state=").append(edit_state);
    if (action != null) builder.append(", action=").append(action);
    return builder.replace(0, 2, "Seq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Seq, Builder> {
    public String operator;

    public String seq_id;

    public EditState edit_state;

    public Action action;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // action gets no default here, so it stays null until it is set or decoded.
      operator = DEFAULT_OPERATOR;
      seq_id = DEFAULT_SEQ_ID;
      edit_state = DEFAULT_EDIT_STATE;
    }

    public Builder operator(String operator) {
      this.operator = operator;
      return this;
    }

    public Builder seq_id(String seq_id) {
      this.seq_id = seq_id;
      return this;
    }

    public Builder edit_state(EditState edit_state) {
      this.edit_state = edit_state;
      return this;
    }

    public Builder action(Action action) {
      this.action = action;
      return this;
    }

    @Override
    public Seq build() {
      // Fields pass through exactly as they are, nulls included. No field is checked for being
      // present.
      return new Seq(operator, seq_id, edit_state, action, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Seq extends ProtoAdapter<Seq> {
    public ProtoAdapter_Seq() {
      // LENGTH_DELIMITED means a Seq nested in another message is written as a length prefix
      // followed by these bytes. encodedSize must therefore count exactly what encode writes.
      super(FieldEncoding.LENGTH_DELIMITED, Seq.class);
    }

    @Override
    public int encodedSize(Seq value) {
      // This must list the same tags and adapters as encode, in any order. A null field adds 0
      // bytes here and is also skipped by encode.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.operator)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.seq_id)
          + EditState.ADAPTER.encodedSizeWithTag(3, value.edit_state)
          + Action.ADAPTER.encodedSizeWithTag(4, value.action)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Seq value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.operator);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.seq_id);
      EditState.ADAPTER.encodeWithTag(writer, 3, value.edit_state);
      Action.ADAPTER.encodeWithTag(writer, 4, value.action);
      // Unknown bytes are always written after the known fields. An unknown tag that came before a
      // known one in the input therefore comes out later: the values are kept, the order is not.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Seq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A scalar tag seen twice overwrites
      // the earlier value; for example, tag-1 strings "a" then "b" leave operator as "b".
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.operator(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.seq_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.edit_state(EditState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number EditState.ADAPTER can't map, say 9, is kept as a varint unknown field
              // under tag 3 instead of failing the decode, so re-encoding still writes it.
              // edit_state keeps what it held before, which is the default if nothing set it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.action(Action.ADAPTER.decode(reader)); break;
          default: {
            // The reader skips this field's value and records it. endMessageAndGetUnknownFields
            // then hands all such fields back together.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Seq redact(Seq value) {
      Builder builder = value.newBuilder();
      // operator, seq_id and edit_state stay unchanged, and action goes through its own adapter's
      // redact. All unknown fields are then dropped.
      if (builder.action != null) builder.action = Action.ADAPTER.redact(builder.action);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
