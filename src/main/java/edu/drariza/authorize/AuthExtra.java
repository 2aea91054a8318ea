/*
 * Wire protobuf message with one optional string field, color, in tag 1, plus any unknown fields
 * read from the wire. A Builder starts color at DEFAULT_COLOR, while the public constructors take
 * whatever is passed, null included. ProtoAdapter_AuthExtra encodes color and then the raw unknown
 * bytes, and decode rebuilds a message through the Builder, so a decoded message whose bytes lack
 * tag 1 ends up with DEFAULT_COLOR, not null.
 */
package edu.drariza.authorize;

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

import java.io.IOException;

/**
 * 授权扩展信息
 */
public final class AuthExtra extends AndroidMessage<AuthExtra, AuthExtra.Builder> {
  /**
   * Shared adapter used by the base constructor and by CREATOR, which is declared after it so it
   * never sees an unset adapter.
   */
  public static final ProtoAdapter<AuthExtra> ADAPTER = new ProtoAdapter_AuthExtra();

  public static final Parcelable.Creator<AuthExtra> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final String DEFAULT_COLOR = "";

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String color;

  public AuthExtra(String color) {
    this(color, ByteString.EMPTY);
  }

  public AuthExtra(String color, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // color is stored exactly as given, null included; only the Builder supplies DEFAULT_COLOR.
    this.color = color;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.color = color;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AuthExtra)) return false;
    AuthExtra o = (AuthExtra) other;
    // Internal.equals compares color in a null-safe way, so two messages with null color and the
    // same unknown fields are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(color, o.color);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null color counts as 0; the cached result is reused until the field holds zero again,
      // which makes a true zero hash recompute each time.
      result = result * 37 + (color != null ? color.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only a null color is left out; a color equal to DEFAULT_COLOR is still printed.
    if (color != null) builder.append(", color=").append(color);
    return DisplayUtils.replaceLeadingSeparator(builder, 0, 2, "AuthExtra{", '}');
  }

  public static final class Builder extends Message.Builder<AuthExtra, Builder> {
    public String color;

    public Builder() {
      color = DEFAULT_COLOR;
    }

    public Builder color(String color) {
      this.color = color;
      return this;
    }

    @Override
    public AuthExtra build() {
      return new AuthExtra(color, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_AuthExtra extends ProtoAdapter<AuthExtra> {
    public ProtoAdapter_AuthExtra() {
      super(FieldEncoding.LENGTH_DELIMITED, AuthExtra.class);
    }

    @Override
    public int encodedSize(AuthExtra value) {
      // Must count the same bytes that encode writes: the tagged color followed by the unknown
      // fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.color)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AuthExtra value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.color);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AuthExtra decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record overwrites color, so if it appears twice the last value wins.
          case 1: builder.color(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AuthExtra redact(AuthExtra value) {
      Builder builder = value.newBuilder();
      // Redaction only drops unknown fields; color is carried over unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
