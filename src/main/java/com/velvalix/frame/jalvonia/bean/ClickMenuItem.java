/*
 * Describes one menu entry: an int type, a display name, two int values given at construction, and
 * selected and show-name flags; all are public with getters and setters and nothing is derived.
 */
package com.velvalix.frame.jalvonia.bean;

public class ClickMenuItem {

    public int itemType;
    public String itemName;
    public int normalResc;
    public int pressedResc;

    public boolean isSelected;
    public boolean isShowName;

    /**
     * Parameter order is name, type, show-name flag, then the two ints; isSelected is not a
     * parameter and so starts false.
     */
    public ClickMenuItem(String itemName, int itemType, boolean isShowName, int normalResc, int pressedResc) {
        this.itemType = itemType;
        this.itemName = itemName;
        this.isShowName = isShowName;
        this.normalResc = normalResc;
        this.pressedResc = pressedResc;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getNormalResc() {
        return normalResc;
    }

    public void setNormalResc(int normalResc) {
        this.normalResc = normalResc;
    }

    public int getPressedResc() {
        return pressedResc;
    }

    public void setPressedResc(int pressedResc) {
        this.pressedResc = pressedResc;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Setter names drop the is prefix but write the isSelected field; setShowName does the same
     * for isShowName.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isShowName() {
        return isShowName;
    }

    public void setShowName(boolean showName) {
        isShowName = showName;
    }
}
