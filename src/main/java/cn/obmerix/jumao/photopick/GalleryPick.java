/*
 * Process-wide singleton that holds the last GalleryConfig set and starts GalleryPickActivity,
 * which reads the config back through the package-private getter. setGalleryConfig must come
 * before open, because open calls the config's onStart callback first.
 */
package cn.obmerix.jumao.photopick;

import android.app.Activity;
import android.content.Intent;

/**
 * 图片选择入口：保存配置并打开 GalleryPickActivity。
 */
public class GalleryPick {
    private static final GalleryPick galleryPick = new GalleryPick();
    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        return galleryPick;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    GalleryConfig getGalleryConfig() {
        return galleryConfig;
    }

    public void open(Activity activity) {
        galleryConfig.iHandlerCallBack.onStart();
        activity.startActivity(new Intent(activity, GalleryPickActivity.class));
    }
}
