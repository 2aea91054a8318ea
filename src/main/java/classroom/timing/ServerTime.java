/*
 * Keeps a server timestamp in one static field, shared across the process.
 */
package classroom.timing;

public final class ServerTime {

  public static final ServerTime instance = new ServerTime();

  /**
   * Static, so every ServerTime instance reads and writes the same value.
   */
  public static long timestamp;

  public ServerTime() {
  }

  public final long getTimestamp() {
    return timestamp;
  }

  public final void setTimestamp(long value) {
    timestamp = value;
  }

}
