package edu.drariza.envelope;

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
 * The envelope field of the room state: which envelope is open.
 */
public final class EnvelopeFsmData extends AndroidMessage<EnvelopeFsmData, EnvelopeFsmData.Builder> {
  public static final ProtoAdapter<EnvelopeFsmData> ADAPTER = new ProtoAdapter_EnvelopeFsmData();

  public static final Parcelable.Creator<EnvelopeFsmData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_ENVELOP_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String envelop_id;

  public EnvelopeFsmData(String envelop_id) {
    this(envelop_id, ByteString.EMPTY);
  }

  public EnvelopeFsmData(String envelop_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.envelop_id = envelop_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.envelop_id = envelop_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnvelopeFsmData)) return false;
    EnvelopeFsmData o = (EnvelopeFsmData) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(envelop_id, o.envelop_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (envelop_id != null ? envelop_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (envelop_id != null) builder.append(", envelop_id=").append(envelop_id);
    return builder.replace(0, 2, "EnvelopeFsmData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<EnvelopeFsmData, Builder> {
    public String envelop_id;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      envelop_id = DEFAULT_ENVELOP_ID;
    }

    public Builder envelop_id(String envelop_id) {
      this.envelop_id = envelop_id;
      return this;
    }

    @Override
    public EnvelopeFsmData build() {
      return new EnvelopeFsmData(envelop_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeFsmData extends ProtoAdapter<EnvelopeFsmData> {
    public ProtoAdapter_EnvelopeFsmData() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeFsmData.class);
    }

    @Override
    public int encodedSize(EnvelopeFsmData value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.envelop_id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeFsmData value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.envelop_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeFsmData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.envelop_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public EnvelopeFsmData redact(EnvelopeFsmData value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
