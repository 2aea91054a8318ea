package teldalix.decode;

import org.jetbrains.annotations.NotNull;

import p.d0.d;
import p.h0.c.l_2;
import p.h0.d.s_2;
import p.w_2;

import q.b.m_2;

/**
 * Bridges the process callback to the continuation: each TeldalixAlgResult is wrapped by p.l_2.b and
 * handed to resumeWith.
 */
public final class ResumeCallback extends s_2 implements l_2 {
    public final m_2 continuation;

    public final void resume(@NotNull TeldalixAlgResult it) {
        d target = this.continuation;
        p.l_2.a resultCompanion = p.l_2.b;
        Object value = p.l_2.b(it);
        target.resumeWith(value);
    }

    @Override
    public java.lang.Object invoke(java.lang.Object p1) {
        this.resume((TeldalixAlgResult) p1);
        return w_2.a;
    }

    public ResumeCallback(m_2 continuation) {
        super(1);
        this.continuation = continuation;
    }
}
