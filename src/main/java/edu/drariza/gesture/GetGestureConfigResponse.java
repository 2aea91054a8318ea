/*
 * Holds a list of gesture type configs as an immutable Protocol Buffers message built on Wire, and
 * converts it to and from bytes and Android parcels. The builder gathers entries in a mutable
 * list, and build() hands them to the constructor, which keeps an unmodifiable copy. The adapter
 * writes each entry under tag 1 and reads them back one element per occurrence into a fresh
 * builder. Tags this class does not know are kept as raw bytes and written again after the known
 * field, so they survive a decode and re-encode.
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
import java.util.List;

import okio.ByteString;

/**
 * The gesture settings: each gesture with the action ids that count as it. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GetGestureConfigResponse extends AndroidMessage<GetGestureConfigResponse, GetGestureConfigResponse.Builder> {
  /**
   * Single shared codec that CREATOR and every encode and decode path go through; it must stay
   * declared before CREATOR because static fields initialise in textual order, and newCreator
   * would otherwise receive null.
   */
  public static final ProtoAdapter<GetGestureConfigResponse> ADAPTER = new ProtoAdapter_GetGestureConfigResponse();

  public static final Parcelable.Creator<GetGestureConfigResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.gesture.GestureTypeConfig#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<GestureTypeConfig> gesture_type_config_list;

  public GetGestureConfigResponse(List<GestureTypeConfig> gesture_type_config_list) {
    this(gesture_type_config_list, ByteString.EMPTY);
  }

  public GetGestureConfigResponse(List<GestureTypeConfig> gesture_type_config_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copies into an unmodifiable list, so later changes to the list passed in, or to a builder's
    // list, do not reach this message.
    this.gesture_type_config_list = Internal.immutableCopyOf("gesture_type_config_list", gesture_type_config_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder a mutable copy, so adding to the builder's list leaves this message
    // unchanged.
    builder.gesture_type_config_list = Internal.copyOf("gesture_type_config_list", gesture_type_config_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetGestureConfigResponse)) return false;
    GetGestureConfigResponse o = (GetGestureConfigResponse) other;
    // Unknown fields count toward equality, so two messages with the same list but different
    // unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && gesture_type_config_list.equals(o.gesture_type_config_list);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached value inherited from the message base; 0 means not yet computed, so a
    // hash that really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With unknown-field hash u and list hash l the result is u*37 + l.
      result = result * 37 + gesture_type_config_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out of the text.
    if (!gesture_type_config_list.isEmpty()) builder.append(", gesture_type_config_list=").append(gesture_type_config_list);
    // Replaces the leading comma and space with the class name; with an empty list the end index 2
    // is clamped to the empty buffer, giving GetGestureConfigResponse{}.
    return builder.replace(0, 2, "GetGestureConfigResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetGestureConfigResponse, Builder> {
    public List<GestureTypeConfig> gesture_type_config_list;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      gesture_type_config_list = Internal.newMutableList();
    }

    public Builder gesture_type_config_list(List<GestureTypeConfig> gesture_type_config_list) {
      // Rejects null elements; the list itself is stored, not copied, so later edits to it show up
      // in the builder until build() copies it.
      Internal.checkElementsNotNull(gesture_type_config_list);
      this.gesture_type_config_list = gesture_type_config_list;
      return this;
    }

    @Override
    public GetGestureConfigResponse build() {
      return new GetGestureConfigResponse(gesture_type_config_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetGestureConfigResponse extends ProtoAdapter<GetGestureConfigResponse> {
    public ProtoAdapter_GetGestureConfigResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetGestureConfigResponse.class);
    }

    @Override
    public int encodedSize(GetGestureConfigResponse value) {
      // Must total exactly what encode writes: every element with its tag 1 prefix plus the raw
      // unknown bytes; an empty list adds 0.
      return GestureTypeConfig.ADAPTER.asRepeated().encodedSizeWithTag(1, value.gesture_type_config_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetGestureConfigResponse value) throws IOException {
      GestureTypeConfig.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.gesture_type_config_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetGestureConfigResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 occurrence appends one element, so entries keep their wire order and
          // duplicates are kept.
          case 1: builder.gesture_type_config_list.add(GestureTypeConfig.ADAPTER.decode(reader)); break;
          default: {
            // Skips the value but records it, so it ends up in the unknown fields collected below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetGestureConfigResponse redact(GetGestureConfigResponse value) {
      // Only the unknown fields are dropped; list elements are carried over as they are and are
      // not redacted themselves.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
