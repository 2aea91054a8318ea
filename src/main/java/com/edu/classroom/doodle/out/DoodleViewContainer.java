/*
 * A FrameLayout that hosts the doodle board. init points the shared logger at the given monitor,
 * then initializes a lazily created DoodleManager with a packet supply and this container's
 * dispatcher. Through the ViewActionListener callbacks, the container receives a cursor view, an
 * identity view and a doodle view, and adds each one once at full size. The public methods forward
 * state, packets and flags to the same manager, and size changes are passed on to DoodleView
 * children once the doodle view is present.
 */
package com.edu.classroom.doodle.out;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import doodle.callback.ConfirmCallback;
import doodle.callback.DataSink;
import doodle.callback.DoodleInitializer;
import doodle.callback.DoodleMarker;
import doodle.callback.LoadCallback;
import doodle.callback.ViewActionListener;
import doodle.callback.ViewFactory;
import doodle.draw.DoodleDispatcher;
import doodle.draw.DoodleManager;
import app.board.convert.WeakLoggerDelegate;
import core.classroom.feature.doodle.model.DoodleState;
import app.monitor2.Monitor;
import app.monitor2.OwnerInfo;
import app.monitor2.ViewState;
import doodle.packet.supply.DoodlePacketSupply;
import com.edu.classroom.doodle.view.DoodleView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DoodleViewContainer extends FrameLayout implements DoodleInitializer, ViewActionListener {
    /**
     * Kotlin property metadata for the lazy doodleManager; the actual value always comes from
     * doodleManagerLazy.
     */
    public static final KProperty[] delegatedProperties;

    /**
     * The manager is built by DoodleManagerFactory on the first getDoodleManager call and reused
     * afterwards.
     */
    public final Lazy doodleManagerLazy = LazyKt.lazy(DoodleManagerFactory.INSTANCE);
    /**
     * Each of the three "added" flags makes its callback add a view at most once; later calls with
     * another view are ignored.
     */
    public boolean doodleViewAdded;
    /**
     * Remembered so that onShow can raise the identity view above a doodle view added later.
     */
    public View identityView;
    public boolean cursorViewAdded;
    public boolean identityViewAdded;

    @NotNull
    public final DoodleDispatcher dispatcher = new DoodleDispatcher();

    public DoodleViewContainer(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DoodleViewContainer.class), "doodleManager", "getDoodleManager()Lcom/edu/drariza/doodle/controller/DoodleManager;");
        Reflection.property1(property);
        delegatedProperties = new KProperty[]{property};
    }

    /**
     * Default-argument constructor: when bit 2 of the mask is set, attributeSet is replaced by
     * null; for example, a mask of 2 gives null and a mask of 0 keeps the passed value.
     */
    public DoodleViewContainer(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    private final DoodleManager getDoodleManager() {
        Lazy lazy = this.doodleManagerLazy;
        KProperty property = delegatedProperties[0];
        return (DoodleManager) lazy.getValue();
    }

    @Override // doodle.callback.DoodleInitializer
    public void init(@NotNull OwnerInfo ownerInfo, @NotNull DataSink dataSink, @NotNull Monitor monitor, @Nullable LoadCallback loadCallback, @Nullable ViewFactory viewFactory, @Nullable ViewState viewState) {
        Intrinsics.checkParameterIsNotNull(ownerInfo, "info");
        Intrinsics.checkParameterIsNotNull(dataSink, "provider");
        Intrinsics.checkParameterIsNotNull(monitor, "logger");
        // The delegate is set first so that the "init" event sent below is reported through this
        // monitor.
        WeakLoggerDelegate weakLoggerDelegate = WeakLoggerDelegate.instance;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        weakLoggerDelegate.setDelegate(context, monitor);
        // The packet supply wraps the same lazy manager together with the data sink, and the
        // dispatcher passed here is the one later exposed by getDoodleActionController.
        getDoodleManager().initDoodle(ownerInfo, this, new DoodlePacketSupply(ownerInfo, getDoodleManager(), dataSink), loadCallback, this.dispatcher, viewFactory, viewState);
        WeakLoggerDelegate weakLoggerDelegate2 = WeakLoggerDelegate.instance;
        Bundle bundle = new Bundle();
        // The owner's id is logged under the key room_id.
        bundle.putString("room_id", ownerInfo.getId());
        bundle.putString("owner", ownerInfo.getOwner());
        weakLoggerDelegate2.monitorEvent("init", bundle);
    }

    @Override // doodle.callback.ViewActionListener
    public void onFocus(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "cursorViewContainer");
        if (!this.cursorViewAdded) {
            addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            this.cursorViewAdded = true;
        }
    }

    @Override // doodle.callback.ViewActionListener
    public void onHide(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "identityViewContainer");
        if (!this.identityViewAdded) {
            // Stored before being added so that a later onShow can bring it to the front.
            this.identityView = view;
            addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            this.identityViewAdded = true;
        }
    }

    @Override // doodle.callback.ViewActionListener
    public void onShow(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "doodleView");
        if (!this.doodleViewAdded) {
            addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Children added later draw on top in a FrameLayout, so the identity view is raised
            // above the new doodle view. If onHide has not run yet, nothing moves, and the
            // identity view added afterwards lands on top anyway.
            View view2 = this.identityView;
            if (view2 != null) {
                view2.bringToFront();
            }
            this.doodleViewAdded = true;
        }
    }

    @NotNull
    public final DoodleMarker getDoodleActionController() {
        // The dispatcher is exposed through its DoodleMarker type.
        return this.dispatcher;
    }

    @Override // android.view.View
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Until the doodle view is added, size changes are not forwarded. Afterwards, only the new
        // width and height reach each DoodleView child.
        if (this.doodleViewAdded) {
            int childCount = getChildCount();
            for (int i5 = 0; i5 < childCount; i5++) {
                View childAt = getChildAt(i5);
                if (childAt instanceof DoodleView) {
                    ((DoodleView) childAt).scheduleResize(i, i2);
                }
            }
        }
    }

    public void applyDoodleState(@Nullable DoodleState doodleState, @Nullable ConfirmCallback confirmCallback) {
        getDoodleManager().onStateReceive(doodleState, confirmCallback);
    }

    public void clearDoodles() {
        getDoodleManager().reset();
    }

    /**
     * Raw packets go to handleRawPacket here, while restoreDoodles routes stroke packets; both
     * accept null and leave it to the manager.
     */
    public void loadDoodles(@Nullable byte[] bArr) {
        getDoodleManager().handleRawPacket(bArr);
    }

    public void restoreDoodles(@Nullable byte[] bArr) {
        getDoodleManager().handleStrokePacket(bArr);
    }

    public void setDoodleEnable(boolean z) {
        getDoodleManager().setEditable(z);
    }

    public void setIdentityEnable(boolean z) {
        getDoodleManager().setIdentityEnabled(z);
    }
}
