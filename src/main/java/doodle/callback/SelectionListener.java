/*
 * Reports which page numbers of a doodle id become selected or deselected; LoadCallback's methods
 * take one.
 */
package doodle.callback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SelectionListener {

    void onSelected(@NotNull String doodleId, @NotNull List<Integer> lstPageNum);

    void onDeselected(@NotNull String doodleId, @NotNull List<Integer> lstPageNum);

}
