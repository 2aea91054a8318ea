/*
 * Holds a command string and an MP3 string as public fields, which are also exposed through plain
 * getters and setters.
 */
package com.velvalix.frame.jalvonia.webview.bean;

public class MessageBean {

    public String command;
    public String MP3;

    public String getCommand() {
        return command;
    }

    public String getMP3() {
        return MP3;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setMP3(String MP3) {
        this.MP3 = MP3;
    }
}
