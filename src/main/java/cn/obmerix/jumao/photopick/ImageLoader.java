/*
 * Lets the caller choose how the picker draws a local image path into a cell of the given size.
 */
package cn.obmerix.jumao.photopick;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片选择页加载本地图片的方式，由 GalleryConfig.Builder.imageLoader 传入。
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView, int width, int height);
}
