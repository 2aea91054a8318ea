/*
 * Named group of speed result items; items starts as an empty list and the getter hands out that
 * same list, so changes through it alter the group.
 */
package app.prilenor;

import java.util.ArrayList;

public class SpeedResultGroup {

    public String groupName;

    public ArrayList<SpeedResultItem> items = new ArrayList<>();

    public String getGroupName() {
        return groupName;
    }

    public ArrayList<SpeedResultItem> getItems() {
        return items;
    }
}
