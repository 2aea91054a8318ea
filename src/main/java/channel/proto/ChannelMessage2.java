/*
 * Holds one channel frame as an immutable message. The nested adapter writes its eight fields
 * under tags 1 to 8, then any unknown bytes it kept. It reads the fields back into a Builder, and
 * build turns that into a new frame. ChannelHeader repeats the same pattern for the key and value
 * pairs listed under tag 5. Equality and hashing cover every field plus the unknown bytes.
 */
package channel.proto;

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
 * The websocket channel frame that channel.codec.ProtoMessageCodec maps WsChannelMsg to and from. Callers show no tags: the fields are numbered in the order the codec's decode reads them.
 */
public final class ChannelMessage2 extends AndroidMessage<ChannelMessage2, ChannelMessage2.Builder> {
  public static final ProtoAdapter<ChannelMessage2> ADAPTER = new ProtoAdapter_ChannelMessage2();

  public static final Parcelable.Creator<ChannelMessage2> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * No DEFAULT_ constant is applied by this code: a field absent from the input decodes as null,
   * so readers substitute the default themselves.
   */
  public static final Long DEFAULT_SEQ_ID = 0L;

  public static final Long DEFAULT_LOG_ID = 0L;

  public static final Integer DEFAULT_SERVICE = 0;

  public static final Integer DEFAULT_METHOD = 0;

  public static final String DEFAULT_PAYLOAD_ENCODING = "";

  public static final String DEFAULT_PAYLOAD_TYPE = "";

  public static final ByteString DEFAULT_PAYLOAD = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long seqId;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long logId;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer service;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer method;

  /**
   * Each header is written as its own tag-5 record. An empty list writes nothing, and decode
   * appends one element per record, keeping their order.
   */
  @WireField(
      tag = 5,
      adapter = "channel.proto.ChannelMessage2$ChannelHeader#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ChannelHeader> headers;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payloadEncoding;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payloadType;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString payload;

  public ChannelMessage2(Long seqId, Long logId, Integer service, Integer method, List<ChannelHeader> headers, String payloadEncoding, String payloadType, ByteString payload) {
    // Unknown fields start empty, so a frame built here carries only its eight known fields.
    this(seqId, logId, service, method, headers, payloadEncoding, payloadType, payload, ByteString.EMPTY);
  }

  public ChannelMessage2(Long seqId, Long logId, Integer service, Integer method, List<ChannelHeader> headers, String payloadEncoding, String payloadType, ByteString payload, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.seqId = seqId;
    this.logId = logId;
    this.service = service;
    this.method = method;
    // equals, hashCode and toString use headers without a null check. They depend on this copy
    // being a list, even when empty.
    this.headers = Internal.immutableCopyOf("headers", headers);
    this.payloadEncoding = payloadEncoding;
    this.payloadType = payloadType;
    this.payload = payload;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.seqId = seqId;
    builder.logId = logId;
    builder.service = service;
    builder.method = method;
    // The builder gets its own mutable copy, so adding headers to it leaves this frame unchanged.
    builder.headers = Internal.copyOf("headers", headers);
    builder.payloadEncoding = payloadEncoding;
    builder.payloadType = payloadType;
    builder.payload = payload;
    // Carrying the unknown fields over means a rebuilt frame re-encodes them too.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChannelMessage2)) return false;
    ChannelMessage2 o = (ChannelMessage2) other;
    // Unknown bytes take part in equality: two frames with the same known fields but different
    // unknown data are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(seqId, o.seqId)
        && Internal.equals(logId, o.logId)
        && Internal.equals(service, o.service)
        && Internal.equals(method, o.method)
        && headers.equals(o.headers)
        && Internal.equals(payloadEncoding, o.payloadEncoding)
        && Internal.equals(payloadType, o.payloadType)
        && Internal.equals(payload, o.payload);
  }

  @Override
  public int hashCode() {
    // The cached hash uses 0 to mean "not computed". A frame whose hash works out to 0 is
    // recomputed on each call, but still yields the same value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in with multiplier 37, and a null field adds 0.
      result = result * 37 + (seqId != null ? seqId.hashCode() : 0);
      result = result * 37 + (logId != null ? logId.hashCode() : 0);
      result = result * 37 + (service != null ? service.hashCode() : 0);
      result = result * 37 + (method != null ? method.hashCode() : 0);
      result = result * 37 + headers.hashCode();
      result = result * 37 + (payloadEncoding != null ? payloadEncoding.hashCode() : 0);
      result = result * 37 + (payloadType != null ? payloadType.hashCode() : 0);
      result = result * 37 + (payload != null ? payload.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each set field appends ", name=value"; the two leading characters are replaced at the end.
    if (seqId != null) builder.append(", seqId=").append(seqId);
    if (logId != null) builder.append(", logId=").append(logId);
    if (service != null) builder.append(", service=").append(service);
    if (method != null) builder.append(", method=").append(method);
    if (!headers.isEmpty()) builder.append(", headers=").append(headers);
    if (payloadEncoding != null) builder.append(", payloadEncoding=").append(payloadEncoding);
    if (payloadType != null) builder.append(", payloadType=").append(payloadType);
    if (payload != null) builder.append(", payload=").append(payload);
    // With only seqId=7 set, ", seqId=7" becomes "ChannelMessage2{seqId=7}". With nothing set, the
    // buffer is empty, replace just inserts, and the result is "ChannelMessage2{}".
    return builder.replace(0, 2, "ChannelMessage2{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ChannelMessage2, Builder> {
    public Long seqId;

    public Long logId;

    public Integer service;

    public Integer method;

    public List<ChannelHeader> headers;

    public String payloadEncoding;

    public String payloadType;

    public ByteString payload;

    public Builder() {
      // An empty mutable list lets decode add headers one at a time.
      headers = Internal.newMutableList();
    }

    public Builder seqId(Long seqId) {
      this.seqId = seqId;
      return this;
    }

    public Builder logId(Long logId) {
      this.logId = logId;
      return this;
    }

    public Builder service(Integer service) {
      this.service = service;
      return this;
    }

    public Builder method(Integer method) {
      this.method = method;
      return this;
    }

    public Builder headers(List<ChannelHeader> headers) {
      // Checks that no element is null; the list itself is kept as given until build copies it.
      Internal.checkElementsNotNull(headers);
      this.headers = headers;
      return this;
    }

    public Builder payloadEncoding(String payloadEncoding) {
      this.payloadEncoding = payloadEncoding;
      return this;
    }

    public Builder payloadType(String payloadType) {
      this.payloadType = payloadType;
      return this;
    }

    public Builder payload(ByteString payload) {
      this.payload = payload;
      return this;
    }

    @Override
    public ChannelMessage2 build() {
      // The constructor copies headers, so changing the builder afterwards does not reach the
      // built frame.
      return new ChannelMessage2(seqId, logId, service, method, headers, payloadEncoding, payloadType, payload, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ChannelMessage2 extends ProtoAdapter<ChannelMessage2> {
    public ProtoAdapter_ChannelMessage2() {
      // LENGTH_DELIMITED because an embedded frame is written as a length-prefixed block of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, ChannelMessage2.class);
    }

    @Override
    public int encodedSize(ChannelMessage2 value) {
      // This size must equal what encode writes: the same adapters and tags, plus the raw unknown
      // bytes. A null field adds 0 bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.seqId)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.logId)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.service)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.method)
          + ChannelHeader.ADAPTER.asRepeated().encodedSizeWithTag(5, value.headers)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.payloadEncoding)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.payloadType)
          + ProtoAdapter.BYTES.encodedSizeWithTag(8, value.payload)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ChannelMessage2 value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seqId);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.logId);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.service);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.method);
      ChannelHeader.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.headers);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.payloadEncoding);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.payloadType);
      ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.payload);
      // Unknown fields go last, as the raw bytes they were read as.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ChannelMessage2 decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage, together with nextTag returning -1, keeps the loop inside
      // this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scalar tag seen twice keeps its last value; only headers accumulate.
          case 1: builder.seqId(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.logId(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.service(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.method(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.headers.add(ChannelHeader.ADAPTER.decode(reader)); break;
          case 6: builder.payloadEncoding(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.payloadType(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.payload(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unknown tags are kept rather than dropped and come back out of encode, so a frame
            // with extra fields survives a decode and re-encode.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ChannelMessage2 redact(ChannelMessage2 value) {
      // Clears only the unknown fields. No field here is marked redacted, so every known value
      // survives, the payload included.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * One string header of a channel frame.
   */
  public static final class ChannelHeader extends AndroidMessage<ChannelHeader, ChannelHeader.Builder> {
    public static final ProtoAdapter<ChannelHeader> ADAPTER = new ProtoAdapter_ChannelHeader();

    public static final Parcelable.Creator<ChannelHeader> CREATOR = AndroidMessage.newCreator(ADAPTER);

    public static final long serialVersionUID = 0L;

    public static final String DEFAULT_KEY = "";

    public static final String DEFAULT_VALUE = "";

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String key;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String value;

    public ChannelHeader(String key, String value) {
      // A header made this way carries no unknown fields.
      this(key, value, ByteString.EMPTY);
    }

    public ChannelHeader(String key, String value, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.key = key;
      this.value = value;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.key = key;
      builder.value = value;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ChannelHeader)) return false;
      ChannelHeader o = (ChannelHeader) other;
      // As with the frame, the unknown bytes count toward equality.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(key, o.key)
          && Internal.equals(value, o.value);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (key != null ? key.hashCode() : 0);
        result = result * 37 + (value != null ? value.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (key != null) builder.append(", key=").append(key);
      if (value != null) builder.append(", value=").append(value);
      // key "a" and value "b" give "ChannelHeader{key=a, value=b}"; with neither set, the result
      // is "ChannelHeader{}".
      return builder.replace(0, 2, "ChannelHeader{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ChannelHeader, Builder> {
      public String key;

      public String value;

      public Builder() {
      }

      public Builder key(String key) {
        this.key = key;
        return this;
      }

      public Builder value(String value) {
        this.value = value;
        return this;
      }

      @Override
      public ChannelHeader build() {
        return new ChannelHeader(key, value, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ChannelHeader extends ProtoAdapter<ChannelHeader> {
      public ProtoAdapter_ChannelHeader() {
        super(FieldEncoding.LENGTH_DELIMITED, ChannelHeader.class);
      }

      @Override
      public int encodedSize(ChannelHeader value) {
        return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ChannelHeader value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ChannelHeader decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A repeated key or value tag keeps its last value.
            case 1: builder.key(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ChannelHeader redact(ChannelHeader value) {
        // Drops the unknown fields and keeps key and value as they are.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
