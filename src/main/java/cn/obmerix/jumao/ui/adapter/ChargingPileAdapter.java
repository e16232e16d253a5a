/*
 * Binds each charging-pile list entry to its row. The image is loaded through GlideUtils, the
 * number, plot name and rate are set as text, and a purchase badge is chosen from the buyer id.
 */
package cn.obmerix.jumao.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChargingPileAdapter extends BaseQuickAdapter<CdzListBean.ListBean, BaseViewHolder> {


    public ChargingPileAdapter(@Nullable List<CdzListBean.ListBean> data) {
        super(R.layout.activity_chargingpile_rvitem, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CdzListBean.ListBean item) {
        ImageView iv_cdzImg=helper.getView(R.id.iv_cdzImg);
        GlideUtils.loadImage(mContext,item.getImage_url(),iv_cdzImg);
        helper.setText(R.id.tv_cdzNumber,item.getNumber())
                .setText(R.id.tv_plotName,item.getPlot_name())
                .setText(R.id.tv_cdzApr,item.getApr()+"%");
        TextView tv_cdzLeaseStatu=helper.getView(R.id.tv_cdzLeaseStatu);

           // A buyer id of exactly 0 selects the first label with the shape_lease_select
           // background, and any other value, negatives included, selects the second label with
           // shape_lease_unselect. Both branches set text and background, so a recycled row never
           // keeps the previous item's badge.
           if (item.getBuyer_id()==0){
               tv_cdzLeaseStatu.setText("未购");
               tv_cdzLeaseStatu.setBackgroundResource(R.drawable.shape_lease_select);
           }else{
               tv_cdzLeaseStatu.setText("已购");
               tv_cdzLeaseStatu.setBackgroundResource(R.drawable.shape_lease_unselect);
           }


    }




}
