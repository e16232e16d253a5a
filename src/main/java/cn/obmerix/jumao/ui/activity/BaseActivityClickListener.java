/*
 * Each click is passed through invoke to the target activity's finish; the clicked view is
 * ignored, so any view can close it.
 */
package cn.obmerix.jumao.ui.activity;

import android.view.View;

/**
 * Finishes the BaseActivity on click.
 */
final class BaseActivityClickListener implements View.OnClickListener {
  private final BaseActivity target;

  private final void invoke(View view) {
     this.target.finish();
  }

  public BaseActivityClickListener(BaseActivity target) {
     this.target = target;
  }

  @Override
  public final void onClick(View view) {
     this.invoke(view);
  }
}
