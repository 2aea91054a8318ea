/*
 * Wraps one nested UserHandUpAttr message (tag 1) as a Wire protobuf message for Android. encode
 * hands the nested value to UserHandUpAttr.ADAPTER and then writes the unknown bytes. decode reads
 * tag 1 through that adapter into Builder and keeps other tags as unknown. Builder sets no
 * default, so a response without tag 1 builds with a null user_hand_up_attr. CREATOR parcels
 * instances through ADAPTER, and newBuilder copies the field and unknown bytes back.
 */
package edu.drariza.handup;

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
 * The answer to a put-down request: the user's hand-up state after it. Its callers show no wire tag: the field is numbered 1.
 */
public final class PutDownResponse extends AndroidMessage<PutDownResponse, PutDownResponse.Builder> {
  public static final ProtoAdapter<PutDownResponse> ADAPTER = new ProtoAdapter_PutDownResponse();

  public static final Parcelable.Creator<PutDownResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.UserHandUpAttr#ADAPTER"
  )
  public final edu.drariza.common.UserHandUpAttr user_hand_up_attr;

  public PutDownResponse(edu.drariza.common.UserHandUpAttr user_hand_up_attr) {
    this(user_hand_up_attr, ByteString.EMPTY);
  }

  public PutDownResponse(edu.drariza.common.UserHandUpAttr user_hand_up_attr, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as given; null is allowed and means the field is absent.
    this.user_hand_up_attr = user_hand_up_attr;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_hand_up_attr = user_hand_up_attr;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PutDownResponse)) return false;
    PutDownResponse o = (PutDownResponse) other;
    // Compares the nested message with Internal.equals, which treats two nulls as equal, so two
    // empty responses match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(user_hand_up_attr, o.user_hand_up_attr);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The nested message's own hash, or 0 when absent, is folded in as result * 37 + hash.
      result = result * 37 + (user_hand_up_attr != null ? user_hand_up_attr.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_hand_up_attr != null) builder.append(", user_hand_up_attr=").append(user_hand_up_attr);
    return builder.replace(0, 2, "PutDownResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PutDownResponse, Builder> {
    /**
     * Starts null, so a decoded message with no tag 1 carries null here.
     */
    public edu.drariza.common.UserHandUpAttr user_hand_up_attr;

    public Builder() {
    }

    public Builder user_hand_up_attr(edu.drariza.common.UserHandUpAttr user_hand_up_attr) {
      this.user_hand_up_attr = user_hand_up_attr;
      return this;
    }

    @Override
    public PutDownResponse build() {
      return new PutDownResponse(user_hand_up_attr, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_PutDownResponse extends ProtoAdapter<PutDownResponse> {
    public ProtoAdapter_PutDownResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, PutDownResponse.class);
    }

    @Override
    public int encodedSize(PutDownResponse value) {
      // The nested size comes from UserHandUpAttr.ADAPTER, which counts the tag, the length prefix
      // and the nested bytes; a null field adds 0.
      return 0
          + edu.drariza.common.UserHandUpAttr.ADAPTER.encodedSizeWithTag(1, value.user_hand_up_attr)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PutDownResponse value) throws IOException {
      // The nested message goes first, then the unknown bytes of this message itself.
      edu.drariza.common.UserHandUpAttr.ADAPTER.encodeWithTag(writer, 1, value.user_hand_up_attr);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PutDownResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 replaces the whole earlier value rather than merging into it.
          case 1: builder.user_hand_up_attr(edu.drariza.common.UserHandUpAttr.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PutDownResponse redact(PutDownResponse value) {
      // Only this message's unknown bytes are cleared; the nested UserHandUpAttr, with any unknown
      // bytes of its own, is kept as is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
