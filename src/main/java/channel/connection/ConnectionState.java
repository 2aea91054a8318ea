/*
 * Connection states, each carrying a distinct power-of-two value (1, 2, 4, 8, 16), so the values
 * can be ORed into one int mask.
 */
package channel.connection;

public enum ConnectionState {
    CONNECTION_UNKNOWN(1), CONNECTING(1 << 1), CONNECT_FAILED(1 << 2), CONNECT_CLOSED(1 << 3), CONNECTED(
            1 << 4);

    public final int state;

    ConnectionState(int i) {
        this.state = i;
    }

    public int getState() {
        return state;
    }

    /**
     * Prints only the numeric bit value, not the constant's name.
     */
    @Override
    public String toString() {
        return "ConnectionState{" +
                "State=" + state +
                '}';
    }
}
