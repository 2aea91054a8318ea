/*
 * No-op AbrEventListener whose record methods discard their arguments, so a subclass can override
 * just the callbacks it needs.
 */
package app.abr;

public class AbrEventAdapter implements AbrEventListener {

    public void recordIntEvent(int value) {

    }

    public void recordStringEvent(String logInfo) {

    }

    public void recordIntStat(int value) {

    }

    public void recordStringStat(String str) {

    }

    public void recordCountStat(int secondsBufferedInFuture) {

    }

}
