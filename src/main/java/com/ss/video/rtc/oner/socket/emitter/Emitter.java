/*
 * Keeps listeners in a registry keyed by event name and calls them when that event is emitted.
 * on() adds a listener to a per-event concurrent queue. emit() calls each queued listener in the
 * order it was added. once() wraps a listener in a OnceListener, which removes itself before it
 * delegates. The off() overloads remove every event, one event, or the first listener matching
 * through sameAs, which also matches a once-wrapped listener by its inner fn.
 */
package com.ss.video.rtc.oner.socket.emitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

public class Emitter {

    /**
     * An event's queue can be left empty after off(event, fn), because that overload never removes
     * the key, so hasListeners checks for emptiness as well as for null.
     */
    public ConcurrentMap<String, ConcurrentLinkedQueue<Listener>> callbacks =
            new ConcurrentHashMap<>();

    /**
     * Argument order matters: fn is the listener the caller passed in and _fn the stored one, and
     * only the stored side is unwrapped, so off(event, fn) also removes a once(event, fn)
     * registration.
     */
    public static boolean sameAs(Listener fn, Listener _fn) {
        if (fn.equals(_fn)) {
            return true;
        }
        if (_fn instanceof OnceListener) {
            return fn.equals(((OnceListener) _fn).fn);
        }
        return false;
    }

    public class OnceListener implements Listener {
        public final String event;
        public final Listener fn;

        public OnceListener(String event, Listener fn) {
            this.event = event;
            this.fn = fn;
        }

        @Override
        public void call(Object... args) {
            // Removing before delegating means a nested emit of the same event inside fn does not
            // fire this wrapper again; off finds this exact object because the stored entry and
            // this are equal.
            Emitter.this.off(this.event, this);
            this.fn.call(args);
        }
    }

    public Emitter emit(String event, Object... args) {
        ConcurrentLinkedQueue<Listener> callbacks = this.callbacks.get(event);
        if (callbacks != null) {
            // The queue's iterator is weakly consistent, so listeners removing themselves during
            // the loop raise no ConcurrentModificationException; a listener added mid-loop may or
            // may not be called.
            for (Listener fn : callbacks) {
                fn.call(args);
            }
        }

        return this;
    }

    public boolean hasListeners(String event) {
        ConcurrentLinkedQueue<Listener> callbacks = this.callbacks.get(event);
        return callbacks != null && !callbacks.isEmpty();
    }

    public List<Listener> listeners(String event) {
        ConcurrentLinkedQueue<Listener> callbacks = this.callbacks.get(event);
        // Returns a fresh copy, so changing the list does not change the registrations, and an
        // unknown event gives an empty list rather than null.
        return callbacks != null ? new ArrayList<>(callbacks) : new ArrayList<Listener>(0);
    }

    public Emitter off() {
        this.callbacks.clear();
        return this;
    }

    public Emitter on(String event, Listener fn) {
        ConcurrentLinkedQueue<Listener> callbacks = this.callbacks.get(event);
        if (callbacks == null) {
            callbacks = new ConcurrentLinkedQueue<Listener>();
            // If another thread installed a queue between get and putIfAbsent, that queue is used
            // so neither thread's listener is lost.
            ConcurrentLinkedQueue<Listener> _callbacks =
                    this.callbacks.putIfAbsent(event, callbacks);
            if (_callbacks != null) {
                callbacks = _callbacks;
            }
        }
        // Duplicates are allowed: the same fn added twice is called twice per emit.
        callbacks.add(fn);
        return this;
    }

    public Emitter once(String event, Listener fn) {
        this.on(event, new OnceListener(event, fn));
        return this;
    }

    public Emitter off(String event) {
        this.callbacks.remove(event);
        return this;
    }

    public Emitter off(String event, Listener fn) {
        ConcurrentLinkedQueue<Listener> callbacks = this.callbacks.get(event);
        if (callbacks != null) {
            Iterator<Listener> it = callbacks.iterator();
            while (it.hasNext()) {
                // The break removes only the first match, so a listener added twice needs two off
                // calls.
                if (Emitter.sameAs(fn, it.next())) {
                    it.remove();
                    break;
                }
            }
        }
        return this;
    }


    public interface Listener {
        void call(Object... args);
    }
}
