/*
 * Generic event whose EVENT_* code, from 0 for feedback to 13 for maths chapter exercises, is
 * fixed by the constructor in eventType. Every other field is public and optional: an Activity,
 * paths, subject, catalog, chapter and book ids, score, page, share text and URL, a WXShare, and a
 * typed payload in data. These stay null or 0 unless set.
 */
package com.velvalix.frame.jalvonia.event;

import android.app.Activity;

import com.velvalix.frame.jalvonia.bean.WXShare;

/**
 * 事件传递
 */
public class SdkEvent<T> {
    public static final int EVENT_FEEDBACK = 0;         //意见反馈
    public static final int EVENT_CLOSE = 1;            //关闭点读
    public static final int EVENT_EXPERIENCE_END = 2;   //体验结束
    public static final int EVENT_SHARE = 3;            //分享
    public static final int EVENT_DOWNLOAD = 4;         //下载
    public static final int EVENT_EVALUATION_END = 5;   //评测结束
    public static final int EVENT_PRACTIVE = 6;         //练习页面
    public static final int EVENT_WORDPRACTICE = 7;      //点读跟我写
    public static final int EVENT_SHOW_BUY_TIP = 8; //点击打开试读
    public static final int EVENT_SHOW_SHARE_EVALUATE = 9;    ///显示评测索引 右侧开关
    public static final int EVENT_MATH_WRONG_BOOK = 10;    ///数学错题本
    public static final int EVENT_MATH_LEARNING_TARGET = 11;    ///数学学习目标页面
    public static final int EVENT_MATH_KNOWLEDGE_EXPLAIN = 12;    ///数学知识点讲解页面
    public static final int EVENT_MATH_EXERCISE_ANSWER = 13;    ///数学章节习题与测试

    public Activity activity;

    public String practicePath;

    public String subject_id;
    public String catalog_id;

    //语音评测参数
    public String type;
    public String chapterId;
    public String bookId;

    public String score;
    public int online;

    public String imgFilePath;

    public String share_url;


    public String page;

    public int eventType;

    public String share_title;

    public String share_content;

    /**
     * The argument is an EVENT_* code. It is stored in eventType, not in the String field type,
     * which belongs to the speech evaluation parameters.
     */
    public SdkEvent(int type) {
        eventType = type;
    }


    public T data;

    public WXShare wxshare;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

}
