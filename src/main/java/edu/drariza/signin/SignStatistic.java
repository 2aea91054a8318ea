/*
 * Message with no declared fields. Decode sends every field it meets into the unknown bytes, and
 * encode writes those bytes back unchanged, so the content passes through intact. newBuilder and
 * build only move that byte string between an instance and its Builder. Equality and the hash rest
 * on those bytes alone.
 */
package edu.drariza.signin;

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
 * The "sign_statistic" chat message of a sign-in; its callers pass it on and read no field of it yet, so it carries none (what it holds stays in its unknown fields).
 */
public final class SignStatistic extends AndroidMessage<SignStatistic, SignStatistic.Builder> {
  public static final ProtoAdapter<SignStatistic> ADAPTER = new ProtoAdapter_SignStatistic();

  /**
   * A parcel carries the ADAPTER encoding, which here is just the unknown bytes.
   */
  public static final Parcelable.Creator<SignStatistic> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * An instance made here has no bytes and encodes to a zero-length body.
   */
  public SignStatistic() {
    this(ByteString.EMPTY);
  }

  public SignStatistic(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SignStatistic)) return false;
    SignStatistic o = (SignStatistic) other;
    // Two instances are equal exactly when their unknown bytes match, so any two empty ones are
    // equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Cached in the base-class field. If the bytes hash to 0, the hash is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is appended, so replace clamps on the empty builder and the result is always
    // "SignStatistic{}", whatever bytes the instance holds.
    return builder.replace(0, 2, "SignStatistic{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SignStatistic, Builder> {
    public Builder() {
    }

    @Override
    public SignStatistic build() {
      return new SignStatistic(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SignStatistic extends ProtoAdapter<SignStatistic> {
    public ProtoAdapter_SignStatistic() {
      super(FieldEncoding.LENGTH_DELIMITED, SignStatistic.class);
    }

    @Override
    public int encodedSize(SignStatistic value) {
      // The size is the raw unknown length; an instance holding 12 unknown bytes reports 12.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SignStatistic value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SignStatistic decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Every tag falls to the default branch, so the loop only skips and buffers fields until
      // nextTag returns -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SignStatistic redact(SignStatistic value) {
      Builder builder = value.newBuilder();
      // Clearing the unknown bytes leaves nothing, so the result always equals new
      // SignStatistic().
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
