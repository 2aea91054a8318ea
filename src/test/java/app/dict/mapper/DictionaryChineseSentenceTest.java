/*
 * Maps a ChineseSentence proto into DictionaryChineseSentence and checks that both the sentence
 * text and its source carry over unchanged.
 */
package app.dict.mapper;

import static org.junit.Assert.assertEquals;

import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict$ChineseSentence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DictionaryChineseSentenceTest {

    @Test
    public void aSentenceKeepsItsSource() {
        Model_Ai_Dict$ChineseSentence proto = new Model_Ai_Dict$ChineseSentence();
        proto.sentence = "春眠不觉晓";
        proto.source = "《春晓》";

        // source is then read as a plain field, while sentence goes through its getter.
        DictionaryChineseSentence sentence = new DictionaryChineseSentence(proto);

        assertEquals("春眠不觉晓", sentence.getSentence());
        assertEquals("《春晓》", sentence.source);
    }
}
