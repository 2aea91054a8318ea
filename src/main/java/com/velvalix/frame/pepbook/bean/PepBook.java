/*
 * Holds one book's id, source URL, local root, PDF and FDF paths, last read page, page count and
 * download flag, plus optional raw PDF bytes and a security object with an int type. Every field
 * is public, so code can write any of them without the setters.
 */
package com.velvalix.frame.pepbook.bean;

public class  PepBook {
     public String id;
     public String url;
     public String fdfPath;
     public String rootDir;
     public String pdfPath;
     public int lastReadPage;
     public int totalPage;
     /**
      * isDownload, securityObj and safeType have no getter or setter and are reached only as
      * fields.
      */
     public boolean isDownload;
     /**
      * The getter and setter hand out and keep this same array reference, not a copy.
      */
     public byte[] pdfDatas;
     public Object securityObj;
     public int safeType;

    public String getFdfPath() {
        return fdfPath;
    }

    public String getId() {
        return id;
    }

    public int getLastReadPage() {
        return lastReadPage;
    }

    public byte[] getPdfDatas() {
        return pdfDatas;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public String getRootDir() {
        return rootDir;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getUrl() {
        return url;
    }

    public void setFdfPath(String fdfPath) {
        this.fdfPath = fdfPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastReadPage(int lastReadPage) {
        this.lastReadPage = lastReadPage;
    }

    public void setPdfDatas(byte[] pdfDatas) {
        this.pdfDatas = pdfDatas;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public void setRootDir(String rootDir) {
        this.rootDir = rootDir;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void save(){

    };
}
