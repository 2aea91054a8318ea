/*
 * A serializable holder for one word-practice catalog: the word counts, an error code and message,
 * the catalog's identity and edition, the word list, and any progress not yet submitted.
 * Unsubmitted progress can arrive in two shapes. One is the top-level read_datas and spell_datas
 * lists of the inner Read_datas and Spell_datas records. The other is Halfway_datas, which holds
 * Readdata and Spelldata lists plus three index positions. Every field is public and also has a
 * getter and setter, so direct access and the accessors read and write the same value.
 */
package com.velvalix.frame.jalvonia.bean;

import java.io.Serializable;
import java.util.List;

public class WordPracticeData implements Serializable {
    public int count_total;// 单词总数
    public int count_emphasis;// 重点词数
    public int count_not_emphasis;// 其它词数
    public int errcode;
    public String errmsg;
    public String catalog_id;
    public String catalog_name;
    public String book_edition;
    public List<WordPracticeBean> words;
    public Halfway_datas halfway_datas; // 未提交数据
    public List<Read_datas> read_datas;//未提交点读数据
    public List<Spell_datas> spell_datas;//未提交拼写数据
    /**
     * One pending read record per word: its id, a read_index position and a score. Because this is
     * a non-static inner class, an instance can only be created through an enclosing
     * WordPracticeData, and Java serialization of it also writes that outer object.
     */
    public class Read_datas implements  Serializable{
        public String word_id;
        public int read_index;
        public int score;
    }
    /**
     * A pending spell record holding word_id, spell_index, the word_user string and an int flag;
     * no values for flag are defined in this class. Like Read_datas, it is bound to an enclosing
     * WordPracticeData instance.
     */
    public class Spell_datas implements  Serializable{
        public String word_id;
        public int spell_index;
        public String word_user;
        public int flag;
    }

    public int getCount_total() {
        return count_total;
    }

    public void setCount_total(int count_total) {
        this.count_total = count_total;
    }

    public int getCount_emphasis() {
        return count_emphasis;
    }

    public void setCount_emphasis(int count_emphasis) {
        this.count_emphasis = count_emphasis;
    }

    public int getCount_not_emphasis() {
        return count_not_emphasis;
    }

    public void setCount_not_emphasis(int count_not_emphasis) {
        this.count_not_emphasis = count_not_emphasis;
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

    public String getCatalog_id() {
        return catalog_id;
    }

    public void setCatalog_id(String catalog_id) {
        this.catalog_id = catalog_id;
    }

    public String getCatalog_name() {
        return catalog_name;
    }

    public void setCatalog_name(String catalog_name) {
        this.catalog_name = catalog_name;
    }

    public String getBook_edition() {
        return book_edition;
    }

    public void setBook_edition(String book_edition) {
        this.book_edition = book_edition;
    }

    public List<WordPracticeBean> getWords() {
        return words;
    }

    /**
     * Stores the caller's list reference as-is, so later changes the caller makes to that list
     * show through getWords.
     */
    public void setWords(List<WordPracticeBean> words) {
        this.words = words;
    }

    public Halfway_datas getHalfway_datas() {
        return halfway_datas;
    }

    public void setHalfway_datas(Halfway_datas halfway_datas) {
        this.halfway_datas = halfway_datas;
    }
    public List<Read_datas> getRead_datas() {
        return read_datas;
    }

    public void setRead_datas(List<Read_datas> read_datas) {
        this.read_datas = read_datas;
    }

    public List<Spell_datas> getSpell_datas() {
        return spell_datas;
    }

    public void setSpell_datas(List<Spell_datas> spell_datas) {
        this.spell_datas = spell_datas;
    }

    /**
     * Grouped form of the unsubmitted progress. Its read_datas and spell_datas names match the
     * outer fields but use different element types, so inside this class those names refer to its
     * own fields and hide the outer ones.
     */
    public class Halfway_datas implements Serializable{
        public List<Readdata> read_datas;
        public List<Spelldata> spell_datas;
        /**
         * The three positions default to 0 when they are never set, the same value as an explicit
         * zero.
         */
        public int learn_index;
        public int read_index;
        public int spell_index;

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
    }

}
