/*
 * Connects a PersonalInfoActivity to its layout. The constructor stores five text and image views
 * in the activity's fields and makes the four profile rows clickable: avatar, nickname, sex and
 * age. Each click passes the row view to onViewClicked, which branches on its id. unbind clears
 * the fields and removes the listeners, and it may run only once.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

/**
 * 个人资料
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PersonalInfoActivity target;

  /**
   * The four row views are kept so unbind can detach their listeners.
   */
  private View view2131624191;

  private View view2131624193;

  private View view2131624197;

  private View view2131624199;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another class.
    // The quoted text names the field in that error.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The rows are only click targets and not fields, so a plain View lookup is enough. The
    // message names the method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'");
    view2131624191 = view;
    // The debouncing listener drops clicks that come before its posted re-enable runs, so a fast
    // double tap on any row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickName, "method 'onViewClicked'");
    view2131624193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    view2131624197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_age, "method 'onViewClicked'");
    view2131624199 = view;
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
    PersonalInfoActivity target = this.target;
    // target is nulled before the fields are cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAge = null;
    target.tvPhoneNumber = null;
    target.tvNickName = null;
    target.ivAvatar = null;
    target.tvSex = null;

    // Removing each listener drops its reference to target, so no row keeps the activity alive.
    view2131624191.setOnClickListener(null);
    view2131624191 = null;
    view2131624193.setOnClickListener(null);
    view2131624193 = null;
    view2131624197.setOnClickListener(null);
    view2131624197 = null;
    view2131624199.setOnClickListener(null);
    view2131624199 = null;
  }
}
