/*
 * Connects the layout's views to the annotated fields of ChargingPileDetailActivity and routes
 * clicks on the buy button, the address text and the phone icon to its onViewClicked. The
 * constructor looks up each view by id and casts it to the field's type. unbind nulls those fields
 * and detaches the click listeners, and it may run only once per binding.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

import com.youth.banner.Banner;

public class ChargingPileDetailActivity_ViewBinding implements Unbinder {
  private ChargingPileDetailActivity target;

  /**
   * These references are kept so unbind can remove the listeners after the fields are nulled.
   */
  private View btnBuyView;
  private View tvCdzPlotAddressView;
  private View ivTelphoneView;

  @UiThread
  public ChargingPileDetailActivity_ViewBinding(ChargingPileDetailActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingPileDetailActivity_ViewBinding(final ChargingPileDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvBuyRemark = Utils.findRequiredViewAsType(source, R.id.tv_buyRemark, "field 'tvBuyRemark'", TextView.class);
    target.tvCdzNumber = Utils.findRequiredViewAsType(source, R.id.tv_cdzNumber, "field 'tvCdzNumber'", TextView.class);
    target.tvEarnRemark = Utils.findRequiredViewAsType(source, R.id.tv_earnRemark, "field 'tvEarnRemark'", TextView.class);
    // The view is fetched once and serves both as the field value and as the click target; the
    // cast fails unless it is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    btnBuyView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvBuyPlan = Utils.findRequiredViewAsType(source, R.id.rv_buyPlan, "field 'rvBuyPlan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cdzPlotAddress, "field 'tvCdzPlotAddress' and method 'onViewClicked'");
    target.tvCdzPlotAddress = Utils.castView(view, R.id.tv_cdzPlotAddress, "field 'tvCdzPlotAddress'", TextView.class);
    tvCdzPlotAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCdzPlotName = Utils.findRequiredViewAsType(source, R.id.tv_cdzPlotName, "field 'tvCdzPlotName'", TextView.class);
    // The phone icon has no field and only gets a click listener.
    view = Utils.findRequiredView(source, R.id.iv_telphone, "method 'onViewClicked'");
    ivTelphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingPileDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvBuyRemark = null;
    target.tvCdzNumber = null;
    target.tvEarnRemark = null;
    target.btnBuy = null;
    target.rvBuyPlan = null;
    target.tvCdzPlotAddress = null;
    target.tvCdzPlotName = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    tvCdzPlotAddressView.setOnClickListener(null);
    tvCdzPlotAddressView = null;
    ivTelphoneView.setOnClickListener(null);
    ivTelphoneView = null;
  }
}
