/*
 * Checks how DictionaryList is built from the DictionaryList proto. Type, query key and English
 * previews carry over with the previews in order, and unset lists come back empty. A null proto
 * yields empty strings and lists instead of failing.
 */
package app.dict.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrivo.q.speechsdk.model_ai.proto.Model_Ai$DictionaryList;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$EnglishPreview;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DictionaryListTest {

    @Test
    public void aQueryResultKeepsItsEnglishPreviewsInOrder() {
        Model_Ai$DictionaryList proto = new Model_Ai$DictionaryList();
        proto.dictionaryType = "english";
        proto.queryKey = "apple";
        Model_Ai_Dict$EnglishPreview first = new Model_Ai_Dict$EnglishPreview();
        first.word = "apple";
        Model_Ai_Dict$EnglishPreview second = new Model_Ai_Dict$EnglishPreview();
        second.word = "apples";
        proto.englishPreviews = Arrays.asList(first, second);

        DictionaryList list = new DictionaryList(proto);

        assertEquals("english", list.getDictionaryType());
        assertEquals("apple", list.getQueryKey());
        assertEquals(2, list.getEnglishPreviews().size());
        // Index 1 holding "apples" shows the previews keep the order they had in the proto.
        assertEquals("apples", list.getEnglishPreviews().get(1).word);
        // Chinese previews were never set on the proto, yet they come back as an empty list rather
        // than null.
        assertTrue(list.getChinesePreviews().isEmpty());
    }

    @Test
    public void noProtoGivesEmptyStringsAndLists() {
        // The cast selects the constructor that takes the proto.
        DictionaryList list = new DictionaryList((Model_Ai$DictionaryList) null);

        assertEquals("", list.template);
        assertTrue(list.getEnglishPreviews().isEmpty());
    }
}
