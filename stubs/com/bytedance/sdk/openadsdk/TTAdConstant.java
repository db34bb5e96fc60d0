package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ SDK's constants: what a click on an ad does.
 */
public class TTAdConstant {
    public static final int INTERACTION_TYPE_BROWSER = 2;
    public static final int INTERACTION_TYPE_LANDING_PAGE = 3;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int INTERACTION_TYPE_DIAL = 5;
}
