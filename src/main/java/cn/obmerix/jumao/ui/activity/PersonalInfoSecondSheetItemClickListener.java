package cn.obmerix.jumao.ui.activity;

import cn.obmerix.jumao.dialog.ActionSheetDialog;

/**
 * Action-sheet listener passing the chosen index to PersonalInfoActivity's other handler, distinct
 * from the first sheet's.
 */
final class PersonalInfoSecondSheetItemClickListener implements ActionSheetDialog.OnSheetItemClickListener {
  private final Object target;

  private final void invoke(int which) {
     ((PersonalInfoActivity) this.target)._lambda$_cn_obmerix_jumao_ui_activity_PersonalInfoActivity_lambda$1(which);
  }

  public PersonalInfoSecondSheetItemClickListener(Object target) {
     this.target = target;
  }

  @Override
  public final void onClick(int which) {
     this.invoke(which);
  }
}
