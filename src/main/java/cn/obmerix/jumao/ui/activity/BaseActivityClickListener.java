package cn.obmerix.jumao.ui.activity;

import android.view.View;

/**
 * Forwards clicks to the BaseActivity. target is cast on every click, so it must be one.
 */
final class BaseActivityClickListener implements View.OnClickListener {
  private final Object target;

  private final void invoke(View view) {
     ((BaseActivity) this.target)._lambda$_cn_obmerix_jumao_ui_activity_BaseActivity_lambda$0(view);
  }

  public BaseActivityClickListener(Object target) {
     this.target = target;
  }

  @Override
  public final void onClick(View view) {
     this.invoke(view);
  }
}
