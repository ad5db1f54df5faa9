// Stand-in for TakePhoto 4.x (com.jph.takephoto.model.LubanOptions): compression settings (accepted).
package com.jph.takephoto.model;

public class LubanOptions {
    public static class Builder {
        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public LubanOptions create() {
            return new LubanOptions();
        }
    }
}
