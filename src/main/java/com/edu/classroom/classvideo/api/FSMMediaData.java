/*
 * Holds the media playback state of a classroom video for Gson, mapping snake_case JSON keys onto
 * public fields. The nested annotation types group the integer codes stored in mediaStatus and
 * mediaType. equals and hashCode let instances be compared as state snapshots, while toString
 * prints only status, identifier and progress.
 */
package com.edu.classroom.classvideo.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class FSMMediaData {

  public @interface MediaStatus {
    @SerializedName("Status_Loading")
    int STATUS_LOADING = 5;
    @SerializedName("Status_Pausing")
    int STATUS_PAUSING = 4;
    @SerializedName("Status_Playing")
    int STATUS_PLAYING = 3;
    @SerializedName("Status_Start")
    int STATUS_START = 1;
    @SerializedName("Status_Stop")
    int STATUS_STOP = 2;
    @SerializedName("Status_Unknown")
    int STATUS_UNKNOWN = 0;
  }

  public @interface MediaType {
    @SerializedName("MediaType_Audio")
    int MEDIA_TYPE_AUDIO = 1;
    @SerializedName("MediaType_Unknown")
    int MEDIA_TYPE_UNKNOWN = 0;
    @SerializedName("MediaType_Video")
    int MEDIA_TYPE_VIDEO = 2;
  }

  @SerializedName("media_id")
  public String mediaId;

  @SerializedName("media_status")
  public int mediaStatus;

  @SerializedName("media_type")
  public int mediaType;

  @SerializedName("play_progress")
  public int playProgress;

  @SerializedName("identifier")
  public String identifier;

  public List<String> values;

  @Override
  public boolean equals(Object obj) {
    if (obj == null || !(obj instanceof FSMMediaData)) {
      return false;
    }
    FSMMediaData data1 = (FSMMediaData) obj;
    // mediaId is not compared, so two records that differ only in mediaId count as equal;
    // identifier is compared null-safely through Objects.equals.
    if (data1.mediaStatus == mediaStatus && Objects.equals(data1.identifier, identifier) && data1.playProgress == playProgress && data1.mediaType == mediaType && data1.values == values) {
      return true;
    }

    return false;
  }

  @Override
  public int hashCode() {
    // Uses only fields that equals compares, so equal objects hash alike; with a null identifier,
    // progress 30, type 2 and status 3 the result is 0 + 30 + (2 + 10) * 3 = 66.
    return Objects.hashCode(this.identifier) + this.playProgress + ((mediaType + 10) * mediaStatus);
  }

  @Override
  public String toString() {
    return "media_status " + mediaStatus + " identifier " + identifier + " play_progress " + playProgress + " ";
  }
}
