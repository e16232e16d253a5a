/*
 * Binds the plots carried in the home-page data to rows that show only a name and a picture, with
 * the picture loaded through GlideUtils from the entry's image URL.
 */
package cn.obmerix.jumao.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.HomeDataBean;
import cn.obmerix.jumao.utils.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeCommuntAdapter extends BaseQuickAdapter<HomeDataBean.PlotListBean, BaseViewHolder> {


    public HomeCommuntAdapter(@Nullable List<HomeDataBean.PlotListBean> data) {
        super(R.layout.fragment_home_communt_rvitem, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean.PlotListBean item) {
        // The name is set on every bind, which replaces any text left over from a recycled row.
        helper.setText(R.id.tv_plotName,item.getName());
        ImageView iv_plotImg=helper.getView(R.id.iv_plotImg);
        GlideUtils.loadImage(mContext,item.getImage_url(),iv_plotImg);

    }
}
