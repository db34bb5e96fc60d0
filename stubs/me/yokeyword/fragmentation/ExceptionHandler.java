package me.yokeyword.fragmentation;

/**
 * Stand-in for the handler of exceptions the fragment stack catches.
 */
public interface ExceptionHandler {
    void onException(Exception e);
}
