/*
 * Binds one earning detail inside a date group of IncomeRecordAdapter, showing its product number,
 * plot name and amount.
 */
package cn.obmerix.jumao.ui.adapter;

import android.support.annotation.Nullable;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.EarnLogsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IncomeRecordChildAdapter extends BaseQuickAdapter<EarnLogsBean.ListBean.DetailsBean, BaseViewHolder> {


    public IncomeRecordChildAdapter(@Nullable List<EarnLogsBean.ListBean.DetailsBean> data) {
        super(R.layout.activity_income_record_child_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarnLogsBean.ListBean.DetailsBean item) {
        helper.setText(R.id.tv_earnLogsProductNumber,item.getProduct_number())
                .setText(R.id.tv_earnLogsPlotName,item.getPlot_name())
                .setText(R.id.tv_earnLogsAmount,item.getAmount()+"元");

    }
}
