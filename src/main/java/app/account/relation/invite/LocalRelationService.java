/*
 * InviteRelationService calls these methods when a reload starts or fails, when a list is fetched
 * and on logout; the update and clear methods are synchronized on the instance.
 */
package app.account.relation.invite;

import java.util.List;

import app.login.api.LoginManager;
import app.user.model.RelationInfo;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LocalRelationService implements LoginManager {
    public final synchronized void updateRelationInfo(@NotNull List<RelationInfo> relationInfo) {
        Intrinsics.checkParameterIsNotNull(relationInfo, "relationInfo");
    }

    public final synchronized void clearRelationInfo() {
    }

    public final void setLoading(boolean loading) {
    }

    public final void onChange() {
    }
}
