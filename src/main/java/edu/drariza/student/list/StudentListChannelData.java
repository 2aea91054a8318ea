/*
 * Immutable protobuf message pairing one StudentStatusGlobal value with a map from string keys to
 * StudentStatus values, together with its Builder and Wire adapter. The constructor stores an
 * unmodifiable copy of the map, and newBuilder hands out a mutable copy, so edits in a builder
 * never reach an existing message. Decoding merges each map entry it reads into the builder's map
 * and then builds. Encoding writes the global value under tag 1, the map entries under tag 2 and
 * the unknown bytes last, and redaction also reaches the nested messages.
 */
package edu.drariza.student.list;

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
import java.util.Map;

import okio.ByteString;

public final class StudentListChannelData extends AndroidMessage<StudentListChannelData, StudentListChannelData.Builder> {
  public static final ProtoAdapter<StudentListChannelData> ADAPTER = new ProtoAdapter_StudentListChannelData();

  public static final Parcelable.Creator<StudentListChannelData> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "edu.drariza.student.list.StudentStatusGlobal#ADAPTER"
  )
  public final StudentStatusGlobal student_status_global;

  @WireField(
      tag = 2,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "edu.drariza.student.list.StudentStatus#ADAPTER"
  )
  public final Map<String, StudentStatus> student_status_map;

  public StudentListChannelData(StudentStatusGlobal student_status_global,
      Map<String, StudentStatus> student_status_map) {
    this(student_status_global, student_status_map, ByteString.EMPTY);
  }

  public StudentListChannelData(StudentStatusGlobal student_status_global,
      Map<String, StudentStatus> student_status_map, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.student_status_global = student_status_global;
    // The copy detaches the message from the caller's map. equals, hashCode and toString then use
    // the map field without a null check, unlike the global field.
    this.student_status_map = Internal.immutableCopyOf("student_status_map", student_status_map);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.student_status_global = student_status_global;
    // Mutable copy, so changing builder.student_status_map does not alter this message's
    // unmodifiable map.
    builder.student_status_map = Internal.copyOf(student_status_map);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StudentListChannelData)) return false;
    StudentListChannelData o = (StudentListChannelData) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(student_status_global, o.student_status_global)
        && student_status_map.equals(o.student_status_map);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (student_status_global != null ? student_status_global.hashCode() : 0);
      result = result * 37 + student_status_map.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (student_status_global != null) builder.append(", student_status_global=").append(student_status_global);
    // An empty map is left out, as a null global field is, so with both absent the result is
    // StudentListChannelData{}.
    if (!student_status_map.isEmpty()) builder.append(", student_status_map=").append(student_status_map);
    return builder.replace(0, 2, "StudentListChannelData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<StudentListChannelData, Builder> {
    public StudentStatusGlobal student_status_global;

    public Map<String, StudentStatus> student_status_map;

    public Builder() {
      // The map starts empty and mutable so decode can add entries to it directly with putAll,
      // while the global field starts null.
      student_status_map = Internal.newMutableMap();
    }

    public Builder student_status_global(StudentStatusGlobal student_status_global) {
      this.student_status_global = student_status_global;
      return this;
    }

    public Builder student_status_map(Map<String, StudentStatus> student_status_map) {
      // Rejects a map containing null keys or values before storing it. The builder keeps the map
      // it was passed, and build makes the copy.
      Internal.checkElementsNotNull(student_status_map);
      this.student_status_map = student_status_map;
      return this;
    }

    @Override
    public StudentListChannelData build() {
      return new StudentListChannelData(student_status_global, student_status_map, super.buildUnknownFields());
    }
  }

  public static final class ProtoAdapter_StudentListChannelData extends ProtoAdapter<StudentListChannelData> {
    /**
     * One reusable map adapter built from the string key adapter and StudentStatus.ADAPTER, and it
     * serves encodedSize, encode and decode alike.
     */
    public final ProtoAdapter<Map<String, StudentStatus>> student_status_map = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, StudentStatus.ADAPTER);

    public ProtoAdapter_StudentListChannelData() {
      super(FieldEncoding.LENGTH_DELIMITED, StudentListChannelData.class);
    }

    @Override
    public int encodedSize(StudentListChannelData value) {
      return StudentStatusGlobal.ADAPTER.encodedSizeWithTag(1, value.student_status_global)
          + student_status_map.encodedSizeWithTag(2, value.student_status_map)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, StudentListChannelData value) throws IOException {
      StudentStatusGlobal.ADAPTER.encodeWithTag(writer, 1, value.student_status_global);
      student_status_map.encodeWithTag(writer, 2, value.student_status_map);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public StudentListChannelData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.student_status_global(StudentStatusGlobal.ADAPTER.decode(reader)); break;
          // Each tag 2 occurrence decodes to entries that are added with putAll, so entries add up
          // across occurrences and a key seen twice keeps its later value.
          case 2: builder.student_status_map.putAll(student_status_map.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public StudentListChannelData redact(StudentListChannelData value) {
      Builder builder = value.newBuilder();
      // Redaction recurses: the global message and every StudentStatus in the map go through their
      // own adapters' redact before unknown fields are cleared.
      if (builder.student_status_global != null) builder.student_status_global = StudentStatusGlobal.ADAPTER.redact(builder.student_status_global);
      Internal.redactElements(builder.student_status_map, StudentStatus.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
