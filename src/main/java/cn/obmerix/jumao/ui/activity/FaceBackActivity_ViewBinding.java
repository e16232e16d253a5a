/*
 * Finds FaceBackActivity's feedback EditText and makes the confirm button call its no-argument
 * onViewClicked; unbind reverses both, and only once.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

public class FaceBackActivity_ViewBinding implements Unbinder {
  private FaceBackActivity target;

  /**
   * Kept only so unbind can remove the confirm button's click listener.
   */
  private View view7f0900b8;

  @UiThread
  public FaceBackActivity_ViewBinding(FaceBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceBackActivity_ViewBinding(final FaceBackActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an EditText, so a layout mismatch fails at
    // bind time rather than on first use.
    target.editFaceBack = Utils.findRequiredViewAsType(source, R.id.edit_faceBack, "field 'editFaceBack'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editFaceBack = null;

    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
  }
}
