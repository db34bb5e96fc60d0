package com.baidu.mobads;

/**
 * Stand-in for the Baidu splash ad's listener (the SDK's obfuscated names): b dismissed,
 * d present, e(String) failed, g clicked, j the SDK's other notice.
 */
public interface p {
    void b();

    void d();

    void e(String reason);

    void g();

    void j();
}
