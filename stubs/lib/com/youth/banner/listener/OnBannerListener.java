// 代替 com.youth.banner:banner 1.4.x 的 OnBannerListener（自写替身）。
package com.youth.banner.listener;

public interface OnBannerListener {
    /** 点击了第 position 页（从 0 开始，与 setImages 的顺序一致）。 */
    void OnBannerClick(int position);
}
