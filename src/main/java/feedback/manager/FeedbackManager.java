/*
 * Feedback manager for one room. The constructor null-checks the room id, then asks the network
 * client held by ClassroomConfig's singleton to create a FeedbackApi implementation.
 */
package feedback.manager;

import classroom.config.ClassroomConfig;
import feedback.api.FeedbackDependencies;
import com.edu.classroom.feedback.apiservice.FeedbackApi;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FeedbackManager implements FeedbackDependencies {
    static {
        // A FeedbackCompanion is built once, when the class initializes. The null
        // DefaultConstructorMarker only selects the second constructor, which forwards to the
        // no-argument one.
        new FeedbackCompanion((DefaultConstructorMarker) null);
    }

    @Inject
    public FeedbackManager(@NotNull String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        // create runs on every construction, so each FeedbackManager asks the network client for a
        // FeedbackApi again.
        FeedbackApi api = ClassroomConfig.Companion.getInstance().getNetworkClient().create(FeedbackApi.class);
    }

    public static final class FeedbackCompanion {
        public FeedbackCompanion() {
        }

        public FeedbackCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
