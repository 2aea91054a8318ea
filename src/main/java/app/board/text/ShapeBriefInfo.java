/*
 * Identifies a shape by its operator string and sequence number, with value equality on both and a
 * field-by-field clone.
 */
package app.board.text;

import android.text.TextUtils;

public class ShapeBriefInfo implements Cloneable {


    public long seq;


    public String operator;


    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ShapeBriefInfo(String operator, long seq) {
        super();
        this.seq = seq;
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }

    public long getSeq() {
        return seq;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof ShapeBriefInfo) {
            ShapeBriefInfo info = (ShapeBriefInfo) o;
            // TextUtils.equals treats two null operators as equal, which matches hashCode using 0
            // for a null operator.
            return info.getSeq() == this.seq
                   && TextUtils.equals(info.getOperator(), this.operator);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The sequence part folds the long's high and low 32 bits together, the same as
        // Long.hashCode, and is added to the operator hash.
        return (operator == null ? 0 : operator.hashCode()) + (int) (seq ^ (seq >>> 32));
    }

    @Override
    public String toString() {
        return "ShapeBriefInfo{" +
               "seq = " + seq +
               " operator = " + operator +
               "}";
    }
}
