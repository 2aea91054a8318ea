/*
 * Every method follows one pattern: read the view's outer map, create an empty LinkedHashMap if it
 * is null, look up or create the inner map for one key, put one or more string entries, then pass
 * the outer map back through setExtraInfo. Remote and per-uid methods key by the uid argument,
 * while local mute and enable methods use the fixed key "Local". Writes overwrite only their own
 * entry names, so flags and stats for one key accumulate in one inner map. Several methods share
 * entry names such as "AB", "W*H", "VB" and "F", so under one key the later write wins.
 */
package app.rtc.stats;

import java.util.LinkedHashMap;
import java.util.Map;

import app.rtc.engine.RoomUserView;
import oner.sdk.RtcEventHandler.LocalAudioStats2;
import oner.sdk.RtcEventHandler.LocalVideoStats2;
import oner.sdk.RtcEventHandler.RemoteAudioStats2;
import oner.sdk.RtcEventHandler.RemoteVideoStats2;

import org.jetbrains.annotations.Nullable;

// Writes RTC statistics and mute/enable states into the extra info of a RoomUserView, keyed by
// user id or by "Local" for the local user. Boolean states are stored as "1" or "0".
public final class StatsNotifierKt {
  /**
   * Stores send and receive quality as decimal strings under "T" and "R"; for example, txQuality 2
   * and rxQuality 4 give T="2" and R="4".
   */
  public static final void notifyNetworkQualityChanged(RoomUserView roomUserView, @Nullable String uid, int txQuality, int rxQuality) {
    Map<String, String> map;

    Map<String, Map<String, String>> extraInfo = roomUserView.getExtraInfo();
    // A new outer map exists only locally until setExtraInfo attaches it below.
    if (extraInfo == null) {
      extraInfo = new LinkedHashMap<>();
    }
    // A newly created LinkedHashMap accepts a null uid as an ordinary key.
    Map<String, String> info = extraInfo.get(uid);
    if (info == null) {
      map = new LinkedHashMap<>();
      map.put("T", String.valueOf(txQuality));
      map.put("R", String.valueOf(rxQuality));
      extraInfo.put(uid, map);
    } else {
      // Updating the existing inner map in place keeps its other entries, such as mute flags, for
      // this uid.
      info.put("T", String.valueOf(txQuality));
      info.put("R", String.valueOf(rxQuality));
    }

    // The write-back is what attaches a newly created map; for an existing one it re-sets the map
    // read at the start.
    roomUserView.setExtraInfo(extraInfo);
  }

  /**
   * Records the remote video mute flag under "V": true gives "1", false "0".
   */
  public static final void notifyRemoteVideoMuteChanged(RoomUserView roomUserView, @Nullable String uid, boolean muted) {
    Map<String, String> map;
    Map<String, Map<String, String>> extraInfo = roomUserView.getExtraInfo();
    if (extraInfo == null) {
      extraInfo = new LinkedHashMap<>();
    }
    Map<String, String> info = extraInfo.get(uid);
    if (info == null) {
      map = new LinkedHashMap<>();
      map.put("V", muted ? "1" : "0");
      extraInfo.put(uid, map);
    } else {
      info.put("V", muted ? "1" : "0");
    }

    roomUserView.setExtraInfo(extraInfo);
  }


  /**
   * Local flags ignore any uid and go under the "Local" key; audio mute is stored as "MA".
   */
  public static final void notifyLocalMuteAudioChanged(RoomUserView roomUserView, boolean muted) {
    Map<String, String> map;
    Map<String, Map<String, String>> extraInfo = roomUserView.getExtraInfo();
    if (extraInfo == null) {
      extraInfo = new LinkedHashMap<>();
    }
    Map<String, String> info = extraInfo.get("Local");
    if (info == null) {
      map = new LinkedHashMap<>();
      map.put("MA", muted ? "1" : "0");
      extraInfo.put("Local", map);
    } else {
      info.put("MA", muted ? "1" : "0");
    }

    roomUserView.setExtraInfo(extraInfo);
  }

  /**
   * Video mute for the local user, stored as "MV" under "Local".
   */
  public static final void notifyLocalMuteVideoChanged(RoomUserView roomUserView, boolean muted) {
    Map<String, String> map;
    Map<String, Map<String, String>> extraInfo = roomUserView.getExtraInfo();
    if (extraInfo == null) {
      extraInfo = new LinkedHashMap<>();
    }
    Map<String, String> info = extraInfo.get("Local");
    if (info == null) {
      map = new LinkedHashMap<>();
      map.put("MV", muted ? "1" : "0");
      extraInfo.put("Local", map);
    } else {
      info.put("MV", muted ? "1" : "0");
    }

    roomUserView.setExtraInfo(extraInfo);
  }

  /**
   * Audio enable state is stored as "EA" under "Local"; enabled true gives "1", the same encoding
   * the mute flags use for muted.
   */
  public static final void notifyLocalEnableAudioChanged(RoomUserView roomUserView, boolean enabled) {
    Map<String, String> map;
    Map<String, Map<String, String>> extraInfo = roomUserView.getExtraInfo();
    if (extraInfo == null) {
      extraInfo = new LinkedHashMap<>();
    }
    Map<String, String> info = extraInfo.get("Local");
    if (info == null) {
      map = new LinkedHashMap<>();
      map.put("EA", enabled ? "1" : "0");
      extraInfo.put("Local", map);
    } else {
      info.put("EA", enabled ? "1" : "0");
    }

    roomUserView.setExtraInfo(extraInfo);
  }

  /**
   * "EV" under "Local" holds the local video enable state.
   */
  public static final void notifyLocalEnableVideoChanged(RoomUserView roomUserView, boolean enabled) {
    Map<String, String> map;
    Map<String, Map<String, String>> extraInfo = roomUserView.getExtraInfo();
    if (extraInfo == null) {
      extraInfo = new LinkedHashMap<>();
    }
    Map<String, String> info = extraInfo.get("Local");
    if (info == null) {
      map = new LinkedHashMap<>();
      map.put("EV", enabled ? "1" : "0");
      extraInfo.put("Local", map);
    } else {
      info.put("EV", enabled ? "1" : "0");
    }

    roomUserView.setExtraInfo(extraInfo);
  }


  /**
   * Remote audio mute goes under "A" for the given uid.
   */
  public static final void notifyRemoteAudioMuteChanged(RoomUserView roomUserView, @Nullable String uid, boolean muted) {
    Map<String, String> map;
    Map<String, Map<String, String>> extraInfo = roomUserView.getExtraInfo();
    if (extraInfo == null) {
      extraInfo = new LinkedHashMap<>();
    }
    Map<String, String> info = extraInfo.get(uid);
    if (info == null) {
      map = new LinkedHashMap<>();
      map.put("A", muted ? "1" : "0");
      extraInfo.put(uid, map);
    } else {
      info.put("A", muted ? "1" : "0");
    }

    roomUserView.setExtraInfo(extraInfo);
  }


  /**
   * Stores the send bitrate under "AB", the same entry name the remote audio stats use, so for one
   * key the most recent writer wins.
   */
  public static final void notifyLocalAudioStatsChanged(RoomUserView roomUserView, @Nullable String uid, LocalAudioStats2 stats) {
    Map<String, String> map;
    Map<String, Map<String, String>> extraInfo = roomUserView.getExtraInfo();
    if (extraInfo == null) {
      extraInfo = new LinkedHashMap<>();
    }
    Map<String, String> info = extraInfo.get(uid);
    if (info == null) {
      map = new LinkedHashMap<>();
      map.put("AB", String.valueOf(stats.getSendKBitrate()));
      extraInfo.put(uid, map);
    } else {
      info.put("AB", String.valueOf(stats.getSendKBitrate()));
    }

    roomUserView.setExtraInfo(extraInfo);
  }


  /**
   * Resolution comes from the width and height arguments, not from stats, so 1280 and 720 are
   * stored as "1280*720". "VB" holds the sent bitrate and "F" the sent frame rate.
   */
  public static final void notifyLocalVideoStatsChanged(RoomUserView roomUserView, @Nullable String uid, LocalVideoStats2 stats, int width, int height) {
    Map<String, String> map;
    Map<String, Map<String, String>> extraInfo = roomUserView.getExtraInfo();
    if (extraInfo == null) {
      extraInfo = new LinkedHashMap<>();
    }
    Map<String, String> info = extraInfo.get(uid);
    if (info == null) {
      map = new LinkedHashMap<>();
      map.put("W*H", width + "*" + height);
      map.put("VB", String.valueOf(stats.getSentKBitrate()));
      map.put("F", String.valueOf(stats.getSentFrameRate()));
      extraInfo.put(uid, map);
    } else {
      info.put("W*H", width + "*" + height);
      info.put("VB", String.valueOf(stats.getSentKBitrate()));
      info.put("F", String.valueOf(stats.getSentFrameRate()));
    }

    roomUserView.setExtraInfo(extraInfo);
  }


  /**
   * Only records stats that carry a user id.
   */
  public static final void notifyRemoteAudioStatsChanged(RoomUserView roomUserView, @Nullable String uid, RemoteAudioStats2 stats) {
    // The guard inspects the uid inside stats, while the entry is keyed by the uid argument, which
    // may differ from it or be null.
    if (stats.getUid() == null) {
      return;
    }
    Map<String, String> map;
    Map<String, Map<String, String>> extraInfo = roomUserView.getExtraInfo();
    if (extraInfo == null) {
      extraInfo = new LinkedHashMap<>();
    }
    Map<String, String> info = extraInfo.get(uid);
    if (info == null) {
      map = new LinkedHashMap<>();
      map.put("AB", String.valueOf(stats.getReceivedKBitrate()));
      extraInfo.put(uid, map);
    } else {
      info.put("AB", String.valueOf(stats.getReceivedKBitrate()));
    }

    roomUserView.setExtraInfo(extraInfo);
  }

  /**
   * Resolution is read from stats here, and "F" is the decoder output frame rate rather than a
   * sent or received rate.
   */
  public static final void notifyRemoteVideoStatsChanged(RoomUserView roomUserView, @Nullable String uid, RemoteVideoStats2 stats) {
    Map<String, String> map;
    Map<String, Map<String, String>> extraInfo = roomUserView.getExtraInfo();
    if (extraInfo == null) {
      extraInfo = new LinkedHashMap<>();
    }
    Map<String, String> info = extraInfo.get(uid);
    if (info == null) {
      map = new LinkedHashMap<>();
      map.put("W*H", stats.getWidth() + "*" + stats.getHeight());
      map.put("VB", String.valueOf(stats.getReceivedKBitrate()));
      map.put("F", String.valueOf(stats.getDecoderOutputFrameRate()));
      extraInfo.put(uid, map);
    } else {
      info.put("W*H", stats.getWidth() + "*" + stats.getHeight());
      info.put("VB", String.valueOf(stats.getReceivedKBitrate()));
      info.put("F", String.valueOf(stats.getDecoderOutputFrameRate()));
    }

    roomUserView.setExtraInfo(extraInfo);
  }

}
