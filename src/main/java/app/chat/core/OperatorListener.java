package app.chat.core;

import com.edu.classroom.im.api.Operator;

import org.jetbrains.annotations.NotNull;

/**
 * Callback that is handed an Operator for each operator event.
 */
public interface OperatorListener {

    void onOperatorEvent(@NotNull Operator operator);
}
