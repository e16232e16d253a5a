package cn.obmerix.jumao.ui.fragment;

import cn.obmerix.jumao.bean.HomeDataBean;

import com.youth.banner.listener.OnBannerListener;

/**
 * Forwards banner clicks, with the bean captured at construction, to handlePromotionBannerClick.
 * The casts throw on click unless these are a HomeFragment and a HomeDataBean.
 */
final class HomeBannerClickListener implements OnBannerListener {
  private final Object target;

  private final Object bean;

  public HomeBannerClickListener(Object target, Object bean) {
    super();
    this.target = target;
    this.bean = bean;
  }

  @Override
  public final void OnBannerClick(int position) {
    dispatchClick(position);
  }

  private final void dispatchClick(int position) {
    ((HomeFragment) target).handlePromotionBannerClick((HomeDataBean) bean, position);
  }
}
