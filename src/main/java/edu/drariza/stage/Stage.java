/*
 * Holds an immutable snapshot of three repeated lists (users, teachers and invited users) and
 * converts it to and from protobuf bytes through Wire. Decoding runs through
 * ProtoAdapter_Stage.decode, which fills a fresh Builder one element per field occurrence and then
 * calls build, whose constructor freezes the lists. Encoding writes tags 1, 2 and 3 in that order,
 * then any unknown fields kept from decoding. newBuilder copies the lists back into mutable form,
 * so a changed copy can be built without touching the original. The same ADAPTER backs the
 * Parcelable CREATOR, so parcelling uses the protobuf encoding.
 */
package edu.drariza.stage;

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
 * The stage field of the room state: the users on it (their seats and which of their streams are pulled), the teachers on it and the users invited on it. Callers show no wire tags: fields are numbered in declaration order.
 */
public final class Stage extends AndroidMessage<Stage, Stage.Builder> {
  /**
   * Shared by encode, decode, the base class and CREATOR. It is declared before CREATOR because
   * static fields initialise in order and CREATOR reads ADAPTER when it is created.
   */
  public static final ProtoAdapter<Stage> ADAPTER = new ProtoAdapter_Stage();

  public static final Parcelable.Creator<Stage> CREATOR = AndroidMessage.newCreator(ADAPTER);

  public static final long serialVersionUID = 0L;

  /**
   * Repeated message fields are never packed, so each element is written as its own tag-1 entry
   * holding a length-delimited UserStageInfo.
   */
  @WireField(
      tag = 1,
      adapter = "edu.drariza.stage.UserStageInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserStageInfo> users;

  @WireField(
      tag = 2,
      adapter = "edu.drariza.stage.TeacherStageInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TeacherStageInfo> teachers;

  @WireField(
      tag = 3,
      adapter = "edu.drariza.stage.InvitedUser#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvitedUser> invited_users;

  public Stage(List<UserStageInfo> users, List<TeacherStageInfo> teachers, List<InvitedUser> invited_users) {
    this(users, teachers, invited_users, ByteString.EMPTY);
  }

  /**
   * Each list is passed through Internal.immutableCopyOf, so the message keeps its own
   * unmodifiable list and later changes to the caller's list do not reach it.
   */
  public Stage(List<UserStageInfo> users, List<TeacherStageInfo> teachers, List<InvitedUser> invited_users, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.users = Internal.immutableCopyOf("users", users);
    this.teachers = Internal.immutableCopyOf("teachers", teachers);
    this.invited_users = Internal.immutableCopyOf("invited_users", invited_users);
  }

  /**
   * Copies each list into a fresh mutable list and carries the unknown fields over, so building
   * the result unchanged gives a Stage equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.users = Internal.copyOf("users", users);
    builder.teachers = Internal.copyOf("teachers", teachers);
    builder.invited_users = Internal.copyOf("invited_users", invited_users);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields take part, so two stages with the same lists but different unknown bytes are
   * unequal. List equality is ordered, so the same users in another order also differ.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Stage)) return false;
    Stage o = (Stage) other;
    return unknownFields().equals(o.unknownFields())
        && users.equals(o.users)
        && teachers.equals(o.teachers)
        && invited_users.equals(o.invited_users);
  }

  @Override
  public int hashCode() {
    // The base class caches the hash in hashCode, and 0 means not yet computed, so a hash that
    // works out to 0 is recomputed on every call. With unknown hash u and list hashes a, b and c,
    // the result is ((u*37+a)*37+b)*37+c, with int overflow wrapping.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + users.hashCode();
      result = result * 37 + teachers.hashCode();
      result = result * 37 + invited_users.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-empty lists are appended, each with a leading ", ". replace(0, 2, ...) swaps the
    // first ", " for "Stage{", so users=[x] gives "Stage{users=[x]}" and an all-empty stage gives
    // "Stage{}".
    StringBuilder builder = new StringBuilder();
    if (!users.isEmpty()) builder.append(", users=").append(users);
    if (!teachers.isEmpty()) builder.append(", teachers=").append(teachers);
    if (!invited_users.isEmpty()) builder.append(", invited_users=").append(invited_users);
    return builder.replace(0, 2, "Stage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Stage, Builder> {
    public List<UserStageInfo> users;

    public List<TeacherStageInfo> teachers;

    public List<InvitedUser> invited_users;

    /**
     * Absent fields decode as their defaults, so callers may unbox them.
     */
    public Builder() {
      users = Internal.newMutableList();
      teachers = Internal.newMutableList();
      invited_users = Internal.newMutableList();
    }

    /**
     * Replaces the whole list rather than appending to it. A null list or null element is rejected
     * here, and the list is held as given until build() copies it.
     */
    public Builder users(List<UserStageInfo> users) {
      Internal.checkElementsNotNull(users);
      this.users = users;
      return this;
    }

    public Builder teachers(List<TeacherStageInfo> teachers) {
      Internal.checkElementsNotNull(teachers);
      this.teachers = teachers;
      return this;
    }

    public Builder invited_users(List<InvitedUser> invited_users) {
      Internal.checkElementsNotNull(invited_users);
      this.invited_users = invited_users;
      return this;
    }

    @Override
    public Stage build() {
      return new Stage(users, teachers, invited_users, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Stage extends ProtoAdapter<Stage> {
    public ProtoAdapter_Stage() {
      // LENGTH_DELIMITED makes an enclosing message write a Stage as a length prefix followed by
      // these bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Stage.class);
    }

    @Override
    public int encodedSize(Stage value) {
      // Must match what encode writes byte for byte. An empty list adds 0, so an all-empty stage
      // with no unknown fields encodes to 0 bytes.
      return UserStageInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.users)
          + TeacherStageInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.teachers)
          + InvitedUser.ADAPTER.asRepeated().encodedSizeWithTag(3, value.invited_users)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Stage value) throws IOException {
      UserStageInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.users);
      TeacherStageInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.teachers);
      InvitedUser.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.invited_users);
      // Unknown fields are written after the known tags, so after a round trip they sit at the end
      // even if they arrived first.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Stage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. Each occurrence of tag 1, 2 or 3
      // appends one element, so repeated tags accumulate in arrival order, and any other tag is
      // kept as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.users.add(UserStageInfo.ADAPTER.decode(reader)); break;
          case 2: builder.teachers.add(TeacherStageInfo.ADAPTER.decode(reader)); break;
          case 3: builder.invited_users.add(InvitedUser.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Must run after the loop with the token from beginMessage; it closes this message's scope
      // and returns the bytes of every tag the switch did not handle.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Stage redact(Stage value) {
      Builder builder = value.newBuilder();
      // Each element is replaced by its own adapter's redacted form, and unknown fields are then
      // dropped, so nested messages are redacted as well.
      Internal.redactElements(builder.users, UserStageInfo.ADAPTER);
      Internal.redactElements(builder.teachers, TeacherStageInfo.ADAPTER);
      Internal.redactElements(builder.invited_users, InvitedUser.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
