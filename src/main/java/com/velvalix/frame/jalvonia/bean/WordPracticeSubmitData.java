/*
 * A serializable payload for word-practice progress: the catalog id, lists of read, spell and mark
 * records, the learn, read and spell positions, a submit_type, and an error code and message. Its
 * read, spell and index fields match Halfway_datas in WordPracticeData name for name and type for
 * type, so a saved halfway state maps directly onto these fields. Each setter stores the reference
 * or value passed in without copying it.
 */
package com.velvalix.frame.jalvonia.bean;

import java.io.Serializable;
import java.util.List;

public class WordPracticeSubmitData implements Serializable {
    public String catalog_id;
    public int errcode;
    public String errmsg;
    /**
     * Lists that are never set stay null, and their getters then return null rather than an empty
     * list.
     */
    public List<Readdata> read_datas;
    public List<Spelldata> spell_datas;
    public List<Markdata> mark_datas;
    public int learn_index;
    public int read_index;
    public int spell_index;
    /**
     * A plain int with no allowed values defined here; an unset value reads as 0.
     */
    public int submit_type;

    public String getCatalog_id() {
        return catalog_id;
    }

    public void setCatalog_id(String catalog_id) {
        this.catalog_id = catalog_id;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<Readdata> getRead_datas() {
        return read_datas;
    }

    public void setRead_datas(List<Readdata> read_datas) {
        this.read_datas = read_datas;
    }

    public List<Spelldata> getSpell_datas() {
        return spell_datas;
    }

    public void setSpell_datas(List<Spelldata> spell_datas) {
        this.spell_datas = spell_datas;
    }

    public List<Markdata> getMark_datas() {
        return mark_datas;
    }

    public void setMark_datas(List<Markdata> mark_datas) {
        this.mark_datas = mark_datas;
    }

    public int getLearn_index() {
        return learn_index;
    }

    public void setLearn_index(int learn_index) {
        this.learn_index = learn_index;
    }

    public int getRead_index() {
        return read_index;
    }

    public void setRead_index(int read_index) {
        this.read_index = read_index;
    }

    public int getSpell_index() {
        return spell_index;
    }

    public void setSpell_index(int spell_index) {
        this.spell_index = spell_index;
    }

    public int getSubmit_type() {
        return submit_type;
    }

    public void setSubmit_type(int submit_type) {
        this.submit_type = submit_type;
    }

}
