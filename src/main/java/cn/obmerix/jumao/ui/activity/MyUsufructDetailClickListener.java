package cn.obmerix.jumao.ui.activity;

import android.view.View;

/**
 * Forwards clicks to MyUsufructDetailActivity. target is cast on every click, so it must be that
 * activity.
 */
final class MyUsufructDetailClickListener implements View.OnClickListener {
  private final Object target;

  private final void invoke(View view) {
     ((MyUsufructDetailActivity) this.target)._lambda$_cn_obmerix_jumao_ui_activity_MyUsufructDetailActivity_lambda$0(view);
  }

  public MyUsufructDetailClickListener(Object target) {
     this.target = target;
  }

  @Override
  public final void onClick(View view) {
     this.invoke(view);
  }
}
