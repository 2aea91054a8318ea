/*
 * Builds a display title for a shelf book from its name plus two attribute option values.
 * getFullBookName scans the product's attribute options once and keeps the name of the first value
 * for each of two recognised option codes. It then joins the book name, the grade and a version in
 * full-width brackets.
 */
package app.bookname;

import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$AttrOptionInfo;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$AttrOptionValueInfo;
import com.welsato.h.ehs.book_shelf.proto.PB_Ehs_BookShelf$ShelfBookInfo;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BookNameFormatter {
    @NotNull
    public static final String getFullBookName(@NotNull PB_Ehs_BookShelf$ShelfBookInfo shelfBookInfo) {
        Intrinsics.checkNotNullParameter(shelfBookInfo, "$this$fullBookName");
        String bookName = shelfBookInfo.bookName;
        Iterable attrOptions = shelfBookInfo.productInfo.attrOptions;
        Intrinsics.checkNotNullExpressionValue(attrOptions, "productInfo.attrOptions");
        // Both pieces default to empty, so a book without the matching options still gets the
        // separator space and empty brackets.
        String version = "";
        String grade = version;
        Iterator iterator = attrOptions.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            PB_Ehs_BookShelf$AttrOptionInfo it = (PB_Ehs_BookShelf$AttrOptionInfo) element;
            // Switching on a null String throws NullPointerException, so options without a code
            // are skipped first.
            if (it.code == null) {
                continue;
            }
            String s;
            PB_Ehs_BookShelf$AttrOptionValueInfo optionValueInfo;
            // If a code appears more than once, the later option overwrites the earlier one.
            switch (it.code) {
                case "shagxiace_shangcexiace":
                    List list = it.values;
                    Intrinsics.checkNotNullExpressionValue(list, "it.values");
                    // Only the first value counts; an empty list or a null name gives an empty
                    // string.
                    optionValueInfo = (PB_Ehs_BookShelf$AttrOptionValueInfo) CollectionsKt.firstOrNull(list);
                    if (optionValueInfo == null || (s = optionValueInfo.name) == null) {
                        s = "";
                    }

                    version = s;
                    break;
                case "KEY_GRADE":
                    List gradeValues = it.values;
                    Intrinsics.checkNotNullExpressionValue(gradeValues, "it.values");
                    optionValueInfo = (PB_Ehs_BookShelf$AttrOptionValueInfo) CollectionsKt.firstOrNull(gradeValues);
                    if (optionValueInfo == null || (s = optionValueInfo.name) == null) {
                        s = "";
                    }

                    grade = s;
            }
        }

        // Example: name Math, grade G3 and version V1 give "Math G3（V1）"; with no matching options
        // the result is "Math （）".
        String fullBookName = bookName + ' ' + grade + "（" + version + "）";
        return fullBookName;
    }
}
