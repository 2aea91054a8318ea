// Shrunk name of the JS-bridge SDK's (no registry serves it) own bridge module, which the app
// registers beside its modules; the stand-in module offers no bridge method.
package k.i.x0.b.q.c;

public final class b {
}
