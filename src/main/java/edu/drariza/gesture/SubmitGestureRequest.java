/*
 * Carries a room id, a gesture id and an integer action id as an immutable Protocol Buffers
 * message on Wire, convertible to bytes and Android parcels. Values go into the builder, which
 * starts from empty strings and 0, and build() passes them with any collected unknown bytes to the
 * constructor. The adapter writes the three fields under tags 1 to 3 followed by the unknown
 * bytes. Decode fills a fresh builder, so fields missing from the input keep those starting values
 * instead of becoming null.
 */
package edu.drariza.gesture;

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
 * Submits the user's gesture in a room. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class SubmitGestureRequest extends AndroidMessage<SubmitGestureRequest, SubmitGestureRequest.Builder> {
  public static final ProtoAdapter<SubmitGestureRequest> ADAPTER = new ProtoAdapter_SubmitGestureRequest();

  public static final Parcelable.Creator<SubmitGestureRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ROOM_ID = "";

  public static final String DEFAULT_GESTURE_ID = "";

  /**
   * Boxed default; because of it a decoded message has a non-null action id, though one made
   * directly through the constructor may hold null.
   */
  public static final Integer DEFAULT_GESTURE_ACTION_ID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String room_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gesture_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer gesture_action_id;

  /**
   * Fields are stored as given, including null; a null field is skipped by encode and by toString.
   */
  public SubmitGestureRequest(String room_id, String gesture_id, Integer gesture_action_id) {
    this(room_id, gesture_id, gesture_action_id, ByteString.EMPTY);
  }

  public SubmitGestureRequest(String room_id, String gesture_id, Integer gesture_action_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.room_id = room_id;
    this.gesture_id = gesture_id;
    this.gesture_action_id = gesture_action_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.room_id = room_id;
    builder.gesture_id = gesture_id;
    builder.gesture_action_id = gesture_action_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubmitGestureRequest)) return false;
    SubmitGestureRequest o = (SubmitGestureRequest) other;
    // Unknown fields take part, and Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(room_id, o.room_id)
        && Internal.equals(gesture_id, o.gesture_id)
        && Internal.equals(gesture_action_id, o.gesture_action_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field adds 0; each step multiplies the running result by 37 before adding the next
      // field's hash.
      result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
      result = result * 37 + (gesture_id != null ? gesture_id.hashCode() : 0);
      result = result * 37 + (gesture_action_id != null ? gesture_action_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (room_id != null) builder.append(", room_id=").append(room_id);
    if (gesture_id != null) builder.append(", gesture_id=").append(gesture_id);
    if (gesture_action_id != null) builder.append(", gesture_action_id=").append(gesture_action_id);
    // With room_id r1, gesture_id g2 and action 5 the text is SubmitGestureRequest{room_id=r1,
    // gesture_id=g2, gesture_action_id=5}; with all fields null it is SubmitGestureRequest{}.
    return builder.replace(0, 2, "SubmitGestureRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitGestureRequest, Builder> {
    public String room_id;

    public String gesture_id;

    public Integer gesture_action_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Set here so that decode, which starts from a new builder, yields these values for tags
      // absent from the input.
      room_id = DEFAULT_ROOM_ID;
      gesture_id = DEFAULT_GESTURE_ID;
      gesture_action_id = DEFAULT_GESTURE_ACTION_ID;
    }

    public Builder room_id(String room_id) {
      this.room_id = room_id;
      return this;
    }

    public Builder gesture_id(String gesture_id) {
      this.gesture_id = gesture_id;
      return this;
    }

    /**
     * Accepts null, which then leaves tag 3 out of the encoded bytes.
     */
    public Builder gesture_action_id(Integer gesture_action_id) {
      this.gesture_action_id = gesture_action_id;
      return this;
    }

    @Override
    public SubmitGestureRequest build() {
      return new SubmitGestureRequest(room_id, gesture_id, gesture_action_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitGestureRequest extends ProtoAdapter<SubmitGestureRequest> {
    public ProtoAdapter_SubmitGestureRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitGestureRequest.class);
    }

    @Override
    public int encodedSize(SubmitGestureRequest value) {
      // Has to agree with encode field for field; a null field contributes 0 bytes here and writes
      // nothing there.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.gesture_id)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.gesture_action_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitGestureRequest value) throws IOException {
      // Written in tag order 1, 2, 3, then the raw unknown bytes.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.gesture_id);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.gesture_action_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitGestureRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 at the end of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag repeated in the input overwrites the earlier value, so the last occurrence wins.
          case 1: builder.room_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.gesture_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.gesture_action_id(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Keeps the skipped field for the unknown-field bytes collected at the end.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitGestureRequest redact(SubmitGestureRequest value) {
      // Known fields are copied as they are; only unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
