/*
 * Wraps the list of pages answering a page request and converts it between objects, protobuf wire
 * bytes and Android parcels. Encoding writes each Page under tag 1 in list order through
 * Page.ADAPTER. Decoding reads each tag-1 entry the same way and appends it to the builder's list.
 * Unrecognised bytes are kept and written back out; only redact drops them.
 */
package edu.drariza.page;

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
 * The pages asked for. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class MGetPageResponse extends AndroidMessage<MGetPageResponse, MGetPageResponse.Builder> {
  public static final ProtoAdapter<MGetPageResponse> ADAPTER = new ProtoAdapter_MGetPageResponse();

  public static final Parcelable.Creator<MGetPageResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.page.Page#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Page> page_list;

  public MGetPageResponse(List<Page> page_list) {
    this(page_list, ByteString.EMPTY);
  }

  /**
   * equals, hashCode and toString use page_list without a null check, so they rely on it being
   * non-null.
   */
  public MGetPageResponse(List<Page> page_list, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.page_list = Internal.immutableCopyOf("page_list", page_list);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.page_list = Internal.copyOf(page_list);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MGetPageResponse)) return false;
    MGetPageResponse o = (MGetPageResponse) other;
    // Pages compare pairwise in order, using Page.equals, so the same pages in another order give
    // unequal responses.
    return unknownFields().equals(o.unknownFields())
        && page_list.equals(o.page_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With no unknown bytes and no pages, this is 0*37 + 1 = 1, since an empty list hashes to 1.
      result = result * 37 + page_list.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints as "MGetPageResponse{}".
    if (!page_list.isEmpty()) builder.append(", page_list=").append(page_list);
    return builder.replace(0, 2, "MGetPageResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MGetPageResponse, Builder> {
    /**
     * Decode appends to this directly, so it must stay mutable.
     */
    public List<Page> page_list;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      page_list = Internal.newMutableList();
    }

    /**
     * The element check runs first, then the caller's list itself is kept, so changing that list
     * before build() changes the response.
     */
    public Builder page_list(List<Page> page_list) {
      Internal.checkElementsNotNull(page_list);
      this.page_list = page_list;
      return this;
    }

    @Override
    public MGetPageResponse build() {
      return new MGetPageResponse(page_list, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MGetPageResponse extends ProtoAdapter<MGetPageResponse> {
    public ProtoAdapter_MGetPageResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, MGetPageResponse.class);
    }

    @Override
    public int encodedSize(MGetPageResponse value) {
      // Each page costs its key, its length prefix and its own encodedSize; an empty list adds 0.
      return Page.ADAPTER.asRepeated().encodedSizeWithTag(1, value.page_list)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MGetPageResponse value) throws IOException {
      Page.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.page_list);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MGetPageResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry is one nested Page decoded from its own bounds and appended, so order
          // and duplicates match the wire.
          case 1: builder.page_list.add(Page.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public MGetPageResponse redact(MGetPageResponse value) {
      // Pages are kept as they are, and only this message's own unknown bytes are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
