/*
 * No-op AbrLongListener whose long and text record methods discard their arguments.
 */
package app.abr;

public class AbrMetricAdapter implements AbrLongListener {

    public void recordLongEvent(long value) {

    }

    public void recordTextEvent(String value) {

    }

    public void recordLongStat(long value) {

    }

}
