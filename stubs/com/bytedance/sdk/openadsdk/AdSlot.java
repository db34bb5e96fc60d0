package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for a CSJ ad request: the code it asks for and the image size it accepts.
 */
public class AdSlot {
    final String codeId;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** The placeholder ads open no deep links and have one size. */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
