/*
 * Gathers the per-feature configs (room toggle, buzzer, quiz, course ware, board, rtc player and a
 * NetworkHooks value) into one RootConfig. The Builder takes the board, room and rtc sections
 * through configure methods, each of which runs a caller lambda on a fresh sub-builder. The other
 * sections go in through public fields. build() fills each still-null section with a default build
 * before constructing. The constructor reads every section through getters that throw when a
 * section is null, so only construction that skips build()'s defaulting can fail there.
 */
package classroom.config;

import com.edu.classroom.base.config.ClassroomConfigDsl;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The room, buzzer, quiz and course ware sections are public non-final fields, so they can be
 * replaced after construction; the board and rtc sections are final.
 */
public final class RootConfig {
    @NotNull
    public final BoardConfig boardConfig;
    @NotNull
    public ToggleConfig roomConfig;
    @NotNull
    public final PlayerConfig rtcConfig;
    @NotNull
    public BuzzerConfig buzzerConfig;
    @NotNull
    public DualToggleConfig quizConfig;
    @NotNull
    public FlagConfig courseWareConfig;

    @NotNull
    public final BoardConfig getBoardConfig() {
        return this.boardConfig;
    }

    @NotNull
    public final BuzzerConfig getBuzzerConfig() {
        return buzzerConfig;
    }

    @NotNull
    public final FlagConfig getCourseWareConfig() {
        return courseWareConfig;
    }

    @NotNull
    public final DualToggleConfig getQuizConfig() {
        return quizConfig;
    }

    @NotNull
    public final ToggleConfig getRoomConfig() {
        return roomConfig;
    }

    @NotNull
    public final PlayerConfig getRtcConfig() {
        return rtcConfig;
    }

    /**
     * Sections are read in the order room, buzzer, quiz, course ware, board, rtc, then gameConfig,
     * and the first null one throws UninitializedPropertyAccessException. The gameConfig read has
     * no effect here beyond that check, so a missing NetworkHooks still stops construction.
     */
    public RootConfig(Builder builder) {
        roomConfig = builder.getRoomConfig();
        buzzerConfig = builder.getBuzzerConfig();
        quizConfig = builder.getQuizConfig();
        courseWareConfig = builder.getCourseWareConfig();
        boardConfig = builder.getBoardConfig();
        rtcConfig = builder.getRtcConfig();
        // read without being stored
        builder.getGameConfig();
    }

    /**
     * The marker is ignored; build() passes null.
     */
    public RootConfig(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    @ClassroomConfigDsl
    public static final class Builder {
        /**
         * Each section getter follows this pattern: a null field makes Intrinsics throw
         * UninitializedPropertyAccessException naming the property. The throw null after it is
         * never reached and only closes the branch for Java's flow analysis.
         */
        @NotNull
        public final BoardConfig getBoardConfig() {
            BoardConfig boardConfig = this.boardConfig;
            if (boardConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_boardConfig");
                throw null;
            }
            return boardConfig;
        }

        /**
         * This field has no configure method; it is set by direct assignment or by build()'s
         * default, and RootConfig keeps no reference to it.
         */
        @NotNull
        public NetworkHooks gameConfig;
        /**
         * The buzzer, quiz and course ware sections likewise have no configure method and are
         * assigned directly.
         */
        @NotNull
        public BuzzerConfig buzzerConfig;
        @NotNull
        public BoardConfig boardConfig;
        @NotNull
        public DualToggleConfig quizConfig;
        @NotNull
        public FlagConfig courseWareConfig;
        @NotNull
        public ToggleConfig roomConfig;

        @NotNull
        public PlayerConfig rtcConfig;

        @NotNull
        public final PlayerConfig getRtcConfig() {
            PlayerConfig playerConfig = this.rtcConfig;
            if (playerConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_RtcConfig");
                throw null;
            }
            return playerConfig;
        }

        @NotNull
        public final BuzzerConfig getBuzzerConfig() {
            BuzzerConfig buzzerConfig = this.buzzerConfig;
            if (buzzerConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_buzzerConfig");
                throw null;
            }
            return buzzerConfig;
        }

        @NotNull
        public final FlagConfig getCourseWareConfig() {
            FlagConfig flagConfig = this.courseWareConfig;
            if (flagConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_courseWareConfig");
                throw null;
            }
            return flagConfig;
        }

        @NotNull
        public final NetworkHooks getGameConfig() {
            NetworkHooks networkHooks = this.gameConfig;
            if (networkHooks == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_gameConfig");
                throw null;
            }
            return networkHooks;
        }

        @NotNull
        public final DualToggleConfig getQuizConfig() {
            DualToggleConfig dualToggleConfig = this.quizConfig;
            if (dualToggleConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_quizConfig");
                throw null;
            }
            return dualToggleConfig;
        }

        @NotNull
        public final ToggleConfig getRoomConfig() {
            ToggleConfig toggleConfig = this.roomConfig;
            if (toggleConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_roomConfig");
                throw null;
            }
            return toggleConfig;
        }

        /**
         * A new sub-builder per call means a second call starts from defaults rather than from the
         * previous settings, and the last call's build replaces the stored section. A null block
         * fails the parameter check before any builder is made.
         */
        public final void configureRoom(@NotNull Function1<? super ToggleConfig.Builder, Unit> block) {
            Intrinsics.checkParameterIsNotNull(block, "block");
            ToggleConfig.Builder builder = new ToggleConfig.Builder();
            block.invoke(builder);
            this.roomConfig = builder.build();
        }

        public final void configureRtc(@NotNull Function1<? super PlayerConfig.Builder, Unit> block) {
            Intrinsics.checkParameterIsNotNull(block, "block");
            PlayerConfig.Builder builder = new PlayerConfig.Builder();
            block.invoke(builder);
            this.rtcConfig = builder.build();
        }

        public final void configureBoard(@NotNull Function1<? super BoardConfig.Builder, Unit> block) {
            Intrinsics.checkParameterIsNotNull(block, "block");
            BoardConfig.Builder builder = new BoardConfig.Builder();
            block.invoke(builder);
            this.boardConfig = builder.build();
        }

        // sections left unconfigured fall back to their default builds
        @NotNull
        public final RootConfig build() {
            // Defaults are written back into the builder fields. After one build() the getters
            // stop throwing, and a later build() reuses the same default instances for sections
            // still untouched.
            if (this.roomConfig == null) {
                this.roomConfig = new ToggleConfig.Builder().build();
            }
            if (this.buzzerConfig == null) {
                buzzerConfig = new BuzzerConfig.Builder().build();
            }
            if (this.quizConfig == null) {
                quizConfig = new DualToggleConfig.Builder().build();
            }
            if (this.courseWareConfig == null) {
                courseWareConfig = new FlagConfig.Builder().build();
            }
            if (this.boardConfig == null) {
                this.boardConfig = new BoardConfig.Builder().build();
            }
            if (this.rtcConfig == null) {
                this.rtcConfig = new PlayerConfig.Builder().build();
            }
            if (this.gameConfig == null) {
                this.gameConfig = new NetworkHooks.Builder().build();
            }
            return new RootConfig(this, null);
        }

    }

}
