/*
 * Binds each SingleEarnLogsBean entry to a flat row with product number, plot name, creation date
 * and amount, unlike IncomeRecordAdapter, which nests details under a date.
 */
package cn.obmerix.jumao.ui.adapter;

import android.support.annotation.Nullable;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.SingleEarnLogsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SingleIncomeRecordAdapter extends BaseQuickAdapter<SingleEarnLogsBean.ListBean, BaseViewHolder> {

    public SingleIncomeRecordAdapter(@Nullable List<SingleEarnLogsBean.ListBean> data) {
        super(R.layout.activity_singleincome_record_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleEarnLogsBean.ListBean item) {
        helper.setText(R.id.tv_earnLogsProductNumber,item.getProduct_number())
                .setText(R.id.tv_earnLogsPlotName,item.getPlot_name())
                .setText(R.id.tv_earnLogsEndTime,item.getCtime_date())
                .setText(R.id.tv_earnLogsAmount,"+"+item.getAmount()+"元");

    }
}
