/*
 * Binds each withdrawal log to a row with type, amount, time, status name and remark, then colours
 * the status name and remark from the numeric status.
 */
package cn.obmerix.jumao.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.DrawLogsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WithdrawalRecordAdapter extends BaseQuickAdapter<DrawLogsBean.ListBean, BaseViewHolder> {

    public WithdrawalRecordAdapter(@Nullable List<DrawLogsBean.ListBean> data) {
        super(R.layout.activity_withdrawal_record_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrawLogsBean.ListBean item) {
        helper.setText(R.id.tv_drawLogTypeName,item.getType_name())
                .setText(R.id.tv_drawLogAmount,item.getAmount()+"元")
                .setText(R.id.tv_drawLogTime,item.getCtime_date());
        TextView tv_drawLogStatusName=helper.getView(R.id.tv_drawLogStatusName);
        TextView tv_remark=helper.getView(R.id.tv_remark);
        // The status name and remark text are shown exactly as the item holds them, and only their
        // colour is decided here.
        tv_drawLogStatusName.setText(item.getStatus_name());
        tv_remark.setText(item.getRemark());
        // Statuses 0, 1 and 2 each give both views one shared colour, parsed from its ARGB string
        // on every bind. Any other status sets no colour, so both views keep whatever colour they
        // already had.
        switch (item.getStatus()){
            case 0:
                tv_drawLogStatusName.setTextColor(Color.parseColor("#ff999999"));
                tv_remark.setTextColor(Color.parseColor("#ff999999"));
                break;
            case 1:
                tv_drawLogStatusName.setTextColor(Color.parseColor("#ff56BB74"));
                tv_remark.setTextColor(Color.parseColor("#ff56BB74"));
                break;
            case 2:
                tv_drawLogStatusName.setTextColor(Color.parseColor("#ffF56046"));
                tv_remark.setTextColor(Color.parseColor("#ffF56046"));
                break;
        }

    }
}
