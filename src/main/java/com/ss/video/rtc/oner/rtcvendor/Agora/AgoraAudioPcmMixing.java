/*
 * Buffers 16-bit PCM bytes from a producer and mixes them, scaled by mixPower, into frames handed
 * to mixPcmStreamData. All state is guarded by mMixLock. The buffer stays in write mode between
 * calls, so its position is the number of bytes waiting. pushAudioMixingStreamData blocks while
 * there is too little room, until mixPcmStreamData frees more than half the capacity or
 * freeAudioMixingBuffer drops the buffer. mixPcmStreamData reads from the front of the buffer and
 * compacts the unread bytes back to the start.
 */
package com.ss.video.rtc.oner.rtcvendor.Agora;

import com.ss.video.rtc.oner.utils.ByteUtils;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;

public class AgoraAudioPcmMixing {
    /**
     * Zero until a valid constructor call. mixPcmStreamData rejects frames whose rate or channel
     * count differs from these fields.
     */
    public int mPcmSampleRate = 0;
    public int mPcmChannelNum = 0;
    /**
     * Gain applied to the buffered sample only. The incoming frame keeps full scale.
     */
    public float mixPower = 0.5f;
    public ByteBuffer mPcmByteBuffer;
    /**
     * Capacity in milliseconds. For example, 48000 Hz stereo gives 48000*400*2*2/1000 = 76800
     * bytes.
     */
    public int mBufferTime = 400;
    public final Object mMixLock = new Object();
    /**
     * Set by a waiting producer, and read by mixPcmStreamData to decide whether to notify it.
     */
    public volatile boolean mWaitFrame;


    /**
     * With a non-positive rate or channel count this returns early and leaves the buffer null, so
     * every later push and mix returns false.
     */
    public AgoraAudioPcmMixing(int sampleRate,int channelNum){
        synchronized (mMixLock){
            if (sampleRate<=0 || channelNum<=0){
                return;
            }
            if (mPcmSampleRate!=sampleRate || channelNum!=mPcmChannelNum){
                if (mPcmByteBuffer!=null) {
                    mPcmByteBuffer.clear();
                    mPcmByteBuffer = null;
                }
            }
            mPcmSampleRate = sampleRate;
            mPcmChannelNum =channelNum;
            if (mPcmByteBuffer == null) {
                // 16-bit samples buffered for mBufferTime milliseconds
                mPcmByteBuffer = ByteBuffer.allocate(mPcmSampleRate * mBufferTime * mPcmChannelNum * 2 / 1000);
            }
        }
    }

    public boolean pushAudioMixingStreamData(byte[] data) {
        synchronized (mMixLock){
            // A producer woken by freeAudioMixingBuffer reaches this check on its retry and
            // returns false.
            if (mPcmByteBuffer == null||data.length ==0) {
                return false;
            }
            // Waits, releasing mMixLock, until the mixer frees more than half the buffer, then
            // retries. This call returns what the retry returns.
            if (mPcmByteBuffer.remaining() < data.length) {
                try {
                    mWaitFrame = true;
                    mMixLock.wait();
                    mWaitFrame = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    return false;
                }
                return pushAudioMixingStreamData(data);
            }
            mWaitFrame = false;
            try {
                mPcmByteBuffer.put(data);
            }catch (BufferOverflowException e){
                pushAudioMixingStreamData(data);
            }
            return true;
        }
    }

    /**
     * Mixes in place, one 16-bit sample per byte pair of data: buffered*mixPower + data, clamped.
     * For example, buffered 20000 with power 0.5 and incoming 30000 gives 40000, clamped to 32767.
     * Once audio runs out, the remaining samples of data are left unchanged.
     */
    private void mixAudioWithSrcData(ByteBuffer audio, byte []data) {
        if (audio==null || data==null){
            return;
        }
        for (int i=0;i<data.length;i+=2) {
            if (audio.hasRemaining()){
                // If only one byte is left, it is paired with 0 as its second byte.
                short sa = ByteUtils.byteToShort(audio.get(), audio.hasRemaining()?audio.get():0);
                short sb = ByteUtils.byteToShort(data[i], data[i + 1]);
                int mix = (int) (sa * mixPower+ sb);
                if (mix > 32767) {
                    mix = 32767;
                } else if (mix < -32768) {
                    mix = -32768;
                }
                byte[] outByte = ByteUtils.shortToByte((short) mix);
                data[i] =outByte[0];
                data[i + 1] = outByte[1];
            }
        }
    }

    public boolean mixPcmStreamData(byte[] data,int sampleRate,int channels){
        synchronized (mMixLock) {
            if (sampleRate != mPcmSampleRate || channels != mPcmChannelNum||mPcmByteBuffer == null) {
                return false;
            }

            // flip exposes the written bytes for reading. compact then moves the unread bytes to
            // the front and restores write mode, so each call consumes at most data.length bytes.
            mPcmByteBuffer.flip();
            mixAudioWithSrcData(mPcmByteBuffer,data);
            mPcmByteBuffer.compact();
            // wake a producer blocked in pushAudioMixingStreamData once half the buffer is free
            if (mWaitFrame && mPcmByteBuffer.remaining()>mPcmByteBuffer.capacity()/2){
                mWaitFrame = false;
                mMixLock.notifyAll();
            }
            return true;
        }
    }

    public int adjustAudioPlayoutMixPower(float power){
        synchronized (mMixLock){
            // The range is 0 to 1 inclusive. Out-of-range values return -1 and keep the old power.
            if (power < 0 || power > 1.0) {
                return -1;
            } else {
                mixPower = power;
            }
            return 0;
        }
    }

    public void freeAudioMixingBuffer() {
        synchronized (mMixLock) {
            mPcmSampleRate = 0;
            mPcmChannelNum = 0;
            mixPower = 0.5f;
            mPcmByteBuffer = null;
            // Wakes any producer waiting in pushAudioMixingStreamData so that it retries against
            // the null buffer.
            mMixLock.notifyAll();
        }
    }

    public int getAudioMixingStreamCachedFrameNum() {
        synchronized (mMixLock) {
            if (mPcmByteBuffer != null) {
                // In write mode remaining() is the free space in bytes, that is, capacity minus
                // the bytes waiting.
                return mPcmByteBuffer.remaining();
            }
            return 0;
        }
    }
}
