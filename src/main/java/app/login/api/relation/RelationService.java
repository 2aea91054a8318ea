/*
 * Single callback that LoginNotifyService fires for both relation events.
 */
package app.login.api.relation;

public interface RelationService {
    void onRelationChanged();
}
