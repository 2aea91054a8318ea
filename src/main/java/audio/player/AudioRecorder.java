/*
 * Holds the shared state of a 16 kHz mono 16-bit capture pipeline: RecordLoop reads from
 * AudioRecord on the record thread, EncodeTask feeds 20 ms frames to OpusCodec on the encode
 * thread, and a pool of direct buffers passes between them. stopRecording runs the stop on the
 * record thread, in sequence with the reads. finishRecording releases the AudioRecord and, for a
 * nonzero code, closes the encoder and reports the result on the main thread as numbered
 * AudioEventBus events.
 */
package audio.player;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashSet;

import app.audio.AudioEventBus;
import app.audio.AudioStatus;
import app.audio.LooperThread;
import app.audio.MainThread2;
import app.audio.OpusCodec;

public class AudioRecorder {
    static final int sampleRate = 16000;
    /**
     * Counts down once per successful read in RecordLoop; while it is above zero, EncodedFrameTask
     * posts no waveform event.
     */
    public int warmupCount;
    /**
     * Number of 16-bit samples read so far, used by RecordLoop to compress the waveform history in
     * proportion.
     */
    public long sampleTotal;


    public long startTime;

    private static final int READ_BUFFER_SIZE = 4096;
    public Runnable pendingTask;

    public int stopCode;
    /**
     * Milliseconds of audio accepted by the encoder, added per frame in EncodeTask; under 600 the
     * recording is discarded in finishRecording.
     */
    public long recordedDuration;
    public short[] waveform = new short[1024];
    public short[] encodeBuffer = new short[1024];

    public LooperThread recordThread;
    public LooperThread encodeThread;
    public OpusCodec encoder;
    public int minBufferSize;
    public ByteBuffer frameBuffer;


    /**
     * RecordLoop takes buffers from the front; BufferReturnTask appends them again on the record
     * thread.
     */
    public ArrayList<ByteBuffer> bufferPool = new ArrayList<>();

    public AudioStatus recordInfo;
    public File tempFile;

    public AudioRecord audioRecord;

    public Runnable readTask = new RecordLoop(this);

    public AudioRecorder(Context ctx) {
        new HashSet<>();
        recordThread = new LooperThread("record audio thread");
        encodeThread = new LooperThread("audio_encode_thread");
        LooperThread t = new LooperThread("audio_generate_wave_thread");
        encoder = new OpusCodec();

        minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // An error or zero result falls back to 1280 bytes, the size used when RecordLoop finds
        // the pool empty.
        if (minBufferSize <= 0) {
            minBufferSize = 1280;
        }
        // Native byte order lets RecordLoop read PCM samples with getShort.
        for (int i = 0; i < 5; i++) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(READ_BUFFER_SIZE);
            buffer.order(ByteOrder.nativeOrder());
            bufferPool.add(buffer);

        }
        // one 20 ms frame of 16 kHz 16-bit mono audio
        frameBuffer = ByteBuffer.allocateDirect(16 * 20 * 2);
    }

    public void stopRecording(final int stopCode) {
        MainThread2.runOnMainThread(new Runnable() {
            @Override
            public void run(){
                AudioEventBus.getInstance().postEvent(24);
            }
        });
        // Drops a queued task that has not run yet, so it cannot fire after the stop.
        if (pendingTask != null) {
            recordThread.removeCallback(pendingTask);
            pendingTask = null;
        }
        recordThread.post(new Runnable() {
            public void run(){
                if (audioRecord == null) {
                    return;
                }
                try {
                    // Stored before stop() so the later RecordLoop pass that reads no data hands
                    // this code to finishRecording.
                    AudioRecorder.this.stopCode = stopCode;
                    audioRecord.stop();
                } catch (Exception e) {
                    if (tempFile != null) {
                        tempFile.delete();
                    }
                }
                // Code 0 releases the recorder here at once, with no encoder close or result
                // event.
                if (stopCode == 0) {
                    finishRecording(0);
                }
                MainThread2.runOnMainThread(new Runnable() {

                    public void run(){
                        AudioEventBus.getInstance().postEvent(6, (stopCode != 0 ? 0 : 1));
                    }
                });
            }
        });
    }

    public void finishRecording(final int code) {
        // References are captured first because tempFile and recordInfo are cleared at the end of
        // this method, before the posted tasks run.
        if (code != 0) {
            final AudioStatus status = recordInfo;

            final File file = tempFile;
            encodeThread.post(new Runnable() {

                public void run(){
                    encoder.stopRecording();
                    MainThread2.runOnMainThread(new Runnable() {

                        public void run(){
                            try {
                                status.startTime = System.currentTimeMillis();
                                status.endTime = (int) file.length();
                                long duration = recordedDuration;
                                status.channels = (int) recordedDuration;
                                // Example: recordedDuration 420 is under 600, so the file is
                                // deleted and event 7 reports 420; at 600 or more event 5 carries
                                // status and path only when code is 2.
                                if (duration < 600) {
                                    file.delete();
                                    AudioEventBus.getInstance().postEvent(7, duration);
                                } else {
                                    AudioEventBus.getInstance().postEvent(5, (code == 2 ? status : null), (code == 2 ? file.getAbsolutePath() : null));
                                }
                            } catch (Throwable e) {

                            }
                        }
                    });
                }
            });
        }
        // Runs for every code; the null reset makes RecordLoop skip any later pass.
        try {
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        tempFile = null;
        recordInfo = null;
    }

}
