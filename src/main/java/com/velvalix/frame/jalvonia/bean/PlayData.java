/*
 * Keeps a set of PDF annotation resources picked for playback and the chain that links each one to
 * the next. addResData parses each annotation's JSON content into AnnotInfo, wraps it in a ResData
 * and stores it in annots by id. It also updates fristResData, endResData and chainIndex so that
 * the two ends of the set stay ordered. getNextResInfo and getNext then use the shared chainIndex
 * to choose which outgoing link of a ResData to follow, and getNext finds the target annotation on
 * its page through PepBookManager. isEnd lets a caller stop once it reaches endResData.
 */
package com.velvalix.frame.jalvonia.bean;

import android.util.Log;

import com.zaltero.sdk.pdf.PDFPage;
import com.zaltero.sdk.pdf.annots.Annot;
import com.google.gson.Gson;
import com.velvalix.frame.jalvonia.event.ShowBuyDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.settings4.AppSettings;

import k.j0.a.pepbook.PepBookManager;

import org.greenrobot.eventbus.EventBus;

public class PlayData implements Serializable {

    public final String TAG = "PlayDataTAG";
    /**
     * Resources keyed by resource id; adding an id that is already present replaces the old entry
     * without growing the map, so getSize counts distinct ids.
     */
    public Map<String, ResData> annots;
    /**
     * Set by the constructor and by setMode; nothing in this class reads it.
     */
    public PlayMode mode;
    public int index = 0;
    public int pageIndex = 0;
    /**
     * 第一个资源
     */
    public ResData fristResData;
    /**
     * 最后一个资源
     */
    public ResData endResData;
    /**
     * 当前播放资源的角标
     */
    public int chainIndex = -1;

    /**
     * Starts with an empty map and no ends; chainIndex stays -1 until addResData or initChianIndex
     * sets it.
     */
    public PlayData(PlayMode mode) {
        annots = new HashMap<>();
        this.mode = mode;
    }


    /**
     * Parses the annotation content as JSON and files the result under its resid. Any failure,
     * such as bad JSON, a null field or a non-numeric page, is caught and printed, and whatever
     * was assigned before the throw stays in place.
     */
    public void addResData(Annot annot) {
        try{
            String content = annot.getContent().toString();
            AnnotInfo info = new Gson().fromJson(content, AnnotInfo.class);
            // The ResData constructor parses the next-resource links out of info.
            ResData res = new ResData(info.getResid(), annot, info);
            annots.put(res.getId(), res);
            // The first resource added becomes both ends of the set.
            if (annots.size() == 1) {
                fristResData = res;
                endResData = res;
            } else {
                // The new resource is the end for now; the branches below may swap it to the
                // front.
                endResData = res;
                //如果相同，无需处理
                if (fristResData.getId().equals(endResData.getId())) {
                    return;
                } else {
                    //页码须可解析，否则抛出异常
                    Integer.parseInt(fristResData.getAnnotInfo().getPage());
                    // A parse failure here jumps to the catch after annots and endResData have
                    // already been updated, so the new resource stays as the end.
                    Integer.parseInt(info.getPage());
                    //上下页关系，从角标入手
                    //第一个资源的角标
                    List<Integer> afterIn = new ArrayList<>();
                    //最后一个资源的角标
                    List<Integer> before = new ArrayList<>();
                    // Chain indexes are stored minus one so they line up with
                    // ResData.getNextResInfo, which looks for chainIndex + 1; each call compares
                    // the new resource only with the current fristResData.
                    if (fristResData.getNextResInfos() != null && fristResData.getNextResInfos().size() != 0) {
                        for (int i=0;i<fristResData.getNextResInfos().size();i++){
                            afterIn.add(fristResData.getNextResInfos().get(i).getChainIndex()-1);
                        }
                    }
                    // The same for the new resource, which endResData now points at.
                    if (endResData.getNextResInfos() != null && endResData.getNextResInfos().size() != 0) {
                        for (int i=0;i<endResData.getNextResInfos().size();i++){
                            before.add(endResData.getNextResInfos().get(i).getChainIndex()-1);
                        }
                    }
                    // Both resources have links, so pick the pair of indexes that lie closest
                    // together.
                    if(before.size()!=0&&afterIn.size()!=0){
                        // The first pair seeds the search even if it holds a 0, so it can still
                        // win when no other pair is closer.
                        int ja = Math.abs(afterIn.get(0) - before.get(0));
                        int resultAfterIn=afterIn.get(0);
                        int resultBefore = before.get(0);
                        for(int i=0;i<afterIn.size();i++){
                            for(int j=0;j<before.size();j++){
                                // Pairs where either side is 0, meaning a link with chain index 1,
                                // are skipped.
                                if (afterIn.get(i) == 0 || before.get(j) == 0)continue;
                                int temp = Math.abs(afterIn.get(i) - before.get(j));
                                // Strict less-than keeps the earliest pair on ties. Example: first
                                // links 2 and 5 give afterIn [1, 4], and a new link 3 gives before
                                // [2]; the seed pair (1, 2) has distance 1 and (4, 2) has 2, so 1
                                // and 2 are kept.
                                if(ja>temp){
                                    ja = temp;
                                    resultAfterIn = afterIn.get(i);
                                    resultBefore = before.get(j);
                                }
                            }
                        }

                        // In the example 2 > 1, so endResData stays the new resource and
                        // chainIndex becomes 1.
                        if(resultBefore>resultAfterIn){
                            //新资源在后
                            endResData=res;
                            setChainIndex(resultAfterIn);
                        }else{
                            //新资源在前
                            endResData=fristResData;
                            fristResData=res;
                            setChainIndex(resultBefore);
                        }
                    }else{
                        // Only the new resource has links, so it goes in front; when only the
                        // first has links, or neither has, the new resource simply stays as the
                        // end.
                        if((afterIn.size()==0&&before.size()!=0)){
                            endResData=fristResData;
                            fristResData=res;
                            // Here chainIndex takes the raw chain index of the new resource's
                            // first link, without the minus one used above.
                            setChainIndex(res.getNextResInfos().get(0).getChainIndex());
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Empties the map only; fristResData, endResData and chainIndex keep their values.
     */
    public void clear() {
        annots.clear();
    }

    public ResData getFristResData() {
        return fristResData;
    }

    public void setFristResData(ResData fristResData) {
        this.fristResData = fristResData;
    }

    public ResData getEndResData() {
        return endResData;
    }

    public void setEndResData(ResData endResData) {
        this.endResData = endResData;
    }

    /**
     * With no end set, every resource counts as the end; otherwise ids are compared ignoring case,
     * and currentData must not be null.
     */
    public boolean isEnd(ResData currentData) {
        if (endResData == null) return true;
        return currentData.getId().equalsIgnoreCase(endResData.getId());
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public PlayMode getMode() {
        return mode;
    }

    public void setMode(PlayMode mode) {
        this.mode = mode;
    }

    /**
     * Resolves the link chosen by getNextResInfo to a ResData built from its target page. Returns
     * null when there is no link, the page check trips, no view control exists, the page or a
     * matching annotation is missing, or a read fails. When jump is true and the target is on
     * another page, a page turn is queued.
     */
    public ResData getNext(ResData data,boolean jump) {
        NextResInfo next = getNextResInfo(data);
        if (next == null) return null;
        // Unless AppSettings.firstLaunch is set, a link to a page above 4 posts a ShowBuyDialog
        // event instead of resolving.
        if (!AppSettings.firstLaunch&&next.getPage()>4) {
            //弹起要求购买对话框
            EventBus.getDefault().post(new ShowBuyDialog());
            return null;
        }
        ResData nextData = null;
        if (PepBookManager.getInstance().getViewControl() == null)
            return nextData;
        PDFPage page = PepBookManager.getInstance().getViewControl().getPage(next.getPage());
        if (page != null) {
            try {
                int annotCount = page.getAnnotCount();
                // Scans each annotation on the page for one whose parsed resid matches the link's
                // target id, ignoring case; the first match wins.
                for (int i = 0; i < annotCount; i++) {
                    String content = page.getAnnot(i).getContent().toString();
                    if (content != null) {
                        AnnotInfo info = null;
                        try {
                            // Annotations whose content lacks "resid" or fails to parse are
                            // skipped, and the scan goes on.
                            if (content.contains("resid")) {
                                info = new Gson().fromJson(content, AnnotInfo.class);
                            } else {
                                continue;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                        if (info.getResid().equalsIgnoreCase(next.getNextResId())) {
                            nextData = new ResData(info.getResid(), page.getAnnot(i), info);
                            break;
                        }
                    }
                }
                // Turns the page only when a match was found and that page is not already the
                // current one.
                if (PepBookManager.getInstance().getViewControl().getCurrentPage() != next.getPage()&&jump&&nextData!=null) {
                    // gotoPage is posted to run later rather than called inline, so getNext
                    // returns before the page changes.
                    PepBookManager.getInstance().getView().post(new Runnable() {
                        @Override
                        public void run() {
                            PepBookManager.getInstance().getViewControl().gotoPage(next.getPage());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return nextData;
    }

    /**
     * Picks data's link using the shared chainIndex; a link with page 0 and next id "0" is treated
     * as having no successor, and null is returned for it.
     */
    public NextResInfo getNextResInfo(ResData data) {
        NextResInfo info = data.getNextResInfo(chainIndex);
        if (info != null) {
            if (info.getPage() == 0) {
                if (info.getNextResId().equalsIgnoreCase("0")) {
                    info = null;
                }
            }
        }
        return info;
    }

    public int getSize() {
        return annots.size();
    }


    /**
     * Only sets and logs the value; it does not check it against any link.
     */
    public void setChainIndex(int index) {
        Log.i(TAG, "当前播放资源角标：" + index);
        this.chainIndex = index;
    }

    /**
     * Seeds chainIndex with the link's own chain index. Example: with chainIndex -1 and links 2
     * and 3, no link has 0, so the first is picked, chainIndex becomes 2, and the next lookup
     * seeks 3. Nothing changes when resData is null or has no usable link.
     */
    public void initChianIndex(ResData resData) {
        if (resData != null && getNextResInfo(resData) != null) {
            this.chainIndex = getNextResInfo(resData).getChainIndex();
            Log.i(TAG, "当前播放资源角标：" + chainIndex);
        }
    }


}
