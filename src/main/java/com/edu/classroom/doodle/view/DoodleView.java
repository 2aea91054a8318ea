/*
 * An ImageView that shows a drawing board in one of two ways, chosen by the bridge config's
 * useSystemDraw: either from two offscreen ARGB_4444 bitmaps that swap between front and back, or
 * by drawing the current operation list straight onto the view's canvas. onSizeChanged and
 * updateBoardLayout post a resize message to a main-looper handler. resizeBoardView then takes the
 * size from the parent container and the optional layout scale, and on a real change rebuilds
 * buffers and tells the bridge and each draw target. Touches reach the bridge only for pointer id
 * 0, and the result is kept in drawingLocal. In direct mode, onDraw sets selfDrawing around the
 * shape pass and then notifies waiters on drawLock.
 */
package com.edu.classroom.doodle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import edu.drariza.board.DynamicLayout;

import java.util.List;

import app.doodle.bridge.DrawBridge;
import app.board.convert.WeakLoggerDelegate;
import app.board.operation.BaseOperation;
import app.board.operation.DrawOperation;
import app.board.text.BaseShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DoodleView extends ImageView {
    /**
     * Message codes for the main-thread handler: REDRAW shows displayBitmap, RESIZE runs
     * resizeBoardView.
     */
    private static final int BOARD_MSG_REDRAW = 1;
    private static final int BOARD_MSG_RESIZE = 2;
    private static final String TAG = "doodle_DoodleView";
    /**
     * True while the first pointer is in a DOWN or MOVE that was forwarded to the bridge;
     * onTouchEvent copies it to the bridge after each event it handles.
     */
    public boolean drawingLocal;
    public Canvas firstCanvas;
    public boolean hasSendHardMode;
    /**
     * Volatile because other threads read it through isSelfDrawing while onDraw sets it around the
     * shape pass.
     */
    public volatile boolean selfDrawing;
    @NotNull
    public Object drawLock;
    public final DrawBridge drawBridge;
    @Nullable
    public Canvas activeCanvas;
    public Bitmap displayBitmap;
    /**
     * Both sizes start at -1, meaning no size yet, so the first real size always counts as a
     * change in resizeBoardView and scheduleResize.
     */
    public int boardHeight;
    public int boardWidth;
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;
    public Canvas secondCanvas;
    public boolean switchBoardFlag;
    public final Handler handler;
    /**
     * When true, onDraw draws previews only and leaves selfDrawing and drawLock alone.
     */
    public volatile boolean handlingCtrlOp;
    public List<? extends BaseOperation> operations;
    public Function1<? super Canvas, Unit> canvasTransferAction;
    public DynamicLayout boardLayout;

    public DoodleView(@NotNull Context context, @NotNull DrawBridge drawBridge) {
        super(context);
        this.drawBridge = drawBridge;
        this.boardWidth = -1;
        this.boardHeight = -1;
        this.drawLock = new Object();
        this.canvasTransferAction = EmptyCanvasAction.accept;
        // Bound to the main looper, so messages sent from any thread run setImageBitmap,
        // invalidate and layout changes on the UI thread.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void dispatchMessage(@NotNull Message msg) {
                // Default dispatch runs first, then the message codes are handled here.
                super.dispatchMessage(msg);
                int what = msg.what;
                if (what == BOARD_MSG_REDRAW) {
                    DoodleView.this.setImageBitmap(DoodleView.this.displayBitmap);
                    DoodleView.this.invalidate();
                } else if (what == BOARD_MSG_RESIZE) {
                    DoodleView.this.resizeBoardView();
                }
            }
        };
        WeakLoggerDelegate.instance.log(TAG, "DoodleView init");
        if (this.boardWidth > 0 && this.boardHeight > 0) {
            this.drawBridge.onSizeChanged(this.boardWidth, this.boardHeight);
        }
        setBackgroundColor(this.drawBridge.getConfig().getBackgroundColor());
    }

    static {
        new Companion(null);
    }

    public final void resizeBoardView() {
        int pad_width;
        int pad_height;
        // A parent that is not a ViewGroup is treated as absent, which keeps the current board
        // size and so changes nothing.
        ViewParent parent = getParent();
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        ViewGroup padContainer = (ViewGroup) parent;
        if (padContainer != null) {
            pad_width = padContainer.getWidth();
            pad_height = padContainer.getHeight();
            DynamicLayout dynamicLayout = this.boardLayout;
            if (dynamicLayout != null) {
                Float width_scale = dynamicLayout.scale.width_scale;
                // Example: a parent of 1000x800 with scales 0.5 and 1.0 gives a board of 500x800.
                pad_width = (int) (width_scale.floatValue() * ((float) pad_width));
                Float height_scale = dynamicLayout.scale.height_scale;
                pad_height = (int) (height_scale.floatValue() * ((float) pad_height));
                // offsets are given in ten-thousandths of the scaled size
                float offset_x = -(dynamicLayout.offset.x_offset.intValue() / 10000.0f) * ((float) pad_width);
                float offset_y = -(dynamicLayout.offset.y_offset.intValue() / 10000.0f) * ((float) pad_height);
                WeakLoggerDelegate.instance.log(TAG, "resizeBoardView width=" + pad_width + ", height=" + pad_height + ", offsetX=" + offset_x + ", offsetY=" + offset_y);
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.width = pad_width;
                layoutParams.height = pad_height;
                // Setting new layout params leads to onSizeChanged again, and scheduleResize skips
                // it when the new size equals the board size stored below.
                setLayoutParams(layoutParams);
                // Example: width 500 and x_offset 2500 give -(0.25 × 500) = -125, which shifts the
                // view 125 px left.
                setTranslationX(offset_x);
                setTranslationY(offset_y);
            }
        } else {
            pad_width = this.boardWidth;
            pad_height = this.boardHeight;
        }
        // Buffers and targets are rebuilt only on a real change; with a parent but no layout, the
        // parent's raw size is used.
        if (this.boardWidth != pad_width || this.boardHeight != pad_height) {
            this.boardWidth = pad_width;
            this.boardHeight = pad_height;
            updateResourceBitmaps();
        }
    }

    /**
     * Does anything only in system-draw mode; it makes two buffers of the board size and makes the
     * first one front.
     */
    public final void createBitmaps() {
        if (this.drawBridge.getConfig().useSystemDraw()) {
            try {
                Bitmap first = Bitmap.createBitmap(this.boardWidth, this.boardHeight, Bitmap.Config.ARGB_4444);
                this.firstCanvas = new Canvas(first);
                this.firstBitmap = first;
                Bitmap second = Bitmap.createBitmap(this.boardWidth, this.boardHeight, Bitmap.Config.ARGB_4444);
                this.secondCanvas = new Canvas(second);
                this.secondBitmap = second;
                this.displayBitmap = this.firstBitmap;
                this.activeCanvas = this.firstCanvas;
            } catch (OutOfMemoryError e) {
                // Recorded before any retry, so the monitor event shows the state at the moment of
                // failure.
                String hardware_accelerate = isHardwareAccelerated() ? "yes" : "no";
                if (isHardwareAccelerated()) {
                    // On hardware-accelerated views there is no retry; the fields keep whatever
                    // was assigned before the error.
                    this.drawBridge.getConfig().setHardwareMode(false);
                } else {
                    // drop the old buffers and retry once after a collection
                    this.firstBitmap = null;
                    this.firstCanvas = null;
                    this.secondCanvas = null;
                    this.secondBitmap = null;
                    Runtime.getRuntime().gc();
                    // The retry is not guarded, so a second OutOfMemoryError leaves the method
                    // without the monitor event below.
                    Bitmap first2 = Bitmap.createBitmap(this.boardWidth, this.boardHeight, Bitmap.Config.ARGB_4444);
                    this.firstCanvas = new Canvas(first2);
                    this.firstBitmap = first2;
                    Bitmap second2 = Bitmap.createBitmap(this.boardWidth, this.boardHeight, Bitmap.Config.ARGB_4444);
                    this.secondCanvas = new Canvas(second2);
                    this.secondBitmap = second2;
                    this.displayBitmap = this.firstBitmap;
                    this.activeCanvas = this.firstCanvas;
                }
                // Both branches end by reporting the first error with the acceleration state.
                Bundle monitorExtra = new Bundle();
                monitorExtra.putString("hardware_accelerate", hardware_accelerate);
                WeakLoggerDelegate.instance.monitorErrorEvent("doodle_view_oom", e, monitorExtra);
            }
        }
    }

    public final void updateResourceBitmaps() {
        if (this.boardWidth <= 0 || this.boardHeight <= 0) {
            // A non-positive size turns off hardware mode in the config before buffers are
            // created.
            this.drawBridge.getConfig().setHardwareMode(false);
        }
        createBitmaps();
        // Order: buffers, then the bridge, then every DrawOperation target gets the same size;
        // other operation types are skipped.
        this.drawBridge.onSizeChanged(this.boardWidth, this.boardHeight);
        List<? extends BaseOperation> ops = this.operations;
        if (ops != null) {
            for (BaseOperation operation : ops) {
                if (operation instanceof DrawOperation) {
                    ((DrawOperation) operation).getTarget().onSizeChanged(this.boardWidth, this.boardHeight);
                }
            }
        }
    }

    public final boolean isSelfDrawing() {
        return this.selfDrawing;
    }

    // swaps the front and back buffers and shows the new front one on the main thread
    public final void swapBuffers() {
        if (this.activeCanvas == this.firstCanvas) {
            this.displayBitmap = this.secondBitmap;
            this.activeCanvas = this.secondCanvas;
        } else {
            this.displayBitmap = this.firstBitmap;
            this.activeCanvas = this.firstCanvas;
        }
        // Only the fields swap here; the ImageView reads displayBitmap when the message is
        // handled, so it shows whatever is front at that time.
        this.handler.obtainMessage(BOARD_MSG_REDRAW).sendToTarget();
    }

    @Nullable
    public final Canvas getBackCanvas() {
        // The back canvas is whichever of the pair is not active.
        return this.activeCanvas == this.firstCanvas ? this.secondCanvas : this.firstCanvas;
    }

    @Nullable
    public final Canvas getDrawCanvas() {
        return this.activeCanvas;
    }

    @NotNull
    public final Object getDrawLock() {
        return this.drawLock;
    }

    public final boolean getHasSendHardMode() {
        return this.hasSendHardMode;
    }

    public final boolean getSwitchBoardFlag() {
        return this.switchBoardFlag;
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        // Reported once per view until setHasSendHardMode clears the flag.
        if (!canvas.isHardwareAccelerated() && !this.hasSendHardMode) {
            this.hasSendHardMode = true;
            WeakLoggerDelegate.instance.monitorErrorEvent("canvas_disable_hard_mode", null, null);
        }
        // Runs before any board content; the default action does nothing.
        this.canvasTransferAction.invoke(canvas);
        if (this.drawBridge.getConfig().useSystemDraw()) {
            // In system-draw mode the ImageView draws displayBitmap, and the operation list is not
            // drawn here.
            super.onDraw(canvas);
            return;
        }
        int count;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Draws the shapes into a separate layer bounded by the board size; older APIs use the
            // overload that takes flags.
            count = canvas.saveLayer(0.0f, 0.0f, (float) this.boardWidth, (float) this.boardHeight, null);
        } else {
            count = canvas.saveLayer(0.0f, 0.0f, (float) this.boardWidth, (float) this.boardHeight, null, 31);
        }
        List<? extends BaseOperation> ops = this.operations;
        if (ops != null) {
            // During control operations only previews are drawn, so threads waiting on drawLock
            // are not woken on this path.
            if (this.handlingCtrlOp) {
                for (BaseOperation operation : ops) {
                    if (operation != null && operation instanceof DrawOperation) {
                        ((DrawOperation) operation).getTarget().drawPreview(canvas);
                    }
                }
            } else {
                this.selfDrawing = true;
                for (BaseOperation operation : ops) {
                    if (operation != null && operation instanceof DrawOperation) {
                        DrawOperation drawOperation = (DrawOperation) operation;
                        drawOperation.getTarget().draw(canvas);
                        BaseShape shape = drawOperation.getTarget();
                        BaseShape baseShape = drawOperation.getTarget();
                        // After drawing, each shape's previewing flag is set to its isDrawable
                        // value.
                        shape.setPreviewing(baseShape.isDrawable());
                    }
                }
                this.selfDrawing = false;
                // wake up threads waiting for the self drawing pass to finish
                synchronized (this.drawLock) {
                    try {
                        // The field is read twice; if setDrawLock swaps it between the reads,
                        // notifyAll hits a monitor that is not held, and this catch swallows that.
                        this.drawLock.notifyAll();
                    } catch (IllegalMonitorStateException e) {
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
        // saveLayer returns the save count from before the layer, so restoring to it puts the
        // layer back onto the canvas.
        if (count >= 1) {
            canvas.restoreToCount(count);
        }
    }

    public final void scheduleResize(int width, int height) {
        // Posts only when the size differs from the board; any pending resize is removed first, so
        // a burst of changes turns into one. The handler reads the parent's size, not w and h.
        if (width != this.boardWidth || height != this.boardHeight) {
            this.handler.removeMessages(BOARD_MSG_RESIZE);
            this.handler.sendEmptyMessage(BOARD_MSG_RESIZE);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        WeakLoggerDelegate.instance.log(TAG, "onSizeChanged newWidth=" + w + ", newHeight=" + h + ", oldWidth=" + oldw + ", oldHeight=" + oldh);
        scheduleResize(w, h);
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        // Trace: isSendLocked() false makes lockLocalDraw true.
        boolean lockLocalDraw = !this.drawBridge.getConfig().isSendLocked();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new gesture clears the flag, so a board switch cancels only the gesture in which
            // it was set.
            this.switchBoardFlag = false;
        }
        boolean switchWhenDrawLocal = this.drawingLocal && this.switchBoardFlag;
        boolean enableSend = true;
        // With lockLocalDraw and no local stroke, the event goes to the ImageView default; with
        // lockLocalDraw during a stroke, it reaches the bridge turned into UP.
        if (lockLocalDraw && !this.drawingLocal) {
            enableSend = false;
        }
        WeakLoggerDelegate.instance.log(TAG, "onTouch: event=" + event.getAction() + ", enableSend=" + enableSend + ", switchWhenDrawLocal=" + switchWhenDrawLocal);
        if (!enableSend || switchWhenDrawLocal) {
            this.drawBridge.setDrawingLocal(false);
            return super.onTouchEvent(event);
        }
        this.switchBoardFlag = false;
        // only the first pointer is forwarded to the bridge
        if (event.getPointerId(0) == 0) {
            if (lockLocalDraw) {
                // Changes the caller's event to UP so the bridge ends the current stroke.
                event.setAction(MotionEvent.ACTION_UP);
                this.drawingLocal = false;
            } else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                this.drawingLocal = true;
            } else {
                this.drawingLocal = false;
            }
            this.drawBridge.onTouchEvent(event);
        } else {
            // Other pointers are not forwarded and end local drawing.
            this.drawingLocal = false;
        }
        this.drawBridge.setDrawingLocal(this.drawingLocal);
        // Consumed whenever the event gets this far.
        return true;
    }

    public final void setCanvasTransferAction(@NotNull Function1<? super Canvas, Unit> actor) {
        this.canvasTransferAction = actor;
    }

    public final void setDrawLock(@NotNull Object drawLock) {
        this.drawLock = drawLock;
    }

    public final void setHandlingCtrlOp(boolean handlingCtrlOp) {
        this.handlingCtrlOp = handlingCtrlOp;
    }

    public final void setHasSendHardMode(boolean hasSendHardMode) {
        this.hasSendHardMode = hasSendHardMode;
    }

    public final void setSelfDrawing(boolean selfDrawing) {
        this.selfDrawing = selfDrawing;
    }

    public final void setSwitchBoardFlag(boolean switchBoardFlag) {
        this.switchBoardFlag = switchBoardFlag;
    }

    public final void updateBoardLayout(@Nullable DynamicLayout boardLayout) {
        // Stored only if both scale and offset are present; otherwise the call is ignored and the
        // previous layout stays.
        if ((boardLayout != null ? boardLayout.scale : null) != null && boardLayout.offset != null) {
            this.boardLayout = boardLayout;
            // Unlike scheduleResize, this always posts, even when the size would not change.
            this.handler.removeMessages(BOARD_MSG_RESIZE);
            this.handler.sendEmptyMessage(BOARD_MSG_RESIZE);
        }
    }

    public final void postRedraw() {
        postInvalidate();
    }

    public final void setOperations(@Nullable List<? extends BaseOperation> operations) {
        // The list reference is stored as given and read by onDraw and updateResourceBitmaps.
        this.operations = operations;
        postInvalidate();
    }

    /**
     * Has no members; the static block makes one instance.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Default canvasTransferAction: the Object overload casts its argument to Canvas, does nothing
     * and returns Unit, so a non-Canvas argument throws ClassCastException.
     */
    public static final class EmptyCanvasAction extends Lambda implements Function1 {
        public static final EmptyCanvasAction accept = new EmptyCanvasAction();

        public EmptyCanvasAction() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            invoke((Canvas) p1);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull Canvas it) {
        }
    }
}
