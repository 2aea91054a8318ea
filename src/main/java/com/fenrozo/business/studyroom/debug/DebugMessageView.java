/*
 * A frame layout that shows a scrolling log of debug messages. Every constructor ends in the
 * three-argument one, which inflates the debug layout into this view and connects a vertical
 * RecyclerView to a DebugMessageAdapter. Callers add entries with addMessage, which stamps each
 * with the current time and scrolls to it, and empty the log with clearMessages. The adapter field
 * is set during construction, so the public methods can rely on it.
 */
package com.fenrozo.business.studyroom.debug;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnodex.edu.ei.R;

import java.util.ArrayList;
import java.util.Date;

import app.debug.message.DebugMessage;
import app.debug.message.MessageType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DebugMessageView extends FrameLayout {
    public DebugMessageAdapter messageAdapter;
    public DebugMessageView(@NotNull Context context) {
        this(context, null);
    }

    public DebugMessageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugMessageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    public final void setupViews(Context context) {
        messageAdapter = new DebugMessageAdapter();
        LayoutInflater.from(context).inflate(R.layout.studyroom_layout_room_message_debug, this, true);
        ((RecyclerView) findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(messageAdapter);
    }

    public final void addMessage(@NotNull MessageType messageType, @NotNull String messageContent) {
        DebugMessage message = createMessage(messageType, messageContent);
        // The new entry is appended at the end. The list then holds at least one item, so the
        // scroll target (size minus one) is never negative; with three messages it is position 2.
        messageAdapter.addData(message);
        // Keep the newest message in view
        ((RecyclerView) findViewById(R.id.recyclerView)).smoothScrollToPosition(messageAdapter.getData().size() - 1);
    }

    public final DebugMessage createMessage(MessageType messageType, String messageContent) {
        return new DebugMessage(messageType, messageContent, new Date());
    }

    public final void clearMessages() {
        // Swaps the adapter's data for a new empty list in one call instead of removing items one
        // by one.
        messageAdapter.setNewInstance(new ArrayList());
    }
}
