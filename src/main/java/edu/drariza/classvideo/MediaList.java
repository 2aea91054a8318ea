/*
 * Wraps a repeated list of Media as a Wire protobuf message under tag 1, parcelable on Android
 * through CREATOR. Decoding reads each occurrence of tag 1 as one nested Media through
 * Media.ADAPTER and appends it to the builder's list. Encoding writes the whole list, followed by
 * any unknown fields kept from decoding.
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

public final class MediaList extends AndroidMessage<MediaList, MediaList.Builder> {
  /**
   * Declared before CREATOR so that newCreator receives an initialised adapter.
   */
  public static final ProtoAdapter<MediaList> ADAPTER = new ProtoAdapter_MediaList();

  public static final Parcelable.Creator<MediaList> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.classvideo.Media#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Media> media_list;

  public MediaList(List<Media> media_list) {
    this(media_list, ByteString.EMPTY);
  }

  public MediaList(List<Media> media_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The stored list is the one used without a null guard by equals, hashCode and toString.
    this.media_list = Internal.immutableCopyOf("media_list", media_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own copy of the list plus the unknown fields, so a rebuilt list
    // re-encodes everything that was decoded.
    builder.media_list = Internal.copyOf(media_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MediaList)) return false;
    MediaList o = (MediaList) other;
    // Elements are compared with Media.equals, which also compares each element's unknown fields.
    return unknownFields().equals(o.unknownFields())
        && media_list.equals(o.media_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + media_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list leaves the buffer empty and yields "MediaList{}". Otherwise the leading ", "
    // is replaced by the class name.
    if (!media_list.isEmpty()) builder.append(", media_list=").append(media_list);
    return builder.replace(0, 2, "MediaList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MediaList, Builder> {
    public List<Media> media_list;

    public Builder() {
      media_list = Internal.newMutableList();
    }

    public Builder media_list(List<Media> media_list) {
      // Null elements are rejected, but the given list itself is stored, so later edits to it by
      // the caller change what build produces.
      Internal.checkElementsNotNull(media_list);
      this.media_list = media_list;
      return this;
    }

    @Override
    public MediaList build() {
      return new MediaList(media_list, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_MediaList extends ProtoAdapter<MediaList> {
    public ProtoAdapter_MediaList() {
      super(FieldEncoding.LENGTH_DELIMITED, MediaList.class);
    }

    @Override
    public int encodedSize(MediaList value) {
      // Each element costs its tag, a length prefix and its Media.encodedSize. This must match
      // encode so that an enclosing length prefix is correct.
      return Media.ADAPTER.asRepeated().encodedSizeWithTag(1, value.media_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MediaList value) throws IOException {
      Media.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.media_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MediaList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence is one complete nested Media, so a list of three items arrives
          // as three separate tag-1 records, appended in order.
          case 1: builder.media_list.add(Media.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MediaList redact(MediaList value) {
      Builder builder = value.newBuilder();
      // Each element is passed through Media's redact, which clears that element's unknown fields,
      // before this list's own unknown fields are cleared.
      Internal.redactElements(builder.media_list, Media.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
