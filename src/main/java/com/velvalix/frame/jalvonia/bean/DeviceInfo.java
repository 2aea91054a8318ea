package com.velvalix.frame.jalvonia.bean;

/**
 * A device bound to the order, as the devlist of DevAndBooks carries it (the same fields as
 * AuthBookList.DevlistBean).
 */
public class DeviceInfo {

    public String dev_name;
    public String dev_id;
    public String create_time;
}
