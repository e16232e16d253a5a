/*
 * Binds HomeFragment's views, then undoes that binding. The constructor looks up five views by id
 * and stores them in the fragment's fields. It then attaches debouncing click listeners to five
 * more views, and each of those listeners calls the fragment's onViewClicked. unbind clears those
 * fields, detaches every listener and drops its own references, and it may run only once per
 * binding. Every lookup is required, so source must already hold the inflated layout or the
 * constructor throws.
 */
package cn.obmerix.jumao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listener set on it; the fragment has no field for this
   * view.
   */
  private View viewLlXiaoqu;

  private View viewLlCdz;

  private View viewLlJianjie;

  private View viewBtnCommunityMore;

  private View viewBtnChargingPileMore;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.bannerPromotions = Utils.findRequiredViewAsType(source, R.id.banner_promotions, "field 'bannerPromotions'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvCommunity = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rvCommunity'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvChargingPile = Utils.findRequiredViewAsType(source, R.id.rv_chargingPile, "field 'rvChargingPile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiaoqu, "method 'onViewClicked'");
    viewLlXiaoqu = view;
    // The debouncing listener ignores a repeat click that comes in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method with the clicked view, so the handler has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cdz, "method 'onViewClicked'");
    viewLlCdz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jianjie, "method 'onViewClicked'");
    viewLlJianjie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_communityMore, "method 'onViewClicked'");
    viewBtnCommunityMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_chargingPileMore, "method 'onViewClicked'");
    viewBtnChargingPileMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws here instead of failing on the view fields already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the guard above catches any later call.
    this.target = null;

    target.bannerPromotions = null;
    target.refreshLayout = null;
    target.rvCommunity = null;
    target.banner = null;
    target.rvChargingPile = null;

    // Each anonymous listener holds the fragment, so removing it stops the view from keeping the
    // fragment reachable.
    viewLlXiaoqu.setOnClickListener(null);
    viewLlXiaoqu = null;
    viewLlCdz.setOnClickListener(null);
    viewLlCdz = null;
    viewLlJianjie.setOnClickListener(null);
    viewLlJianjie = null;
    viewBtnCommunityMore.setOnClickListener(null);
    viewBtnCommunityMore = null;
    viewBtnChargingPileMore.setOnClickListener(null);
    viewBtnChargingPileMore = null;
  }
}
