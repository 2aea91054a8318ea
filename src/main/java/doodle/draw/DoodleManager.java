/*
 * Coordinates one doodle board surface. initDoodle builds the views and the data, draw, stroke and
 * send components, and takes in the dispatcher it is given. After that the manager routes touch
 * events, raw and stroke packets, local actions, synced actions and packet lists to those
 * components. Incoming DoodleState objects drive page and board switching, the drawing gate and
 * layout updates. Much of that work runs on the shared DoodleExecutor, and view follow-ups go as
 * messages to a main-looper Handler. Page switching is two-phase: currentPageId is the page being
 * rendered, pendingPageId the page the last switchBoard asked for, and an unforced switchBoard
 * proceeds only when they match.
 */
package doodle.draw;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import doodle.callback.ConfigMarker;
import doodle.callback.ConfirmCallback;
import doodle.callback.DiffListener;
import doodle.callback.LoadCallback;
import doodle.callback.ViewActionListener;
import doodle.callback.ViewFactory;
import app.doodle.bridge.DrawBridge;
import app.doodle.bridge.SendBridge;
import app.doodle.bridge.SyncBridge;
import app.monitor2.OwnerInfo;
import app.monitor2.ViewState;
import app.board.AppHolder;
import core.classroom.feature.doodle.model.DoodleConfig;
import core.classroom.feature.doodle.model.DoodleEvent;
import core.classroom.feature.doodle.model.DoodleState;
import app.doodle.action.BaseAction;
import app.doodle.action.StrokeAction;
import app.board.operation.BaseOperation;
import doodle.packet.supply.DoodleLifecycle;
import k.p.c.i0.tool.StrokeListener;
import k.p.c.i0.tool.ToolEventListener;
import app.board.convert.DoodleExecutor;
import app.board.convert.DynamicLayoutFactory;
import app.board.convert.WeakLoggerDelegate;
import com.edu.classroom.doodle.view.DoodleCursorContainer;
import com.edu.classroom.doodle.view.DoodleIdentityContainer;
import com.edu.classroom.doodle.view.DoodleView;

import edu.drariza.board.ActionType;
import edu.drariza.board.DynamicLayout;
import edu.drariza.board.DynamicOffset;
import edu.drariza.board.DynamicScale;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okio.ByteString;
import kotlin.collections.CollectionsKt;

public final class DoodleManager implements ConfigMarker, DoodleLifecycle, SendBridge, DrawBridge, SyncBridge {
    /**
     * Holds one Kotlin property reference built in the static block; getSettingConfig reads it,
     * but the value always comes from settingConfigLazy alone.
     */
    public static final KProperty[] properties;
    /**
     * Gate checked by handleRawPacket and handleStrokePacket. States of type 1 or 3 clear it and
     * type 2 sets it again, all inside executor tasks, so it is volatile for readers on other
     * threads.
     */
    public volatile boolean canDraw = true;
    public DoodleDataController dataController;
    public DoodleDispatcher actionController;
    /**
     * Board id recorded by the last switchBoard call, even a refused one; queueSwitchPage does
     * nothing while it is null or empty, and reset sets it to "#DEFAULT".
     */
    public String doodleId;
    public DoodleView doodleView;
    public DoodleCursorContainer cursorContainer;
    public ViewActionListener inflater;
    public DoodleIdentityContainer identityContainer;
    public DoodleSendManager sendManager;
    public DoodleState currentState;
    /**
     * Page treated as rendered; switchPage and handler message 1 write it, and getOwnerId returns
     * it or "" when it is null.
     */
    public String currentPageId;
    /**
     * Together with lastStateKey this is the dedupe key of onStateReceive: a state whose content
     * and pageLayout both match these is skipped after its page switch.
     */
    public ByteString lastLayoutKey;
    public String lastStateKey;
    public OwnerInfo infoConfig;
    public DoodleDrawController actionHandler;
    /**
     * State replaced by the latest accepted one; onStateReceive hands the pair to the data
     * controller so it can act on the change between them.
     */
    public DoodleState previousState;
    /**
     * Page requested by the last switchBoard; message 1 promotes it to currentPageId to retry a
     * refused switch.
     */
    public String pendingPageId = "#DEFAULT";
    public StrokeController layoutController;
    
    /**
     * Runs on the main looper. Message 1 retries a page switch and message 2 pushes the current
     * board's operations into the view; other what values are ignored, and reset drops every
     * queued message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            int what = msg.what;
            if (what != 1) {
                if (what == 2) {
                    flushPendingActions();
                }
            } else {
                // Promote the page the last switchBoard recorded, then queue the board switch for
                // it again using the stored doodleId.
                String page = pendingPageId;
                currentPageId = page;
                queueSwitchPage(page);
            }
        }
    };

    /**
     * Built once, on first access, from whatever stateInfo holds at that moment; a call before
     * initDoodle assigns stateInfo builds the config with null.
     */
    public final Lazy settingConfigLazy = LazyKt.lazy(new SettingConfigFactory());

    
    public volatile ViewState stateInfo;

    /**
     * Kotlin lambda of arity zero, hence super(0), that supplies the lazy setting config from the
     * enclosing manager's stateInfo.
     */
    private final class SettingConfigFactory extends Lambda<DoodleConfig> implements Function0<DoodleConfig> {
        @Override
        public final DoodleConfig invoke() {
            return new DoodleConfig(DoodleManager.this.stateInfo);
        }

        SettingConfigFactory() {
            super(0);
        }
    }

    static {
        // Fills the one-element property array, then creates a Companion instance that is not
        // kept.
        KProperty[] kProperties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DoodleManager.class), "mSettingConfig",
                "getMSettingConfig()Lcom/edu/drariza/doodle/model/DoodleSettingConfig;");
        Reflection.property1(reference);
        kProperties[0] = reference;
        properties = kProperties;
        new Companion(null);
    }

    /**
     * The property lookup does not affect the result; the lazy value is returned directly.
     */
    public final DoodleConfig getSettingConfig() {
        Lazy lazy = settingConfigLazy;
        KProperty kProperty = properties[0];
        return (DoodleConfig) lazy.getValue();
    }

    @Override
    public DoodleView getDoodleView() {
        DoodleView doodleView2 = doodleView;
        if (doodleView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDoodleView");
        }
        return doodleView2;
    }

    @Override
    public StrokeListener getRenderer() {
        return cursorContainer;
    }

    @Override
    public DoodleSendManager getHandler() {
        DoodleSendManager doodleSendManager = sendManager;
        if (doodleSendManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSendManager");
        }
        return doodleSendManager;
    }

    @Override
    public ConcurrentHashMap<String, ConcurrentHashMap<String, LinkedList<Integer>>> getPointMap() {
        DoodleDataController doodleDataController = dataController;
        if (doodleDataController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataController");
        }
        return doodleDataController.getDoodleOperatorIds();
    }

    @Override
    public DoodleConfig getConfig() {
        return getSettingConfig();
    }

    @Override
    public void clearCanvas() {
        DoodleDrawController doodleDrawController = actionHandler;
        if (doodleDrawController != null) {
            doodleDrawController.sendRenderMessage();
        }
    }

    public final String getCurrentDoodleId() {
        return getBoardId();
    }

    /**
     * Called by initDoodle after the data controller exists. Most routing methods check
     * actionHandler for null, so before this call they silently do nothing.
     */
    public final void initControllers() {
        actionHandler = new DoodleDrawController(this);
        new DrawSession(this);
        layoutController = new StrokeController(this);
    }

    /**
     * Runs on the main thread through message 2 and does nothing when the current board is missing
     * or has no operations.
     */
    public final void flushPendingActions() {
        Collection collection;
        DoodleHandler boardData = getBoardData(getBoardId());
        if (boardData != null) {
            collection = boardData.getOperations();
        } else {
            collection = null;
        }
        if (collection != null && !collection.isEmpty()) {
            // Copies under the collection's own lock so the view receives a snapshot, not the live
            // collection that other threads may still append to.
            synchronized (collection) {
                ArrayList arrayList = new ArrayList(collection);
                DoodleView doodleView2 = doodleView;
                if (doodleView2 != null) {
                    doodleView2.setOperations(arrayList);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mDoodleView");
                }
            }
        }
    }

    /**
     * A new draw session starts from a new board's settings; the controllers stay as they are.
     */
    @Override
    public void startSession() {
        getSettingConfig().reset();
    }

    /**
     * Clears the config and all page, state and board keys first, then releases the draw
     * controller, empties the data, stops the send thread and resets strokes. Removing handler
     * messages last stops a delayed message 1 or 2 from acting on the cleared state. Throws if
     * initDoodle never created the data controller or send manager.
     */
    public void reset() {
        getSettingConfig().reset();
        previousState = null;
        currentState = null;
        currentPageId = "";
        pendingPageId = "";
        doodleId = "#DEFAULT";
        DoodleDrawController doodleDrawController = actionHandler;
        if (doodleDrawController != null) {
            doodleDrawController.release();
        }
        DoodleDataController doodleDataController = dataController;
        if (doodleDataController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataController");
        }
        doodleDataController.clear();
        DoodleSendManager doodleSendManager = sendManager;
        if (doodleSendManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSendManager");
        }
        doodleSendManager.quitSendThread();
        StrokeController strokeController = layoutController;
        if (strokeController != null) {
            strokeController.reset();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Used when a null state arrives; the switch itself runs on the executor, not on the caller's
     * thread.
     */
    public final void switchToEmpty() {
        WeakLoggerDelegate.instance.log("doodle_DoodleManager", "switchEmpty: begin");
        DoodleExecutor inst = DoodleExecutor.getInst();
        Intrinsics.checkNotNullExpressionValue(inst, "DoodleExecutor.getInst()");
        inst.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                WeakLoggerDelegate.instance.log("doodle_DoodleManager", "switchEmpty: execute");
                // switchPage first makes "__emptyId" the current page, so the forced-free
                // switchBoard on the next line passes its current-page check.
                switchPage("__emptyId");
                switchBoard("__emptyId", "__emptyBoardId", false);
            }
        });
    }

    @Override
    public void onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkParameterIsNotNull(motionEvent, "motionEvent");
        DoodleDrawController doodleDrawController = actionHandler;
        if (doodleDrawController != null) {
            doodleDrawController.dispatchMotionEvent(motionEvent);
        }
    }

    /**
     * Order matters: inflater is stored before createIdentityContainer, which reads the field, and
     * the data controller exists before initControllers and initSendManager. A null viewState
     * counts as unlocked, so no cursor container is made. A null viewFactory means no identity
     * container. The surface always starts non-editable.
     */
    public final void initDoodle(OwnerInfo ownerInfo, ViewActionListener viewActionListener, DiffListener diffListener, LoadCallback loadCallback, DoodleDispatcher doodleDispatcher, ViewFactory viewFactory, ViewState viewState) {
        Intrinsics.checkParameterIsNotNull(ownerInfo, "infoConfig");
        Intrinsics.checkParameterIsNotNull(viewActionListener, "inflate");
        Intrinsics.checkParameterIsNotNull(diffListener, "supply");
        Intrinsics.checkParameterIsNotNull(doodleDispatcher, "actionController");
        this.infoConfig = ownerInfo;
        this.inflater = viewActionListener;
        this.stateInfo = viewState;
        boolean z = false;
        if (viewState != null) {
            z = viewState.getLocked();
        }
        createDoodleView(viewActionListener);
        createIdentityContainer(ownerInfo.getOwner(), viewFactory);
        if (AppHolder.DoodleEnv.getInstance().isEnabled() && z) {
            addCursorContainer(ownerInfo.getOwner());
        }
        setActionController(doodleDispatcher);
        initDataController(ownerInfo.getOwner(), diffListener);
        initControllers();
        initSendManager(ownerInfo, loadCallback);
        setEditable(false);
    }

    @Override
    public String getOwnerId() {
        String str = currentPageId;
        return str != null ? str : "";
    }

    /**
     * Queues a board switch only when the page differs from pendingPageId. With pending "p1",
     * switchPage("p2") queues a task, but switchPage("p1") only updates currentPageId.
     */
    public final void switchPage(String str) {
        currentPageId = str;
        if (true ^ Intrinsics.areEqual(currentPageId, pendingPageId)) {
            queueSwitchPage(str);
        }
    }

    /**
     * The task captures doodleId now and runs on the executor, so a later switchBoard that changes
     * doodleId does not affect an already queued task.
     */
    private void queueSwitchPage(String str) {
        String str2 = doodleId;
        if (str2 != null && str2.length() != 0) {
            DoodleExecutor inst = DoodleExecutor.getInst();
            Intrinsics.checkNotNullExpressionValue(inst, "DoodleExecutor.getInst()");
            inst.getExecutor().execute(new SwitchPageTask(str2, this, str));
        }
    }

    /**
     * Removes the board's data, then has the draw controller recount packets; throws before
     * initDataController.
     */
    public final void clearBoard(String str) {
        DoodleDataController doodleDataController = dataController;
        if (doodleDataController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataController");
        }
        doodleDataController.removeBoard(str);
        DoodleDrawController doodleDrawController = actionHandler;
        if (doodleDrawController != null) {
            doodleDrawController.countPackets();
        }
    }

    @Override
    public String getBoardId() {
        String str;
        DoodleDrawController doodleDrawController = actionHandler;
        if (!(doodleDrawController == null || (str = doodleDrawController.getCurrentBoardId()) == null)) {
            return str;
        }
        return "#DEFAULT";
    }

    @Override
    public void drawItems(List<? extends BaseAction> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        DoodleDrawController doodleDrawController = actionHandler;
        if (doodleDrawController != null) {
            doodleDrawController.addScheduleActions(list);
        }
    }

    @Override
    public DoodleHandler getBoardData(String str) {
        DoodleDrawController doodleDrawController = actionHandler;
        if (doodleDrawController != null) {
            return doodleDrawController.getBoardById(str);
        }
        return null;
    }

    /**
     * Stores the flag in the config and forwards it to the dispatcher, which may still be null
     * during early setup.
     */
    public void setEditable(boolean z) {
        getSettingConfig().setEditable(z);
        DoodleDispatcher doodleDispatcher = actionController;
        if (doodleDispatcher != null) {
            doodleDispatcher.dispatchToggle(z);
        }
        setReadOnly(false);
    }

    @Override
    public ToolEventListener getStrokeCursor() {
        return identityContainer;
    }

    @Override
    public void setReadOnly(boolean z) {
    }

    /**
     * Nothing of the manager changes while a local stroke is drawn; the view keeps the flag.
     */
    @Override
    public void setDrawingLocal(boolean z) {
    }

    /**
     * No effect when no identity container was created.
     */
    public void setIdentityEnabled(boolean z) {
        DoodleIdentityContainer doodleIdentityContainer = identityContainer;
        if (doodleIdentityContainer != null) {
            doodleIdentityContainer.setEnable(z);
        }
    }

    /**
     * Null input or a cleared canDraw drops the packet silently; otherwise it throws if initDoodle
     * has not set the data controller and owner info.
     */
    public void handleRawPacket(byte[] bArr) {
        if (bArr != null && canDraw) {
            DoodleDataController doodleDataController = dataController;
            if (doodleDataController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataController");
            }
            OwnerInfo ownerInfo = infoConfig;
            if (ownerInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInfoConfig");
            }
            doodleDataController.handlePacketList(ownerInfo.getOwner(), bArr);
        }
    }

    /**
     * Also dropped silently when the stroke controller does not exist yet.
     */
    public void handleStrokePacket(byte[] bArr) {
        if (bArr != null && canDraw) {
            StrokeController strokeController = layoutController;
            if (strokeController != null) {
                OwnerInfo ownerInfo = infoConfig;
                if (ownerInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInfoConfig");
                }
                strokeController.handlePacket(ownerInfo.getOwner(), bArr);
            }
        }
    }

    /**
     * Decodes and applies the new layout only when it is non-null and differs from the old one; a
     * null new layout leaves the view as it is. Decode errors are rethrown unchecked through
     * sneakyThrow.
     */
    public final void applyLayout(ByteString byteString, ByteString byteString2) {
        try {
            if (byteString2 != null) {
                if (!Intrinsics.areEqual(byteString2, byteString)) {
                    Object decode = DynamicLayout.ADAPTER.decode(byteString2);
                    DoodleView doodleView2 = doodleView;
                    if (doodleView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDoodleView");
                    }
                    doodleView2.updateBoardLayout((DynamicLayout) decode);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Unlike applyLayout, a null new layout is replaced by the factory's default layout, so an old
     * layout of X with a new layout of null installs the default transform, and so does null
     * followed by null. Equal non-null layouts do nothing.
     */
    public final void applyLayoutTransform(ByteString byteString, ByteString byteString2) {
        try {
            DynamicLayout dynamicLayout2;
            if (byteString2 == null || !Intrinsics.areEqual(byteString2, byteString)) {
                if (byteString2 == null) {
                    dynamicLayout2 = DynamicLayoutFactory.instance.createDefaultLayout();
                } else {
                    Object decode = DynamicLayout.ADAPTER.decode(byteString2);
                    Intrinsics.checkNotNullExpressionValue(decode, "DynamicLayout.ADAPTER.decode(curLayout)");
                    dynamicLayout2 = (DynamicLayout) decode;
                }
                DynamicLayout dynamicLayout3 = dynamicLayout2;
                // A layout with neither scale nor offset leaves the current canvas transform
                // untouched.
                if (dynamicLayout3.scale != null || dynamicLayout3.offset != null) {
                    DoodleView doodleView2 = doodleView;
                    if (doodleView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDoodleView");
                    }

                    // Scales and moves the canvas by the layout's pixel scale and offsets.
                    final class DrawTransform extends Lambda<Unit> implements Function1<Canvas, Unit> {
                        private final DynamicLayout layout;

                        DrawTransform(DynamicLayout layout) {
                            super(1);
                            this.layout = layout;
                        }

                        @Override
                        public Unit invoke(Canvas canvas) {
                            Intrinsics.checkParameterIsNotNull(canvas, "it");
                            DynamicScale scale = layout.scale;
                            // The same pixel scale is used for x and y, so the canvas keeps its
                            // aspect ratio.
                            float pixelScale = DynamicLayoutFactory.instance.toScale(scale != null ? scale.pixel_scale : null);
                            canvas.scale(pixelScale, pixelScale);
                            DynamicOffset offset = layout.offset;
                            Integer xOffset = offset != null ? offset.x_offset : null;
                            DynamicOffset offset2 = layout.offset;
                            Integer yOffset = offset2 != null ? offset2.y_offset : null;
                            DoodleView view = getDoodleView();
                            DynamicScale scale2 = layout.scale;
                            Float pixelScaleValue;
                            float viewScale;
                            // With no pixel scale in the layout, 10000 is passed to computeOffset
                            // as the scale value.
                            if (scale2 != null && (pixelScaleValue = scale2.pixel_scale) != null) {
                                viewScale = pixelScaleValue;
                            } else {
                                viewScale = 10000.0F;
                            }
                            RealOffset realOffset = DynamicLayoutFactory.instance.computeOffset(xOffset, yOffset, view, viewScale);
                            canvas.translate(realOffset.getHeight(), realOffset.getWidth());
                            return Unit.INSTANCE;
                        }
                    }

                    doodleView2.setCanvasTransferAction(new DrawTransform(dynamicLayout3));
                    // Direct rendering redraws the view at once and returns. Otherwise message 2
                    // pushes the board's operations to the view on the main thread.
                    if (getConfig().isDirectRender()) {
                        DoodleView doodleView3 = doodleView;
                        if (doodleView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mDoodleView");
                        }
                        doodleView3.postRedraw();
                        return;
                    }
                    Handler handler2 = handler;
                    handler2.sendMessage(Message.obtain(handler2, 2));
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The view gets the application context and this manager, then is handed to the listener
     * through onShow.
     */
    public final void createDoodleView(ViewActionListener viewActionListener) {
        DoodleView doodleView2 = new DoodleView(AppHolder.DoodleEnv.getInstance().getContext(), this);
        doodleView = doodleView2;
        viewActionListener.onShow(doodleView2);
    }

    /**
     * Only created when a factory is supplied; it reaches the listener through onHide and needs
     * the inflater field already set.
     */
    public final void createIdentityContainer(String str, ViewFactory viewFactory) {
        if (viewFactory != null) {
            DoodleIdentityContainer doodleIdentityContainer = new DoodleIdentityContainer(AppHolder.DoodleEnv.getInstance().getContext(), str, viewFactory);
            identityContainer = doodleIdentityContainer;
            ViewActionListener viewActionListener = inflater;
            if (viewActionListener != null) {
                viewActionListener.onHide(doodleIdentityContainer);
            }
        }
    }

    /**
     * The container is given this manager and reaches the listener through onFocus.
     */
    public final void addCursorContainer(String str) {
        DoodleCursorContainer doodleCursorContainer = new DoodleCursorContainer(AppHolder.DoodleEnv.getInstance().getContext(), str, this);
        cursorContainer = doodleCursorContainer;
        ViewActionListener viewActionListener = inflater;
        if (viewActionListener != null) {
            viewActionListener.onFocus(doodleCursorContainer);
        }
    }

    /**
     * The dispatcher receives this manager's config before the field points at it.
     */
    public final void setActionController(DoodleDispatcher doodleDispatcher) {
        doodleDispatcher.sendConfig(this);
        actionController = doodleDispatcher;
    }

    /**
     * The owner id and the diff listener used as packet supply are bound before the controller is
     * published in the field.
     */
    public final void initDataController(String str, DiffListener diffListener) {
        DoodleDataController doodleDataController = new DoodleDataController(this, str);
        doodleDataController.setPacketSupply(diffListener);
        dataController = doodleDataController;
    }

    /**
     * Binds owner info and the load callback, which may be null, before storing the manager.
     */
    public final void initSendManager(OwnerInfo ownerInfo, LoadCallback loadCallback) {
        DoodleSendManager doodleSendManager = new DoodleSendManager(this);
        doodleSendManager.bindDoodleInfo(ownerInfo, loadCallback);
        sendManager = doodleSendManager;
    }

    @Override
    public void setOwner(String str) {
        Intrinsics.checkParameterIsNotNull(str, "currentBoardId");
        DoodleDrawController doodleDrawController = actionHandler;
        if (doodleDrawController != null) {
            doodleDrawController.checkPacketCountLimit(str);
        }
    }

    @Override
    public void sendItems(final List<? extends BaseAction> list) {
        Intrinsics.checkParameterIsNotNull(list, "actions");
        if (!list.isEmpty()) {
            DoodleExecutor inst = DoodleExecutor.getInst();
            Intrinsics.checkNotNullExpressionValue(inst, "DoodleExecutor.getInst()");
            inst.getExecutor().execute(new Runnable() {
                @Override
                public final void run() {
                    StringBuilder builder = new StringBuilder();
                    for (BaseAction action : list) {
                        if (action instanceof StrokeAction) {
                            List<StrokeAction.TracePoint> points = ((StrokeAction) action).getPoints();
                            builder.append("lineAction points ");
                            for (StrokeAction.TracePoint point : points) {
                                builder.append(point.toString());
                            }
                            builder.append("\n");
                        }
                    }
                    WeakLoggerDelegate.instance.log("doodle_DoodleManager",
                            "onReceiveLocalAction: size=" + list.size() + ", ready to draw " + builder.toString());
                    DoodleDrawController doodleDrawController = actionHandler;
                    if (doodleDrawController != null) {
                        doodleDrawController.dispatchCurrentBoardActions(list);
                    }
                }
            });
        }
    }

    @Override
    public int countPages(String str, boolean z) {
        Intrinsics.checkParameterIsNotNull(str, "doodleId");
        DoodleDataController doodleDataController = dataController;
        if (doodleDataController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataController");
        }
        return doodleDataController.allocatePacketId(str, z);
    }

    @Override
    public void onAction(ActionType actionType, boolean z) {
        Intrinsics.checkParameterIsNotNull(actionType, "actionType");
        DoodleDispatcher doodleDispatcher = actionController;
        if (doodleDispatcher != null) {
            doodleDispatcher.dispatchAction(actionType, z);
        }
    }

    @Override
    public void onSizeChanged(int i, int i2) {
        getSettingConfig().setSize(i, i2);
        DoodleDrawController doodleDrawController = actionHandler;
        if (doodleDrawController != null) {
            doodleDrawController.updateOffset(i, i2);
        }
    }

    @Override
    public void syncItems(String str, List<? extends BaseAction> list, boolean z, boolean z2, boolean z3) {
        Intrinsics.checkParameterIsNotNull(str, "doodleId");
        Intrinsics.checkParameterIsNotNull(list, "actions");
        DoodleDrawController doodleDrawController = actionHandler;
        if (doodleDrawController != null) {
            doodleDrawController.dispatchActions(str, list, z, z2, z3);
        }
    }

    /**
     * The page switch runs synchronously for every state, duplicates included. The dedupe then
     * compares content and pageLayout. After a null state lastStateKey is "", so a second null
     * state returns early, while the first null state after startup passes because lastStateKey
     * starts null. Non-null states are applied on the executor.
     */
    public void onStateReceive(final DoodleState state, final ConfirmCallback callback) {
        String stateId = "";
        String pageId;
        if (state == null) {
            pageId = "";
        } else {
            pageId = state.pageId;
        }
        if (!(pageId == null || pageId.length() == 0)) {
            Intrinsics.checkNotNullExpressionValue(pageId, "pageId");
            switchPage(pageId);
        }
        if (state != null) {
            stateId = state.content;
        }
        if (Intrinsics.areEqual(stateId, lastStateKey) && isLayoutUnchanged(state)) {
            return;
        }
        WeakLoggerDelegate.instance.log("doodle_DoodleManager", "onStateReceive new state process: " + stateId);
        lastStateKey = stateId;
        lastLayoutKey = state != null ? state.pageLayout : null;
        // A null state empties the surface, cancels the callback and shifts the states so the next
        // state is compared against none.
        if (state == null) {
            switchToEmpty();
            if (callback != null) {
                callback.onCancel();
            }
            previousState = currentState;
            currentState = null;
            return;
        }
        WeakLoggerDelegate.instance.log("doodle_DoodleManager", "onStateReceive: state=" + state.content);
        DoodleExecutor inst = DoodleExecutor.getInst();
        Intrinsics.checkNotNullExpressionValue(inst, "DoodleExecutor.getInst()");
        inst.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                int status = state.type;
                // Status 1 and 3 stop drawing; other states are applied.
                if (status != 3 && status != 1) {
                    // Type 2 reopens drawing; any type other than 1, 2 or 3 leaves canDraw as it
                    // was.
                    if (status == 2) {
                        canDraw = true;
                    }
                    DoodleState lastState = currentState;
                    // A board switch happens only when there was no current state or the board id
                    // changed; same-board states go straight to the state shift below.
                    if (lastState == null || !Intrinsics.areEqual(lastState.boardId, state.boardId)) {
                        String newPageId = state.pageId;
                        Intrinsics.checkNotNullExpressionValue(newPageId, "state.pageId");
                        String boardId = state.boardId;
                        Intrinsics.checkNotNullExpressionValue(boardId, "state.boardId");
                        switchBoard(newPageId, boardId, false);
                        DoodleDataController doodleDataController = dataController;
                        if (doodleDataController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mDataController");
                        }
                        String currentBoardId = state.boardId;
                        Map<String, Integer> operatorCurrentPacket = state.operatorCurrentPacket;
                        Intrinsics.checkNotNullExpressionValue(operatorCurrentPacket, "state.operatorCurrentPacket");
                        // Seeds the data controller with each operator's current packet number for
                        // the new board.
                        doodleDataController.setOperatorMaxIds(currentBoardId, operatorCurrentPacket);
                        // switchBoard refused a page that is not current, so the switch is retried
                        // on the main thread 200 ms later through message 1, which makes the page
                        // switchBoard recorded current and queues the board switch again.
                        if (!Intrinsics.areEqual(currentPageId, state.pageId)) {
                            Handler handler2 = handler;
                            handler2.sendMessageDelayed(Message.obtain(handler2, 1), 200L);
                        }
                    }
                    // The shift happens before sendAction so the data controller receives the old
                    // and new state as a pair.
                    previousState = currentState;
                    currentState = state;
                    DoodleDataController doodleDataController2 = dataController;
                    if (doodleDataController2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDataController");
                    }
                    doodleDataController2.sendAction(previousState, currentState, callback);
                    DoodleState previous = previousState;
                    ByteString oldLayout = previous != null ? previous.layout : null;
                    DoodleState current = currentState;
                    // The layout field goes through applyLayout and pageLayout through
                    // applyLayoutTransform; each compares the previous state's value with the
                    // current one.
                    applyLayout(oldLayout, current != null ? current.layout : null);
                    DoodleState previous2 = previousState;
                    ByteString oldDynamicLayout = previous2 != null ? previous2.pageLayout : null;
                    DoodleState current2 = currentState;
                    applyLayoutTransform(oldDynamicLayout, current2 != null ? current2.pageLayout : null);
                    return;
                }
                // For types 1 and 3 the stored states are not updated and the callback is only
                // cancelled.
                canDraw = false;
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    /**
     * A null state counts as unchanged, which lets the duplicate check in onStateReceive rest on
     * content alone.
     */
    public final boolean isLayoutUnchanged(DoodleState state) {
        if (state == null) {
            return true;
        }
        return Intrinsics.areEqual(state.pageLayout, lastLayoutKey);
    }

    @Override
    public int getOperatorPacketIndex(String str, Integer num) {
        DoodleDataController doodleDataController = dataController;
        if (doodleDataController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataController");
        }
        return doodleDataController.updateMaxPacketId(str, num);
    }

    @Override
    public void appendPageActions(String str, String str2, ArrayList<BaseOperation> arrayList) {
        if (!((str == null || str.length() == 0) || (str2 == null || str2.length() == 0) || arrayList == null || arrayList.isEmpty()) && (actionHandler != null)) {
            DoodleDrawController doodleDrawController = actionHandler;
            DoodleHandler orCreateBoard = doodleDrawController != null ? doodleDrawController.getOrCreateBoard(str, str2) : null;
            if (orCreateBoard != null) {
                orCreateBoard.addOperations(arrayList);
            }
        }
    }

    @Override
    public void updateCopyRange(String str, String str2, Map<String, Integer> map) {
        Intrinsics.checkParameterIsNotNull(map, "copyRange");
        DoodleDataController doodleDataController = dataController;
        if (doodleDataController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataController");
        }
        doodleDataController.copyOperatorPackets(str, str2, map);
    }

    @Override
    public void onPacketList(final String str, String str2, final ArrayList<DoodleEvent> arrayList, final boolean z, final boolean z2, final ConfirmCallback confirmCallback) {
        Intrinsics.checkParameterIsNotNull(str, "boardId");
        Intrinsics.checkParameterIsNotNull(str2, "pageId");
        if (z2) {
            clearBoard(str);
            switchBoard(str2, str, true);
        }
        DoodleExecutor inst = DoodleExecutor.getInst();
        Intrinsics.checkNotNullExpressionValue(inst, "DoodleExecutor.getInst()");
        inst.getExecutor().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    if (!(arrayList == null || arrayList.isEmpty()) || z2) {
                        DoodleDataController doodleDataController = dataController;
                        if (arrayList == null || arrayList.isEmpty()) {
                            if (doodleDataController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mDataController");
                            }
                            doodleDataController.updateDoodle(str, arrayList, false, z, z2);
                        } else {
                            DoodleEvent packet = CollectionsKt.firstOrNull(arrayList);
                            if (packet != null) {
                                String boardId = packet.getBoardId();
                                if (boardId != null) {
                                    if (doodleDataController == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mDataController");
                                    }
                                    doodleDataController.updateDoodle(boardId, arrayList, false, z, z2);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    WeakLoggerDelegate.instance.monitorErrorEvent("handle_packet_list_fail", e, null);
                } finally {
                    if (confirmCallback != null) {
                        confirmCallback.onCancel();
                    }
                }
            }
        });
    }

    /**
     * doodleId and pendingPageId are recorded before the check, so a refused switch can still be
     * retried by message 1. A switch to the board already current does nothing more. Example: with
     * board "b1" current, switchBoard(p, "b2", false) with p current sends b1's last action,
     * switches the draw controller, clears identity views and flags the view.
     */
    public final void switchBoard(String str, String str2, boolean z) {
        doodleId = str2;
        pendingPageId = str;
        if (!Intrinsics.areEqual(str, currentPageId) && !z) {
            WeakLoggerDelegate.instance.log("doodle_DoodleManager", "switchBoard: error, current page not render");
            return;
        }
        if (!Intrinsics.areEqual(getCurrentDoodleId(), str2)) {
            WeakLoggerDelegate weakLoggerDelegate = WeakLoggerDelegate.instance;
            weakLoggerDelegate.log("doodle_DoodleManager", "switchBoard: success, oldDoodleId=" + getCurrentDoodleId() + ", newDoodleId=" + str2 + ", pageId=" + str);
            DoodleSendManager doodleSendManager = sendManager;
            if (doodleSendManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSendManager");
            }
            doodleSendManager.sendLastBoardAction(getCurrentDoodleId());
            DoodleDrawController doodleDrawController = actionHandler;
            if (doodleDrawController != null) {
                doodleDrawController.switchBoard(str, str2);
            }
            DoodleIdentityContainer doodleIdentityContainer = identityContainer;
            if (doodleIdentityContainer != null) {
                doodleIdentityContainer.clearIdentityViews();
            }
            DoodleView doodleView2 = doodleView;
            if (doodleView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDoodleView");
            }
            doodleView2.setSwitchBoardFlag(true);
        }
    }

    // Rethrows checked exceptions from the proto decoder without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Immutable pair of floats. Equality uses Float.compare, so NaN equals NaN and 0.0 differs
     * from -0.0.
     */
    public static final class RealOffset {
        public final float height;

        @Override
        public int hashCode() {
            // Combines both fields with the usual 31 multiplier, consistent with equals.
            return (Float.hashCode(this.height) * 31) + Float.hashCode(this.width);
        }

        @Override
        public String toString() {
            return "RealOffset(height=" + this.height + ", width=" + this.width + ")";
        }

        public RealOffset(float f, float f2) {
            this.height = f;
            this.width = f2;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof RealOffset) {
                    RealOffset realOffset = (RealOffset) obj;
                    if (Float.compare(this.height, realOffset.height) != 0 || Float.compare(this.width, realOffset.width) != 0) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        public final float getHeight() {
            return this.height;
        }

        public final float getWidth() {
            return this.width;
        }

        public final float width;
    }

    /**
     * Holds no members; the static block creates an instance and does not keep it.
     */
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
