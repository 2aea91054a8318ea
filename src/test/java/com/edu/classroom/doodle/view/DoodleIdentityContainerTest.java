/*
 * Checks when DoodleIdentityContainer adds a label for an operator. The container is built with
 * owner "me" and a factory that returns a TextView holding the operator's name. Tool reports are
 * fed in, and its child views are counted after the main looper has run queued work.
 */
package com.edu.classroom.doodle.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import k.p.c.i0.tool.ToolMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DoodleIdentityContainerTest {

    private DoodleIdentityContainer container() {
        DoodleIdentityContainer container = new DoodleIdentityContainer(RuntimeEnvironment.getApplication(), "me",
                (mode, operatorId, name, level) -> {
                    TextView label = new TextView(RuntimeEnvironment.getApplication());
                    label.setText(name);
                    return label;
                });
        // Labels appear only while the container is enabled; the second test turns this off again.
        container.setEnable(true);
        return container;
    }

    @Test
    public void anotherOperatorsStrokeGetsALabelTheOwnerNone() {
        DoodleIdentityContainer container = container();

        // The owner's own report, whose id matches the "me" given to the constructor, adds no
        // label.
        container.onToolReport(ToolMode.Draw, "me", "Me", 0, 10, 100, 1L);
        // Runs any work the report posted before the children are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(0, container.getChildCount());

        container.onToolReport(ToolMode.Draw, "teacher", "Teacher", 0, 10, 100, 2L);
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        // The single child is the factory's TextView, holding the reported name.
        assertEquals("Teacher", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void nothingIsShownWhileDisabled() {
        DoodleIdentityContainer container = container();
        container.setEnable(false);

        // Even an erase report from another operator adds nothing while the container is disabled.
        container.onToolReport(ToolMode.Erase, "teacher", "Teacher", 0, 10, 100, 2L);
        ShadowLooper.idleMainLooper();

        assertEquals(0, container.getChildCount());
    }
}
