/*
 * Wraps a list of Award messages as repeated tag 1 in a Wire protobuf message that Android can
 * also pass through a Parcel. The message holds an immutable copy of the list, while its Builder
 * holds a mutable one that decode extends by one element per tag-1 record. newBuilder hands out a
 * fresh copy, so edits never reach the built message. Redaction redacts each Award through its own
 * adapter.
 */
package edu.drariza.user;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import app.common.text.util.DisplayUtils;

import okio.ByteString;

import edu.drariza.common.Award;

import java.io.IOException;
import java.util.List;

public final class UserAwardAttr extends AndroidMessage<UserAwardAttr, UserAwardAttr.Builder> {
  public static final ProtoAdapter<UserAwardAttr> ADAPTER = new ProtoAdapter_UserAwardAttr();

  public static final Parcelable.Creator<UserAwardAttr> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.common.Award#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Award> awards;

  public UserAwardAttr(List<Award> awards) {
    this(awards, ByteString.EMPTY);
  }

  public UserAwardAttr(List<Award> awards, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Wire's immutableCopyOf rejects a null list, so awards is never null after construction, and
    // later changes to the caller's list do not reach this message.
    this.awards = Internal.immutableCopyOf("awards", awards);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.awards = Internal.copyOf(awards);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserAwardAttr)) return false;
    UserAwardAttr o = (UserAwardAttr) other;
    // No null check is needed on awards because the constructor always sets a non-null list.
    return unknownFields().equals(o.unknownFields())
        && awards.equals(o.awards);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + awards.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list adds nothing to the builder passed to DisplayUtils.
    if (!awards.isEmpty()) builder.append(", awards=").append(awards);
    return DisplayUtils.replaceAndAppend(builder, 0, 2, "UserAwardAttr{", '}');
  }

  public static final class Builder extends Message.Builder<UserAwardAttr, Builder> {
    public List<Award> awards;

    public Builder() {
      awards = Internal.newMutableList();
    }

    /**
     * Keeps the caller's list itself rather than a copy, after checking that it holds no null
     * elements, so changes the caller makes before build() are included.
     */
    public Builder awards(List<Award> awards) {
      Internal.checkElementsNotNull(awards);
      this.awards = awards;
      return this;
    }

    @Override
    public UserAwardAttr build() {
      return new UserAwardAttr(awards, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_UserAwardAttr extends ProtoAdapter<UserAwardAttr> {
    public ProtoAdapter_UserAwardAttr() {
      super(FieldEncoding.LENGTH_DELIMITED, UserAwardAttr.class);
    }

    @Override
    public int encodedSize(UserAwardAttr value) {
      return Award.ADAPTER.asRepeated().encodedSizeWithTag(1, value.awards)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserAwardAttr value) throws IOException {
      Award.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.awards);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserAwardAttr decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record decodes one Award and appends it, so three records give a list of
          // three in arrival order.
          case 1: builder.awards.add(Award.ADAPTER.decode(reader)); break;
          default: reader.readUnknownField(tag); break;
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UserAwardAttr redact(UserAwardAttr value) {
      Builder builder = value.newBuilder();
      // Redacts each Award in the builder's own copy, leaving the original message untouched.
      Internal.redactElements(builder.awards, Award.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
