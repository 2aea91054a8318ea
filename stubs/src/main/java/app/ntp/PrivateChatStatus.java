// Stands in for the SNTP query engine of the TrueTime library (served by no registry), which app.ntp.SntpClient
// keeps under this name: one SNTP request (RFC 4330) per call, the checks on root delay, root dispersion and
// server response delay, and the last result (SNTP time and the device uptime at which it was taken).
package app.ntp;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class PrivateChatStatus {

    private static final int NTP_PORT = 123;
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;

    private long sntpTime;
    private long deviceUptime;
    private boolean initialized;

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public synchronized long getSntpTime() {
        return sntpTime;
    }

    public synchronized long getDeviceUptime() {
        return deviceUptime;
    }

    public synchronized void reset() {
        initialized = false;
        sntpTime = 0;
        deviceUptime = 0;
    }

    /**
     * Asks serverName for the time. Throws SntpException when the answer breaks one of the limits
     * (root delay and root dispersion in ms, server response delay in ms), IOException when the
     * server does not answer within timeoutMs. Returns {sntpTime, deviceUptime, offset, roundTrip}.
     */
    public long[] requestTime(String serverName, float rootDelayMax, float rootDispersionMax,
                              int responseDelayMax, int timeoutMs) throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            InetAddress address = InetAddress.getByName(serverName);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1b; // LI 0, version 3, mode 3 (client)
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimeStamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();

            long originateTime = readTimeStamp(buffer, 24);
            long receiveTime = readTimeStamp(buffer, 32);
            long transmitTime = readTimeStamp(buffer, 40);
            long responseTime = requestTime + (responseTicks - requestTicks);
            double rootDelay = readFixed(buffer, 4);
            double rootDispersion = readFixed(buffer, 8);
            if (rootDelay > rootDelayMax) {
                throw new SntpException("Invalid response from NTP server %s. Root delay violation %f (max %f)", serverName, (float) rootDelay, rootDelayMax);
            }
            if (rootDispersion > rootDispersionMax) {
                throw new SntpException("Invalid response from NTP server %s. Root dispersion violation %f (max %f)", serverName, (float) rootDispersion, rootDispersionMax);
            }
            long responseDelay = (responseTime - originateTime) - (transmitTime - receiveTime);
            if (Math.abs(responseDelay) > responseDelayMax) {
                throw new SntpException("Server response delay too large for comfort %s %f %f", serverName, (float) responseDelay, responseDelayMax);
            }
            long offset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            synchronized (this) {
                sntpTime = responseTime + offset;
                deviceUptime = responseTicks;
                initialized = true;
                return new long[]{sntpTime, deviceUptime, offset, responseDelay};
            }
        }
    }

    /** Seconds.fraction (16.16) as milliseconds. */
    private static double readFixed(byte[] buffer, int offset) {
        long value = ((buffer[offset] & 0xffL) << 24) | ((buffer[offset + 1] & 0xffL) << 16)
                | ((buffer[offset + 2] & 0xffL) << 8) | (buffer[offset + 3] & 0xffL);
        return value * 1000.0 / 65536.0;
    }

    private static long read32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xffL) << 24) | ((buffer[offset + 1] & 0xffL) << 16)
                | ((buffer[offset + 2] & 0xffL) << 8) | (buffer[offset + 3] & 0xffL);
    }

    private static long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    private static void writeTimeStamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) seconds;
        long fraction = milliseconds * 0x100000000L / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        buffer[offset] = (byte) (Math.random() * 255.0);
    }
}
