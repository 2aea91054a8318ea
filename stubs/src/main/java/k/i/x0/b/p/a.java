// Shrunk name of the JS-bridge SDK's (no registry serves it) access filter: a(subject, privilege) tells
// whether a page (for T = String: its url) may call a bridge method of that privilege.
package k.i.x0.b.p;

import k.i.x0.b.f_2;

public abstract class a<T> {
    public abstract boolean a(T subject, f_2 privilege);
}
