package app.audio;

import java.nio.ByteBuffer;

/**
 * Audio buffer holding a direct buffer and a byte array of the same size
 * 
 */
public class AudioBuffer {

    /**
     * volatile so a timestamp written by one thread is seen by another without locking.
     */
    public volatile long timestamp;

    public byte[] bytes;

    public ByteBuffer directBuffer;

    /**
     * Both positions start at 0 and index into buffers of the constructor's size.
     */
    public int writePos = 0;

    public int readPos = 0;

    /**
     * AudioBuffer class constructor
     * @param size - buffer size
     */
    public AudioBuffer(int size) {
        // A negative size throws here, before the byte array is made.
        directBuffer = ByteBuffer.allocateDirect(size);
        bytes = new byte[size];
    }

}
