/*
 * Checks that a voice set in the server's TTS config reaches the TTS parameter strings that
 * QSpeechContext builds, and not only the first one.
 */
package speech.query.client;

import static org.junit.Assert.assertTrue;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$NlgParam;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$QueryConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QSpeechContextTest {

    @Test
    public void serverTtsConfigStillGivesTheVoiceToTheNextTtsRequest() {
        QSpeechContext context = new QSpeechContext();
        PB_QuerySdk$QueryConfig config = new PB_QuerySdk$QueryConfig();
        config.ttsConfig = new PB_QuerySdk$NlgParam();
        config.ttsConfig.voice = "voice-a";
        context.applyConfig(config);

        // The first result is thrown away. Asserting on the second call shows the voice outlasts a
        // single request.
        context.checkParams("first", "plain", null);
        String second = context.checkParams("second", "plain", null).getSecond();

        // The message argument prints the whole parameter string when the check fails.
        assertTrue(second, second.contains("\"voice\":\"voice-a\""));
    }
}
