/*
 * Exercises the LoadSir status layer: a builder registers status classes and commits them,
 * createController places a LoadLayout next to a target view, and the returned LoadService swaps
 * status pages in for the target. The tests cover the visibility rules for LinearLayout and
 * FrameLayout parents and the rule that loading is skipped once content has shown, until another
 * status shows. They also cover the refusal of a ScrollView parent and of unregistered statuses,
 * and the app's own status layouts and registrations. Most tests commit their own builder first,
 * since LoadSir.factory is a shared static.
 */
package app.loadstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belnodex.edu.ei.R;
import com.cyrerio.uikit.load.core.LoadLayout;

import app.loading.status.LoadErrorStatus;
import app.loading.status.LoadFailStatus;
import app.loading.status.NetworkErrorStatus;
import app.loading.status.ProgressStatus;

import org.jetbrains.annotations.NotNull;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadSirTest {

    /**
     * A minimal status backed by the platform's one-line list item layout; its text1 view shows
     * the message given to the status.
     */
    public static class TextStatus extends LoadStatus {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void bindStatus(@NotNull StatusViewHelper viewHelper, @NotNull String msg) {
            viewHelper.setTextById(android.R.id.text1, msg);
        }
    }

    /**
     * A separate subclass so that loading and empty can be registered with different classes while
     * reusing TextStatus's layout and binding.
     */
    public static class LoadingStatus extends TextStatus {
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void statusReplacesTargetUntilContentShows() {
        LoadSir.factory.newBuilder().withEmptyStatus(new TextStatus()).withLoadingStatus(new LoadingStatus()).commit();
        LinearLayout parent = new LinearLayout(context);
        View target = new View(context);
        parent.addView(target);

        LoadService service = LoadSir.factory.createController(target, () -> { });
        // The LoadLayout is read as child 1, after the target at child 0, and it starts hidden
        // until a status is shown.
        LoadLayout layout = (LoadLayout) parent.getChildAt(1);
        assertEquals(View.GONE, layout.getVisibility());

        service.showEmpty("nothing here");
        assertEquals(View.VISIBLE, layout.getVisibility());
        // In a LinearLayout the target gives up its space.
        assertEquals(View.GONE, target.getVisibility());
        // The status page is the layout's first child, and bindStatus has written the message into
        // its text1.
        assertEquals("nothing here", ((TextView) layout.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());

        service.showContent();
        assertEquals(View.GONE, layout.getVisibility());
        assertEquals(View.VISIBLE, target.getVisibility());
        // Content shown on the first load: a later loading call is ignored ...
        service.showLoading("wait");
        assertEquals(View.GONE, layout.getVisibility());
        // ... until another status has shown.
        service.showEmpty("again");
        service.showLoading("wait");
        assertEquals(View.VISIBLE, layout.getVisibility());
    }

    @Test
    public void frameParentKeepsTargetMeasured() {
        LoadSir.factory.newBuilder().withEmptyStatus(new TextStatus()).commit();
        FrameLayout parent = new FrameLayout(context);
        View target = new View(context);
        parent.addView(target);
        LoadService service = LoadSir.factory.createController(target, () -> { });
        service.showEmpty("");
        // Under a FrameLayout the target becomes INVISIBLE rather than GONE, so it keeps its
        // measured size while the status page covers it.
        assertEquals(View.INVISIBLE, target.getVisibility());
    }

    @Test
    public void refusesScrollParentAndUnregisteredStatus() {
        LoadSir.factory.newBuilder().withEmptyStatus(new TextStatus()).commit();
        ScrollView scroll = new ScrollView(context);
        View inScroll = new View(context);
        scroll.addView(inScroll);
        // A target inside a ScrollView is refused with IllegalArgumentException as soon as the
        // controller is created.
        assertThrows(IllegalArgumentException.class, () -> LoadSir.factory.createController(inScroll, () -> { }));

        FrameLayout parent = new FrameLayout(context);
        View target = new View(context);
        parent.addView(target);
        LoadService service = LoadSir.factory.createController(target, () -> { });
        // Only empty was registered in this test, so showError throws, and its message mentions
        // registering.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class, () -> service.showError("x"));
        assertTrue(error.getMessage().contains("register"));
    }
    @Test
    public void appStatusesShowTheirLayouts() {
        // As the start task registers them: loading and empty.
        LoadSir.factory.newBuilder().withLoadingStatus(new ProgressStatus()).withEmptyStatus(new LoadErrorStatus(0, 1, null)).commit();
        FrameLayout parent = new FrameLayout(context);
        View target = new View(context);
        parent.addView(target);
        LoadService service = LoadSir.factory.createController(target, () -> { });
        LoadLayout layout = (LoadLayout) parent.getChildAt(1);

        service.showEmpty("No homework yet");
        // Empty was shown first, so its page is child 0; showing loading afterwards adds its page
        // as child 1 and hides the empty page instead of removing it.
        View empty = layout.getChildAt(0);
        assertEquals("No homework yet", ((TextView) empty.findViewById(R.id.load_error_title)).getText().toString());
        // The empty page offers no retry.
        assertEquals(View.GONE, empty.findViewById(R.id.load_error_btn).getVisibility());

        service.showLoading("");
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, layout.getChildAt(1).getVisibility());
        // iv_progress identifies the ProgressStatus layout.
        assertTrue(layout.getChildAt(1).findViewById(R.id.iv_progress) != null);
    }
    @Test
    public void appStartRegistersItsStatuses() {
        // EiApplication runs InitLoadTask when it starts.
        java.util.Map<LoadStatusType, Class<? extends LoadStatus>> map = LoadSir.factory.getInstance().builder.getStatusClassMap();
        // Nothing is committed in this test, so the map is whatever the shared instance already
        // holds; all four status types are checked against their classes.
        assertEquals(ProgressStatus.class, map.get(LoadStatusType.LOADING));
        assertEquals(LoadErrorStatus.class, map.get(LoadStatusType.EMPTY));
        assertEquals(NetworkErrorStatus.class, map.get(LoadStatusType.NET_ERROR));
        assertEquals(LoadFailStatus.class, map.get(LoadStatusType.ERROR));
    }
}
