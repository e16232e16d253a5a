package cn.obmerix.jumao.ui.activity;

import cn.obmerix.jumao.dialog.ActionSheetDialog;

/**
 * Action-sheet listener passing the chosen index to PersonalInfoActivity. The female item's
 * listener uses a separate handler.
 */
final class PersonalInfoMaleSheetItemClickListener implements ActionSheetDialog.OnSheetItemClickListener {
  private final PersonalInfoActivity target;

  private final void invoke(int which) {
     this.target.onMaleChosen(which);
  }

  public PersonalInfoMaleSheetItemClickListener(PersonalInfoActivity target) {
     this.target = target;
  }

  @Override
  public final void onClick(int which) {
     this.invoke(which);
  }
}
