package h.g.a;

/**
 * Stand-in for an obfuscated third-party client that no registry serves under this name; b()
 * builds the default one.
 */
public class a_2 {

    public static a_2 b() {
        return new a_2();
    }
}
