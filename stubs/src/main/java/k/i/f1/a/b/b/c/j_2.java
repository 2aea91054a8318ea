// Shrunk name of the outside share SDK's event data (no registry serves the SDK); the app's reporter ignores it.
package k.i.f1.a.b.b.c;

public class j_2 {
}
