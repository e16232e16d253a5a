package cn.obmerix.jumao.config;

import android.content.Context;
import android.widget.ImageView;

import cn.obmerix.jumao.utils.GlideUtils;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载器. The banners are given image URL strings.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtils.loadImage(context, (String) path, imageView);
    }
}
