/*
 * Attaches one HomeDataBean to a banner's click callback, so each click reaches the fragment with
 * both the clicked position and the data the banner was filled from.
 */
package cn.obmerix.jumao.ui.fragment;

import cn.obmerix.jumao.bean.HomeDataBean;

import com.youth.banner.listener.OnBannerListener;

/**
 * Forwards banner clicks, with the bean captured at construction, to handlePromotionBannerClick.
 */
final class HomeBannerClickListener implements OnBannerListener {
  private final HomeFragment target;

  /**
   * Held by reference from construction; a newer bean the fragment loads later is not seen here
   * unless a new listener is made.
   */
  private final HomeDataBean bean;

  public HomeBannerClickListener(HomeFragment target, HomeDataBean bean) {
    super();
    this.target = target;
    this.bean = bean;
  }

  @Override
  public final void OnBannerClick(int position) {
    dispatchClick(position);
  }

  private final void dispatchClick(int position) {
    target.handlePromotionBannerClick(bean, position);
  }
}
