/*
 * Base record of one board operation: type, operator, sequence, creation time and a separately set
 * timestamp, plus selected and finished flags that reset clears. Operations order by sequence
 * alone, so sorting a list puts them in sequence order whatever their timestamps. getPath builds a
 * ShapeBriefInfo from operator and sequence on first use and caches it. clone is a shallow copy
 * that subclasses extend.
 */
package app.board.operation;

import app.board.text.ShapeBriefInfo;

public class BaseOperation implements Comparable<BaseOperation>, Cloneable {

    public boolean selected = false;
    public boolean finished = false;

    public OperationType type;
    public String operator;
    public long sequence;
    /**
     * Not set by the constructor; stays 0 until setTimestamp is called.
     */
    public long timestamp;
    public long createdAt;

    public ShapeBriefInfo path;

    public BaseOperation(long seq, OperationType type, String operator, long createdAt) {
        this.type = type;
        this.operator = operator;
        this.sequence = seq;
        this.createdAt = createdAt;
    }

    public void setFinished(boolean value) {
        this.finished = value;
    }

    public void setSelected(boolean t) {
        this.selected = t;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public long getSequence() {
        return sequence;
    }

    public ShapeBriefInfo getPath() {
        // Built once and reused, so later changes to operator or sequence are not reflected in the
        // cached info.
        if (path == null) {
            path = new ShapeBriefInfo(this.operator, this.sequence);
        }
        return path;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public OperationType getType() {
        return type;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void reset() {
        this.selected = false;
        this.finished = false;
    }

    @Override
    public String toString() {
        return "BaseOperation{" +
                "operator='" + operator +
                '}';
    }

    public boolean isFinished() {
        return this.finished;
    }

    public String getOperator() {
        return this.operator;
    }

    public void setTimestamp(long t) {
        this.timestamp = t;
    }

    @Override
    public int compareTo(BaseOperation o) {
        // Comparing instead of subtracting avoids long overflow; two operations with the same
        // sequence compare as 0.
        if (this.sequence > o.sequence) {
            return 1;
        } else if (this.sequence < o.sequence) {
            return -1;
        } else return 0;
    }
}
