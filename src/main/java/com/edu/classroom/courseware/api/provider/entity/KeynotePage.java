/*
 * Holds one courseware page as Gson reads it: its ids, plain and webp image and background
 * addresses, interactive and cocos data with their sequence ids and indices, two binary layouts,
 * status, type, page count and content kind. Fields are public and map to JSON by their
 * SerializedName keys; the getters and setters cover only some of them. Equality depends on page
 * id, courseware id, type and, for static pages, the page layout. The hash uses only the two ids,
 * so any two pages that equals accepts always hash alike.
 */
package com.edu.classroom.courseware.api.provider.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import edu.drariza.page.CocosInfo;
import edu.drariza.page.FileType;
import edu.drariza.page.InteractiveInfo;

import okio.ByteString;

public class KeynotePage {
    @SerializedName(value="page_id")
    public String pageId;
    @SerializedName(value="courseware_id")
    public String coursewareId;
    @SerializedName(value="page_addr")
    public String pageAddr;
    @SerializedName(value="page_img_addr")
    public String pageImgAddr;
    @SerializedName(value="page_bk_addr")
    public String pageBkAddr;
    @SerializedName(value="page_webp_addr")
    public String pageWebpAddr;
    @SerializedName(value="page_webp_bk_addr")
    public String pageWebpBkAddr;
    /**
     * This field has no SerializedName, so a default Gson reads and writes it under the key
     * interactiveSeqId. The same holds for cocosSeqId.
     */
    public long interactiveSeqId;
    @SerializedName(value="interactive_index")
    public int interactiveIndex;
    @SerializedName(value="interactive_info")
    public InteractiveInfo interactiveInfo;
    public long cocosSeqId;
    @SerializedName(value="cocos_index")
    public int cocosIndex;
    @SerializedName(value="cocos_info")
    public CocosInfo cocosInfo;
    @SerializedName(value="layout")
    public ByteString layout;
    @SerializedName(value="page_layout")
    public ByteString pageLayout;
    @SerializedName(value="status")
    @CoursewareSystemStatus
    public int status;
    /**
     * This initializer, like the ones for pageNum and pageContent, applies to pages built through
     * the constructor.
     */
    @SerializedName(value="page_type")
    public FileType pageType = FileType.FileTypeStatic;
    @SerializedName(value="page_num")
    public int pageNum = 3;
    @SerializedName(value="page_content")
    @PageContent
    public int pageContent = 0;

    /**
     * The constructor sets only the two ids. The seq ids are set to 0, which is also Java's
     * default for long fields; every other field keeps its initializer or default.
     */
    public KeynotePage(String pageId, String coursewareId) {
        this.interactiveSeqId = 0L;
        this.cocosSeqId = 0L;
        this.pageId = pageId;
        this.coursewareId = coursewareId;
    }

    public void setPageType(FileType pageType) {
        this.pageType = pageType;
    }

    public void setPageLayout(ByteString pageLayout) {
        this.pageLayout = pageLayout;
    }

    public void setPageBkAddr(String pageBkAddr) {
        this.pageBkAddr = pageBkAddr;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageId() {
        return this.pageId;
    }

    /**
     * Compares type, page id and courseware id with null-safe equals. The page layout is checked
     * first, but only when this page's type is FileTypeStatic. For example, two static pages p1/c1
     * with different layouts are unequal, while the same pair with another type on this side
     * ignores layout.
     */
    public boolean equals(Object o) {
        boolean bl;
        if (this == o) {
            return true;
        }
        if (!(o instanceof KeynotePage)) {
            return false;
        }
        KeynotePage other = (KeynotePage)o;
        if (this.pageType == FileType.FileTypeStatic) {
            if (this.getPageLayout() != null ? !this.getPageLayout().equals(other.getPageLayout()) : other.getPageLayout() != null) {
                return false;
            }
        }
        if (!(this.getPageId() != null ? this.getPageId().equals(other.getPageId()) : other.getPageId() == null)) {
            return false;
        }
        if (!(this.getPageType() != null ? this.getPageType().equals(other.getPageType()) : other.getPageType() == null)) {
            return false;
        }
        bl = this.getCoursewareId() != null ? this.getCoursewareId().equals(other.getCoursewareId()) : other.getCoursewareId() == null;
        return bl;
    }

    public ByteString getPageLayout() {
        return this.pageLayout;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public FileType getPageType() {
        return this.pageType;
    }

    /**
     * Mixes the page id and then the courseware id with the usual factor of 31, hashing null as 0.
     * For example, both ids null gives 31*0+0 = 0.
     */
    public int hashCode() {
        int result = this.getPageId() != null ? this.getPageId().hashCode() : 0;
        result = 31 * result + (this.getCoursewareId() != null ? this.getCoursewareId().hashCode() : 0);
        return result;
    }

    public String getPageWebpAddr() {
        return this.pageWebpAddr;
    }

    public String getPageWebpBkAddr() {
        return this.pageWebpBkAddr;
    }

    /**
     * The output leaves out addresses, layouts, status and page number; only ids, type and the
     * interactive and cocos seq ids and indices appear.
     */
    @NonNull
    public String toString() {
        return "KeynotePage[ pageId:" + this.pageId + " courseWareId:" + this.coursewareId + " pageType:" + this.pageType + " interactiveSeqId:" + this.interactiveSeqId + " interactiveIndex:" + this.interactiveIndex + " cocosSeqId:" + this.cocosSeqId + " cocosIndex:" + this.cocosIndex + "]";
    }

    public void setPageContent(@PageContent int pageContent) {
        this.pageContent = pageContent;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageAddr() {
        return this.pageAddr;
    }

    public String getPageBkAddr() {
        return this.pageBkAddr;
    }

    public void setPageWebpAddr(String pageWebpAddr) {
        this.pageWebpAddr = pageWebpAddr;
    }

    public void setPageWebpBkAddr(String pageWebpBkAddr) {
        this.pageWebpBkAddr = pageWebpBkAddr;
    }

    public String getCoursewareId() {
        return this.coursewareId;
    }

    public void setPageAddr(String pageAddr) {
        this.pageAddr = pageAddr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public ByteString getLayout() {
        return this.layout;
    }

    public void setLayout(ByteString layout) {
        this.layout = layout;
    }

    /**
     * This is an empty marker annotation with no retention or target. It documents the allowed
     * values on pageContent and setPageContent but does not check them at runtime.
     */
    public static @interface PageContent {
    }

    public static @interface PageType {
    }
}
