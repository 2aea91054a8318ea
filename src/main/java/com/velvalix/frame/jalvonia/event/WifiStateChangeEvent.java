/*
 * Network change event built either from a boolean, which leaves state at 0, or from an int state,
 * which leaves isConnected false. Each constructor fills one field only.
 */
package com.velvalix.frame.jalvonia.event;

public class WifiStateChangeEvent {
    public int state = 0;

    public boolean isConnected;


    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public WifiStateChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public WifiStateChangeEvent(int state) {
        this.state = state;
    }
}
