/*
 * Checks that ComponentRegistry keeps one instance per component class and scope, and that the
 * one-argument lookup uses the same scope as an empty scope string.
 */
package app.plugin;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentRegistryTest {

    public static class Factory implements Component2 {
    }

    @Test
    public void oneScopeHandsOutOneComponentAndAnotherScopeItsOwn() {
        Factory first = ComponentRegistry.getComponent(Factory.class);

        assertSame(first, ComponentRegistry.getComponent(Factory.class));
        assertSame(first, ComponentRegistry.getComponent("", Factory.class));
        // A different scope name gets its own instance of the same class.
        assertNotSame(first, ComponentRegistry.getComponent("page", Factory.class));
    }
}
