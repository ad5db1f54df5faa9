// Stand-in for TakePhoto 4.x (com.jph.takephoto.model.CropOptions): crop settings (accepted, not applied).
package com.jph.takephoto.model;

public class CropOptions {
    public static class Builder {
        /**
         * These setters ignore their arguments; the library's builder keeps them for cropping.
         */
        public Builder setAspectX(int aspectX) {
            return this;
        }

        public Builder setAspectY(int aspectY) {
            return this;
        }

        public Builder setOutputX(int outputX) {
            return this;
        }

        public Builder setOutputY(int outputY) {
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return new CropOptions();
        }
    }
}
