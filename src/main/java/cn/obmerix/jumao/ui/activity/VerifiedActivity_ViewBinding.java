/*
 * Connects the verification layout to VerifiedActivity. The constructor looks up the two photo
 * views, the confirm button and the two text fields under source, casts each to its field's type
 * and stores it on the activity. The three clickable views get debouncing listeners that all
 * forward to onViewClicked, which tells them apart by view id. Those views are kept here so unbind
 * can remove their listeners, and unbind clears the activity's fields and throws if it runs a
 * second time.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

public class VerifiedActivity_ViewBinding implements Unbinder {
  private VerifiedActivity target;

  private View ivPositivePhotoView;

  private View btnConfirmView;

  private View ivNegativePhotoView;

  @UiThread
  public VerifiedActivity_ViewBinding(VerifiedActivity target) {
    // The decor view is the root of the whole window, so lookups cover the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and castView then checks the type; both
    // name the field in any error.
    view = Utils.findRequiredView(source, R.id.iv_positivePhoto, "field 'ivPositivePhoto' and method 'onViewClicked'");
    target.ivPositivePhoto = Utils.castView(view, R.id.iv_positivePhoto, "field 'ivPositivePhoto'", ImageView.class);
    ivPositivePhotoView = view;
    // Passes the clicked view through, so the switch on its id picks the photo slot.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_negativePhoto, "field 'ivNegativePhoto' and method 'onViewClicked'");
    target.ivNegativePhoto = Utils.castView(view, R.id.iv_negativePhoto, "field 'ivNegativePhoto'", ImageView.class);
    ivNegativePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editIdNumber = Utils.findRequiredViewAsType(source, R.id.edit_idNumber, "field 'editIdNumber'", EditText.class);
    target.editRealName = Utils.findRequiredViewAsType(source, R.id.edit_realName, "field 'editRealName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifiedActivity target = this.target;
    // Copying target into a local first lets the fields be cleared after the guard has set
    // this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPositivePhoto = null;
    target.btnConfirm = null;
    target.ivNegativePhoto = null;
    target.editIdNumber = null;
    target.editRealName = null;

    // Removing the listeners drops the anonymous listener classes' references to the activity.
    ivPositivePhotoView.setOnClickListener(null);
    ivPositivePhotoView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ivNegativePhotoView.setOnClickListener(null);
    ivNegativePhotoView = null;
  }
}
