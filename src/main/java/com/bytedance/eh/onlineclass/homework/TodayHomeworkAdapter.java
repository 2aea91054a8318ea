/*
 * Fills each list row for a homework flow element with a subject title, a finish label, progress
 * text with a relative time, and up to two thumbnails plus an overflow counter. convert drives
 * each row, calling bindStatus and then bindImages, and both read the element's update and type
 * fields. Both methods take a null element or a null update by falling back to defaults. Depending
 * on the type, thumbnails come from corrected or original page images, a video poster, or a fixed
 * audio drawable.
 */
package com.bytedance.eh.onlineclass.homework;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common$Video;
import com.welsato.h.model_study_room.proto.Model_Study_Room$HomeworkFlowElement;
import com.welsato.h.model_study_room.proto.Model_Study_Room$HomeworkFlowElementUpdate;
import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.List;

import app.onlineclass.studyroom.OnlineClassUtil;
import app.onlineclass.studyroom.ResUtils;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TodayHomeworkAdapter
        extends BaseQuickAdapter<Model_Study_Room$HomeworkFlowElement, BaseViewHolder> {

    public TodayHomeworkAdapter() {
        // BaseQuickAdapter inflates this layout for every item and hands its view holder to
        // convert.
        super(R.layout.onlineclass_homework_list_item);
    }

    /**
     * The label and its colour depend only on isFinished, and a null element counts as not
     * finished.
     */
    public final void bindStatus(BaseViewHolder helper, Model_Study_Room$HomeworkFlowElement homework) {
        CharSequence homeworkStatus;
        if (homework != null && homework.isFinished) {
            homeworkStatus = "已完成";
            helper.setText(R.id.tv_status, homeworkStatus);
            helper.setTextColor(R.id.tv_status, ResUtils.getColor(R.color.gray_04));
        } else {
            homeworkStatus = "进行中";
            helper.setText(R.id.tv_status, homeworkStatus);
            helper.setTextColor(R.id.tv_status, ResUtils.getColor(R.color.brand_01));
        }
        Model_Study_Room$HomeworkFlowElementUpdate update = homework != null ? homework.update : null;

        // Codes 1 to 6 each pick one progress sentence, while a null update or any other code
        // leaves updateStr empty.
        final Integer status = update != null ? update.status : null;
        CharSequence updateStr = "";
        if (status == null || status != 1) {
            if (status == null || status != 2) {
                if (status == null || status != 3) {
                    if (status == null || status != 4) {
                        if (status == null || status != 5) {
                            if (status != null && status == 6) {
                                updateStr = "作业无需辅导";
                            }
                        } else {
                            updateStr = "已完成辅导";
                        }
                    } else {
                        updateStr = "作业已批改，等待辅导";
                    }
                } else {
                    updateStr = "作业已批改，结果完全正确";
                }
            } else {
                updateStr = "作业批改中";
            }
        } else {
            updateStr = "作业已提交，等待批改";
        }
        // setText always runs, even with the empty string, so a reused view holder never keeps the
        // previous item's progress text.
        helper.setText(R.id.tv_node_status, updateStr);
        if (homework != null) {
            final Model_Study_Room$HomeworkFlowElementUpdate update2 = homework.update;
            if (update2 != null) {
                long updateTimeSec = Long.valueOf(update2.updateTimeSec).longValue();
                long currentTimeSec = System.currentTimeMillis() / 1000;
                // updateTimeSec now holds the elapsed seconds, and anything under 60 s shows the
                // "just now" text.
                updateTimeSec = currentTimeSec - updateTimeSec;
                if (updateTimeSec < 60) {
                    helper.setText(R.id.tv_node_time, "刚刚");
                } else {
                    // For example, 3,000 s elapsed gives 50 minutes and a minutes label, and 3,700
                    // s gives 61 minutes, which is over 60, so it shows 61 / 60 = 1 hour. Exactly
                    // 60 minutes still shows minutes.
                    long minute = updateTimeSec / 60;
                    if (minute > 60) {
                        helper.setText(R.id.tv_node_time, (minute / 60) + "小时前");
                    } else {
                        helper.setText(R.id.tv_node_time, minute + "分钟前");
                    }
                }
            }
        }
    }

    /**
     * Only types 1, 3 and 2 add images. For null or any other type, urls stays empty, so both
     * image views and the counter are hidden.
     */
    public final void bindImages(BaseViewHolder helper, final Model_Study_Room$HomeworkFlowElement homework) {
        final SimpleDraweeView ivHomework1 = helper.getView(R.id.sdv_homework_1);
        final SimpleDraweeView ivHomework2 = helper.getView(R.id.sdv_homework_2);
        final List<String> urls = new ArrayList<String>();
        Integer type = homework != null ? homework.type : null;
        if (type != null && type == 1) {
            Model_Study_Room$HomeworkFlowElementUpdate update = homework.update;
            // Statuses 3, 5 and 6, whose progress texts in bindStatus come after correction, show
            // the corrected pages, and every other status shows the original pages.
            if ((update != null && update.status == 3) || (update != null && update.status == 5) || (update != null && update.status == 6)) {
                List<String> correctedPages = homework.correctedPages;
                if (correctedPages != null) {
                    urls.addAll(correctedPages);
                }
            } else {
                List<String> originPages = homework.originPages;
                if (originPages != null) {
                    urls.addAll(originPages);
                }
            }
            helper.setVisible(R.id.iv_video_play, false);
        } else if (type != null && type == 3) {
            Model_Common$Video video = homework.video;
            if (video != null && video.posterUrlList != null) {
                List<String> posterUrlList = video.posterUrlList;
                // Only the first poster URL is used, so a video gives at most one thumbnail.
                String url = CollectionsKt.getOrNull(posterUrlList, 0);
                if (url != null) {
                    urls.add(url);
                }
            }
            helper.setVisible(R.id.iv_video_play, true);
        } else if (type != null && type == 2) {
            // The audio case returns early, so it skips the URL loading below and leaves
            // tv_homework_num as it was.
            ivHomework1.setActualImageResource(R.drawable.onlineclass_today_homework_audio_bg);
            helper.setVisible(R.id.iv_video_play, true);
            ivHomework1.setVisibility(View.VISIBLE);
            ivHomework2.setVisibility(View.GONE);
            return;
        }
        // getOrNull returns null past the end of the list, so with one URL the second view is
        // hidden instead of throwing.
        String url1 = CollectionsKt.getOrNull(urls, 0);
        if (url1 != null) {
            ivHomework1.setImageURI(url1);
            ivHomework1.setVisibility(View.VISIBLE);
        } else {
            ivHomework1.setVisibility(View.GONE);
        }

        String url2 = CollectionsKt.getOrNull(urls, 1);
        if (url2 != null) {
            ivHomework2.setImageURI(url2);
            ivHomework2.setVisibility(View.VISIBLE);
        } else {
            ivHomework2.setVisibility(View.GONE);
        }
        // Two thumbnails are shown; the counter tells how many more there are
        if (urls.size() > 2) {
            // With 5 URLs, two are shown and the counter reads "+3".
            helper.setText(R.id.tv_homework_num, "+" + (urls.size() - 2));
            helper.setVisible(R.id.tv_homework_num, true);
        } else {
            helper.setVisible(R.id.tv_homework_num, false);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull Model_Study_Room$HomeworkFlowElement item) {
        // An empty subject name falls back to a fixed label, and the title always gets the
        // homework suffix.
        String subject = OnlineClassUtil.INSTANCE.getSubjectName(item.subject);
        helper.setText(R.id.tv_subject_name, (Intrinsics.areEqual(subject, "") ? "其他" : subject) + "作业");
        bindStatus(helper, item);
        bindImages(helper, item);
    }
}
