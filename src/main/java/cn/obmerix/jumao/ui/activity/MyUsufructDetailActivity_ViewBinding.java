/*
 * Connects a MyUsufructDetailActivity to its layout. The constructor looks up eleven views by id,
 * stores them in the activity's fields and sends clicks on the plot-address text to the activity's
 * onViewClicked(). unbind undoes both steps and may run only once for each binding object.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

import com.youth.banner.Banner;

/**
 * 我的收益详情
 */
public class MyUsufructDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private MyUsufructDetailActivity target;

  /**
   * The address view that carries the click listener, kept so unbind can detach it.
   */
  private View view2131624136;

  @UiThread
  public MyUsufructDetailActivity_ViewBinding(MyUsufructDetailActivity target) {
    // The window's decor view is the search root, so any view in the activity's whole window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUsufructDetailActivity_ViewBinding(final MyUsufructDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with the id or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tvCdzPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_cdzPayPrice, "field 'tvCdzPayPrice'", TextView.class);
    target.tvCdzPlotName = Utils.findRequiredViewAsType(source, R.id.tv_cdzPlotName, "field 'tvCdzPlotName'", TextView.class);
    target.tvCdzTodayCapital = Utils.findRequiredViewAsType(source, R.id.tv_cdzTodayCapital, "field 'tvCdzTodayCapital'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvCdzTotalCapital = Utils.findRequiredViewAsType(source, R.id.tv_cdzTotalCapital, "field 'tvCdzTotalCapital'", TextView.class);
    target.tvCdzCutoffTime = Utils.findRequiredViewAsType(source, R.id.tv_cdzCutoffTime, "field 'tvCdzCutoffTime'", TextView.class);
    target.tvCdzEndTime = Utils.findRequiredViewAsType(source, R.id.tv_cdzEndTime, "field 'tvCdzEndTime'", TextView.class);
    target.tvCdzBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_cdzBuyTime, "field 'tvCdzBuyTime'", TextView.class);
    // The view is first found as a plain View because the same object is both the field value and
    // the click target kept in view2131624136.
    view = Utils.findRequiredView(source, R.id.tv_cdzPlotAddress, "field 'tvCdzPlotAddress' and method 'onViewClicked'");
    target.tvCdzPlotAddress = Utils.castView(view, R.id.tv_cdzPlotAddress, "field 'tvCdzPlotAddress'", TextView.class);
    view2131624136 = view;
    // The debouncing listener drops clicks that arrive before the re-enable it posts after each
    // click has run. A fast double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCdzRemarkBuy = Utils.findRequiredViewAsType(source, R.id.tv_cdzRemarkBuy, "field 'tvCdzRemarkBuy'", TextView.class);
    target.tvCdzRemarkEarn = Utils.findRequiredViewAsType(source, R.id.tv_cdzRemarkEarn, "field 'tvCdzRemarkEarn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUsufructDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated call fails here and does not touch a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCdzPayPrice = null;
    target.tvCdzPlotName = null;
    target.tvCdzTodayCapital = null;
    target.banner = null;
    target.tvCdzTotalCapital = null;
    target.tvCdzCutoffTime = null;
    target.tvCdzEndTime = null;
    target.tvCdzBuyTime = null;
    target.tvCdzPlotAddress = null;
    target.tvCdzRemarkBuy = null;
    target.tvCdzRemarkEarn = null;

    // Detaching the listener drops its reference to target, so the view no longer holds the
    // activity.
    view2131624136.setOnClickListener(null);
    view2131624136 = null;
  }
}
