/*
 * Each run does one AudioRecord read on the record thread and reposts itself to keep reading. Each
 * chunk updates a 1024-entry waveform history and a 1024-entry snapshot, then goes to EncodeTask
 * on the encode thread, while the snapshot passes through the encoder's getWaveform to the main
 * thread. A read with no data returns the buffer and finishes the recording with the stored stop
 * code.
 */
package audio.player;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.audio.MainThread2;

public class RecordLoop implements Runnable {
    public final AudioRecorder recorder;

    public RecordLoop(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    public void run(){
        if (recorder.audioRecord != null) {
            ByteBuffer buffer;
            boolean flush = false;
            // When every pooled buffer is with the encoder, a new one of minBufferSize is
            // allocated; it joins the pool later through BufferReturnTask.
            if (!recorder.bufferPool.isEmpty()) {
                buffer = recorder.bufferPool.get(0);
                recorder.bufferPool.remove(0);
            } else {
                buffer = ByteBuffer.allocateDirect(recorder.minBufferSize);
                buffer.order(ByteOrder.nativeOrder());
            }
            buffer.rewind();
            // len counts bytes, two per sample, hence len / 2 below.
            int len = recorder.audioRecord.read(buffer, buffer.capacity());

            if (len > 0) {
                if (recorder.warmupCount > 0) {
                    recorder.warmupCount--;
                }
                buffer.limit(len);

                double sum = 0;
                try {
                    // squeeze the existing waveform and append a downsampled copy of this chunk
                    long newSize = recorder.sampleTotal + len / 2;

                    // Example: 16000 samples held and 2048 new give 16000 / 18048 * 1024 = 907, so
                    // the old history is squeezed into 907 slots and 117 slots take samples from
                    // this chunk.
                    int resampleWpos = (int) ((double) recorder.sampleTotal / newSize * recorder.waveform.length);
                    int previousCount = recorder.waveform.length - resampleWpos;

                    if (resampleWpos != 0) {
                        float ratio = (float) recorder.waveform.length / (float) resampleWpos;
                        float pos = 0;
                        for (int i = 0; i < resampleWpos; i++) {
                            recorder.waveform[i] = recorder.waveform[(int) pos];
                            pos += ratio;
                        }
                    }

                    float ratio = len / 2f / previousCount;
                    float pos = 0;
                    for (int i = 0; i < len / 2; i++) {
                        short peak = buffer.getShort();
                        // Only samples above 2500 add to the energy sum.
                        if (peak > 2500) {
                            sum += peak * peak;
                        }
                        // Takes one sample every ratio steps, e.g. 2048 / 117 ≈ 17.5, until the
                        // history is full.
                        if (i == (int) pos && resampleWpos < recorder.waveform.length) {
                            recorder.waveform[resampleWpos] = peak;
                            pos += ratio;
                            resampleWpos++;
                        }
                    }
                    recorder.sampleTotal = newSize;
                } catch (Exception ignore) {
                }

                buffer.position(0);
                try {
                    // A 4096-byte chunk holds 2048 samples, so ratio is 2 and every second sample
                    // fills the 1024 slots.
                    float ratio = len / 2f / recorder.encodeBuffer.length;
                    float pos = 0;
                    int rpos = 0;
                    for (int i = 0; i < len / 2; i++) {
                        short peak = buffer.getShort();
                        if (i == (int) pos && rpos < recorder.encodeBuffer.length) {
                            recorder.encodeBuffer[rpos] = peak;
                            pos += ratio;
                            rpos++;
                        }
                    }
                } catch (Exception ignore) {
                }

                buffer.position(0);

                double value = Math.sqrt(sum / len / 2);
                // A short read marks the chunk as last so EncodeTask flushes a partial frame.
                if (len != buffer.capacity()) {
                    flush = true;
                }
                recorder.encodeThread.post(new EncodeTask(this, buffer, flush));
                try {
                    byte[] array = buffer.array();
                    byte[] bytes = recorder.encoder.getWaveform(recorder.encodeBuffer, recorder.encodeBuffer.length);
                    // Queuing readTask again keeps the loop going, one read per pass.
                    recorder.recordThread.post(recorder.readTask);
                    MainThread2.runOnMainThread(new EncodedFrameTask(this, bytes));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                recorder.bufferPool.add(buffer);
                recorder.finishRecording(recorder.stopCode);
            }
        }
    }
}
