/*
 * Plain data item for one speed result: a float value with a label, a key and a count, held in
 * public fields and exposed through getters.
 */
package app.prilenor;

public class SpeedResultItem {

    public float value;
    public String label;
    public String key;
    public int count;

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

    public int getCount() {
        return count;
    }
}
