/*
 * Fills an AgoraAudioPcmMixing buffer to capacity, starts a second producer that must wait for
 * space, and checks that freeing the buffer lets that producer finish.
 */
package com.ss.video.rtc.oner.rtcvendor.Agora;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class AgoraAudioPcmMixingTest {

    @Test
    public void freeingTheBufferReleasesAProducerWaitingForSpace() throws Exception {
        // 1000 Hz mono for 400 ms holds 800 bytes, so the first push fills it.
        AgoraAudioPcmMixing mixing = new AgoraAudioPcmMixing(1000, 1);
        mixing.pushAudioMixingStreamData(new byte[800]);
        // This 2-byte push does not fit after the full 800-byte push, so this thread blocks until
        // space appears.
        Thread producer = new Thread(() -> mixing.pushAudioMixingStreamData(new byte[2]));
        // As a daemon, a producer that never wakes cannot keep the JVM from exiting.
        producer.setDaemon(true);
        producer.start();
        // Polls up to 200 times 10 ms, about 2 s, until `mWaitFrame` shows the producer is
        // waiting, so the free happens after the wait began.
        for (int i = 0; i < 200 && !mixing.mWaitFrame; i++) {
            Thread.sleep(10);
        }

        mixing.freeAudioMixingBuffer();
        // Waits at most 2 s; a producer still alive after that means the free did not wake it.
        producer.join(2000);

        assertFalse(producer.isAlive());
    }
}
