package cn.obmerix.jumao.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Forwards adapter item clicks to CommunityFragment.handleCommunityItemClick. The target must be a
 * CommunityFragment, or the cast throws on click.
 */
final class CommunityItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final Object target;

  public CommunityItemClickListener(Object target) {
    super();
    this.target = target;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    dispatchClick(adapter, view, position);
  }

  private final void dispatchClick(BaseQuickAdapter adapter, View view, int position) {
    ((CommunityFragment) target).handleCommunityItemClick(adapter, view, position);
  }
}
