/*
 * Converts a PB_Stu_Manage$ManageRelationInfo message into a RelationInfo model. It creates an
 * empty RelationInfo and fills it field by field through setters. The nested parent user message,
 * when present, goes through UserInfoMapper.toUserInfo, so both mappers share one user conversion.
 */
package app.user.transform;

import com.welsato.h.model_user.proto.Model_User$UserInfo;
import com.welsato.dali.stu_manage.proto.PB_Stu_Manage$ManageRelationInfo;

import app.user.model.RelationInfo;
import app.user.model.RelationName;
import app.user.model.RelationType;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RelationMapper {
    /**
     * Throws if the message is null; the check names the parameter $this$transToExternal in its
     * error.
     */
    @NotNull
    public static final RelationInfo toRelationInfo(@NotNull PB_Stu_Manage$ManageRelationInfo manageRelationInfo) {
        Intrinsics.checkParameterIsNotNull(manageRelationInfo, "$this$transToExternal");
        // The mask 127 has the seven low bits set, matching the seven null arguments; each of
        // those seven values is then supplied by the setters below.
        RelationInfo relationInfo = new RelationInfo(null, null, null, null, null, null, null, 127, null);
        relationInfo.setId(manageRelationInfo.iD);
        // Long.valueOf always returns a non-null box, so daliPassportId is set even when the
        // message value is zero.
        relationInfo.setDaliPassportId(Long.valueOf(manageRelationInfo.daliPassportID));
        relationInfo.setMaskedInvitedMobile(manageRelationInfo.maskedInvitedMobile);
        relationInfo.setStudentId(manageRelationInfo.studentID);
        // The name and type go through the companion converters of RelationName and RelationType
        // rather than being copied raw.
        relationInfo.setRelationName(RelationName.Companion.toRelationName(manageRelationInfo.relationName));
        relationInfo.setRelationType(RelationType.Companion.toRelationType(manageRelationInfo.relationType));
        Model_User$UserInfo parentInfo = manageRelationInfo.parentInfo;
        // A missing parent stays null instead of being mapped, so callers must handle a
        // RelationInfo without parent info.
        relationInfo.setParentInfo(parentInfo != null ? UserInfoMapper.toUserInfo(parentInfo) : null);
        return relationInfo;
    }
}
