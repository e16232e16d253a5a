package cn.obmerix.jumao.ui.activity;

import android.view.View;

/**
 * Finishes the BaseActivity on click. target is cast on every click, so it must be one.
 */
final class BaseActivityClickListener implements View.OnClickListener {
  private final Object target;

  private final void invoke(View view) {
     ((BaseActivity) this.target).finish();
  }

  public BaseActivityClickListener(Object target) {
     this.target = target;
  }

  @Override
  public final void onClick(View view) {
     this.invoke(view);
  }
}
