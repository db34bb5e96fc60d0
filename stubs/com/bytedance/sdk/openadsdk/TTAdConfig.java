/*
 * Collects the app id, app name and global download listener into a config. Every other builder
 * option returns the builder without keeping its value, whereas the CSJ SDK's builder stores those
 * settings.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ SDK's configuration; the placeholder ads only use the download listener.
 */
public class TTAdConfig {
    final String appId;
    final String appName;
    final TTGlobalAppDownloadListener globalDownloadListener;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        globalDownloadListener = builder.globalDownloadListener;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private TTGlobalAppDownloadListener globalDownloadListener;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder globalDownloadListener(TTGlobalAppDownloadListener listener) {
            this.globalDownloadListener = listener;
            return this;
        }

        /** Display and network options: the placeholder ads have nothing they change. */
        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
