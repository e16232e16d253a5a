/*
 * Shows the buy plans of one charging pile as rows and highlights the single row whose position
 * equals the stored checked position.
 */
package cn.obmerix.jumao.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.CdzDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChargingPileBuyPlanAdapter extends BaseQuickAdapter<CdzDetailBean.EarnListBean, BaseViewHolder> {
    /**
     * The initial -1 matches no row, so nothing is highlighted until setCheckedPosition is called.
     */
    private int checkedPosition=-1;


    public ChargingPileBuyPlanAdapter(@Nullable List<CdzDetailBean.EarnListBean> data) {
        super(R.layout.activity_chargingpile_buyplan_rvitem, data);

    }



    @Override
    protected void convert(BaseViewHolder helper, CdzDetailBean.EarnListBean item) {
        // Period and period type are joined with no separator, price gets a ¥ prefix and the rate
        // a % suffix.
        helper.setText(R.id.tv_years,item.getPeriod()+item.getPeriod_type())
                .setText(R.id.tv_amount,"¥"+item.getPrice())
                .setText(R.id.tv_incomeRate,item.getApr()+"%");
        LinearLayout ll_root=helper.getView(R.id.ll_root);

        // This compares against the holder's layout position, so a value passed to
        // setCheckedPosition must use the same numbering.
        if (helper.getLayoutPosition()==checkedPosition){
            ll_root.setBackgroundResource(R.drawable.shape_buyplan_select);
        }else{
            ll_root.setBackgroundResource(R.drawable.shape_buyplan_normal);
        }

    }

    /**
     * Only stores the value, so the highlight moves only after the rows are bound again, for
     * example after a notify call on this adapter.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }
}
