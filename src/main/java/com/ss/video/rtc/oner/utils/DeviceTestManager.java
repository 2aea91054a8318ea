/*
 * Runs standalone device checks: a network probe through a native engine, a camera preview,
 * microphone volume reporting and playback of a given path. Each test has a start/stop pair
 * guarded by a boolean flag, so a repeated start is ignored and a stop resets the flag even when
 * nothing was running. Camera frames go from VideoCapture into mCameraEventHandler, are repacked
 * as OnerVideoFrame and drawn by mExtSourceRender through mVideoRenderTool. Audio tests use an
 * IAudioDeviceTestModule loaded by reflection on first use, and its volume callbacks and the
 * native network result are forwarded to mHandler. destroy stops whatever is still flagged and
 * then releases the shared EGL context.
 */
package com.ss.video.rtc.oner.utils;

import android.content.Context;
import android.view.SurfaceView;

import com.ss.video.rtc.oner.audio.AudioVolumeInfo;
import com.ss.video.rtc.oner.handler.OnerEngineHandlerProxy;
import com.ss.video.rtc.oner.nativeEngine.NativeEngineEventHandler;
import com.ss.video.rtc.oner.nativeEngine.NativeFunctions;
import com.ss.video.rtc.oner.report.OnerReport;
import com.ss.video.rtc.oner.video.OnerHandDetectResult;
import com.ss.video.rtc.oner.video.OnerVideoCanvas;
import com.ss.video.rtc.oner.video.OnerVideoFrame;
import com.ss.video.rtc.oner.video.camera.CameraEventHandler;
import com.ss.video.rtc.oner.video.camera.VideoCapture;
import com.ss.video.rtc.oner.video.render.EglBase;
import com.ss.video.rtc.oner.video.render.MediaIO;
import com.ss.video.rtc.oner.video.render.RendererCommon;
import com.ss.video.rtc.oner.video.render.VideoRenderTool;
import com.ss.video.rtc.oner.video.render.VideoRenderWrapper;
import com.ss.video.rtc.render.RtcTextureVideoFrame;

import java.lang.reflect.InvocationTargetException;

import kit.rtc.framework.android.core.media.egl.EglBaseFactory;

public class DeviceTestManager {
    public static final String TAG = "DeviceTestManager";

    public OnerEngineHandlerProxy mHandler = null;

    public Context mContext = null;

    /**
     * -1 means no native engine exists; startNetworkTest stores the created handle and
     * stopNetworkTest puts -1 back, so the value also marks who owns the network test.
     */
    public long mNativeEngine = -1;

    /**
     * Camera source, shared EGL context, frame sink and view renderer for the camera test; the
     * capture and both renderers exist only between startVideoDeviceTest and stopVideoDeviceTest,
     * while the EGL context lives from the constructor until destroy.
     */
    public VideoCapture mVideoCapture = null;
    public EglBase mShareEglContext = null;
    public VideoRenderWrapper mExtSourceRender = null;
    public VideoRenderTool mVideoRenderTool = null;

    /**
     * Audio test module built lazily by createAudioDeviceManager; it stays null when its class
     * cannot be loaded or constructed, and every use checks for null.
     */
    public IAudioDeviceTestModule mEvriLixAudioDeviceManager = null;

    public DeviceTestManager(OnerEngineHandlerProxy handler, Context context){
        mHandler = handler;

        // Created once here and handed to every VideoCapture built by startVideoDeviceTest, so it
        // has to outlive each camera test; only destroy releases it.
        mShareEglContext = EglBaseFactory.create(EglBase.CONFIG_PLAIN);
        mContext = context;
    }


    /**
     * device parms
     */
    public int mVideoWidth = 360;
    /**
     * Together with mVideoWidth above, these are passed to VideoCapture.startCapture;
     * setVideoTestResulation changes them, and only camera tests started afterwards pick up the
     * new values.
     */
    public int mVideoHigh = 240;
    public int mVideoFps = 15;

    /**
     * device status
     */
    public boolean mNetworkStart = false;
    /**
     * Along with mNetworkStart above, these flags record which tests are running; start methods
     * use them to ignore repeated calls, and destroy uses them to pick which stop methods to call.
     */
    public boolean mVideoStart = false;
    public boolean mAudioRecordStart = false;
    public boolean mAudioPlayStart = false;

    /**
     * Remembers the last speakerphone choice; INIT means the caller never chose, so
     * startPlaybackDeviceTest leaves the module's own routing alone, while ENABLE or DISABLE is
     * re-applied to a newly created module.
     */
    public int mEnableSpeakerphone = SpeakerphoneState.INIT;

    /**
     * Integer values compared with == against mEnableSpeakerphone: 0 for unset, -1 for off, 1 for
     * on.
     */
    public static class SpeakerphoneState {
        public static int INIT = 0;
        public static int DISABLE = -1;
        public static int ENABLE = 1;
    }

    /**
     * Loads each listed library through LibraryLoaderHelper, so an installed external loader is
     * used when present; a failure is only logged, and the caller carries on regardless.
     */
    private void loadLib() {
        String[] libName = {
                "onerrtc"
        };

        for (int i = 0; i < libName.length; i++) {
            try {
                LibraryLoaderHelper.loadLibrary(libName[i]);
            } catch (Throwable t) {
                OnerLogUtil.e(TAG, "Load library failed: " + libName[i]);
                OnerLogUtil.e(TAG, t.getMessage());
            }
        }
    }

    public void init() {

    }


    /**
     * Stops only the tests whose flag is still set, then tears down the audio module; the EGL
     * context goes last, after the capture and renderers built on it have been released.
     */
    public void destroy() {
        OnerLogUtil.i(TAG, "destroy");

        if (mNetworkStart) {
            stopNetworkTest();
        }

        if (mVideoStart) {
            stopVideoDeviceTest();
        }

        if (mAudioRecordStart) {
            stopAudioRecordingDeviceTest();
        }

        if (mAudioPlayStart) {
            stopPlaybackDeviceTest();
        }

        // Unregisters before destroying, then nulls the field so a later audio test would build a
        // fresh module through createAudioDeviceManager.
        if (mEvriLixAudioDeviceManager != null) {
            mEvriLixAudioDeviceManager.unregisterObserver();
            mEvriLixAudioDeviceManager.destroy();
            mEvriLixAudioDeviceManager = null;
        }

        if (mShareEglContext != null) {
            mShareEglContext.release();
            mShareEglContext = null;
        }
    }

    /**
     * Records the choice even when no module exists yet, so startPlaybackDeviceTest can apply it
     * later; with a module present it is also forwarded at once.
     */
    public void setEnableSpeakerphone(boolean enable) {
        mEnableSpeakerphone = enable ? SpeakerphoneState.ENABLE : SpeakerphoneState.DISABLE;
        OnerLogUtil.i(TAG, "setEnableSpeakerphone : " + mEnableSpeakerphone);

        if (mEvriLixAudioDeviceManager != null) {
            mEvriLixAudioDeviceManager.setEnableSpeakerphone(enable);
        }
    }

    /**
     * Instantiates the audio module by class name through its public no-argument constructor,
     * registers the volume observer and initialises it with the stored context. A missing class
     * silently leaves the field null, so audio tests then only set their flags; the other
     * reflection failures are reported through OnerReport with code -1 and also leave it null.
     */
    private void createAudioDeviceManager() {
        String moduleName = "com.ss.video.rtc.oner.rtcvendor.Byte.utils.ByteAudioDeviceTestModule";

        try {
            mEvriLixAudioDeviceManager = (IAudioDeviceTestModule) Class.forName(moduleName)
                    .getConstructor().newInstance();

            mEvriLixAudioDeviceManager.registerObserver(mAudioDeviceEventHandler);
            mEvriLixAudioDeviceManager.init(mContext);
        } catch (ClassNotFoundException ex) {
            mEvriLixAudioDeviceManager = null;
        } catch (NoSuchMethodException e) {
            // The text after the last dot is the simple class name, e.g. "a.b.Module" gives
            // "Module".
            OnerReport.error(-1,
                    "cannot find " + moduleName.substring(moduleName.lastIndexOf(".") + 1) + " constructor ", "", "", "");
            mEvriLixAudioDeviceManager = null;
        } catch (IllegalAccessException e) {
            // Uses the cause's toString when there is one, otherwise the exception's own message;
            // the next two handlers follow the same rule.
            OnerReport.error(-1, e.getCause() == null ? e.getMessage() : e.getCause().toString(), "", "", "");
            mEvriLixAudioDeviceManager = null;
        } catch (InstantiationException e) {
            OnerReport.error(-1, e.getCause() == null ? e.getMessage() : e.getCause().toString(), "", "", "");
            mEvriLixAudioDeviceManager = null;
        } catch (InvocationTargetException e) {
            OnerReport.error(-1, e.getCause() == null ? e.getMessage() : e.getCause().toString(), "", "", "");
            mEvriLixAudioDeviceManager = null;
        }
    }


    /**
     * Only stores the values; a camera test already running keeps its old size until it is stopped
     * and started again.
     */
    public void setVideoTestResulation(int width, int high, int fps) {
        mVideoWidth = width;
        mVideoHigh = high;
        mVideoFps = fps;
    }

    /**
     * Loads the native library on every call, but creates the engine and starts the probe only
     * when no engine exists and no test is flagged; maxRetryTimes is passed on unchanged, and
     * results come back through mNativeEngineEventHandler.onNetworkTestResult.
     */
    public void startNetworkTest(int maxRetryTimes) {
        OnerLogUtil.i(TAG, "startNetworkTest : " + maxRetryTimes);
        loadLib();
        if (mNativeEngine == -1 && !mNetworkStart) {
            OnerLogUtil.i(TAG, "startNetworkTest time " + maxRetryTimes);
            mNativeEngine = NativeFunctions.nativeCreateOnerEngine(mNativeEngineEventHandler, 0);
            NativeFunctions.nativeStartNetworkTest(mNativeEngine, maxRetryTimes);
            mNetworkStart = true;
        }
    }

    /**
     * Stops the probe and then destroys the engine only when both the handle and the flag are set;
     * both are reset unconditionally, so a second call only resets state.
     */
    public void stopNetworkTest() {
        OnerLogUtil.i(TAG, "stopNetworkTest ");
        if (mNativeEngine != -1 && mNetworkStart) {
            NativeFunctions.nativeStopNetworkTest(mNativeEngine);
            NativeFunctions.nativeDestroyOnerEngine(mNativeEngine);
            OnerLogUtil.i(TAG, "stopNetworkTest nativeDestroyOnerEngine");
        }

        mNetworkStart = false;
        mNativeEngine = -1;
    }


    /**
     * Does nothing if a capture already exists or the flag is set. Capture starts before the
     * renderer is built, and frames arriving in that gap are dropped by onCameraCaptured because
     * mExtSourceRender is still null.
     */
    public void startVideoDeviceTest(int videoIndex, OnerVideoCanvas canvas) {
        OnerLogUtil.i(TAG, "startVideoDeviceTest ");
        if (mVideoCapture == null && !mVideoStart) {
            // Set before capture starts so onCameraCaptured accepts frames as soon as the renderer
            // is attached.
            mVideoStart = true;

            mVideoCapture = new VideoCapture(mShareEglContext.getEglBaseContext(), mCameraEventHandler);

            mVideoCapture.startCapture(videoIndex, mVideoWidth, mVideoHigh, mVideoFps);

            createTestRender(videoIndex, canvas);
        }
    }

    /**
     * Stops and releases the capture only when the test was flagged, but always clears the flag
     * and releases both renderers, so state left by an earlier start is cleaned up too.
     */
    public void stopVideoDeviceTest() {
        OnerLogUtil.i(TAG, "stopVideoDeviceTest ");
        if (mVideoStart) {
            if (mVideoCapture != null) {
                mVideoCapture.stopCapture();
                mVideoCapture.release();
            }

        }

        mVideoStart = false;

        mVideoCapture = null;
        if (mVideoRenderTool != null) {
            mVideoRenderTool.release();
            mVideoRenderTool = null;
        }

        if (mExtSourceRender != null) {
            mExtSourceRender.release();
            mExtSourceRender = null;
        }

    }


    /**
     * Ignored while a recording test is flagged. The module is built on first need, and the flag
     * is set even when no module could be built, so the matching stop is still the way to clear
     * it.
     */
    public void startAudioRecordingDeviceTest(int indicationInterval) {
        OnerLogUtil.i(TAG, "startAudioRecordingDeviceTest ");
        if (mAudioRecordStart) {
            return;
        }

        if (mEvriLixAudioDeviceManager == null) {
            createAudioDeviceManager();
        }

        if (mEvriLixAudioDeviceManager != null) {
            mEvriLixAudioDeviceManager.startAudioRecordingDeviceTest(indicationInterval);
        }

        mAudioRecordStart = true;
    }

    /**
     * Calls the module only if recording was flagged; the flag is cleared either way.
     */
    public void stopAudioRecordingDeviceTest() {
        OnerLogUtil.i(TAG, "stopAudioRecordingDeviceTest ");
        if (mAudioRecordStart) {
            if (mEvriLixAudioDeviceManager != null) {
                mEvriLixAudioDeviceManager.stopAudioRecordingDeviceTest();
            }
        }
        mAudioRecordStart = false;
    }


    /**
     * Mirrors the recording start, but first pushes any explicit speakerphone choice to the
     * module, so one created here honours setEnableSpeakerphone calls made before it existed; path
     * is handed on unchanged.
     */
    public void startPlaybackDeviceTest(String path) {
        OnerLogUtil.i(TAG, "startPlaybackDeviceTest ");
        if (mAudioPlayStart) {
            return;
        }

        if (mEvriLixAudioDeviceManager == null) {
            createAudioDeviceManager();
        }

        if (mEvriLixAudioDeviceManager != null) {
            if(mEnableSpeakerphone != SpeakerphoneState.INIT) {
                mEvriLixAudioDeviceManager.setEnableSpeakerphone(mEnableSpeakerphone == SpeakerphoneState.ENABLE);
            }

            mEvriLixAudioDeviceManager.startPlaybackDeviceTest(path);
        }

        mAudioPlayStart = true;
    }

    public void stopPlaybackDeviceTest() {
        OnerLogUtil.i(TAG, "stopPlaybackDeviceTest ");
        if (mAudioPlayStart) {
            if (mEvriLixAudioDeviceManager != null) {
                mEvriLixAudioDeviceManager.stopPlaybackDeviceTest();
            }
        }
        mAudioPlayStart = false;
    }


    /**
     * Receives callbacks from the engine created in startNetworkTest; only the network result is
     * forwarded to mHandler, and the camera, effect, hand-detection and frame callbacks are left
     * empty.
     */
    public NativeEngineEventHandler mNativeEngineEventHandler = new NativeEngineEventHandler() {
        @Override
        public void onNetworkTestResult(int quality, int rtt, float lostRate) {
            if (mHandler != null) {
                OnerLogUtil.i(TAG, "onNetworkTestResult, quality: " + quality + " ,rtt: " + rtt + " ,lostRate: " + lostRate);
                mHandler.onNetworkTestResult(quality, rtt, lostRate);
            }
        }


        @Override
        public void onEffectStateChanged(int effectName, int state) {

        }

        @Override
        public void onCameraStarted() {

        }

        @Override
        public void onCameraStopped() {

        }

        @Override
        public void onCameraClosed() {

        }

        @Override
        public void onCameraOpen() {

        }

        @Override
        public void onCameraSwitch() {

        }

        @Override
        public void onCameraError() {

        }

        @Override
        public void onHandDetectResult(OnerHandDetectResult result) {

        }

        @Override
        public void onVideoFrameUpdate(RtcTextureVideoFrame frame) {

        }
    };

    /**
     * Wraps each reading in a one-element array with an empty user ID and passes the same value as
     * the total, e.g. volume 120 gives one entry ("", 120) with total 120.
     */
    public IAudioDeviceTestModule.IAudioDeviceObserver mAudioDeviceEventHandler = new IAudioDeviceTestModule.IAudioDeviceObserver() {
        @Override
        public void onRecordingAudioVolumeIndication(int volume) {
            if (mHandler != null) {
                AudioVolumeInfo[] infos = new AudioVolumeInfo[]{new AudioVolumeInfo("", volume)};
                mHandler.onAudioVolumeIndication(infos, volume);
            }
        }
    };

    /**
     * Registered with VideoCapture in startVideoDeviceTest; state callbacks are only logged, and
     * onCameraCaptured is the one path that moves frames to the screen.
     */
    public CameraEventHandler mCameraEventHandler = new CameraEventHandler() {
        @Override
        public void onCameraDisconnected() {
            OnerLogUtil.i(TAG, "onCameraDisconnected ");
        }

        @Override
        public void onCameraError(String description) {
            OnerLogUtil.i(TAG, "onCameraError: " + description);
        }

        @Override
        public void onCameraClosed() {
            OnerLogUtil.i(TAG, "onCameraClosed ");
        }

        @Override
        public void onCameraSwitchDone(boolean frontCamera) {

        }


        @Override
        public void onCameraStarted() {
            OnerLogUtil.i(TAG, "onCameraStarted");
        }

        @Override
        public void onCameraStopped() {
            OnerLogUtil.i(TAG, "onCameraStopped");
        }

        @Override
        public void onCameraSwitchError(String description) {
            OnerLogUtil.i(TAG, "onCameraSwitchError  " + description);
        }

        @Override
        public void onCameraConfig(int width, int height, int frameRate, int rotation) {

        }

        @Override
        public void onCameraCaptured(RtcTextureVideoFrame frame) {
            // Drops frames unless the test is flagged and the renderer is attached, which covers
            // both the gap at start and frames arriving after stop.
            if (mVideoStart && mExtSourceRender != null) {
                OnerVideoFrame oframe = new OnerVideoFrame();

                oframe.textureID = frame.textureId;
                oframe.eglContext14 = frame.eglContext14;
                // frame.mat is converted through RendererCommon into the transform OnerVideoFrame
                // carries, and the frame width is stored as the stride.
                oframe.transform = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(frame.mat);
                oframe.rotation = frame.rotation;
                oframe.stride = frame.width;
                oframe.height = frame.height;
                oframe.format = 11;
                mExtSourceRender.renderVideoFrame(oframe);
            }
        }
    };


    /**
     * Builds the frame sink and a renderer bound to the canvas's SurfaceView, falling back to its
     * TextureView when no SurfaceView is set. The renderer is set to texture buffers, and mirrored
     * only for device index 1, before being attached to the sink.
     */
    private void createTestRender(int deviceIndex, OnerVideoCanvas canvas) {
        mExtSourceRender = new VideoRenderWrapper();

        SurfaceView surfaceView = canvas.surfaceView;
        if (surfaceView != null) {
            mVideoRenderTool = new VideoRenderTool(surfaceView, "", "", null);
        } else {
            mVideoRenderTool = new VideoRenderTool(canvas.textureView, "", "", null);
        }

        mExtSourceRender.setVideoRender(null);
        mVideoRenderTool.setBufferType(MediaIO.BufferType.TEXTURE);

        if (deviceIndex == 1) {
            mVideoRenderTool.setMirror(true);
        }
        mExtSourceRender.setVideoRender(mVideoRenderTool);
    }
}
