/*
 * Shows and edits the user's profile: avatar, nickname, phone, sex and age. init binds views,
 * prepares the picker callback and asks the presenter for user info; userInfoSuccess then stores
 * the bean, saves it and fills the views. Each edit ends in editProfile, which sends all four
 * values and fills the unchanged ones from userInfoBean. Nickname and age are edited in a text
 * dialog, sex in an action sheet, and the avatar through the picker followed by an upload.
 * editPersonalSuccess then fetches user info again, so the screen shows the latest stored values.
 */
package cn.obmerix.jumao.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.UploadImageBean;
import cn.obmerix.jumao.bean.UserInfoBean;
import cn.obmerix.jumao.common.AppCommonUtils;
import cn.obmerix.jumao.dialog.ActionSheetDialog;
import cn.obmerix.jumao.mvp.contract.PersonalInfoActivityContract;
import cn.obmerix.jumao.mvp.model.PersonalInfoActivityModel;
import cn.obmerix.jumao.mvp.presenter.PersonalInfoActivityPresenter;
import cn.obmerix.jumao.photopick.GalleryConfig;
import cn.obmerix.jumao.photopick.GalleryPick;
import cn.obmerix.jumao.photopick.GlideImageLoader;
import cn.obmerix.jumao.photopick.IHandlerCallBack;
import cn.obmerix.jumao.runtimepermissions.PermissionManager;
import cn.obmerix.jumao.utils.GlideUtils;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * description: 个人资料activity
 */
public class PersonalInfoActivity
    extends BaseActivity<PersonalInfoActivityPresenter, PersonalInfoActivityModel>
    implements PersonalInfoActivityContract.View {


  @BindView(R.id.iv_avatar) ImageView ivAvatar;
  @BindView(R.id.tv_nickName) TextView tvNickName;
  @BindView(R.id.tv_phoneNumber) TextView tvPhoneNumber;
  @BindView(R.id.tv_sex) TextView tvSex;
  @BindView(R.id.tv_age) TextView tvAge;
  /**
   * Rebuilt by initGalleryConfig before each avatar pick. It carries the callback, the shared
   * mSelectPath list and the crop settings.
   */
  private GalleryConfig galleryConfig;
  /**
   * Created by initGallery and passed into the config, so it must exist before initGalleryConfig
   * runs.
   */
  private IHandlerCallBack iHandlerCallBack;
  private BaseActivity mActivity = null;
  /**
   * Refilled by the picker callback with the chosen paths. The same list is also handed to the
   * picker config as its path list.
   */
  private List<String> mSelectPath = new ArrayList<>();
  /**
   * The latest edit dialog. Its buttons dismiss whatever this field holds at the moment they are
   * clicked.
   */
  private Dialog bottomDialog;
  /** 是否多选 */
  private boolean isMultiSelect = true;
  /**
   * Upload id from the last successful avatar upload, sent on as the head image id.
   */
  private String headImgId;
  /**
   * Null until userInfoSuccess gets a non-null bean; the sex sheet, the edit dialog and
   * uploadImgSuccess all read it, so they depend on that fetch having finished.
   */
  private UserInfoBean userInfoBean;

  @Override protected int getLayout() {
    return R.layout.activity_personal_info;
  }

  /**
   * Views are bound before initTitleBar and initView use them. The loading dialog shown here is
   * hidden by userInfoSuccess or by onErrorTip(String).
   */
  @Override protected void init() {
    mActivity = this;
    ButterKnife.bind(this);
    initTitleBar("个人资料", "", true);
    initGallery();
    initView();

    showLoadingDialog(false, true);
    mPresenter.userInfo();
  }

  @Override public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  /**
   * This overload is left empty, so errors that come through it neither hide the loading dialog
   * nor show a message.
   */
  @Override public void onErrorTip(String msg, int code) {

  }

  /**
   * Called through the binding for the four profile rows; it branches on the clicked view's id.
   */
  @OnClick({ R.id.ll_avatar, R.id.ll_nickName, R.id.ll_sex, R.id.ll_age }) public void onViewClicked(
      View view) {
    switch (view.getId()) {
      /**头像*/
      case R.id.ll_avatar:
        // Storage access is checked first. Only when it is granted does the picker open, in
        // single-select mode, with isMultiSelect set false so onSuccess keeps the chosen path.
        PermissionManager.checkMustStorage(mActivity, new PermissionManager.PermissionListener() {
          @Override public void result(boolean granted) {
            if (granted) {
              isMultiSelect = false;
              initGalleryConfig(false);
              GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(mActivity);
            } else {
              ToastUtils.showToast(mActivity, "请在应用管理中打开存储权限");
            }
          }
        });
        break;
      /**nickName*/
      case R.id.ll_nickName:
        // The current nickname becomes the dialog's starting text; typeState 1 marks a nickname
        // edit.
        showUpdateDialog(1, "修改昵称", tvNickName.getText().toString().trim());
        break;
      /**sex*/
      case R.id.ll_sex:
        // The sheet is set not cancelable and offers one item per sex. Each item gets a listener
        // built with this activity.
        new ActionSheetDialog(mActivity).builder()
            .setTitle("请选择性别")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue,
                new PersonalInfoMaleSheetItemClickListener(this))
            .addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue,
                new PersonalInfoFemaleSheetItemClickListener(this))
            .show();

        break;
      /**age*/
      case R.id.ll_age:
        showUpdateDialog(2, "修改年龄", tvAge.getText().toString().trim());
        break;
    }
  }

  /**
   * Sends sex code 2, which showUserInfo displays as 男, and resends the stored nickname and age.
   * The which index is not used.
   */
  void onMaleChosen(int which) {
    editProfile("", userInfoBean.getNickname(), "2", String.valueOf(userInfoBean.getAge()));
  }

  /**
   * Sends sex code 1, which showUserInfo displays as 女. Nickname and age are resent unchanged.
   */
  void onFemaleChosen(int which) {
    editProfile("", userInfoBean.getNickname(), "1", String.valueOf(userInfoBean.getAge()));
  }

  /*上传图片*/
  @Override public void uploadImgSuccess(UploadImageBean uploadImageBean) {
    if (uploadImageBean != null) {
      // Only an exact "SUCCESS" state continues. A null result is ignored with no toast.
      if (uploadImageBean.getState().equals("SUCCESS")) {
        headImgId = uploadImageBean.getUpload_id();
        // Only the avatar changes here; nickname, sex and age are resent from userInfoBean as they
        // are.
        editProfile(headImgId, userInfoBean.getNickname(), String.valueOf(userInfoBean.getSex()),
            String.valueOf(userInfoBean.getAge()));
      } else {
        ToastUtils.showToast(mActivity, "头像修改失败");
      }
    }
  }

  @Override public void onErrorTip(String msg) {
    hideLoadingDialog();
    ToastUtils.showToast(mActivity, msg);
  }

  /**修改个人信息*/
  private void editProfile(String headImgId, String nickName, String sex, String age) {
    // Every edit passes all four values. The non-avatar edits pass an empty headImgId.
    mPresenter.editPersonal(headImgId, nickName, sex, age);
  }

  @Override public void editPersonalSuccess(String msg) {
    ToastUtils.showToast(mActivity, "修改成功");
    // Fetching user info again refreshes both the views and the saved copy.
    mPresenter.userInfo();
  }

  @Override public void userInfoSuccess(UserInfoBean bean) {
    // The dialog is hidden even for a null bean, which leaves the previous profile in place.
    hideLoadingDialog();
    if (bean != null) {
      userInfoBean = bean;
      AppCommonUtils.saveUserInfo(userInfoBean);
      showUserInfo(bean);
    }
  }

  /*显示个人信息*/
  private void showUserInfo(UserInfoBean bean) {
    // Uses the bundled default drawable when the URL is empty.
    if (!VerifyUtils.isEmpty(bean.getHead_img_url())) {
      GlideUtils.loadCircleImage(mActivity, bean.getHead_img_url(), ivAvatar);
    } else {
      ivAvatar.setImageResource(R.drawable.ic_detault_avtar);
    }
    tvNickName.setText(bean.getNickname());
    tvPhoneNumber.setText(bean.getMobile());
    String sex = "";
    // Maps the sex code as 0 to 未知, 1 to 女 and 2 to 男. Any other value leaves the text empty.
    switch (bean.getSex()) {
      case 0:
        sex = "未知";
        break;
      case 1:
        sex = "女";
        break;
      case 2:
        sex = "男";
        break;
    }
    tvSex.setText(sex);
    tvAge.setText(String.valueOf(bean.getAge()));
  }

  /*弹出修改信息*/
  private void showUpdateDialog(int typeState, String title, String content) {
    // 获取Dialog布局
    View view = LayoutInflater.from(mActivity).inflate(R.layout.activity_personal_info_dialog_view, null);
    // 获取屏幕宽度
    WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
    // The display is read only for its width, which sizes the dialog below.
    Display display = windowManager.getDefaultDisplay();
    // 获取自定义Dialog布局中的控件
    LinearLayout layout = view.findViewById(R.id.lLayout_bg);
    TextView tvTitle = view.findViewById(R.id.txt_title);
    final EditText editContent = view.findViewById(R.id.edit_content);
    Button btnNeg = view.findViewById(R.id.btn_neg);
    Button btnPos = view.findViewById(R.id.btn_pos);
    tvTitle.setText(title);
    editContent.setText(content);
    btnNeg.setText("取消");
    btnPos.setText("确定");
    // 设置监听事件
    btnNeg.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        bottomDialog.dismiss();
      }
    });
    btnPos.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The input is trimmed. An empty result keeps the dialog open and shows a prompt.
        String input = editContent.getText().toString().trim();
        // typeState 1 edits the nickname and 2 the age. With any other value the confirm button
        // does nothing.
        switch (typeState) {
          case 1:
            /*昵称*/
            if (!VerifyUtils.isEmpty(input)) {
              bottomDialog.dismiss();
              editProfile("", input, String.valueOf(userInfoBean.getSex()), String.valueOf(userInfoBean.getAge()));
            } else {
              ToastUtils.showToast(mActivity, "请输入昵称");
            }
            break;
          case 2:
            /*年龄*/
            if (!VerifyUtils.isEmpty(input)) {
              bottomDialog.dismiss();
              // The age is sent as typed after trimming; only emptiness is checked.
              editProfile("", userInfoBean.getNickname(), String.valueOf(userInfoBean.getSex()), input);
            } else {
              ToastUtils.showToast(mActivity, "请输入年龄");
            }
            break;
        }
      }
    });
    // 定义Dialog布局和参数
    bottomDialog = new Dialog(mActivity, R.style.AlertDialogStyle);
    bottomDialog.setContentView(view);
    // Back closes the dialog too, besides the cancel button.
    bottomDialog.setCancelable(true);
    // 设置弹窗宽度占屏幕宽度85%
    ViewGroup.LayoutParams params = new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85),
        ViewGroup.LayoutParams.WRAP_CONTENT);
    // The width is 85% of the display width, truncated to an int; for example, a 1080-pixel
    // display gives 918.
    layout.setLayoutParams(params);
    bottomDialog.show();
  }


  private void initGallery() {
    /*图片选择*/
    iHandlerCallBack = new IHandlerCallBack() {
      @Override public void onStart() {

      }

      // Each chosen path is uploaded separately. The list is cleared first and refilled only when
      // isMultiSelect is false, so a pick made while it is true uploads nothing.
      @Override public void onSuccess(final List<String> photoList) {
        mSelectPath.clear();
        if (!isMultiSelect) {
          for (String path : photoList) {
            mSelectPath.add(path);
          }
        }
        for (int i = 0; i < mSelectPath.size(); i++) {
          // Each upload gets its own part map, with type "1" and file_type "upload" as plain-text
          // parts.
          Map<String, RequestBody> params = new HashMap<>();
          RequestBody type = RequestBody.create(MediaType.parse("text/Plain"), "1");
          params.put("type", type);
          File file = new File(mSelectPath.get(i));
          RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
          // The key closes the part name's quote and adds a filename attribute. Where the name is
          // written as name="...", a file a.jpg therefore yields name="field_name";
          // filename="a.jpg".
          params.put("field_name\"; filename=\"" + file.getName(), requestFile);
          RequestBody upload = RequestBody.create(MediaType.parse("text/Plain"), "upload");
          params.put("file_type", upload);
          // One presenter call per path, so two chosen paths make two uploads.
          mPresenter.uploadImg(params);
        }
      }

      @Override public void onCancel() {
      }

      @Override public void onFinish() {
      }

      @Override public void onError() {
      }
    };
  }

  private void initGalleryConfig(boolean isMultiSelect) {
    // Built anew for each pick so it carries the current callback and select mode. mSelectPath is
    // passed as the path list, the same list onSuccess clears and refills.
    galleryConfig = new GalleryConfig.Builder()
        .imageLoader(new GlideImageLoader())
        .iHandlerCallBack(iHandlerCallBack)
        .provider("cn.obmerix.jumao.fileprovider")
        .pathList(mSelectPath)
        .multiSelect(isMultiSelect)
        .multiSelect(isMultiSelect, 9)
        .maxSize(9)
        .crop(true)
        .crop(true, 1, 1, 500, 500)
        .isShowCamera(true)
        .filePath("/ChargingPile/Gallery")
        .build();
  }

  private void initView() {
    initGallery();

  }
}
