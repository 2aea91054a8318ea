/*
 * Returns an EncodeTask's chunk to the recorder's buffer pool once it has been encoded; posted to
 * the record thread.
 */
package audio.player;

public class BufferReturnTask implements Runnable {
    public final EncodeTask encodeTask;

    public BufferReturnTask(EncodeTask encodeTask) {
        this.encodeTask = encodeTask;
    }

    public void run(){
        encodeTask.recordLoop.recorder.bufferPool.add(encodeTask.buffer);
    }
}
