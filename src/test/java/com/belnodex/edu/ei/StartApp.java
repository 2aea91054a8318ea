package com.belnodex.edu.ei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a user does, under Robolectric: the Application, then the launcher Activity (or
 * the Activity named by -Dactivity=, or the deep link -Duri=). It prints the visible views with
 * their texts, window by window, answers a dialog with its positive button as a user would (unless
 * -Danswer=none), follows the activities that start within -Dseconds= (default 3),
 * and saves a PNG of the last window to app/target/start.png. As the host's part, every MediaPlayer data
 * source plays as a 3 s sound (Robolectric plays no file). Not a test: run it with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dactivity=...|-Duri=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        String activity = System.getProperty("activity", "");
        String uri = System.getProperty("uri", "");
        Intent intent;
        if (!uri.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else if (!activity.isEmpty()) {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activity);
        } else {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        }
        Class<? extends Activity> type = activityClass(intent);
        Activity current = Robolectric.buildActivity(type, intent).setup().get();
        long seconds = Long.parseLong(System.getProperty("seconds", "3"));
        for (long s = 0; s < seconds; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && dialog.isShowing() && !"none".equals(System.getProperty("answer"))) {
                show(current);
                System.out.println("== pressing \"" + ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText() + "\"");
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() == null
                    && RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0) == null) {
                System.out.println("== asks for a screen outside the app: " + next);
            } else if (next != null) {
                show(current);
                current = Robolectric.buildActivity(activityClass(next), next).setup().get();
            }
        }
        View last = show(current);
        File png = new File("target/start.png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, last.getWidth()), Math.max(1, last.getHeight()), Bitmap.Config.ARGB_8888);
        last.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).getComponentInfo().getComponentName());
        }
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Prints the activity's window and a dialog shown over it; returns the top window's view. */
    private static View show(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View top = activity.getWindow().getDecorView();
        print(top, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            top = dialog.getWindow().getDecorView();
            print(top, 1);
        }
        return top;
    }

    private static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }
}
