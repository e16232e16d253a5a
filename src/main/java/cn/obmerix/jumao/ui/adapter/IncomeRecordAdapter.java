/*
 * Shows earning logs grouped by date. Each outer row prints the date and hosts a nested
 * RecyclerView that lists that date's details through a fresh IncomeRecordChildAdapter.
 */
package cn.obmerix.jumao.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.EarnLogsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IncomeRecordAdapter  extends BaseQuickAdapter<EarnLogsBean.ListBean, BaseViewHolder> {
    /**
     * Holds only the child adapter built by the latest bind. Each bind replaces it, so it cannot
     * reach any earlier row's list.
     */
    private IncomeRecordChildAdapter incomeRecordChildAdapter;
    public IncomeRecordAdapter(@Nullable List<EarnLogsBean.ListBean> data) {
        super(R.layout.activity_income_record_rvitem, data);
    }

    private void initRecycleView(RecyclerView rv_allEarnLogs,List<EarnLogsBean.ListBean.DetailsBean> data){
        // A new layout manager and child adapter are created on every bind of a non-empty day, so
        // the inner list's state is not carried across rebinds.
        rv_allEarnLogs.setLayoutManager(new LinearLayoutManager(mContext));
        rv_allEarnLogs.setHasFixedSize(true);
        incomeRecordChildAdapter=new IncomeRecordChildAdapter(data);
        rv_allEarnLogs.setAdapter(incomeRecordChildAdapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarnLogsBean.ListBean item) {
        helper.setText(R.id.tv_earnLogsDate,item.getDate());
        // The inner list is only given an adapter when the day has at least one detail. A
        // recycled row loses the adapter of the day it showed before.
        if (item.getDetails().size()>0){
            initRecycleView(helper.getView(R.id.rv_allEarnLogs),item.getDetails());
        } else {
            ((RecyclerView) helper.getView(R.id.rv_allEarnLogs)).setAdapter(null);
        }

    }
}
