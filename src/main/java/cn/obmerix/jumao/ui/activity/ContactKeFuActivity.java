/*
 * Shows customer-service contact details and copies one of them to the clipboard when its row is
 * tapped. init asks the presenter for the details. customersSuccess keeps the result in a field
 * and fills three text views, and onViewClicked copies from that field. No loading dialog is
 * shown, and both error callbacks do nothing, so a failed request leaves the texts as the layout
 * defines them.
 */
package cn.obmerix.jumao.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.CustomersBean;
import cn.obmerix.jumao.mvp.contract.ContactKeFuActivityContract;
import cn.obmerix.jumao.mvp.model.ContactKeFuActivityModel;
import cn.obmerix.jumao.mvp.presenter.ContactKeFuActivityPresenter;
import cn.obmerix.jumao.utils.ToastUtils;

/**
 * 联系客服
 */
public class ContactKeFuActivity extends BaseActivity<ContactKeFuActivityPresenter, ContactKeFuActivityModel>
    implements ContactKeFuActivityContract.View {
  @BindView(R.id.tv_qq)
  TextView tvQq;
  @BindView(R.id.tv_wx)
  TextView tvWx;
  @BindView(R.id.tv_kf)
  TextView tvKf;

  private BaseActivity mActivity = null;

  /**
   * Null until customersSuccess gets a non-null result; each copy action checks it first.
   */
  private CustomersBean customersBean;

  /**
   * getQq, getWeixin and getMobile fill tvQq, tvWx and tvKf in that order.
   */
  private void showCustomerInfo(CustomersBean customersBean) {
    tvQq.setText(customersBean.getQq());
    tvWx.setText(customersBean.getWeixin());
    tvKf.setText(customersBean.getMobile());
  }


  /**
   * A null result is ignored, which keeps any earlier details and their copy actions.
   */
  @Override public void customersSuccess(CustomersBean customersBean) {
    if (customersBean != null) {
      this.customersBean = customersBean;
      showCustomerInfo(customersBean);
    }
  }

  @Override protected int getLayout() {
    return R.layout.activity_contact_kefu;
  }

  @Override protected void init() {
    mActivity = this;
    initTitleBar("联系客服", "", true);
    mPresenter.customers();
  }

  @Override public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override public void onErrorTip(String msg) {

  }

  @Override public void onErrorTip(String msg, int errorCode) {

  }

  /**
   * Each row copies the matching field as plain text labelled "Label" and shows a toast. A tap
   * before the details arrive, or with no clipboard service, does nothing.
   */
  @OnClick({ R.id.ll_qq, R.id.ll_wx, R.id.ll_kf }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_qq:
        //获取剪贴板管理器：
        ClipboardManager clipboardQQ =
            (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        if (clipboardQQ != null && customersBean != null) {
          ClipData mClipDataQQ = ClipData.newPlainText("Label", customersBean.getQq());
          // 将ClipData内容放到系统剪贴板里。
          clipboardQQ.setPrimaryClip(mClipDataQQ);
          ToastUtils.showToast(mActivity, "官方QQ已复制到剪切板");
        }
        break;
      case R.id.ll_wx:
        //获取剪贴板管理器：
        ClipboardManager clipboardWx =
            (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        if (clipboardWx != null && customersBean != null) {
          ClipData mClipDataWx = ClipData.newPlainText("Label", customersBean.getWeixin());
          // 将ClipData内容放到系统剪贴板里。
          clipboardWx.setPrimaryClip(mClipDataWx);
          ToastUtils.showToast(mActivity, "官方微信已复制到剪切板");
        }
        break;

      case R.id.ll_kf:
        //获取剪贴板管理器：
        ClipboardManager clipboardKF =
            (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        if (clipboardKF != null && customersBean != null) {
          ClipData mClipDataKF = ClipData.newPlainText("Label", customersBean.getMobile());
          // 将ClipData内容放到系统剪贴板里。
          clipboardKF.setPrimaryClip(mClipDataKF);
          ToastUtils.showToast(mActivity, "客服电话已复制到剪切板");
        }
        break;
    }
  }
}
