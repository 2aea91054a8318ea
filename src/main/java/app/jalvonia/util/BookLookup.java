/*
 * Looks up book data by page number. It finds catalog entries whose begin and end pages contain
 * the page, practice and video entries in the shared lists on AppSettings, and evaluation groups
 * that it flattens and filters by page range. The lookups over shared lists catch any exception,
 * print it, and return null or whatever they had collected up to that point.
 */
package app.jalvonia.util;

import com.velvalix.frame.jalvonia.bean.BookList;
import com.velvalix.frame.jalvonia.bean.Catalog;
import com.velvalix.frame.jalvonia.bean.EvaluateBean;
import com.velvalix.frame.jalvonia.bean.EvaluateGroup;
import com.velvalix.frame.jalvonia.bean.Knowledges;
import com.velvalix.frame.jalvonia.bean.MathPractice;
import com.velvalix.frame.jalvonia.bean.MathVideoBean;
import com.velvalix.frame.jalvonia.bean.PracticeInfo;

import app.settings4.AppSettings;

import java.util.ArrayList;
import java.util.List;

public class BookLookup {
    /**
     * Returns the first catalog, in list order, whose inclusive range from begin to end position
     * contains the page. It returns null for a null list or when no range matches. For example,
     * with ranges 1–10 and 11–20, page 10 gives the first entry.
     */
    public static Catalog findCatalog(List<Catalog> catalogList, int page) {
        if (catalogList == null) return null;
        Catalog catalog;
        int catalogIndex = 0;
        while (true) {
            if (catalogIndex < catalogList.size()) {
                catalog = catalogList.get(catalogIndex);
                if (page < catalog.getBeginPosition() || page > catalog.getEndPosition()) {
                    catalogIndex++;
                } else {
                    return catalog;
                }
            } else {
                catalog = null;
                break;
            }
        }
        return catalog;
    }

    /**
     * Scans the whole list and remembers the last entry whose range contains the page. It stops
     * early at the first containing entry whose children are null. For example, with A 1–20 that
     * has children and B 5–8 without children, page 6 records A and then returns B.
     */
    public static Catalog findLeafCatalog(List<Catalog> catalogList, int page) {
        if (catalogList == null) return null;
        Catalog catalog = null;
        int catalogIndex = 0;
        while (true) {
            if (catalogIndex < catalogList.size()) {
                Catalog selectCatalog = catalogList.get(catalogIndex);
                if (page < selectCatalog.getBeginPosition() || page > selectCatalog.getEndPosition()) {
                    catalogIndex++;
                } else {
                    // An entry with no children ends the search, so a later containing entry never
                    // replaces it.
                    if (selectCatalog == null || selectCatalog.getChildren() == null) {
                        catalog = selectCatalog;
                        break;
                    }
                    catalog = selectCatalog;
                    catalogIndex++;
                }
            } else {
                break;
            }
        }
        return catalog;
    }

    /**
     * Returns true only when subject_id is exactly the string "21". A null textbook or a null id
     * gives false.
     */
    public static boolean isMathSubject(BookList.TextbooksBean textbook) {
        if (textbook != null && textbook.subject_id != null && textbook.subject_id.equals("21")) {
            return true;
        }
        return false;
    }

    /**
     * Compares the page as a decimal string, so an info page of "07" does not match 7. It returns
     * the first match across practices in list order. Any exception while iterating, such as a
     * null list, gives null.
     */
    public static PracticeInfo findPracticeInfo(int page) {
        try {
            for (MathPractice practice : AppSettings.practiceList) {
                for (PracticeInfo info : practice.getInfo()) {
                    if (info.getPage().equals(page + "")) {
                        return info;
                    }
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Collects the knowledges of every video entry whose page string equals the page, so two
     * entries for one page are merged in list order. An exception stops collecting, but the items
     * gathered so far are still returned.
     */
    public static List<Knowledges> getVideoKnowledges(int page) {
        List<Knowledges> list = new ArrayList<>();
        try {
            for (MathVideoBean bean : AppSettings.videoList) {
                if (bean.getPage().equals(page + "")) {
                    List<Knowledges> absKList = bean.getKnowledges();
                    if (absKList != null && absKList.size() != 0) {
                        for (Knowledges k : absKList) {
                            list.add(k);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Flattens the groups of every chapter list into one list. It mutates each group in place by
     * stamping it with its parent's chapter id, so the returned objects are the same ones held by
     * rateBean. A null bean gives an empty list.
     */
    public static List<EvaluateGroup> getEvaluateGroups(EvaluateBean rateBean) {
        List<EvaluateGroup> groups = new ArrayList<EvaluateGroup>();
        try {
            for (EvaluateBean.EvaluateList raterate : rateBean.getList()) {
                for (EvaluateGroup group : raterate.getGroups()) {
                    group.setChapterId(raterate.getChapterId());
                    groups.add(group);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groups;
    }


    /**
     * Keeps a group when its inclusive range from str_page to end_page overlaps the range from
     * startPageNum to endPageNum and its sentence list is non-empty. For example, with a requested
     * range of 5–8, a group covering 8–12 is kept and one covering 9–12 is skipped.
     */
    public static ArrayList<EvaluateGroup> filterGroupsByPage(List<EvaluateGroup> evaluateGroupList, int startPageNum, int endPageNum) {
        ArrayList<EvaluateGroup> groups = new ArrayList<>();
        if (evaluateGroupList == null || evaluateGroupList.size() == 0) {
            return groups;
        }
        int totalSize = evaluateGroupList.size();
        for (int i = 0; i < totalSize; i++) {
            EvaluateGroup group = evaluateGroupList.get(i);
            if (endPageNum < (group.getStr_page()) || startPageNum > group.getEnd_page()) {
                continue;
            }
            if (group.getSentences() != null && group.getSentences().size() != 0) {
                groups.add(group);
            }
        }
        return groups;
    }
}
