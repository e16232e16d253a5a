/*
 * Loads a local file path with Glide, centre-cropped and sized to the requested width and height,
 * which the picker passes as its square cell side.
 */
package cn.obmerix.jumao.photopick;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 用 Glide 按格子大小居中裁剪显示本地图片。
 */
public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView, int width, int height) {
        Glide.with(context).load(new File(path)).centerCrop().override(width, height).into(imageView);
    }
}
