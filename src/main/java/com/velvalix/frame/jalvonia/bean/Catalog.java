/*
 * A node in a tree of catalog entries: each node holds an id, name, int type, parent id, its
 * children list, and a page range kept in two forms, numeric pages and named pages with separate
 * indexes. The position methods pick per end which form to use, subtracting the static
 * AppSettings.currentPage from the numeric page when no page name is set.
 */
package com.velvalix.frame.jalvonia.bean;

import java.util.List;

import app.settings4.AppSettings;
import app.jalvonia.util.StringUtils;

public class Catalog {

    public String nodeID;
    public String nodeName;
    public int type;
    public String pid;

    /**
     * Stored separately from children, and no method keeps the two in step.
     */
    public boolean hasChild;
    public List<Catalog> children;

    /**
     * 有绝对页码
     */
    public int beginPage;
    public int endPage;

    /**
     * 相对页码
     */
    public int beginIndex;
    public int endIndex;

    /**
     * 使用页码时
     */
    public String beginPageName;
    public String endPageName;

    public boolean isBefore;


    /**
     * Returns beginPageName when it is set, else beginPage as decimal text; with no name and
     * beginPage 12 the result is "12".
     */
    public String getBeginName() {
        return StringUtils.isEmpty(beginPageName) ? beginPage + "" : beginPageName;
    }

    /**
     * 根据配置获取起始位置
     */
    public int getBeginPosition() {
        // Example: no beginPageName, beginPage 15 and AppSettings.currentPage 3 give 12; with a
        // name set, beginIndex is returned unchanged and currentPage is ignored.
        return StringUtils.isEmpty(beginPageName) ? (beginPage - AppSettings.currentPage) : beginIndex;
    }

    /**
     * Tests endPageName rather than beginPageName, so each end of the range chooses its own form
     * independently.
     */
    public int getEndPosition() {
        return StringUtils.isEmpty(endPageName) ? endPage - AppSettings.currentPage : endIndex;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public List<Catalog> getChildren() {
        return children;
    }

    public void setChildren(List<Catalog> children) {
        this.children = children;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public String getNodeID() {
        return nodeID;
    }

    public void setNodeID(String nodeID) {
        this.nodeID = nodeID;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setBeginPage(int beginPage) {
        this.beginPage = beginPage;
    }

    public void setEndPage(int endPage) {
        this.endPage = endPage;
    }

    public void setBeginIndex(int beginIndex) {
        this.beginIndex = beginIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setBeginPageName(String beginPageName) {
        this.beginPageName = beginPageName;
    }

    public void setEndPageName(String endPageName) {
        this.endPageName = endPageName;
    }
}
