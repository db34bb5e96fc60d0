package h.i.a.b;

/**
 * Stand-in for an obfuscated cache mode that no registry serves under this name.
 */
public enum b_2 {
    NO_CACHE
}
