/*
 * A Wire protobuf message with three fields: a string id under tag 1, a string name under tag 2
 * and an int32 count under tag 3. Values come in through the constructors or through a Builder
 * that starts each field at its DEFAULT_ constant. The nested adapter writes the fields in tag
 * order followed by any preserved unknown bytes, and decodes by filling a fresh Builder tag by tag
 * before building. Instances are immutable, which lets hashCode cache its result.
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
 * The statistics banner of a gesture (the room's "gesture_statistics" message): who submitted
 * first and how many submitted. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class GestureBannerInfo extends AndroidMessage<GestureBannerInfo, GestureBannerInfo.Builder> {
  public static final ProtoAdapter<GestureBannerInfo> ADAPTER = new ProtoAdapter_GestureBannerInfo();

  public static final Parcelable.Creator<GestureBannerInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * These defaults are installed by the Builder constructor, so a decoded payload that lacks tag
   * 1, 2 or 3 yields "", "" or 0 instead of null.
   */
  public static final String DEFAULT_GESTURE_ID = "";

  public static final String DEFAULT_FIRST_SUBMIT_USER_NAME = "";

  public static final Integer DEFAULT_SUBMIT_USER_COUNT = 0;

  /**
   * The tag numbers here must match those used in encodedSize, encode and decode; changing one
   * makes earlier encoded data decode into the wrong field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gesture_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String first_submit_user_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer submit_user_count;

  /**
   * The direct constructors store whatever they get, including null; only the Builder fills in
   * defaults.
   */
  public GestureBannerInfo(String gesture_id, String first_submit_user_name, Integer submit_user_count) {
    this(gesture_id, first_submit_user_name, submit_user_count, ByteString.EMPTY);
  }

  public GestureBannerInfo(String gesture_id, String first_submit_user_name, Integer submit_user_count, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.gesture_id = gesture_id;
    this.first_submit_user_name = first_submit_user_name;
    this.submit_user_count = submit_user_count;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.gesture_id = gesture_id;
    builder.first_submit_user_name = first_submit_user_name;
    builder.submit_user_count = submit_user_count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GestureBannerInfo)) return false;
    GestureBannerInfo o = (GestureBannerInfo) other;
    // Internal.equals compares nulls safely, and unknown bytes must match as well, so two messages
    // with equal fields but different preserved extras are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(gesture_id, o.gesture_id)
        && Internal.equals(first_submit_user_name, o.first_submit_user_name)
        && Internal.equals(submit_user_count, o.submit_user_count);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in with a multiplier of 37 and null counts as 0, so field order
      // changes the hash.
      result = result * 37 + (gesture_id != null ? gesture_id.hashCode() : 0);
      result = result * 37 + (first_submit_user_name != null ? first_submit_user_name.hashCode() : 0);
      result = result * 37 + (submit_user_count != null ? submit_user_count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (gesture_id != null) builder.append(", gesture_id=").append(gesture_id);
    if (first_submit_user_name != null) builder.append(", first_submit_user_name=").append(first_submit_user_name);
    if (submit_user_count != null) builder.append(", submit_user_count=").append(submit_user_count);
    // Each present field adds text that starts with ", ", and the replace swaps the first two
    // characters for the prefix; gesture_id "g1" with count 3 gives
    // "GestureBannerInfo{gesture_id=g1, submit_user_count=3}".
    return builder.replace(0, 2, "GestureBannerInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GestureBannerInfo, Builder> {
    public String gesture_id;

    public String first_submit_user_name;

    public Integer submit_user_count;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      gesture_id = DEFAULT_GESTURE_ID;
      first_submit_user_name = DEFAULT_FIRST_SUBMIT_USER_NAME;
      submit_user_count = DEFAULT_SUBMIT_USER_COUNT;
    }

    public Builder gesture_id(String gesture_id) {
      this.gesture_id = gesture_id;
      return this;
    }

    public Builder first_submit_user_name(String first_submit_user_name) {
      this.first_submit_user_name = first_submit_user_name;
      return this;
    }

    /**
     * A null set here is kept as null, and encode then leaves tag 3 out entirely.
     */
    public Builder submit_user_count(Integer submit_user_count) {
      this.submit_user_count = submit_user_count;
      return this;
    }

    @Override
    public GestureBannerInfo build() {
      return new GestureBannerInfo(gesture_id, first_submit_user_name, submit_user_count, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GestureBannerInfo extends ProtoAdapter<GestureBannerInfo> {
    public ProtoAdapter_GestureBannerInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GestureBannerInfo.class);
    }

    @Override
    public int encodedSize(GestureBannerInfo value) {
      // encodedSizeWithTag counts the tag, any length prefix and the value, and gives 0 for null;
      // a non-null value counts even when it equals its default, so gesture_id "ab" costs 1 tag
      // byte, 1 length byte and 2 data bytes, 4 in all, and "" still costs 2.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.gesture_id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.first_submit_user_name)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.submit_user_count)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GestureBannerInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gesture_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.first_submit_user_name);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.submit_user_count);
      // Unknown bytes go after the known fields, so a payload decoded from a sender with more
      // fields is written back with them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GestureBannerInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each setter overwrites, so if a tag appears twice in the input the later value wins.
          case 1: builder.gesture_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.first_submit_user_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.submit_user_count(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Tags other than 1 to 3 are skipped and buffered, so they survive into unknownFields
            // rather than being lost.
            reader.readUnknownField(tag);
          }
        }
      }
      // The token from beginMessage must be returned here to close this message's nesting level
      // and gather the buffered unknown fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GestureBannerInfo redact(GestureBannerInfo value) {
      Builder builder = value.newBuilder();
      // No field is marked for redaction, so the copy keeps all three values and loses only the
      // unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
