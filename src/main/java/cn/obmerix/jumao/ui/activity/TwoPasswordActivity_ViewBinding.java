/*
 * Sets TwoPasswordActivity's six view fields from the given root and sends clicks on the get-code
 * and confirm views to onViewClicked through debouncing listeners. The two clicked views are also
 * kept in fields here, only so their listeners can be removed. unbind clears the activity's
 * fields, detaches both listeners and drops those references.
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

import com.rengwuxian.materialedittext.MaterialEditText;

public class TwoPasswordActivity_ViewBinding implements Unbinder {
  private TwoPasswordActivity target;

  private View view2131624161;

  private View view2131624124;

  @UiThread
  public TwoPasswordActivity_ViewBinding(TwoPasswordActivity target) {
    // Uses the window's decor view as the root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoPasswordActivity_ViewBinding(final TwoPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a MaterialEditText, so layout
    // mismatches fail when bound.
    target.metConfirmTwoPassword = Utils.findRequiredViewAsType(source, R.id.met_confirmTwoPassword, "field 'metConfirmTwoPassword'", MaterialEditText.class);
    target.metCode = Utils.findRequiredViewAsType(source, R.id.met_code, "field 'metCode'", MaterialEditText.class);
    target.metTwoPassword = Utils.findRequiredViewAsType(source, R.id.met_twoPassword, "field 'metTwoPassword'", MaterialEditText.class);
    // tv_getCode is both the tvGetCode field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    view2131624161 = view;
    // Debouncing drops a click that arrives before the previous one was handled. It works apart
    // from the enabled state that onViewClicked switches on tvGetCode.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view2131624124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order of the lookups has no effect, because the constructor reads none of the fields it
    // sets.
    target.metPhone = Utils.findRequiredViewAsType(source, R.id.met_phone, "field 'metPhone'", MaterialEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoPasswordActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metConfirmTwoPassword = null;
    target.metCode = null;
    target.metTwoPassword = null;
    target.tvGetCode = null;
    target.btnConfirm = null;
    target.metPhone = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // unbound activity.
    view2131624161.setOnClickListener(null);
    view2131624161 = null;
    view2131624124.setOnClickListener(null);
    view2131624124 = null;
  }
}
