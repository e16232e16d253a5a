package cn.obmerix.jumao.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Forwards adapter item clicks to HomeFragment.openCommunityDetail. The target must be a
 * HomeFragment, or the cast throws at click time.
 */
final class HomeCommunityItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final Object target;

  public HomeCommunityItemClickListener(Object target) {
    super();
    this.target = target;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    dispatchClick(adapter, view, position);
  }

  private final void dispatchClick(BaseQuickAdapter adapter, View view, int position) {
    ((HomeFragment) target).openCommunityDetail(adapter, view, position);
  }
}
