/*
 * Callback contract for two kinds of decoded audit payloads: AuditInfo and FsmAuditInfoData.
 */
package app.room.manager;

import edu.drariza.common.AuditInfo;
import edu.drariza.common.FsmAuditInfoData;

import org.jetbrains.annotations.NotNull;

public interface AuditInfoListener {
    void onAuditInfo(@NotNull AuditInfo auditInfo);

    void onFsmAuditInfo(@NotNull FsmAuditInfoData fsmAuditInfoData);
}
