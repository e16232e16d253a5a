/*
 * Holds the picker's settings in package-visible fields that GalleryPickActivity reads directly.
 * The nested Builder writes into one instance it creates up front, and build returns that same
 * instance, so calling build twice gives the same object and Builder calls made after build still
 * change it. The defaults give single selection, no crop, no camera cell, a limit of 9 and a
 * 500x500 crop bound.
 */
package cn.obmerix.jumao.photopick;

import java.util.List;

/**
 * 图片选择配置，由 Builder 生成，GalleryPickActivity 直接读取各字段。
 */
public class GalleryConfig {
    /**
     * Has no default and must be set: the grid calls it for each photo cell.
     */
    ImageLoader imageLoader;
    /**
     * Must be set before GalleryPick.open, which calls its onStart at once; the activity also
     * calls it when the user confirms, cancels or something fails.
     */
    IHandlerCallBack iHandlerCallBack;
    /** FileProvider 的 authority，拍照时使用 */
    String provider;
    /** 打开时已选中的图片 */
    List<String> pathList;
    boolean multiSelect = false;
    /**
     * Limits selection only when multiSelect is true; single mode keeps one path whatever this
     * says.
     */
    int maxSize = 9;
    /** 只在单选时生效：按 aspectRatioX:aspectRatioY 居中裁剪，并缩小到不超过 maxWidth x maxHeight */
    boolean crop = false;
    int aspectRatioX = 1;
    int aspectRatioY = 1;
    int maxWidth = 500;
    int maxHeight = 500;
    boolean isShowCamera = false;
    /** 拍照和裁剪结果的保存目录，相对于应用的外部文件目录 getExternalFilesDir(null) */
    String filePath = "/Gallery";

    private GalleryConfig() {
    }

    public static class Builder {
        private GalleryConfig config = new GalleryConfig();

        public Builder imageLoader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        public Builder iHandlerCallBack(IHandlerCallBack iHandlerCallBack) {
            config.iHandlerCallBack = iHandlerCallBack;
            return this;
        }

        public Builder provider(String provider) {
            config.provider = provider;
            return this;
        }

        public Builder pathList(List<String> pathList) {
            config.pathList = pathList;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        /**
         * Sets both values together; maxSize is stored even when multiSelect is false, where it
         * has no effect.
         */
        public Builder multiSelect(boolean multiSelect, int maxSize) {
            config.multiSelect = multiSelect;
            config.maxSize = maxSize;
            return this;
        }

        public Builder maxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder crop(boolean crop) {
            config.crop = crop;
            return this;
        }

        /**
         * Ratio and bounds are read only when crop is true and multiSelect is false.
         */
        public Builder crop(boolean crop, int aspectRatioX, int aspectRatioY, int maxWidth, int maxHeight) {
            config.crop = crop;
            config.aspectRatioX = aspectRatioX;
            config.aspectRatioY = aspectRatioY;
            config.maxWidth = maxWidth;
            config.maxHeight = maxHeight;
            return this;
        }

        public Builder isShowCamera(boolean isShowCamera) {
            config.isShowCamera = isShowCamera;
            return this;
        }

        public Builder filePath(String filePath) {
            config.filePath = filePath;
            return this;
        }

        public GalleryConfig build() {
            return config;
        }
    }
}
