/*
 * Opens the profile page through //mine/profile_edit and checks four things: the detail fragment
 * fills personal_container with no one signed in, back closes the page when nothing changed, a
 * grade picked in the dialog is saved and shown, and the avatar menu's view-photo row swaps in the
 * photo fragment. For the grade test, a local HttpServer answers the user-save path and
 * ServiceFactory is pointed at it. tearDown undoes that base URL, stops the server and clears the
 * static user state.
 */
package com.fenrozo.business.login.userinfo.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.belnodex.edu.ei.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.sun.net.httpserver.HttpServer;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.user.proto.PB_User$SaveUserResp;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

import app.router.Router;
import app.user.LoginOptions;
import app.user.UserRepository;
import com.fenrozo.commonbusiness.database.DbHelper;
import lib.rpc.core.meta.RequestMeta;
import rpc.core.ServiceFactory;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {
    /**
     * Only the grade test starts a server, so tearDown checks this for null.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        ServiceFactory.setBaseUrl(null);
        if (server != null) {
            server.stop(0);
        }
        // The saved user stays in memory and in the user table, both kept in statics beyond this
        // test's application: later tests start with no user again.
        UserRepository.INSTANCE.clearMem();
        DbHelper.INSTANCE = null;
    }

    /** Opens the profile page the way the mine tab does: the //mine/profile_edit route. */
    private PersonalActivity openProfile() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Router.route(app, "//mine/profile_edit").open());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), started.getComponent().getClassName());
        PersonalActivity screen = Robolectric.buildActivity(PersonalActivity.class, started).setup().get();
        // Runs the tasks posted to the main looper, so fragment work queued during setup is done
        // before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void profileRouteShowsTheDetailPage() {
        PersonalActivity screen = openProfile();
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.personal_container);
        assertTrue(shown instanceof PersonalDetailFragment);
        // Nobody is signed in: no grade chosen, so the grade row says so.
        TextView grade = screen.findViewById(R.id.tv_grade);
        assertEquals(screen.getString(R.string.login_account_grade_unspecified), grade.getText().toString());
        // No UserInfoProvider binds the 退出登录 section here (logout is in 设置): it stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_unlogin_root).getVisibility());
    }

    @Test
    public void backWithNothingChangedClosesThePage() {
        PersonalActivity screen = openProfile();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
    @Test
    public void aGradePickedOnThePageIsSavedAndShown() throws Exception {
        // Builds the save reply: a SaveUserResp whose baseResp carries an error object with no
        // fields set, serialized with the PB serializer.
        PB_User$SaveUserResp saved = new PB_User$SaveUserResp();
        saved.baseResp = new PB_Base$BaseResp();
        saved.baseResp.error = new PB_Base$BaseError();
        byte[] body = new WireSerializeFactory().getSerializer(saved, RequestMeta.PB).serialize();
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        // A backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/h_cloud/user/save", exchange -> {
            // The declared length must match the bytes written, and closing the body stream ends
            // the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        ServiceFactory.setBaseUrl("http://localhost:" + server.getAddress().getPort() + "/");
        PersonalActivity screen = openProfile();

        screen.findViewById(R.id.linear_grade_and_role).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The grade picker is the last dialog shown. findText locates the fifth grade's label, and
        // the click goes to that label's parent row.
        Dialog picker = ShadowDialog.getLatestDialog();
        String fifth = screen.getString(LoginOptions.getGradeName(5));
        ((View) findText(picker.getWindow().getDecorView(), fifth).getParent()).performClick();
        // Advances the looper clock by 300 ms, so tasks posted with a delay of up to 300 ms run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TextView grade = screen.findViewById(R.id.tv_grade);
        // The save travels over a real socket, so its reply comes in real time, not looper time.
        // The loop sleeps 50 ms and idles the looper up to 100 times, about 5 seconds, stopping
        // once the grade row shows the label.
        for (int i = 0; i < 100 && !fifth.equals(grade.getText().toString()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(fifth, grade.getText().toString());
        // The pick also reached the in-memory user, as grade 5.
        assertEquals(5, UserRepository.INSTANCE.getMemUserEntity().getGrade());
    }

    /**
     * 头像 → 查看大图 with no avatar of the user's own: the default avatar, decoded as the device decodes it (native
     * graphics), opens in the photo page.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDefaultAvatarOpensInThePhotoPage() {
        PersonalActivity screen = openProfile();
        screen.findViewById(R.id.linear_avatar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The avatar click shows the photo menu as a dialog fragment tagged menu, and its dialog
        // holds the view-photo row.
        DialogFragment menu = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("menu");
        menu.getDialog().findViewById(R.id.tv_view_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.personal_container);
        assertTrue(shown instanceof PersonalPhotoProcessFragment);
    }

    /**
     * Searches depth-first, with children in index order. Returns the first TextView whose whole
     * text equals the given string, or null if none does.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
