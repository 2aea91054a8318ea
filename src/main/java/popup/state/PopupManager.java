/*
 * Runs queued popup tasks one at a time, driven by PopupStateMachine. addTask puts tasks in a
 * priority-sorted queue while the machine is idle and in a waiting list otherwise, and trigger
 * sends a TriggerEvent. On each reported state change, StateChangeHandler walks one iterator over
 * the queue and starts the first task that matches the trigger. Each task's completion callback
 * feeds a TaskDoneEvent back in, which leads to a ContinueEvent and the next search. When no
 * further task matches, a ResetEvent returns the machine to idle and merges the waiting list into
 * the queue.
 */
package popup.state;

import com.bytedance.common.utility.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopupManager {
    
    /**
     * Holds the tasks eligible for a trigger, sorted by ascending priority. It is modified by
     * addTask when idle, by the ResetEvent handler, and through pendingTasks.remove().
     */
    public final LinkedList<Task2> queuedTasks = new LinkedList();
    /**
     * Holds tasks added while the machine is not idle. They are kept apart because adding to
     * queuedTasks during a scan would make the LinkedList iterator throw
     * ConcurrentModificationException on its next call.
     */
    public final ArrayList<Task2> waitingTasks = new ArrayList();
    /**
     * Keys of tasks that finished with completed=true since the last reset. They are passed to
     * Task2.matches, so a task's match decision can take them into account.
     */
    public final ArrayList<String> finishedKeys = new ArrayList();
    public final TaskComparator comparator = new TaskComparator();
    
    /**
     * Cursor into queuedTasks for the current trigger: it is created on TriggerEvent, advanced by
     * findTask and set to null on ResetEvent. Because it persists across tasks, each queued task
     * is offered at most once per trigger.
     */
    public Iterator<? extends Task2> pendingTasks;
    
    /**
     * The task whose completion callback is currently honoured; callbacks from any other task are
     * logged and dropped.
     */
    public Task2 currentTask;
    
    public PopupStateMachine stateMachine;
    
    /**
     * Trigger string of the round in progress. ContinueEvent handling reuses it, so a TriggerEvent
     * must set it first.
     */
    public String currentTrigger;
    
    @NotNull
    public final PopupManager addTask(@NotNull Task2 task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // The machine state picks the destination: Idle means no scan is running, so the queue can
        // be changed and re-sorted. Collections.sort is stable, so tasks of equal priority keep
        // insertion order.
        if (Intrinsics.areEqual(this.stateMachine != null ? this.stateMachine.getState() : null,
            PopupStateMachine.PopupState.IdleState.INSTANCE)) {
            this.queuedTasks.add(task);
            Collections.sort(this.queuedTasks, this.comparator);
        } else {
            this.waitingTasks.add(task);
        }
        
        return this;
    }
    
    public final void trigger(@NotNull String trigger) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        // The TriggerEvent moves Idle to Showing; the resulting state-change callback, not this
        // method, starts the scan.
        if (this.stateMachine != null) {
            this.stateMachine.handleEvent((PopupStateMachine.PopupEvent)(new PopupStateMachine.PopupEvent.TriggerEvent(trigger)));
        }
        
    }
    
    public PopupManager() {
        // Receives each state change the runner reports, together with the event that caused it,
        // and advances the task pipeline. It may send further events to the machine from inside
        // the callback, so handling is reentrant.
        final class StateChangeHandler extends Lambda implements Function3 {
            
            @Override
            public Object invoke(Object event, Object old, Object newState) {
                invoke((PopupStateMachine.PopupEvent) event, (PopupStateMachine.PopupState) old,
                    (PopupStateMachine.PopupState) newState);
                return Unit.INSTANCE;
            }
            
            public final void invoke(@NotNull PopupStateMachine.PopupEvent event, @NotNull PopupStateMachine.PopupState old, @NotNull PopupStateMachine.PopupState newState) {
                Intrinsics.checkNotNullParameter(event, "event");
                Intrinsics.checkNotNullParameter(old, "old");
                Intrinsics.checkNotNullParameter(newState, "new");
                if (event instanceof PopupStateMachine.PopupEvent.TriggerEvent) {
                    // A new iterator per trigger restarts the scan from the lowest priority value
                    // in the queue.
                    PopupManager.this.pendingTasks = ((Iterable)PopupManager.this.queuedTasks).iterator();
                    PopupManager.this.currentTrigger = ((PopupStateMachine.PopupEvent.TriggerEvent)event).getTrigger();
                    
                    String trigger = PopupManager.this.currentTrigger;
                    Intrinsics.checkNotNull(trigger);

                    // Example: with queue priorities 1, 3 and 5 where only the priority-3 task
                    // matches, findTask consumes 1, returns 3 and leaves the cursor before 5.
                    Task2 task = PopupManager.this.findTask(trigger);
                    if (task != null) {
                        PopupManager.this.runTask(task);
                    } else {
                        // No match means there is nothing to show, so the machine resets straight
                        // back to Idle.
                        PopupStateMachine machine = PopupManager.this.stateMachine;
                        if (machine != null) {
                            machine.handleEvent((PopupStateMachine.PopupEvent)(new PopupStateMachine.PopupEvent.ResetEvent()));
                        }
                    }
                } else if (event instanceof PopupStateMachine.PopupEvent.ContinueEvent) {

                    // Resumes the same iterator, so tasks already passed over this round are not
                    // checked again; checkNotNull fails if no trigger was recorded.
                    String trigger = PopupManager.this.currentTrigger;
                    Intrinsics.checkNotNull(trigger);

                    Task2 task2 = PopupManager.this.findTask(trigger);
                    if (task2 != null) {
                        PopupManager.this.runTask(task2);
                    } else {
                        PopupStateMachine machine = PopupManager.this.stateMachine;
                        if (machine != null) {
                            machine.handleEvent((PopupStateMachine.PopupEvent)(new PopupStateMachine.PopupEvent.ResetEvent()));
                        }
                    }
                } else if (event instanceof PopupStateMachine.PopupEvent.TaskDoneEvent) {
                    // Clearing currentTask first makes any late callback from the finished task a
                    // mismatch.
                    PopupManager.this.currentTask = null;
                    if (((PopupStateMachine.PopupEvent.TaskDoneEvent)event).isCompleted()) {
                        // Only successful completions are recorded; a task reporting
                        // completed=false stays queued and its key is not added.
                        PopupManager.this.finishedKeys.add(((PopupStateMachine.PopupEvent.TaskDoneEvent)event).getTask().getKey());
                        if (!((PopupStateMachine.PopupEvent.TaskDoneEvent)event).getTask().isRecurring() &&
                            PopupManager.this.pendingTasks != null) {
                            // iterator.remove() deletes the element last returned by next(), which
                            // is this task because findTask returned right after matching it.
                            // Recurring tasks stay queued for later triggers.
                            PopupManager.this.pendingTasks.remove();
                        }
                    }
                    
                    PopupStateMachine machine = PopupManager.this.stateMachine;
                    if (machine != null) {
                        // Completed moves to Showing on ContinueEvent, which re-enters this
                        // handler to look for the next match.
                        machine.handleEvent((PopupStateMachine.PopupEvent)(new PopupStateMachine.PopupEvent.ContinueEvent()));
                    }
                } else if (event instanceof PopupStateMachine.PopupEvent.ResetEvent) {
                    // 将忙碌期间加入的任务并入队列并重新排序
                    ArrayList<Task2> waiting = null;
                    if (!PopupManager.this.waitingTasks.isEmpty()) {
                        waiting = PopupManager.this.waitingTasks;
                    }
                    
                    if (waiting != null) {
                        PopupManager.this.queuedTasks.addAll(waiting);
                        Collections.sort(PopupManager.this.queuedTasks, PopupManager.this.comparator);
                        waiting.clear();
                    }
                    
                    // Clearing finishedKeys and the cursor ends the round, so the next trigger
                    // matches against an empty history with a fresh iterator.
                    PopupManager.this.finishedKeys.clear();
                    PopupManager.this.pendingTasks = (Iterator)null;
                }
                
            }
            
            public StateChangeHandler() {
                super(3);
            }
        }
        this.stateMachine = new PopupStateMachine((Function3)(new StateChangeHandler()));
    }
    
    public final void runTask(Task2 task) {
        
        // Set before the listener is attached, so a callback fired at once still finds its task
        // current.
        this.currentTask = task;
        
        Logger.d("PopupManagerStateMachine", task.getKey() + " start");
        
        final class CompletionHandler extends Lambda implements Function2 {
            /**
             * The task calls this when it ends. completed is forwarded so the TaskDoneEvent
             * handler can decide whether to record the key and drop the task.
             */
            public final void invoke(@NotNull Task2 completedTask, boolean completed) {
                Intrinsics.checkNotNullParameter(completedTask, "completedTask");
                Logger.d("PopupManagerStateMachine", task.getKey() + " end");
                // Compared by equals against currentTask, so a repeated callback after
                // TaskDoneEvent cleared currentTask is ignored.
                if (Intrinsics.areEqual(completedTask, PopupManager.this.currentTask)) {
                    PopupStateMachine machine = PopupManager.this.stateMachine;
                    if (machine != null) {
                        machine.handleEvent((PopupStateMachine.PopupEvent)(new PopupStateMachine.PopupEvent.TaskDoneEvent(completedTask, completed)));
                    }
                } else {
                    Logger.d("PopupManagerStateMachine", "complete not match");
                }
                
            }
            
            @Override
            public Object invoke(Object completedTask, Object completed) {
                invoke((Task2) completedTask, ((Boolean) completed).booleanValue());
                return Unit.INSTANCE;
            }
            
            public CompletionHandler() {
                super(2);
            }
        }
        task.setCompletionListener((Function2)(new CompletionHandler()));
    }
    
    
    /**
     * Linear search that resumes from the shared cursor. It returns the first task whose matches
     * accepts the key and the finished keys, leaving the cursor just past that task, or null when
     * the cursor is null or exhausted.
     */
    public final Task2 findTask(String key) {
        
        // 从当前迭代位置继续查找匹配的任务
        if (this.pendingTasks != null) {
            Iterator<? extends Task2> iterator = this.pendingTasks;
            
            while (iterator.hasNext()) {
                Task2 task = iterator.next();
                if (task.matches(key, this.finishedKeys)) {
                    return task;
                }
            }
        }
        return null;
    }
}
