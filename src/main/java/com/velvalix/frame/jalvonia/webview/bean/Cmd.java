package com.velvalix.frame.jalvonia.webview.bean;

/**
 * A command from a click-read web page; its Menu is a button the page asks the host to show in the
 * toolbar (id, label, action and colours; strokeStyle draws an outline instead of a filled
 * background).
 */
public class Cmd {
    public String cmd;

    public static class Menu {
        public String id;
        public String name;
        public String action;
        public String foregroundcolor;
        public String backgroundcolor;
        public boolean strokeStyle;
    }
}
