/*
 * Binds each EarnListBean entry to a row. Its picture is loaded through GlideUtils, and the
 * product number, plot name, end date and capital are written as text.
 */
package cn.obmerix.jumao.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.EarnListBean;
import cn.obmerix.jumao.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyUsufructFragmentAdapter extends BaseQuickAdapter<EarnListBean.ListBean, BaseViewHolder> {

    public MyUsufructFragmentAdapter(@Nullable List<EarnListBean.ListBean> data) {
        super(R.layout.fragment_my_usufruct_rvitem, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, EarnListBean.ListBean item) {
        ImageView iv_earnImg=helper.getView(R.id.iv_earnImg);
        GlideUtils.loadImage(mContext,item.getImage_url(),iv_earnImg);
        helper.setText(R.id.tv_earnProductNumber,item.getProduct_number())
                .setText(R.id.tv_earnPlotName,item.getPlot_name())
                .setText(R.id.tv_earnEndDate,"截止日期："+item.getEnd_date())
                .setText(R.id.tv_earnCapital,item.getCapital()+"元");
    }
}
