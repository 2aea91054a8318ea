/*
 * Turns nested maps of media and network stats into localized multi-line text, one block per outer
 * entry. formatRoomQuality, formatStreamQuality and formatCaptureInfo read short keys from each
 * inner map, print "--" for missing values, and route status or level codes through
 * formatCloseOpen, formatOpenClose or formatNetworkLevel to get string-resource labels.
 * formatRoles prints a label per role, and formatUidLabel prefixes a uid with a label chosen by
 * comparing it with the session uid and a given tid. Labels come from the passed Context: the
 * code-mapping helpers throw NullPointerException when it is null and a label is needed, while the
 * block builders append the text "null" in its place.
 */
package app.classroom.format;

import android.content.Context;
import android.os.Build;

import classroom.config.ClassroomConfig;
import app.edu.classroom.rtc.engine.role.ClientRole;

import com.belnodex.edu.ei.R;

import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QualityTextFormatter {
  /**
   * removeLastLineSeparator removes the last occurrence of exactly this sequence, so text whose
   * separators differ from it is left unchanged.
   */
  public static final String LINE_SEPARATOR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
      ? System.lineSeparator()
      : "\r\n";

  /**
   * Per entry, writes streaming audio and video from keys MA and MV through formatCloseOpen, then
   * a '\n', then capture audio and video from EA and EV through formatOpenClose, so the same code
   * reads as opposite states in the two halves. Example: MA="0" and EA="0" give the open label for
   * streaming audio and the close label for capture audio. Outer keys are not printed, blocks
   * follow each other with no separator, and the result is not trimmed.
   */
  @NotNull
  public static final String formatCaptureInfo(@Nullable final Context pContext, @Nullable final Map<String, ? extends Map<String, String>> info) {
    // A null map yields an empty string, as does an empty map, since the loop then never runs.
    if (info == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    for (Map.Entry<String, ? extends Map<String, String>> entry : info.entrySet()) {
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_audio_streaming) : null);
      String audioStreaming = entry.getValue().get("MA");
      if (audioStreaming == null) {
        audioStreaming = "--";
      }
      builder.append(formatCloseOpen(pContext, audioStreaming));
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_video_streaming) : null);
      String videoStreaming = entry.getValue().get("MV");
      if (videoStreaming == null) {
        videoStreaming = "--";
      }
      builder.append(formatCloseOpen(pContext, videoStreaming));
      builder.append('\n');
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_audio_capture) : null);
      String audioCapture = entry.getValue().get("EA");
      if (audioCapture == null) {
        audioCapture = "--";
      }
      builder.append(formatOpenClose(pContext, audioCapture));
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_video_capture) : null);
      String videoCapture = entry.getValue().get("EV");
      if (videoCapture == null) {
        videoCapture = "--";
      }
      builder.append(formatOpenClose(pContext, videoCapture));
    }
    return builder.toString();
  }

  // 推流状态: "0" 为开启, "1" 为关闭
  @NotNull
  public static final String formatCloseOpen(@Nullable Context pContext, @NotNull final String string) {
    // Any other value, including the "--" placeholder, is returned as is without touching the
    // Context.
    switch (string) {
      case "0":
        String openLabel = pContext != null ? pContext.getString(R.string.class_room_quality_open) : null;
        // A null Context leaves the label null, which becomes a NullPointerException instead of a
        // return value, keeping the @NotNull result.
        if (openLabel != null) return openLabel;
        throw new NullPointerException();
      case "1":
        String closeLabel = pContext != null ? pContext.getString(R.string.class_room_quality_close) : null;
        if (closeLabel != null) return closeLabel;
        throw new NullPointerException();
      default:
        return string;
    }
  }

  /**
   * Maps a level code to its label; null, an unknown code such as "7" or any longer string ends at
   * the generic class_room_quality label. With a null Context every path, known code or not,
   * throws NullPointerException.
   */
  @NotNull
  public static final String formatNetworkLevel(@Nullable Context pContext, @Nullable String string) {
    String label;
    if (string != null) {
      // The hashCode switch followed by equals matches "0" to "5", whose hash codes are the char
      // values 48 to 53. Example: "3" hashes to 51, passes equals and returns
      // class_room_quality_3; other text with a matching hash breaks out and reaches the fallback.
      switch (string.hashCode()) {
        case 48:
          if (string.equals("0")) {
            label = pContext != null ? pContext.getString(R.string.class_room_quality_0) : null;
            if (label != null) return label;
            throw new NullPointerException();
          }
          break;
        case 49:
          if (string.equals("1")) {
            label = pContext != null ? pContext.getString(R.string.class_room_quality_1) : null;
            if (label != null) return label;
            throw new NullPointerException();
          }
          break;
        case 50:
          if (string.equals("2")) {
            label = pContext != null ? pContext.getString(R.string.class_room_quality_2) : null;
            if (label != null) return label;
            throw new NullPointerException();
          }
          break;
        case 51:
          if (string.equals("3")) {
            label = pContext != null ? pContext.getString(R.string.class_room_quality_3) : null;
            if (label != null) return label;
            throw new NullPointerException();
          }
          break;
        case 52:
          if (string.equals("4")) {
            label = pContext != null ? pContext.getString(R.string.class_room_quality_4) : null;
            if (label != null) return label;
            throw new NullPointerException();
          }
          break;
        case 53:
          if (string.equals("5")) {
            label = pContext != null ? pContext.getString(R.string.class_room_quality_5) : null;
            if (label != null) return label;
            throw new NullPointerException();
          }
      }
    }

    // Fallback reached for null input and for any string not matched above.
    label = pContext != null ? pContext.getString(R.string.class_room_quality) : null;
    if (label != null) return label;
    throw new NullPointerException();
  }

  /**
   * Inverse of formatCloseOpen: "0" gives the close label and "1" the open label;
   * formatCaptureInfo uses it for the capture keys EA and EV. Other values pass through unchanged,
   * and a known code with a null Context throws NullPointerException.
   */
  @NotNull
  public static final String formatOpenClose(@Nullable Context pContext, @NotNull final String string) {
    switch (string) {
      case "0":
        String closeLabel = pContext != null ? pContext.getString(R.string.class_room_quality_close) : null;
        if (closeLabel != null) return closeLabel;
        throw new NullPointerException();
      case "1":
        String openLabel = pContext != null ? pContext.getString(R.string.class_room_quality_open) : null;
        if (openLabel != null) return openLabel;
        throw new NullPointerException();
      default:
        return string;
    }
  }

  /**
   * Writes one label per entry, each followed by a line separator, then trims the last separator
   * so the result has no trailing newline. Entries with an empty key add nothing; audience, silent
   * audience and broadcaster get their own labels and any other role the generic one. Example:
   * {"a"=BROADCASTER, ""=AUDIENCE} yields only the anchor label. A null map yields an empty
   * string, and a null Context makes each line the text "null".
   */
  @NotNull
  public static final String formatRoles(@Nullable final Context pContext, @Nullable final Map<String, ? extends ClientRole> roles) {
    StringBuilder builder = new StringBuilder();
    if (roles != null) {
      for (Map.Entry<String, ? extends ClientRole> entry : roles.entrySet()) {
        if (entry.getKey().length() > 0) {
          String roleLabel;

          switch (entry.getValue()) {
            case CLIENT_ROLE_AUDIENCE:
              roleLabel = pContext != null ? pContext.getString(R.string.class_room_quality_audience) : null;
              break;
            case CLIENT_ROLE_AUDIENCE_SILENT:
              roleLabel = pContext != null ? pContext.getString(R.string.class_room_quality_silent_audience) : null;
              break;
            case CLIENT_ROLE_BROADCASTER:
              roleLabel = pContext != null ? pContext.getString(R.string.class_room_quality_anchor) : null;
              break;
            default:
              roleLabel = pContext != null ? pContext.getString(R.string.class_room_quality) : null;
          }

          // appendln adds the separator after every label, including the last;
          // removeLastLineSeparator below removes only that final one.
          StringsKt.appendln(builder.append(roleLabel));
        }
      }
    }
    return removeLastLineSeparator(builder);
  }

  /**
   * Per entry, writes the room id from the outer key, then resolution and frame rate (W*H, F),
   * audio and video bit rate (AB, VB), uplink and downstream levels (T, R) and streaming audio and
   * video (A, V). Missing values print "--", except T and R, where formatNetworkLevel turns null
   * into the generic quality label. Each block ends with a line separator and only the final one
   * is trimmed, so blocks stay one separator apart.
   */
  @NotNull
  public static final String formatRoomQuality(@Nullable final Context pContext, @Nullable final Map<String, ? extends Map<String, String>> info) {
    if (info == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    for (Map.Entry<String, ? extends Map<String, String>> entry : info.entrySet()) {
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_room_id) : null);
      String roomId = entry.getKey();
      // A null outer key, which some Map implementations permit, prints as an empty room id.
      if (roomId == null) {
        roomId = "";
      }
      builder.append(roomId);
      builder.append('\n');
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_resolution) : null);
      String resolution = entry.getValue().get("W*H");
      if (resolution == null) {
        resolution = "--";
      }
      builder.append(resolution);
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_frame_rate) : null);
      String frameRate = entry.getValue().get("F");
      if (frameRate == null) {
        frameRate = "--";
      }
      builder.append(frameRate);
      builder.append('\n');
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_audio_bit_rate) : null);
      String audioBitRate = entry.getValue().get("AB");
      if (audioBitRate == null) {
        audioBitRate = "--";
      }
      builder.append(audioBitRate);
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_video_bit_rate) : null);
      String videoBitRate = entry.getValue().get("VB");
      if (videoBitRate == null) {
        videoBitRate = "--";
      }
      builder.append(videoBitRate);
      builder.append('\n');
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_uplink_network) : null);
      // Uplink and downstream levels are not defaulted to "--" here, because formatNetworkLevel
      // handles null itself.
      builder.append(formatNetworkLevel(pContext, entry.getValue().get("T")));
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_downstream_network) : null);
      builder.append(formatNetworkLevel(pContext, entry.getValue().get("R")));
      builder.append('\n');
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_audio_streaming) : null);
      String audioStreaming = entry.getValue().get("A");
      if (audioStreaming == null) {
        audioStreaming = "--";
      }
      builder.append(formatCloseOpen(pContext, audioStreaming));
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_video_streaming) : null);
      String videoStreaming = entry.getValue().get("V");
      if (videoStreaming == null) {
        videoStreaming = "--";
      }
      builder.append(formatCloseOpen(pContext, videoStreaming));
      // Closes the block with the line separator that removeLastLineSeparator strips after the
      // last entry.
      StringsKt.appendln(builder);
    }
    return removeLastLineSeparator(builder);
  }

  /**
   * Writes the same fields as formatRoomQuality without the room id and streaming flags. Unlike
   * it, blocks are concatenated with no separator between them and the result is returned
   * untrimmed; a null map yields an empty string.
   */
  @NotNull
  public static final String formatStreamQuality(@Nullable final Context pContext, @Nullable final Map<String, ? extends Map<String, String>> info) {
    if (info == null) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    for (Map.Entry<String, ? extends Map<String, String>> entry : info.entrySet()) {
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_resolution) : null);
      String resolution = entry.getValue().get("W*H");
      if (resolution == null) {
        resolution = "--";
      }
      builder.append(resolution);
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_frame_rate) : null);
      String frameRate = entry.getValue().get("F");
      if (frameRate == null) {
        frameRate = "--";
      }
      builder.append(frameRate);
      builder.append('\n');
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_audio_bit_rate) : null);
      String audioBitRate = entry.getValue().get("AB");
      if (audioBitRate == null) {
        audioBitRate = "--";
      }
      builder.append(audioBitRate);
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_video_bit_rate) : null);
      String videoBitRate = entry.getValue().get("VB");
      if (videoBitRate == null) {
        videoBitRate = "--";
      }
      builder.append(videoBitRate);
      builder.append('\n');
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_uplink_network) : null);
      builder.append(formatNetworkLevel(pContext, entry.getValue().get("T")));
      builder.append(pContext != null ? pContext.getString(R.string.class_room_quality_downstream_network) : null);
      builder.append(formatNetworkLevel(pContext, entry.getValue().get("R")));
    }
    return builder.toString();
  }

  /**
   * Chooses a prefix by comparing originUid with the session uid from ClassroomConfig and with
   * tid, the tid match counting only when tid is non-empty. Both matches give the other_uid label,
   * only the session match gives my_uid, only the tid match gives teacher_uid, and neither returns
   * originUid alone. Example: session "7", tid "7" and originUid "7" give the other_uid label
   * followed by "7". The session uid is read up to twice per call, and a null Context makes the
   * prefix the text "null".
   */
  @NotNull
  public static final String formatUidLabel(@Nullable Context pContext, @NotNull String originUid, @NotNull String tid) {
    return originUid.equals((String) ClassroomConfig.Companion.getAppSession().getAccountInfo().getUidProvider().invoke())
        && tid.length() > 0 && tid.equals(originUid)
        ? (pContext != null ? pContext.getString(R.string.class_room_quality_other_uid) : null) + originUid
        : (originUid.equals((String) ClassroomConfig.Companion.getAppSession().getAccountInfo().getUidProvider().invoke())
            ? (pContext != null ? pContext.getString(R.string.class_room_quality_my_uid) : null) + originUid
            : (tid.length() > 0 && tid.equals(originUid) ? (pContext != null ? pContext.getString(R.string.class_room_quality_teacher_uid) : null) + originUid : (originUid)));
  }

  /**
   * Deletes the last occurrence of LINE_SEPARATOR wherever it sits, not only at the very end, and
   * mutates the passed builder. Example: with separator "\n", "a\nb\n" becomes "a\nb", while
   * "a\nb" becomes "ab". An empty builder or one without the separator is returned unchanged.
   */
  @NotNull
  public static final String removeLastLineSeparator(@NotNull StringBuilder builder) {
    if (builder.length() == 0) {
      return builder.toString();
    } else {
      int lastIndex = builder.lastIndexOf(LINE_SEPARATOR);
      String result;
      if (-1 == lastIndex) {
        result = builder.toString();
      } else {
        result = builder.replace(lastIndex, lastIndex + LINE_SEPARATOR.length(), "").toString();
      }

      return result;
    }
  }
}
