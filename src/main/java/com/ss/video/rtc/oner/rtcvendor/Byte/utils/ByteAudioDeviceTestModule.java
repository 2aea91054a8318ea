/*
 * Runs microphone and playback device tests outside a call, and passes recording volume to a
 * weakly held observer. The engine's audio device manager is created lazily by whichever start
 * method runs first, and both tests then share it. init must be called with a non-null context
 * first, because every setter, start and stop returns early until then. The speakerphone choice is
 * kept in mEnableSpeakerphone so it can be applied when the manager only appears later, at
 * playback start. destroy stops both tests, drops the manager and observer, and clears init so a
 * later init can take a new context.
 */
package com.ss.video.rtc.oner.rtcvendor.Byte.utils;

import android.content.Context;

import com.bytedance.bae.base.ContextUtils;
import com.ss.video.rtc.engine.IRtcAudioDeviceManager;
import com.ss.video.rtc.engine.RtcEngine;
import com.ss.video.rtc.oner.utils.IAudioDeviceTestModule;

import java.lang.ref.WeakReference;

public class ByteAudioDeviceTestModule implements IAudioDeviceTestModule {

	/**
	 * Held weakly so registering does not keep the observer alive; volume events are dropped once
	 * it has been collected.
	 */
	public WeakReference<IAudioDeviceObserver> mAudioDeviceObserverWeakReference = null;

	/**
	 * Null until the first start call creates it, and nulled again by destroy.
	 */
	public IRtcAudioDeviceManager mEvriLixAudioDeviceManager = null;

	public boolean mInit = false;

	public Context mContext = null;

	// 0 init(default value) 可以去调用开启关闭speakerphone任何状态
	// 1 enable 开启speakerphone
	// -1 disable 关闭speakerphone
	public int mEnableSpeakerphone = SpeakerphoneState.INIT;

	public boolean mIsRecordStart = false;

	public boolean mIsPlaybackStart = false;

	/**
	 * Reads the observer field on every indication, so a later register or unregister applies from
	 * the next volume event.
	 */
	public IRtcAudioDeviceManager.IRtcAudioDeviceEventHandler mAudioDeviceEventHandler = new IRtcAudioDeviceManager.IRtcAudioDeviceEventHandler() {
		@Override
		public void onRecordingAudioVolumeIndication(int recordingVolume) {
			if (mAudioDeviceObserverWeakReference != null) {
				IAudioDeviceObserver observer = mAudioDeviceObserverWeakReference.get();
				if (observer != null) {
					observer.onRecordingAudioVolumeIndication(recordingVolume);
				}
			}
		}
	};

	@Override
	public void destroy() {
		// Both stops run before mInit is cleared, because each stop method returns early once
		// mInit is false.
		stopAudioRecordingDeviceTest();
		stopPlaybackDeviceTest();
		mEvriLixAudioDeviceManager = null;
		unregisterObserver();
		mInit = false;
		mContext = null;
	}

	@Override
	public void init(Context context) {
		// A second init while already initialized is ignored, so the first context is kept until
		// destroy.
		if (context != null && !mInit){
			mContext = context;
			mInit = true;
		}
	}

	@Override
	public void registerObserver(IAudioDeviceObserver observer) {
		if (observer != null) {
			// Replaces any earlier observer; a null observer leaves the current registration
			// unchanged.
			if (mAudioDeviceObserverWeakReference != null) {
				mAudioDeviceObserverWeakReference.clear();
				mAudioDeviceObserverWeakReference = null;
			}
			mAudioDeviceObserverWeakReference = new WeakReference<IAudioDeviceObserver>(observer);
		}
	}

	@Override
	public void setEnableSpeakerphone(boolean enable) {
		if (!mInit){
			return;
		}
		// Stored even when no manager exists yet, so that startPlaybackDeviceTest can apply it
		// later; e.g. false stores DISABLE (-1).
		mEnableSpeakerphone = enable ? SpeakerphoneState.ENABLE : SpeakerphoneState.DISABLE;
		if (mEvriLixAudioDeviceManager != null) {
			mEvriLixAudioDeviceManager.setEnableSpeakerphone(enable);
		}
	}

	@Override
	public void startAudioRecordingDeviceTest(int indicationInterval) {
		// A start while the test is running is ignored, so a new indication interval only takes
		// effect after a stop.
		if (!mInit || mIsRecordStart){
			return;
		}
		if (mEvriLixAudioDeviceManager == null) {
			// ContextUtils is given the saved context each time, just before a manager is created.
			ContextUtils.initialize(mContext);
			mEvriLixAudioDeviceManager = RtcEngine.createAudioDeviceManager(mAudioDeviceEventHandler);
		}
		mEvriLixAudioDeviceManager.startAudioRecordingDeviceTest(indicationInterval);
		mIsRecordStart = true;
	}

	@Override
	public void startPlaybackDeviceTest(String testAudioFilePath) {
		if (!mInit || mIsPlaybackStart){
			return;
		}
		if (mEvriLixAudioDeviceManager == null) {
			ContextUtils.initialize(mContext);
			mEvriLixAudioDeviceManager = RtcEngine.createAudioDeviceManager(mAudioDeviceEventHandler);
		}
		// INIT means no choice was made, so the manager keeps its own setting; otherwise ENABLE
		// (1) maps to true and DISABLE (-1) to false.
		if (mEnableSpeakerphone != SpeakerphoneState.INIT){
			mEvriLixAudioDeviceManager.setEnableSpeakerphone(mEnableSpeakerphone == SpeakerphoneState.ENABLE);
		}
		mEvriLixAudioDeviceManager.startPlaybackDeviceTest(testAudioFilePath);
		mIsPlaybackStart = true;
	}

	@Override
	public void stopAudioRecordingDeviceTest() {
		if (!mInit || !mIsRecordStart){
			return;
		}
		if (mEvriLixAudioDeviceManager != null) {
			mEvriLixAudioDeviceManager.stopAudioRecordingDeviceTest();
		}
		// Clearing the flag lets a later start run the test again.
		mIsRecordStart = false;
	}

	@Override
	public void stopPlaybackDeviceTest() {
		if (!mInit || !mIsPlaybackStart){
			return;
		}
		if (mEvriLixAudioDeviceManager != null) {
			mEvriLixAudioDeviceManager.stopPlaybackDeviceTest();
		}
		mIsPlaybackStart = false;
	}

	@Override
	public void unregisterObserver() {
		if (mAudioDeviceObserverWeakReference != null) {
			mAudioDeviceObserverWeakReference.clear();
		}
		mAudioDeviceObserverWeakReference = null;
	}


	/**
	 * Three-way state: INIT (0) means not yet chosen, ENABLE (1) and DISABLE (-1) record the last
	 * setEnableSpeakerphone call.
	 */
	public static class SpeakerphoneState{

		public static int DISABLE = -1;

		public static int ENABLE = 1;

		public static int INIT = 0;

	}
}
