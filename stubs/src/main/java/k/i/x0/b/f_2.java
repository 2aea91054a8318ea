// Shrunk name of the JS-bridge SDK's (no registry serves it) description of a bridge method's access
// level: c() is the privilege its @BridgeMethod declares ("public", "protected" ...).
package k.i.x0.b;

public class f_2 {
    private final String privilege;

    public f_2(String privilege) {
        this.privilege = privilege;
    }

    public String c() {
        return privilege;
    }
}
