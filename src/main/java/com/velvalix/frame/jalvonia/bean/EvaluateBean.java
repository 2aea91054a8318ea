/*
 * Holds a string error code and message with a list of EvaluateList entries, each tying a
 * chapterId to a list of EvaluateGroup entries, so the data forms a three-level tree of chapters,
 * groups and, inside each group, sentences.
 */
package com.velvalix.frame.jalvonia.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluateBean implements Serializable {

    public String errcode;
    public String errmsg;
    public List<EvaluateList> list;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<EvaluateList> getList() {
        return list;
    }

    public void setList(List<EvaluateList> list) {
        this.list = list;
    }

    /**
     * chapterId is stored here and also on each EvaluateGroup; nothing here checks that the two
     * agree.
     */
    public static class EvaluateList implements Serializable {
        public String chapterId;
        public List<EvaluateGroup> groups;

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public List<EvaluateGroup> getGroups() {
            return groups;
        }

        public void setGroups(List<EvaluateGroup> groups) {
            this.groups = groups;
        }

    }
}
