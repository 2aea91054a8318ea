/*
 * Runs on the encode thread, copying one recorded chunk into the recorder's shared 640-byte frame
 * buffer and handing each full frame to the encoder. Afterwards it posts a BufferReturnTask to
 * recycle the chunk.
 */
package audio.player;

import java.nio.ByteBuffer;

public class EncodeTask implements Runnable {
    public final RecordLoop recordLoop;
    public final ByteBuffer buffer;
    public final boolean lastChunk;

    public EncodeTask(RecordLoop recordLoop, ByteBuffer buffer, boolean lastChunk) {
        this.recordLoop = recordLoop;
        this.buffer = buffer;
        this.lastChunk = lastChunk;
    }

    public void run(){
        while (buffer.hasRemaining()) {
            int prevLimit = -1;
            // copy at most what still fits into the frame buffer
            if (buffer.remaining() > recordLoop.recorder.frameBuffer.remaining()) {
                // Example: a 4096-byte chunk with 640 bytes free gets its limit set to position +
                // 640, fills the frame, and the limit goes back to 4096 for the next pass.
                prevLimit = buffer.limit();
                buffer.limit(recordLoop.recorder.frameBuffer.remaining() + buffer.position());
            }
            recordLoop.recorder.frameBuffer.put(buffer);

            // On the last chunk a partial frame is also written, with the chunk position passed as
            // length.
            if (recordLoop.recorder.frameBuffer.position() == recordLoop.recorder.frameBuffer.limit() || lastChunk) {
                if (recordLoop.recorder.encoder.writeFrame(recordLoop.recorder.frameBuffer, !lastChunk ? recordLoop.recorder.frameBuffer.limit() : buffer.position()) != 0) {
                    // Only when writeFrame returns nonzero is the frame reset and counted; a full
                    // frame adds 640 / 2 / 16 = 20 ms.
                    recordLoop.recorder.frameBuffer.rewind();
                    recordLoop.recorder.recordedDuration += recordLoop.recorder.frameBuffer.limit() / 2 / (AudioRecorder.sampleRate / 1000);
                }
            }
            if (prevLimit != -1) {
                buffer.limit(prevLimit);
            }
        }
        recordLoop.recorder.recordThread.post(new BufferReturnTask(this));
    }
}
