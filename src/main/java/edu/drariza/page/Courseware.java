/*
 * Holds one courseware as an immutable message: its id, optional interactive and cocos info, an
 * ordered list of pages and a map from integer keys to UrlInfo. ADAPTER turns it to and from
 * protobuf bytes, and CREATOR reuses that same adapter to pass it through an Android Parcel.
 * Builder is the only mutable stage: decoding fills one field by field and ends in build(), and
 * edits go through newBuilder(), setters, then build(). Unrecognised tags are kept as unknown
 * fields so a re-encode writes them back.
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
import java.util.Map;

import okio.ByteString;

/**
 * A courseware of the room: its pages and where its interactive and cocos parts load from. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Courseware extends AndroidMessage<Courseware, Courseware.Builder> {
  public static final ProtoAdapter<Courseware> ADAPTER = new ProtoAdapter_Courseware();

  public static final Parcelable.Creator<Courseware> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  public static final String DEFAULT_COURSEWARE_ID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String courseware_id;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.page.InteractiveInfo#ADAPTER"
  )
  public final InteractiveInfo interactive_info;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.page.CocosInfo#ADAPTER"
  )
  public final CocosInfo cocos_info;

  @WireField(
      tag = 4,
      adapter = "edu.drariza.page.Page#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Page> page_list;

  @WireField(
      tag = 5,
      keyAdapter = "com.squareup.wire.ProtoAdapter#INT32",
      adapter = "edu.drariza.page.UrlInfo#ADAPTER"
  )
  public final Map<Integer, UrlInfo> content_urls;

  public Courseware(String courseware_id, InteractiveInfo interactive_info, CocosInfo cocos_info, List<Page> page_list, Map<Integer, UrlInfo> content_urls) {
    // For callers with no unknown fields to carry: passes an empty ByteString.
    this(courseware_id, interactive_info, cocos_info, page_list, content_urls, ByteString.EMPTY);
  }

  public Courseware(String courseware_id, InteractiveInfo interactive_info, CocosInfo cocos_info, List<Page> page_list, Map<Integer, UrlInfo> content_urls, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.courseware_id = courseware_id;
    this.interactive_info = interactive_info;
    this.cocos_info = cocos_info;
    // The stored list and map are immutable, so add or remove pages and urls through a Builder and
    // rebuild.
    this.page_list = Internal.immutableCopyOf("page_list", page_list);
    this.content_urls = Internal.immutableCopyOf("content_urls", content_urls);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.courseware_id = courseware_id;
    builder.interactive_info = interactive_info;
    builder.cocos_info = cocos_info;
    // Gives the builder its own mutable collections, which callers and the decode loop rely on
    // when they add pages or put url entries.
    builder.page_list = Internal.copyOf(page_list);
    builder.content_urls = Internal.copyOf(content_urls);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Courseware)) return false;
    Courseware o = (Courseware) other;
    // Unknown fields count, so equal known fields with different unrecognised bytes are unequal;
    // the page lists compare in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(courseware_id, o.courseware_id)
        && Internal.equals(interactive_info, o.interactive_info)
        && Internal.equals(cocos_info, o.cocos_info)
        && page_list.equals(o.page_list)
        && content_urls.equals(o.content_urls);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, 0 meaning not yet computed, so a message
    // whose real hash is 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (courseware_id != null ? courseware_id.hashCode() : 0);
      result = result * 37 + (interactive_info != null ? interactive_info.hashCode() : 0);
      result = result * 37 + (cocos_info != null ? cocos_info.hashCode() : 0);
      result = result * 37 + page_list.hashCode();
      result = result * 37 + content_urls.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (courseware_id != null) builder.append(", courseware_id=").append(courseware_id);
    if (interactive_info != null) builder.append(", interactive_info=").append(interactive_info);
    if (cocos_info != null) builder.append(", cocos_info=").append(cocos_info);
    if (!page_list.isEmpty()) builder.append(", page_list=").append(page_list);
    if (!content_urls.isEmpty()) builder.append(", content_urls=").append(content_urls);
    // Each part starts with ", ", and replacing the first two characters swaps that separator for
    // the class name: only courseware_id "c1" gives Courseware{courseware_id=c1}, and nothing set
    // gives Courseware{}.
    return builder.replace(0, 2, "Courseware{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Courseware, Builder> {
    public String courseware_id;

    public InteractiveInfo interactive_info;

    public CocosInfo cocos_info;

    public List<Page> page_list;

    public Map<Integer, UrlInfo> content_urls;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      // Only the id and the collections get defaults; interactive_info and cocos_info stay null
      // unless set.
      courseware_id = DEFAULT_COURSEWARE_ID;
      page_list = Internal.newMutableList();
      content_urls = Internal.newMutableMap();
    }

    public Builder courseware_id(String courseware_id) {
      this.courseware_id = courseware_id;
      return this;
    }

    public Builder interactive_info(InteractiveInfo interactive_info) {
      this.interactive_info = interactive_info;
      return this;
    }

    public Builder cocos_info(CocosInfo cocos_info) {
      this.cocos_info = cocos_info;
      return this;
    }

    public Builder page_list(List<Page> page_list) {
      // Rejects null elements here, before build().
      Internal.checkElementsNotNull(page_list);
      this.page_list = page_list;
      return this;
    }

    public Builder content_urls(Map<Integer, UrlInfo> content_urls) {
      Internal.checkElementsNotNull(content_urls);
      this.content_urls = content_urls;
      return this;
    }

    @Override
    public Courseware build() {
      return new Courseware(courseware_id, interactive_info, cocos_info, page_list, content_urls, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Courseware extends ProtoAdapter<Courseware> {
    /**
     * Kept as a field so encodedSize, encode and decode share one map adapter built from the key
     * and value adapters.
     */
    private final ProtoAdapter<Map<Integer, UrlInfo>> content_urls = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, UrlInfo.ADAPTER);

    public ProtoAdapter_Courseware() {
      super(FieldEncoding.LENGTH_DELIMITED, Courseware.class);
    }

    @Override
    public int encodedSize(Courseware value) {
      // Must sum the same fields, tags and adapters as encode, since the writer uses this size as
      // the length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.courseware_id)
          + InteractiveInfo.ADAPTER.encodedSizeWithTag(2, value.interactive_info)
          + CocosInfo.ADAPTER.encodedSizeWithTag(3, value.cocos_info)
          + Page.ADAPTER.asRepeated().encodedSizeWithTag(4, value.page_list)
          + content_urls.encodedSizeWithTag(5, value.content_urls)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Courseware value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.courseware_id);
      InteractiveInfo.ADAPTER.encodeWithTag(writer, 2, value.interactive_info);
      CocosInfo.ADAPTER.encodeWithTag(writer, 3, value.cocos_info);
      Page.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.page_list);
      content_urls.encodeWithTag(writer, 5, value.content_urls);
      // Unknown fields go last, after every known tag, so bytes kept from decoding come back out.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Courseware decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; tags may arrive in any order, and a
      // repeated single-value tag keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.courseware_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.interactive_info(InteractiveInfo.ADAPTER.decode(reader)); break;
          case 3: builder.cocos_info(CocosInfo.ADAPTER.decode(reader)); break;
          // Each tag-4 record is one Page appended in arrival order, so three records give a list
          // of three.
          case 4: builder.page_list.add(Page.ADAPTER.decode(reader)); break;
          // Each map entry arrives as its own record decoded into a one-entry map; putAll merges
          // it, so a key sent twice keeps the later value.
          case 5: builder.content_urls.putAll(content_urls.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Needs the token from beginMessage above; it closes this message and hands back the skipped
      // bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Courseware redact(Courseware value) {
      // Only unknown fields are dropped; nested info messages, pages and url entries are kept as
      // they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
