/*
 * Holds a help request's question type, free-text comments and extra JSON info through plain
 * getters and setters. The nested enum gives each question type a fixed integer code.
 */
package com.ss.video.rtc.oner.report;

import org.json.JSONObject;

public class OnerOneClickHelpOption {

    public QuesionType type;
    public String comments;
    public JSONObject extraInfo;

    public String getComments() {
        return comments;
    }

    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    public QuesionType getType() {
        return type;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setExtraInfo(JSONObject extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setType(QuesionType type) {
        this.type = type;
    }

    public enum QuesionType {
        TYPE_SWITCH_CALSS(1),
        TYPE_HELP(2),
        TYPE_COMPLAINT(3),
        TYPE_FEEDBACK(4);

        /**
         * Numeric code for each type, 1 to 4 in declaration order, returned by getValue.
         */
        public int value;

        QuesionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
