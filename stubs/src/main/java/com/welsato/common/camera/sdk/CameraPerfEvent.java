/*
 * Each step keeps its own start stamp; the Result and Capture methods only forward to the End and
 * Start ones. An end with no start before it logs a cost counted from 0.
 */
package com.welsato.common.camera.sdk;

import app.camera.legacy.log.CameraLogger;

/**
 * Stand-in for the camera SDK's performance reporter (the camera SDK is served by no registry;
 * its reports went to a monitor server). It keeps the start time of each step and logs the
 * duration when the step ends; nothing is sent anywhere.
 */
public class CameraPerfEvent {
  private long openStart;
  private long previewStart;
  private long stopStart;
  private long focusStart;
  private long pictureStart;

  public void onOpenStart() {
    openStart = System.currentTimeMillis();
  }

  public void onOpenEnd(String cameraId, boolean success) {
    log("open", cameraId, success, openStart);
  }

  public void onOpenResult(String cameraId, boolean success) {
    onOpenEnd(cameraId, success);
  }

  public void onPreviewStart() {
    previewStart = System.currentTimeMillis();
  }

  public void onPreviewEnd(String cameraId, boolean success) {
    log("preview", cameraId, success, previewStart);
  }

  public void onPreviewResult(String cameraId, boolean success) {
    onPreviewEnd(cameraId, success);
  }

  public void onStopStart() {
    stopStart = System.currentTimeMillis();
  }

  public void onStopEnd(String cameraId, boolean success) {
    log("stop", cameraId, success, stopStart);
  }

  public void onStopResult(String cameraId, boolean success) {
    onStopEnd(cameraId, success);
  }

  public void onFocusStart() {
    focusStart = System.currentTimeMillis();
  }

  public void onFocusEnd(String cameraId, boolean success) {
    log("focus", cameraId, success, focusStart);
  }

  public void onFocusResult(String cameraId, boolean success) {
    onFocusEnd(cameraId, success);
  }

  public void onTakePictureStart() {
    pictureStart = System.currentTimeMillis();
  }

  public void onCaptureStart() {
    onTakePictureStart();
  }

  public void onTakePictureEnd(String cameraId, boolean zsd, boolean yuv, boolean success) {
    log("picture zsd=" + zsd + " yuv=" + yuv, cameraId, success, pictureStart);
  }

  public void onCaptureResult(String cameraId, boolean zsd, boolean yuv, boolean success) {
    onTakePictureEnd(cameraId, zsd, yuv, success);
  }

  private void log(String step, String cameraId, boolean success, long start) {
    CameraLogger.getInstance().debug("camera perf " + step + " camera " + cameraId + " success " + success
        + " cost " + (System.currentTimeMillis() - start) + " ms");
  }
}
