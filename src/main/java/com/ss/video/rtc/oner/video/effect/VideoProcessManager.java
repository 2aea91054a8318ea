/*
 * Wraps a native effects engine created on a shared EGL context and connects it to a camera
 * capture object and to an application listener held through a weak reference. Camera frames
 * arrive on mCameraEventHandler and are pushed into the native engine while the camera flag is
 * set. The engine calls back through mInternalHandler, which forwards frames, effect state and
 * camera switches to the listener and stores the latest hand detection result. A delayed polling
 * chain on the work pool copies that stored result and delivers it to the listener every
 * mDetectTime ms, from startHandDetect until stopHandDetect or release. Effect paths, sticker
 * operations and parameter updates pass the mNativeEngine handle to native calls; -1 is its value
 * before construction finishes and after release.
 */
package com.ss.video.rtc.oner.video.effect;

import com.ss.video.rtc.oner.nativeEngine.NativeEngineEventHandler;
import com.ss.video.rtc.oner.nativeEngine.NativeFunctions;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.utils.LibraryLoaderHelper;
import com.ss.video.rtc.oner.utils.OnerLogUtil;
import com.ss.video.rtc.oner.utils.OnerThreadpool;
import com.ss.video.rtc.oner.video.OnerHandDetectResult;
import com.ss.video.rtc.oner.video.OnerHandInfo;
import com.ss.video.rtc.oner.video.OnerInfoStickerData;
import com.ss.video.rtc.oner.video.camera.CameraEventHandler;
import com.ss.video.rtc.oner.video.camera.VideoCapture;
import com.ss.video.rtc.oner.video.render.EglBase;
import com.ss.video.rtc.render.RtcTextureVideoFrame;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Video Process Manager
 */

public class VideoProcessManager {

    public static final String TAG = "VideoProcessManager";

    /**
     * Non-null only between startCapture and stopCapture; isCameraWorking, setEnableVideoFormat,
     * stopCapture and switchCamera check it for null before use.
     */
    public VideoCapture mVideoCapture = null;
    /** 标识摄像头是否已经启动 */
    public volatile boolean   mIsCameraWorking = false;
    /** 监听者回调方法 */
    public WeakReference<NativeEngineEventHandler> mListenner = null;
    /**
     * The same context is given to the native engine at construction and to each VideoCapture that
     * startCapture creates.
     */
    public EglBase.Context mShareEglContext = null;

    /** 底层SDK方法调用句柄 */
    public long mNativeEngine = -1;

    /**
     * Kept here so a capture created later in startCapture gets the same setting; stopCapture
     * resets it to false.
     */
    public boolean mEnableFormat = false;

    /**
     * True while hand-detect polling should go on; stopHandDetect and release clear it, and the
     * chain then ends at its next run.
     */
    public boolean mIsStartCallBack = false;

    /** 默认的检测周期 */
    public static final  int DEFAULT_DETECT_TIME = 100;
    /** 手势的Info   */
    public OnerHandDetectResult mLocalResult = null;
    /** 手势的检测周期 */

    public int mDetectTime = DEFAULT_DETECT_TIME;

    /**
     * Identity of the current polling chain. startHandDetect replaces it, so a chain posted by an
     * earlier call fails the reference check in checkHandDetectResult and stops, leaving one chain
     * running. It is volatile because the work pool thread reads it while the caller's thread
     * writes it.
     */
    private volatile Object mDetectToken = null;

    /**
     * Field initializers run before this body, so mInternalHandler is already set when it is
     * handed to native as the callback target. Library load failures are only logged in loadLib,
     * so nativeCreateOnerEngine is still attempted afterwards.
     */
    public VideoProcessManager(EglBase.Context context, NativeEngineEventHandler listener) {
        this.loadLib();
        mListenner = new WeakReference<NativeEngineEventHandler>(listener);
        mShareEglContext = context;
        mNativeEngine = NativeFunctions.nativeCreateOnerEngine(mInternalHandler, context.getNativeEglContext());
    }

    /**
     * Polling loop that re-posts itself every mDetectTime ms for as long as mIsStartCallBack stays
     * true and no later startHandDetect has begun a new chain. Clearing the flag ends the chain at
     * its next run, which then delivers nothing.
     */
    private void checkHandDetectResult(final Object token){
        if (mIsStartCallBack && token == mDetectToken) {
            getHandDetectResult();
            OnerThreadpool.postToWorkDelayed(() -> checkHandDetectResult(token), mDetectTime, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Builds a new result instead of handing out mLocalResult, copying each hand's box, action and
     * score into it. mLocalResult is read once into a local, so a replacement from the native
     * callback during the copy does not mix two results. Before any native result arrives, the
     * listener gets a result with default contents.
     */
    private void getHandDetectResult() {

        OnerHandDetectResult handDetectResult = new OnerHandDetectResult();
        OnerHandDetectResult localResult = mLocalResult;
        if (localResult != null) {
            handDetectResult.handCount = localResult.handCount;
            // Expects handInfo to hold at least handCount entries; with handCount 2, entries 0 and
            // 1 are copied.
            for (int i = 0; i < handDetectResult.handCount; i++) {
                OnerHandInfo[] info = localResult.handInfo;
                handDetectResult.setHandInfo(i, info[i].left, info[i].top, info[i].right, info[i].bottom, info[i].action, info[i].score);
            }
        }

        if (mListenner != null) {
            final NativeEngineEventHandler engineEventHandler = mListenner.get();
            if (engineEventHandler != null) {
                engineEventHandler.onHandDetectResult(handDetectResult);
            }
        }
    }

    /**
     * Loads the libraries in array order, since later ones may depend on earlier ones, and
     * continues past a failure after logging its name and message. Catching Throwable also covers
     * UnsatisfiedLinkError, which is an Error and not an Exception.
     */
    private void loadLib() {
        String[] libs = new String[] {
                "evrilix", "x264", "onerrtc"
        };
        for (int i = 0; i < libs.length; i++) {
            try {
                LibraryLoaderHelper.loadLibrary(libs[i]);
            } catch (Throwable e) {
                OnerLogUtil.e(TAG, "Load library failed: " + libs[i]);
                OnerLogUtil.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Returns without a native call when the handle is -1. paths must be non-null, because
     * toString is called on it before that check.
     */
    public void addVideoEffectPath(List<String> paths) {
        OnerLogUtil.i(TAG, "addVideoEffectPath 1  " + paths.toString());
        if (mNativeEngine == -1) {
            OnerLogUtil.i(TAG, "native engine is invalid, addVideoEffectPath failed.");
            return;
        }
        OnerLogUtil.i(TAG, "addVideoEffectPath 2  " + paths.toString());
        NativeFunctions.nativeAddVideoEffectPath(mNativeEngine, paths);
    }

    /**
     * Uses the same early return as addVideoEffectPath when the engine handle is -1.
     */
    public void enableEffect(boolean isEnable) {

        if (mNativeEngine == -1) {
            OnerLogUtil.i(TAG, "native engine is invalid, stopEffect failed.");
            return;
        }
        NativeFunctions.nativeEnableEffect(mNativeEngine, isEnable);
    }

    public String getEffectSDKVersion() {
        if (mNativeEngine == -1) {
            OnerLogUtil.i(TAG, "native getEffectSDKVersion failed.");
        }
        return NativeFunctions.nativeGetEffectSDKVersion(mNativeEngine);
    }

    /**
     * The id returned here is what the infoSticker getters and setters below take; each of them
     * logs when given 0.
     */
    public long infoStickerAdd(String packagePath) {
        if (mNativeEngine == -1) {
            OnerLogUtil.i(TAG, "infoStickerAdd failed " + packagePath);
        }
        return NativeFunctions.nativeAddInfoSticker(mNativeEngine, packagePath);
    }

    public OnerInfoStickerData infoStickerGetBoundingBox(long stickerId) {

        if (mNativeEngine == -1 || stickerId == 0) {
            OnerLogUtil.i(TAG, "infoStickerGetBoundingBox failed " + stickerId);
        }
        return NativeFunctions.nativeGetInfoStickerBoundingBox(mNativeEngine, stickerId);
    }

    public OnerInfoStickerData infoStickerGetPosition(long stickerId) {
        if (mNativeEngine == -1 || stickerId == 0) {
            OnerLogUtil.i(TAG, "infoStickerGetPosition failed " + stickerId);
        }
        return NativeFunctions.nativeGetInfoStickerPosition(mNativeEngine, stickerId);
    }

    public OnerInfoStickerData infoStickerGetRotation(long stickerId) {
        if (mNativeEngine == -1 || stickerId == 0) {
            OnerLogUtil.i(TAG, "infoStickerGetRotation failed " + stickerId);
        }
        return NativeFunctions.nativeGetInfoStickerRotation(mNativeEngine, stickerId);
    }

    public OnerInfoStickerData infoStickerGetScale(long stickerId) {
        if (mNativeEngine == -1 || stickerId == 0) {
            OnerLogUtil.i(TAG, "infoStickerGetScale failed " + stickerId);
        }

        return NativeFunctions.nativeGetInfoStickerScale(mNativeEngine, stickerId);
    }

    public OnerInfoStickerData infoStickerGetZOrder(long stickerId) {
        if (mNativeEngine == -1 || stickerId == 0) {
            OnerLogUtil.i(TAG, "infoStickerGetZOrder failed " + stickerId);
        }
        return NativeFunctions.nativeGetInfoStickerZOrder(mNativeEngine, stickerId);
    }

    public void infoStickerRemove(long infoSticker) {
        if (mNativeEngine == -1 || infoSticker == 0) {
            OnerLogUtil.i(TAG, "infoStickerRemove failed " + infoSticker);
        }
        NativeFunctions.nativeRemoveInfoSticker(mNativeEngine, infoSticker);
    }

    public void infoStickerSetPosition(long stickerId, float x, float y) {
        if (mNativeEngine == -1 || stickerId == 0) {
            OnerLogUtil.i(TAG, "infoStickerSetPosition failed " + stickerId);
        }
        NativeFunctions.nativeSetInfoStickerPosition(mNativeEngine, stickerId, x, y);
    }

    public int infoStickerSetRotation(long stickerId, float fRadius) {
        if (mNativeEngine == -1 || stickerId == 0) {
            OnerLogUtil.i(TAG, "infoStickerSetRotation failed " + stickerId);
        }
        return NativeFunctions.nativeSetInfoStickerRotation(mNativeEngine, stickerId, fRadius);
    }

    public int infoStickerSetScale(long stickerId, float scaleX, float scaleY) {
        if (mNativeEngine == -1 || stickerId == 0) {
            OnerLogUtil.i(TAG, "infoStickerSetScale failed " + stickerId);
        }
        return NativeFunctions.nativeSetInfoStickerScale(mNativeEngine, stickerId, scaleX, scaleY);
    }

    public void infoStickerSetVisible(long stickerId, boolean bVisible) {
        if (mNativeEngine == -1 || stickerId == 0) {
            OnerLogUtil.i(TAG, "infoStickerSetVisible failed " + stickerId);
        }
        NativeFunctions.nativeSetInfoStickerVisible(mNativeEngine, stickerId, bVisible);
    }

    public void infoStickerSetZOrder(long stickerId, int iZOrder) {
        if (mNativeEngine == -1 || stickerId == 0) {
            OnerLogUtil.i(TAG, "infoStickerSetZOrder failed " + stickerId);
        }
        NativeFunctions.nativeSetInfoStickerZOrder(mNativeEngine, stickerId, iZOrder);
    }

    /**
     * Passes an effect handle created elsewhere to the native engine, as an alternative to
     * initEffectWithPath.
     */
    public void initEffectWithHandle(long EffectHandle) {
        OnerLogUtil.i(TAG, "initEffectWithHandle 1  " + EffectHandle);
        if (mNativeEngine == -1) {
            OnerLogUtil.i(TAG, "native engine is invalid, startEffect failed.");
        }
        NativeFunctions.nativeInitVideoEffectWithHandle(mNativeEngine, EffectHandle);
    }

    public void initEffectWithPath(String paths) {
        OnerLogUtil.i(TAG, "initEffectWithPath 1  " + paths);
        if (mNativeEngine == -1) {
            OnerLogUtil.i(TAG, "native engine is invalid, startEffect failed.");
        }
        OnerLogUtil.i(TAG, "initEffectWithPath 2  " + paths);
        NativeFunctions.nativeInitVideoEffect(mNativeEngine, paths);
    }

    /**
     * Reports false whenever no capture object exists, whatever the flag holds.
     */
    public boolean isCameraWorking() {
        if (mVideoCapture != null) {
            return mIsCameraWorking;
        } else {
            return false;
        }
    }

    /**
     * Clearing mIsCameraWorking makes onCameraCaptured drop frames and onVideoFrameUpdate stop
     * forwarding. Clearing mIsStartCallBack ends the polling chain at its next run. The handle is
     * reset to -1, so a second release skips the native destroy and the guarded methods return
     * early.
     */
    public void release() {
        OnerLogUtil.i(TAG, "release");
        mIsCameraWorking = false;
        mIsStartCallBack = false;
        if (mNativeEngine != -1) {
            OnerLogUtil.i(TAG, "nativeDestroyOnerEngine");
            NativeFunctions.nativeDestroyOnerEngine(mNativeEngine);
            mNativeEngine = -1;
        }
        OnerLogUtil.i(TAG, "release end");
    }

    public void removeVideoEffectPath(List<String> paths) {
        if (mNativeEngine == -1) {
            OnerLogUtil.i(TAG, "native engine is invalid, removeVideoEffectPath failed.");
        }
        NativeFunctions.nativeRemoveVideoEffectPath(mNativeEngine, paths);
    }

    /**
     * Stores the flag and applies it at once to a running capture; a capture started later picks
     * it up in startCapture.
     */
    public void setEnableVideoFormat(boolean isEnable) {
        mEnableFormat = isEnable;
        if (mVideoCapture != null) {
            mVideoCapture.enableVideoCaptureFormate(mEnableFormat);
        }
    }
    public void setVideoEffectPath(List<String> paths) {
        OnerLogUtil.i(TAG, "setVideoEffectPath 1  " + paths.toString());
        if (mNativeEngine == -1) {
            OnerLogUtil.i(TAG, "native engine is invalid, setVideoEffectPath failed.");
        }
        OnerLogUtil.i(TAG, "setVideoEffectPath 2  " + paths.toString());
        NativeFunctions.nativeSetVideoEffectPath(mNativeEngine, paths);
    }

    /**
     * Only logs when a capture is already working, so new width, height or fps values need
     * stopCapture first. Otherwise it creates a new VideoCapture wired to mCameraEventHandler,
     * applies the format flag, opens the camera that mIsFront selects and marks the camera as
     * working. The listener gets onCameraOpen synchronously here; onCameraStarted arrives later
     * through the camera handler.
     */
    public void startCapture(int width, int height, int videoFps) {
        OnerLogUtil.i(TAG, "startCapture w: " + width + ", h: " + height);
        if (!mIsCameraWorking) {
            OnerLogUtil.i(TAG, "startCapture 1");
            mVideoCapture = new VideoCapture(mShareEglContext, mCameraEventHandler);
            mVideoCapture.enableVideoCaptureFormate(mEnableFormat);
            // 1 selects the front camera, 0 the back camera
            mVideoCapture.startCapture(mIsFront ? 1 : 0, width, height, videoFps);
            mIsCameraWorking = true;
            if (mListenner != null) {
                NativeEngineEventHandler engineEventHandler = mListenner.get();
                if (engineEventHandler != null) {
                    engineEventHandler.onCameraOpen();
                }
            }
        }
        OnerLogUtil.i(TAG, "startCapture end");
    }

    /**
     * A non-positive time falls back to the default: time 0 or -5 gives mDetectTime 100, and time
     * 50 gives 50. The first delivery comes one period after this call, not immediately.
     */
    public void startHandDetect(int time) {
        if (mNativeEngine == -1) {
            OnerLogUtil.i(TAG, "native engine is invalid, startHandDetect failed.");
            return;
        }
        OnerLogUtil.i(TAG, "startHandDetect 1  " + time);
        NativeFunctions.nativeEnableHandDetect(mNativeEngine, true);

        mIsStartCallBack = true;
        if (time <= 0) {
            mDetectTime = DEFAULT_DETECT_TIME;
        } else {
            mDetectTime = time;
        }
        // A fresh Object per call makes the token unique, so calling again while polling ends the
        // old chain at its next check and starts a new one.
        final Object token = new Object();
        mDetectToken = token;
        OnerThreadpool.postToWorkDelayed(() -> checkHandDetectResult(token), mDetectTime, TimeUnit.MILLISECONDS);
    }

    /**
     * The capture is stopped before it is released. The state reset and onCameraClosed happen even
     * when nothing was running, so the listener can get onCameraClosed without an earlier
     * onCameraOpen.
     */
    public void stopCapture() {
        OnerLogUtil.i(TAG, "stopCapture 1");
        if (mIsCameraWorking && mVideoCapture != null) {
            OnerLogUtil.i(TAG, "stopCapture 2");
            mVideoCapture.stopCapture();
            OnerLogUtil.i(TAG, "stopCapture 3");
            mVideoCapture.release();
            OnerLogUtil.i(TAG, "stopCapture 4");
        }
        OnerLogUtil.i(TAG, "stopCapture end");
        mIsCameraWorking = false;
        mVideoCapture = null;
        mEnableFormat = false;
        if (mListenner != null) {
            NativeEngineEventHandler engineEventHandler = mListenner.get();
            if (engineEventHandler != null) {
                engineEventHandler.onCameraClosed();
            }
        }
    }

    /**
     * The native detector is turned off here. The pending poll then sees the cleared flag and
     * returns without delivering.
     */
    public void stopHandDetect() {
        if (mNativeEngine == -1) {
            OnerLogUtil.i(TAG, "native engine is invalid, stopHandDetect failed.");
        }
        NativeFunctions.nativeEnableHandDetect(mNativeEngine, false);
        mIsStartCallBack = false;
    }

    /**
     * switchCamera toggles this even when no capture exists, so the next startCapture opens the
     * other camera.
     */
    public boolean mIsFront = true;
    /**
     * Completion reaches the listener through onCameraSwitchDone, which calls
     * mInternalHandler.onCameraSwitch; failures are only logged in onCameraSwitchError.
     */
    public void switchCamera() {
        this.mIsFront = !this.mIsFront;
        if (mIsCameraWorking && mVideoCapture != null) {
            mVideoCapture.switchCamera();
        }
    }

    /**
     * Sends one named key and value for the given effect to the native engine.
     */
    public void updateVideoEffect(String effect, String key, float value) {
        if (mNativeEngine == -1) {
            OnerLogUtil.i(TAG, "native engine is invalid, updateVideoEffect failed.");
        }

        NativeFunctions.nativeUpdateVideoEffect(mNativeEngine, effect, key, value);
    }

    /**
     * Receives events from VideoCapture. Started, closed and error events go to the listener, and
     * switch completion goes through mInternalHandler.
     */
    public CameraEventHandler mCameraEventHandler = new CameraEventHandler() {

        @Override
        public void onCameraCaptured(RtcTextureVideoFrame frame) {
            // Frames are dropped once release resets the handle or stopCapture clears the flag.
            // The timestamp is wall-clock seconds as a double, so 1234567 ms becomes 1234.567.
            if (mNativeEngine != -1 && mIsCameraWorking) {
                NativeFunctions.nativePushVideoVideo(mNativeEngine, frame, frame.srcWidth, frame.srcHeight, frame.dstWidth, frame.dstHeight, System.currentTimeMillis()/1000.0);
            }
        }

        @Override
        public void onCameraClosed() {
            if (mListenner != null) {
                NativeEngineEventHandler engineEventHandler = mListenner.get();
                if (engineEventHandler != null) {
                    engineEventHandler.onCameraStopped();
                }
            }

            OnerLogUtil.i(TAG, "onCameraClosed");
        }

        @Override
        public void onCameraConfig(int fps, int width, int height, int direction) {

        }

        @Override
        public void onCameraDisconnected() {
            OnerLogUtil.i(TAG, "onCameraDisconnected");
        }

        @Override
        public void onCameraError(String error) {
            if (mListenner != null) {
                NativeEngineEventHandler engineEventHandler = mListenner.get();
                if (engineEventHandler != null) {
                    engineEventHandler.onCameraError();
                }
            }

            OnerLogUtil.e(TAG, "onCameraError: " + error);

            OnerReport.error(-1, "CameraError: " + error, "VideoProcessManager:onCameraError", "", "");
        }

        @Override
        public void onCameraStarted() {

            if (mListenner != null) {
                NativeEngineEventHandler engineEventHandler = mListenner.get();
                if (engineEventHandler != null) {
                    engineEventHandler.onCameraStarted();
                }
            }

            OnerLogUtil.i(TAG, "onCameraStarted");
        }

        @Override
        public void onCameraStopped() {
            OnerLogUtil.i(TAG, "onCameraStopped");
        }

        @Override
        public void onCameraSwitchDone(boolean isFrontCamera) {
            OnerLogUtil.i(TAG, "onCameraSwitchDone isFrontCamera : " + isFrontCamera);
            // Passed through mInternalHandler.onCameraSwitch, which forwards it to the listener if
            // the listener is still reachable.
            mInternalHandler.onCameraSwitch();
        }

        @Override
        public void onCameraSwitchError(String error) {
            OnerLogUtil.e(TAG, "onCameraSwitchError : " + error);
        }
    };

    /**
     * The callback object given to the native engine at construction. Its camera open, close,
     * error, start and stop methods do nothing.
     */
    public NativeEngineEventHandler mInternalHandler = new NativeEngineEventHandler() {
        @Override
        public void onCameraClosed() {

        }

        @Override
        public void onCameraOpen() {

        }

        @Override
        public void onCameraError() {

        }

        @Override
        public void onCameraStarted() {

        }

        @Override
        public void onCameraStopped() {

        }

        @Override
        public void onCameraSwitch() {
            if (mListenner != null) {
                NativeEngineEventHandler engineEventHandler = mListenner.get();
                if (engineEventHandler != null) {
                    engineEventHandler.onCameraSwitch();
                }
            }
        }

        @Override
        public void onNetworkTestResult(int status, int errCode, float score) {
        }

        @Override
        public void onVideoFrameUpdate(RtcTextureVideoFrame frame) {
            // Frames reach the listener only while the camera flag is set; after stopCapture or
            // release they are dropped here.
            if (mListenner != null && mIsCameraWorking) {
                NativeEngineEventHandler engineEventHandler = mListenner.get();
                if (engineEventHandler != null) {
                    engineEventHandler.onVideoFrameUpdate(frame);
                }
            }
        }

        @Override
        public void onHandDetectResult(OnerHandDetectResult result) {
            // Stores the result only. The polling chain delivers it, so several results arriving
            // within one period overwrite each other, and the listener sees only the latest at
            // each poll.
            mLocalResult = result;
        }

        // State and error code are passed through unchanged to the listener if it is still
        // reachable.
        @Override
        public void onEffectStateChanged(int State, int errorCode) {
            if (mListenner != null) {
                NativeEngineEventHandler engineEventHandler = mListenner.get();
                if (engineEventHandler != null) {
                    engineEventHandler.onEffectStateChanged(State, errorCode);
                }
            }
        }
    };

}
