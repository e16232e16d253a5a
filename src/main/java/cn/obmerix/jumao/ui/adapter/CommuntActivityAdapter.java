/*
 * Binds each PlotListBean entry to a row. The picture is loaded through GlideUtils from its image
 * URL, and the name, charger count and address are written to the row's text views.
 */
package cn.obmerix.jumao.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.PlotListBean;
import cn.obmerix.jumao.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommuntActivityAdapter extends BaseQuickAdapter<PlotListBean.ListBean, BaseViewHolder> {


    public CommuntActivityAdapter(@Nullable List<PlotListBean.ListBean> data) {
        super(R.layout.activity_communt_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlotListBean.ListBean item) {
        ImageView iv_plotImg=helper.getView(R.id.iv_plotImg);
        GlideUtils.loadImage(mContext,item.getImage_url(),iv_plotImg);
        helper.setText(R.id.tv_plotName,item.getName())
                .setText(R.id.tv_cdzNumber,"充电桩："+item.getCdz_num())
                .setText(R.id.tv_plotAddress,item.getAddress());
    }


}
