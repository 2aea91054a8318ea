/*
 * Sets OnlineClassHomeworkSubjectDialog as a bare activity's content and lays out its subject list
 * at a fixed 1080×1920 size, so bound rows exist as children. It then clicks the second row. After
 * the tap it checks the callback given to setDoOnSubjectSelect, the app-wide OnlineClassManager's
 * selected subject and the dialog's visibility.
 */
package com.bytedance.eh.onlineclass.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import k.i.o.b.subject.SubjectWrapper;
import kotlin.Unit;
import onlineclass.manager.OnlineClassManager;

@RunWith(RobolectricTestRunner.class)
public class OnlineClassHomeworkSubjectDialogTest {

    @Test
    public void tappingASubjectSelectsItAndHidesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OnlineClassHomeworkSubjectDialog dialog = new OnlineClassHomeworkSubjectDialog(activity);
        // A one-slot array lets the lambda store the chosen subject, since a local captured by a
        // lambda must be effectively final.
        SubjectWrapper[] picked = new SubjectWrapper[1];
        dialog.setDoOnSubjectSelect(subject -> {
            picked[0] = subject;
            return Unit.INSTANCE;
        });
        activity.setContentView(dialog);
        RecyclerView list = dialog.findViewById(R.id.room_submit_subject_list);
        // Without an explicit measure and layout pass the RecyclerView creates no children, and
        // getChildAt(1) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Index 1 is the second laid-out row, expected to hold the subject named "数学".
        list.getChildAt(1).performClick();

        assertEquals("数学", picked[0].getSubjectName());
        assertSame(picked[0], OnlineClassManager.INSTANCE.getSelectedSubject());
        assertEquals(View.GONE, dialog.getVisibility());
    }
}
