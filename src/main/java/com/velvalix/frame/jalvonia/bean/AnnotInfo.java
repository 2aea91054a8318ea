/*
 * Plain data holder with fourteen public fields, each also reachable through a matching getter and
 * setter pair; no method checks, converts or derives anything, so a value read back is exactly the
 * value last assigned, directly or through a setter. All fields start as null. Most are strings,
 * including page, while two are typed as Object.
 */
package com.velvalix.frame.jalvonia.bean;

public class AnnotInfo {

    /**
     * Fields are public as well as wrapped by accessors, so code may bypass the setters; logic
     * added to a setter would not cover direct field writes.
     */
    public String bookid;
    public String page;
    public String resFormat;
    public String resOnPath;
    public String resid;
    public String restype;
    /**
     * Typed as Object, so it may hold any kind of value; a reader has to check the runtime type
     * before casting it.
     */
    public Object gotopageindex;
    public String oriWord;
    public String transWord;
    public String resName;
    /**
     * Also Object-typed, with the same need to check the runtime type before use.
     */
    public Object ex_turnpage;
    public String bookName;
    public String conFlag;
    public String nextResInfo;

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getResFormat() {
        return resFormat;
    }

    public void setResFormat(String resFormat) {
        this.resFormat = resFormat;
    }

    public String getResOnPath() {
        return resOnPath;
    }

    public void setResOnPath(String resOnPath) {
        this.resOnPath = resOnPath;
    }

    public String getResid() {
        return resid;
    }

    public void setResid(String resid) {
        this.resid = resid;
    }

    public String getRestype() {
        return restype;
    }

    public void setRestype(String restype) {
        this.restype = restype;
    }

    public Object getGotopageindex() {
        return gotopageindex;
    }

    public void setGotopageindex(Object gotopageindex) {
        this.gotopageindex = gotopageindex;
    }

    public String getOriWord() {
        return oriWord;
    }

    public void setOriWord(String oriWord) {
        this.oriWord = oriWord;
    }

    public String getTransWord() {
        return transWord;
    }

    public void setTransWord(String transWord) {
        this.transWord = transWord;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public Object getEx_turnpage() {
        return ex_turnpage;
    }

    public void setEx_turnpage(Object ex_turnpage) {
        this.ex_turnpage = ex_turnpage;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getConFlag() {
        return conFlag;
    }

    public void setConFlag(String conFlag) {
        this.conFlag = conFlag;
    }

    public String getNextResInfo() {
        return nextResInfo;
    }

    public void setNextResInfo(String nextResInfo) {
        this.nextResInfo = nextResInfo;
    }
}
