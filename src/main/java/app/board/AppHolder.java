package app.board;

import android.content.Context;
import android.graphics.Typeface;

import com.fenrozo.common.utility.context.BaseApplication;

import doodle.config.AppHolderHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the board's shapes, operations and pointer messages read from the app: the application
 * context (for dp conversion and resources), the default stroke size, the text typeface and the
 * draft switches. BoardPresenter sets the typeface and the cursor trail through AppHolderHelper;
 * the size and drafts are left as they are.
 */
public final class AppHolder {
    @NotNull
    public static final Companion Companion = new Companion();

    /** dp; the same 2 that DrawOperation.reset restores as the line width. */
    public static final float DEFAULT_SIZE = 2f;

    private static final AppHolder instance = new AppHolder();

    private AppHolder() {
    }

    @NotNull
    public static AppHolder getInstance() {
        return instance;
    }

    @NotNull
    public Context getContext() {
        return BaseApplication.Companion.getInstance().getApplicationContext();
    }

    /**
     * The context that DensityUtils.scaleByLevel converts dp with (the shapes pass it there).
     */
    @NotNull
    public Context getDensity() {
        return getContext();
    }

    public float getDefaultSize() {
        return DEFAULT_SIZE;
    }

    /**
     * The typeface BoardPresenter set through AppHolderHelper; null (TextShape then keeps the
     * paint's typeface) until it does.
     */
    @Nullable
    public Typeface getTypeface() {
        return AppHolderHelper.getSettings().typeface;
    }

    /**
     * The global switch that turns every shape's draft state off; off here.
     */
    public boolean isDraftDisabled() {
        return false;
    }

    /**
     * The switch that makes freehand shapes skip their draft rule; off here.
     */
    public boolean isDraftSuppressed() {
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public AppHolder getInstance() {
            return instance;
        }
    }

    /**
     * The doodle environment of the board: the context the doodle shapes and converters draw with.
     */
    public static final class DoodleEnv {
        private static final DoodleEnv env = new DoodleEnv();

        private DoodleEnv() {
        }

        @NotNull
        public static DoodleEnv getInstance() {
            return env;
        }

        @NotNull
        public Context getContext() {
            return AppHolder.getInstance().getContext();
        }

        /**
         * The scale that received point widths are drawn at; nothing in the app scales the board, so 1.
         */
        public float getBoardScale() {
            return 1f;
        }

        /**
         * The pen colour of local strokes and traces; nothing in the app picks another, so black.
         */
        @NotNull
        public String getColor() {
            return "#000000";
        }

        /**
         * How StrokeDrawer paints a stroke body: 0 fills it (1 would outline it).
         */
        public int getMode() {
            return 0;
        }

        /**
         * Tablets (smallest width 600dp and more) draw strokes a little wider.
         */
        public boolean isLargeScreen() {
            return getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
        }

        /**
         * How long (ms) a point of the teacher's cursor trail stays drawn: the laser pen show time
         * (AppHolderHelper, 300 until BoardPresenter sets it).
         */
        public int getMaxAge() {
            return AppHolderHelper.getSettings().laserPenShowTimeDuration;
        }

        /**
         * The width (px) of the cursor trail: the laser pen width in dp (AppHolderHelper, the
         * default stroke size until BoardPresenter sets it).
         */
        public float getLineWidth() {
            return app.board.convert.DensityUtils.dpToPx(getContext(), AppHolderHelper.getSettings().laserPenWidth);
        }

        /**
         * In simple mode a clear finishes every earlier operation, strokes included (else only
         * strokes already erased or scaled); on, so a clear empties the board.
         */
        public boolean isSimpleMode() {
            return true;
        }

        /**
         * The doodle's newer parts (the teacher's cursor trail, version 2 packets); on.
         */
        public boolean isEnabled() {
            return true;
        }

        /**
         * The bold brush switch; off here.
         */
        public boolean isBoldMode() {
            return false;
        }
    }
}
