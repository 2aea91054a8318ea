/*
 * Wraps one PDF annotation together with its parsed AnnotInfo and the list of links to the
 * resources that follow it. The constructor splits AnnotInfo's next-resource string into
 * NextResInfo entries. getNextResInfo chooses among those entries by chain index, which PlayData
 * uses to walk from one resource to the next.
 */
package com.velvalix.frame.jalvonia.bean;

import android.util.Log;

import com.zaltero.sdk.pdf.annots.Annot;

import java.util.ArrayList;
import java.util.List;

public class ResData {
    /**
     * Not read or written anywhere in this class; the chain indexes used for lookups live in each
     * NextResInfo.
     */
    public int chainIndex;
    public final String TAG = "ResData";
    public String id;
    /**
     * pdf资源
     */
    public Annot annot;
    /**
     * 注释信息
     */
    public AnnotInfo annotInfo;
    /**
     * 关联的下一个资源信息
     */
    public List<NextResInfo> nextResInfos;

    public ResData(String id, Annot annot, AnnotInfo annotInfo) {
        this.id = id;
        this.annot = annot;
        this.annotInfo = annotInfo;
        nextResInfos = new ArrayList<>();
        initNextInfo(annotInfo);
    }

    /**
     * Parses records separated by ';', each holding the comma fields group, page, next id, next
     * time and chain index, in that order. Example: "a,3,r7,1200,2;a,4,r8,800,3" yields two links
     * with chain indexes 2 and 3.
     */
    private void initNextInfo(AnnotInfo annotInfo) {
        try {
            if (annotInfo == null) return;
            if (annotInfo.getNextResInfo() == null) return;
            String nextResInfo = annotInfo.getNextResInfo();
            String[] infos = nextResInfo.split(";");
            if (infos == null) return;
            for (int i = 0; i < infos.length; i++) {
                String[] info = infos[i].split(",");
                if (info == null) continue;
                // Records with fewer than five fields are skipped; extra fields are ignored.
                if (info.length < 5) continue;
                NextResInfo nestInfo = new NextResInfo();
                nestInfo.setGroup(info[0]);
                int npage = 0;
                try {
                    // A bad page number is printed and setPage is skipped, but the record is still
                    // added.
                    npage = Integer.valueOf(info[1]);
                    nestInfo.setPage(npage);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                nestInfo.setNextResId(info[2]);
                // A bad next time or chain index throws out of the loop to the outer catch, which
                // drops this record and all after it but keeps the earlier ones.
                nestInfo.setNextTime(Integer.valueOf(info[3]));
                nestInfo.setChainIndex(Integer.valueOf(info[4]));
                nextResInfos.add(nestInfo);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Annot getAnnot() {
        return annot;
    }

    public void setAnnot(Annot annot) {
        this.annot = annot;
    }

    public AnnotInfo getAnnotInfo() {
        return annotInfo;
    }

    public void setAnnotInfo(AnnotInfo annotInfo) {
        this.annotInfo = annotInfo;
    }

    public List<NextResInfo> getNextResInfos() {
        return nextResInfos;
    }

    public void setNextResInfos(List<NextResInfo> nextResInfos) {
        this.nextResInfos = nextResInfos;
    }

    /**
     * 获取下一个资源
     */
    public NextResInfo getNextResInfo(int chainIndex) {
        // Defaults to the first link, and a single link is returned whatever chainIndex is; an
        // empty list gives null.
        NextResInfo info = null;

        if (nextResInfos.size() > 0) {
            info = nextResInfos.get(0);
            if (nextResInfos.size() > 1) {
                for (int i = 0; i < nextResInfos.size(); i++) {
                    NextResInfo nextResInfo = nextResInfos.get(i);
                    // With several links, returns the one whose chain index is one past the
                    // argument, else falls back to the first. Example: links 2 and 3 with argument
                    // 2 return the link with chain index 3.
                    if (nextResInfo.getChainIndex() == chainIndex + 1) {
                        Log.i(TAG, "获取下个资源index:" + chainIndex);
                        return nextResInfo;
                    }
                }
            }
        }
        return info;
    }
}
