/*
 * Defines the media record as an immutable protobuf message built on the Wire library, and makes
 * it parcelable through Android's Parcelable via CREATOR. Instances come either from Builder,
 * which starts every scalar at its declared default, or from ProtoAdapter_Media.decode, which
 * fills a Builder tag by tag and then calls build. Encoding writes tags 1 to 7 in order and then
 * appends any unknown fields kept from decoding. Because of this, data from a newer schema passes
 * through a decode and encode round trip unchanged.
 */
package edu.drariza.classvideo;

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

public final class Media extends AndroidMessage<Media, Media.Builder> {
  /**
   * ADAPTER must be declared before CREATOR, because static fields initialise in order and
   * newCreator would otherwise receive null; the constructor also hands it to the superclass.
   */
  public static final ProtoAdapter<Media> ADAPTER = new ProtoAdapter_Media();

  public static final Parcelable.Creator<Media> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These defaults are applied only by Builder's constructor. A Media made directly through a
   * public constructor can therefore hold null in any scalar or enum field.
   */
  public static final String DEFAULT_MEDIA_ID = "";

  public static final String DEFAULT_IDENTIFIER = "";

  public static final MediaType DEFAULT_MEDIA_TYPE = MediaType.MediaType_Unknown;

  public static final String DEFAULT_MEDIA_NAME = "";

  public static final Integer DEFAULT_MEDIA_DURATION = 0;

  public static final MediaBindType DEFAULT_BIND_TYPE = MediaBindType.MediaBindType_Unknown;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String media_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String identifier;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.classvideo.MediaType#ADAPTER"
  )
  public final MediaType media_type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String media_name;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer media_duration;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> cover_urls;

  @WireField(
      tag = 7,
      adapter = "edu.drariza.classvideo.MediaBindType#ADAPTER"
  )
  public final MediaBindType bind_type;

  /**
   * Convenience form for messages created in code, with no unknown fields to carry.
   */
  public Media(String media_id, String identifier, MediaType media_type, String media_name,
      Integer media_duration, List<String> cover_urls, MediaBindType bind_type) {
    this(media_id, identifier, media_type, media_name, media_duration, cover_urls, bind_type, ByteString.EMPTY);
  }

  public Media(String media_id, String identifier, MediaType media_type, String media_name,
      Integer media_duration, List<String> cover_urls, MediaBindType bind_type,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.media_id = media_id;
    this.identifier = identifier;
    this.media_type = media_type;
    this.media_name = media_name;
    this.media_duration = media_duration;
    // cover_urls is wrapped under its field name, and equals, hashCode and toString later use it
    // with no null guard, unlike the other fields.
    this.cover_urls = Internal.immutableCopyOf("cover_urls", cover_urls);
    this.bind_type = bind_type;
  }

  @Override
  public Builder newBuilder() {
    // The unknown fields are copied into the builder, so a message rebuilt from it still
    // re-encodes any data it did not recognise.
    Builder builder = new Builder();
    builder.media_id = media_id;
    builder.identifier = identifier;
    builder.media_type = media_type;
    builder.media_name = media_name;
    builder.media_duration = media_duration;
    builder.cover_urls = Internal.copyOf(cover_urls);
    builder.bind_type = bind_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Media)) return false;
    Media o = (Media) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different preserved unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(media_id, o.media_id)
        && Internal.equals(identifier, o.identifier)
        && Internal.equals(media_type, o.media_type)
        && Internal.equals(media_name, o.media_name)
        && Internal.equals(media_duration, o.media_duration)
        && cover_urls.equals(o.cover_urls)
        && Internal.equals(bind_type, o.bind_type);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, where 0 means not yet computed. A
    // message whose real hash is 0 is simply recomputed on each call, and the result stays
    // correct.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (media_id != null ? media_id.hashCode() : 0);
      result = result * 37 + (identifier != null ? identifier.hashCode() : 0);
      result = result * 37 + (media_type != null ? media_type.hashCode() : 0);
      result = result * 37 + (media_name != null ? media_name.hashCode() : 0);
      result = result * 37 + (media_duration != null ? media_duration.hashCode() : 0);
      result = result * 37 + cover_urls.hashCode();
      result = result * 37 + (bind_type != null ? bind_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is prefixed with ", ", and the first two characters are later replaced by
    // the class name.
    StringBuilder builder = new StringBuilder();
    if (media_id != null) builder.append(", media_id=").append(media_id);
    if (identifier != null) builder.append(", identifier=").append(identifier);
    if (media_type != null) builder.append(", media_type=").append(media_type);
    if (media_name != null) builder.append(", media_name=").append(media_name);
    if (media_duration != null) builder.append(", media_duration=").append(media_duration);
    if (!cover_urls.isEmpty()) builder.append(", cover_urls=").append(cover_urls);
    if (bind_type != null) builder.append(", bind_type=").append(bind_type);
    // With only media_id "a" set, the buffer holds ", media_id=a" and becomes "Media{media_id=a}".
    // An empty buffer gives "Media{}", because replace clamps its end to the length.
    return builder.replace(0, 2, "Media{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Media, Builder> {
    public String media_id;

    public String identifier;

    public MediaType media_type;

    public String media_name;

    public Integer media_duration;

    public List<String> cover_urls;

    public MediaBindType bind_type;

    /**
     * Starting from defaults means a decoded message missing a tag gets "", 0 or the Unknown
     * constant instead of null.
     */
    public Builder() {
      media_id = DEFAULT_MEDIA_ID;
      identifier = DEFAULT_IDENTIFIER;
      media_type = DEFAULT_MEDIA_TYPE;
      media_name = DEFAULT_MEDIA_NAME;
      media_duration = DEFAULT_MEDIA_DURATION;
      bind_type = DEFAULT_BIND_TYPE;
      cover_urls = Internal.newMutableList();
    }

    public Builder media_id(String media_id) {
      this.media_id = media_id;
      return this;
    }

    public Builder identifier(String identifier) {
      this.identifier = identifier;
      return this;
    }

    public Builder media_type(MediaType media_type) {
      this.media_type = media_type;
      return this;
    }

    public Builder media_name(String media_name) {
      this.media_name = media_name;
      return this;
    }

    public Builder media_duration(Integer media_duration) {
      this.media_duration = media_duration;
      return this;
    }

    public Builder cover_urls(List<String> cover_urls) {
      // Null elements are rejected here, but the caller's list object itself is kept, so changes
      // the caller makes to it before build show up in the result.
      Internal.checkElementsNotNull(cover_urls);
      this.cover_urls = cover_urls;
      return this;
    }

    public Builder bind_type(MediaBindType bind_type) {
      this.bind_type = bind_type;
      return this;
    }

    @Override
    public Media build() {
      // buildUnknownFields gathers whatever addUnknownField and addUnknownFields collected,
      // including enum numbers that decode could not map.
      return new Media(media_id, identifier, media_type, media_name, media_duration, cover_urls, bind_type, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_Media extends ProtoAdapter<Media> {
    public ProtoAdapter_Media() {
      // LENGTH_DELIMITED is used because a Media embedded in another message, such as MediaList,
      // is written with a length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, Media.class);
    }

    @Override
    public int encodedSize(Media value) {
      // This sum must count exactly what encode writes, field for field plus the unknown bytes, or
      // the length prefix of an enclosing message would be wrong.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.media_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.identifier)
          + MediaType.ADAPTER.encodedSizeWithTag(3, value.media_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.media_name)
          + ProtoAdapter.INT32.encodedSizeWithTag(5, value.media_duration)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.cover_urls)
          + MediaBindType.ADAPTER.encodedSizeWithTag(7, value.bind_type)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Media value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.media_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.identifier);
      MediaType.ADAPTER.encodeWithTag(writer, 3, value.media_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.media_name);
      ProtoAdapter.INT32.encodeWithTag(writer, 5, value.media_duration);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.cover_urls);
      MediaBindType.ADAPTER.encodeWithTag(writer, 7, value.bind_type);
      // Unknown fields are written after all known tags, so their original content survives even
      // though their position in the byte stream may change.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Media decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message's bytes end, so nextTag stops at the nested message's
      // boundary and not at the end of the outer stream.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up. A singular tag that appears more
      // than once simply overwrites the builder field, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.media_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.identifier(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.media_type(MediaType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number with no constant, such as media_type 7, is kept as a varint unknown
              // field under tag 3. The field keeps its MediaType_Unknown default, and the number
              // is written back out on encode.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.media_name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.media_duration(ProtoAdapter.INT32.decode(reader)); break;
          // Each occurrence of tag 6 appends one string, so repeated tags accumulate in wire
          // order.
          case 6: builder.cover_urls.add(ProtoAdapter.STRING.decode(reader)); break;
          case 7: {
            try {
              builder.bind_type(MediaBindType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Tags this schema does not know are read and recorded by the reader, then collected
            // at the end of the message.
            reader.readUnknownField(tag);
          }
        }
      }
      // Bytes gathered from readUnknownField are attached only after the loop, once the message
      // boundary has been reached.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Media redact(Media value) {
      // Redaction keeps all seven known fields as they are and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
