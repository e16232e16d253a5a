/*
 * Adapter item click handler passing adapter, clicked view and position unchanged through invoke
 * to CommunityListActivity.openCommunityDetail; it keeps only the activity reference, so one
 * instance can serve every row.
 */
package cn.obmerix.jumao.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class CommunityListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final CommunityListActivity target;

  private final void invoke(BaseQuickAdapter adapter, View view, int position) {
     this.target.openCommunityDetail(adapter, view, position);
  }

  public CommunityListItemClickListener(CommunityListActivity target) {
     this.target = target;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
     this.invoke(adapter, view, position);
  }
}
