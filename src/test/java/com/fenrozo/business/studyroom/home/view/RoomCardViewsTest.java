package com.fenrozo.business.studyroom.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tag row and the avatar stack of the study room cards. */
@RunWith(RobolectricTestRunner.class)
public class RoomCardViewsTest {

    @Test
    public void specialTagLeadsTheRowUntilHiddenOrReplaced() {
        Context context = RuntimeEnvironment.getApplication();
        TagViewGroup tags = new TagViewGroup(context);

        tags.setSpecialTagAndTags("booked", Arrays.asList("math", "english"));
        assertEquals(3, tags.getChildCount());
        assertEquals("booked", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("english", ((TextView) tags.getChildAt(2)).getText().toString());

        tags.hideSpecialTag();
        assertEquals(View.GONE, tags.getChildAt(0).getVisibility());

        // Plain tags drop the special one, so hiding afterwards changes nothing.
        tags.setTags(Collections.singletonList("math"));
        assertEquals(1, tags.getChildCount());
        assertNull(tags.specialTagView);
        tags.hideSpecialTag();
        assertEquals(View.VISIBLE, tags.getChildAt(0).getVisibility());
    }

    @Test
    public void avatarStackFillsThreeSlotsAndEndsWithTheCount() {
        HomeAvatarStackView stack = new HomeAvatarStackView(RuntimeEnvironment.getApplication());

        // One student: one avatar, two empty places, then the count text.
        stack.setData(1);
        assertEquals(4, stack.getChildCount());
        assertTrue(stack.getChildAt(3) instanceof TextView);

        // More students than places: three avatars and the full count.
        stack.setData(12);
        assertEquals(4, stack.getChildCount());
        assertTrue(((TextView) stack.getChildAt(3)).getText().toString().contains("12"));
    }
}
