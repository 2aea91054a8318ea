package com.velvalix.frame.jalvonia.bean;

/**
 * WeChat share payload that an SdkEvent can carry beside share_content. Nothing in the program
 * fills or reads its fields, so it holds none.
 */
public class WXShare {
}
