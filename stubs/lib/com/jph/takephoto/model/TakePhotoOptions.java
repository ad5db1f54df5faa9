// Stand-in for TakePhoto 4.x (com.jph.takephoto.model.TakePhotoOptions): gallery and rotation settings (accepted).
package com.jph.takephoto.model;

public class TakePhotoOptions {
    public static class Builder {
        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
