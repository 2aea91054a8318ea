/*
 * Checks that setting the public enabled field on DualToggleConfig.Builder carries through build()
 * to getEnabled().
 */
package classroom.config;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DualToggleConfigTest {

    @Test
    public void aQuizConfigBuiltWithItsEnabledFlagSetIsEnabled() {
        DualToggleConfig.Builder builder = new DualToggleConfig.Builder();
        builder.enabled = true;

        assertTrue(builder.build().getEnabled());
    }
}
