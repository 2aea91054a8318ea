// Shrunk name of the network library's StringUtils (TTNet common utility, which no registry serves):
// b(s) tells whether a string is null or empty.
package k.i.l.f;

public final class o_2 {

    private o_2() {
    }

    public static boolean b(String s) {
        return s == null || s.length() == 0;
    }
}
