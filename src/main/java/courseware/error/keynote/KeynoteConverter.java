/*
 * Turns a course page and its optional courseware record into a KeynotePage. The Courseware
 * supplies the interactive and cocos info. The page's File supplies the page type, image and PDF
 * addresses, page number, content, layout and indices. A page without a File still gets its page
 * id, courseware id and status.
 */
package courseware.error.keynote;

import com.edu.classroom.courseware.api.provider.entity.KeynotePage;

import edu.drariza.page.Courseware;
import edu.drariza.page.File;
import edu.drariza.page.Page;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KeynoteConverter {
    public static final KeynoteConverter instance = new KeynoteConverter();

    @NotNull
    public final KeynotePage toKeynotePage(@NotNull String coursewareId, @NotNull Page page, @Nullable Courseware courseware) {
        Intrinsics.checkParameterIsNotNull(coursewareId, "coursewareId");
        Intrinsics.checkParameterIsNotNull(page, "page");
        KeynotePage keynoteInfo = new KeynotePage(page.page_id, coursewareId);
        // A null courseware leaves both info fields null instead of failing.
        keynoteInfo.interactiveInfo = courseware != null ? courseware.interactive_info : null;
        keynoteInfo.cocosInfo = courseware != null ? courseware.cocos_info : null;
        File file = page.file;
        if (file != null) {
            keynoteInfo.setPageType(file.file_type);
            // The first image URL becomes the main webp address and the second the backup. Further
            // entries are ignored, and an empty or null list sets neither.
            List<String> img_urls = file.url_info.img_urls;
            if (img_urls != null && !img_urls.isEmpty()) {
                keynoteInfo.setPageWebpAddr(img_urls.get(0));
                if (img_urls.size() > 1) {
                    keynoteInfo.setPageWebpBkAddr(img_urls.get(1));
                }
            }
            keynoteInfo.setPageNum(file.file_index.intValue());
            // PDF URLs follow the same rule: index 0 is the page address and index 1 the backup.
            List<String> pdf_urls = file.url_info.pdf_urls;
            if (pdf_urls != null && !pdf_urls.isEmpty()) {
                keynoteInfo.setPageAddr(pdf_urls.get(0));
                if (pdf_urls.size() > 1) {
                    keynoteInfo.setPageBkAddr(pdf_urls.get(1));
                }
            }
            keynoteInfo.setCoursewareId(coursewareId);
            keynoteInfo.setStatus(2);
            keynoteInfo.setPageContent(file.file_content.getValue());
            keynoteInfo.setLayout(file.layout);
            keynoteInfo.interactiveIndex = file.interactive_index.intValue();
            keynoteInfo.cocosIndex = file.cocos_index.intValue();
        }
        // Repeated outside the file branch so that pages without a file also carry the courseware
        // id and status 2.
        keynoteInfo.setCoursewareId(coursewareId);
        keynoteInfo.setStatus(2);
        return keynoteInfo;
    }
}
