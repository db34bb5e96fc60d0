package org.simple.eventbus;

/**
 * Stand-in for the event bus's delivery modes: MAIN delivers on the main thread.
 */
public enum ThreadMode {
    MAIN
}
