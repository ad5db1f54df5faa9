// Stand-in for TakePhoto 4.x (com.jph.takephoto.model.TResult): the image a pick returned.
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(String path) {
        image = new TImage(path);
    }

    public TImage getImage() {
        return image;
    }
}
