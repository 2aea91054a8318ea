/*
 * Describes where to go next: a group, a chain index, the next resource id, a target page, a time
 * and a jump indicator. Only chainIndex and nextTime are given explicit initial values, both 0,
 * which equal Java's default anyway. Every field is public and also has a getter and a setter.
 */
package com.velvalix.frame.jalvonia.bean;

/**
 * 下一跳转
 */
public class NextResInfo {
    public String group;//分组
    public int chainIndex = 0;//跳转索引
    public String nextResId;//下一跳id
    public int page;//跳转页
    public int nextTime = 0;//下一跳时间
    /**
     * Kept as an int rather than a boolean, so it holds whatever number a caller sets.
     */
    public int isJump;//是否跳转


    public int getChainIndex() {
        return chainIndex;
    }

    public String getGroup() {
        return group;
    }

    public int getNextTime() {
        return nextTime;
    }

    public int getIsJump() {
        return isJump;
    }

    public String getNextResId() {
        return nextResId;
    }

    public int getPage() {
        return page;
    }

    public void setChainIndex(int chainIndex) {
        this.chainIndex = chainIndex;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setNextTime(int nextTime) {
        this.nextTime = nextTime;
    }

    public void setIsJump(int isJump) {
        this.isJump = isJump;
    }

    public void setNextResId(String nextResId) {
        this.nextResId = nextResId;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
