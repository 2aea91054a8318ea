/*
 * Callback that receives each new GroupState the group manager forwards.
 */
package group.manager2;

import edu.drariza.common.GroupState;

import org.jetbrains.annotations.NotNull;

public interface GroupListener {

    void onGroupStateChanged(@NotNull GroupState state);

}
