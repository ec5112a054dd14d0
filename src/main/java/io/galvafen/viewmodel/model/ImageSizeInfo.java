/*
 * Mutable, serializable holder for an image's pixel width and height. The adapter fills it from a
 * loaded bitmap's size, and it is read when working out the initial zoom scale.
 */
package io.galvafen.viewmodel.model;

import java.io.Serializable;

/**
 * ImageSizeInfo
 * <p> 图片宽高信息，用于对大图缩放的基本参数</p>
 */

public class ImageSizeInfo implements Serializable {
    /**
     * Both sides stay 0 until set. If either is 0, computeScale uses the container's size instead.
     */
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "ImageSizeInfo{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }
}
