package cn.obmerix.jumao.ui.activity;

import cn.obmerix.jumao.dialog.ActionSheetDialog;

/**
 * Action-sheet listener passing the chosen index to PersonalInfoActivity's other handler, distinct
 * from the male item's.
 */
final class PersonalInfoFemaleSheetItemClickListener implements ActionSheetDialog.OnSheetItemClickListener {
  private final PersonalInfoActivity target;

  private final void invoke(int which) {
     this.target.onFemaleChosen(which);
  }

  public PersonalInfoFemaleSheetItemClickListener(PersonalInfoActivity target) {
     this.target = target;
  }

  @Override
  public final void onClick(int which) {
     this.invoke(which);
  }
}
