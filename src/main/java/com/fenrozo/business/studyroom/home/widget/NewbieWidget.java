/*
 * Shows a card that leads into the newbie page of the study room. The constructor inflates its
 * layout, attaches a tracker with a 500 ms delay to the root layout so that impressionAction runs
 * when the card becomes visible, and then wires the enter button. The button routes to the newbie
 * page with the current source. Unlike BaseRoomWidget, it holds no room data, and doWhenEnterRoom
 * has an empty body.
 */
package com.fenrozo.business.studyroom.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.fenrozo.commonbusiness.service.studyroom.widget.INewbieWidget;
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;

import java.util.HashMap;

import app.impression2.ImpressionTracker.ImpressionTrackerBuilder;
import app.impression2.ImpressionVisibilityListener;
import app.router.RouteBuilder;
import app.router.Router;
import ui.antishake.ViewClickKt;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NewbieWidget extends FrameLayout implements INewbieWidget {

    @JvmOverloads
    public NewbieWidget(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public NewbieWidget(@NotNull Context context,
            @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public NewbieWidget(@NotNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(
                com.belnodex.edu.ei.R.layout.studyroom_room_widget_newbie, this, true);

        // The view cache is created lazily on first lookup, so lookups work here inside the
        // constructor.
        ImpressionLinearLayout illRoot = (ImpressionLinearLayout) findCachedViewById(com.belnodex.edu.ei.R.id.ill_root);
        final ImpressionTrackerBuilder builder = new ImpressionTrackerBuilder();
        builder.setVisibilityListener(new ImpressionVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                // impressionAction is read when the callback fires, so an action set after
                // construction is still used; nothing runs while it is null.
                if (isVisible && impressionAction != null) {
                    impressionAction.invoke();
                }
            }
        });
        // Delay, in milliseconds, that the tracker waits before reporting visibility.
        builder.setDelayMillis(500L);

        illRoot.onTrackerChanged(builder.build());

        setupEnterButton();
    }

    @NotNull
    @Override
    public View getWidgetView() {
        return this;
    }

    /**
     * source is read at click time rather than when the block is wired, so setSource after
     * construction still changes the route parameter. Clicks go through the anti-shake helper.
     */
    public final void setupEnterButton() {
        UHDIButton btnEnter = (UHDIButton) findCachedViewById(com.belnodex.edu.ei.R.id.btn_enter);
        ViewClickKt.setUnShakeOnClickBlock(btnEnter, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                RouteBuilder routeBuilder = Router.buildRoute(getContext(), "//studyroom/newbie");
                routeBuilder.withParam("extra_from_source", source);
                routeBuilder.open();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void doWhenImpression(@NotNull Function0<Unit> action) {
        impressionAction = action;
    }

    @Override
    public void doWhenEnterRoom(@NotNull Function0<Unit> action) {
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Null until doWhenImpression stores an action.
     */
    public Function0<Unit> impressionAction;

    @NotNull
    public String source = "app";

    @NotNull
    public final String getSource() {
        return source;
    }

    public final void setSource(@NotNull String source) {
        this.source = source;
    }

    /**
     * Caches findViewById results by id. A null result is stored too, but because null counts as a
     * miss, it is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public HashMap viewCache;
}
