// 代替 com.youth.banner:banner 1.4.x 的 BannerConfig（自写替身）：Banner.setBannerStyle 的取值。
package com.youth.banner;

public class BannerConfig {
    /** 不显示指示点 */
    public static final int NOT_INDICATOR = 0;
    /** 底部居中的圆点指示（Banner 的默认样式） */
    public static final int CIRCLE_INDICATOR = 1;
}
