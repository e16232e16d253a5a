// 代替 com.youth.banner:banner 1.4.x 的 ImageLoaderInterface（自写替身）：Banner 用它创建并加载每页的 View。
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
