/*
 * Routes each item click to the fragment given at construction, passing the adapter, the clicked
 * view and the position through unchanged; the listener keeps no other state.
 */
package cn.obmerix.jumao.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Forwards adapter item clicks to CommunityFragment.handleCommunityItemClick.
 */
final class CommunityItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  /**
   * Set once and never replaced, so every click from this listener reaches the same fragment
   * instance.
   */
  private final CommunityFragment target;

  public CommunityItemClickListener(CommunityFragment target) {
    super();
    this.target = target;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    dispatchClick(adapter, view, position);
  }

  private final void dispatchClick(BaseQuickAdapter adapter, View view, int position) {
    target.handleCommunityItemClick(adapter, view, position);
  }
}
