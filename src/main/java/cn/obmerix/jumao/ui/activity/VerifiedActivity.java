/*
 * Collects a real name, an ID number and front and back ID photos, then submits them for identity
 * verification. Tapping a photo slot records its upload type ("2" for front, "3" for back), checks
 * storage permission and opens a single-select cropping gallery. The gallery callback uploads each
 * picked file through the presenter, and uploadImgSuccess stores the returned upload id for that
 * type and shows the image. Tapping confirm runs check, shows a loading dialog and calls
 * applyAuth; success finishes with RESULT_OK, and an error hides the dialog and shows a toast.
 */
package cn.obmerix.jumao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.UploadImageBean;
import cn.obmerix.jumao.mvp.contract.VerifiedActivityContract;
import cn.obmerix.jumao.mvp.model.VerifiedActivityModel;
import cn.obmerix.jumao.mvp.presenter.VerifiedActivityPresenter;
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
 * 实名认证
 */
public class VerifiedActivity extends BaseActivity<VerifiedActivityPresenter, VerifiedActivityModel>
        implements VerifiedActivityContract.View {

    @BindView(R.id.iv_positivePhoto)
    ImageView ivPositivePhoto;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.iv_negativePhoto)
    ImageView ivNegativePhoto;
    @BindView(R.id.edit_idNumber)
    EditText editIdNumber;
    @BindView(R.id.edit_realName)
    EditText editRealName;

    /**
     * Context for toasts, the permission check and the gallery; set in init.
     */
    private BaseActivity mActivity = null;

    private String realName;
    private String idNumber;
    /**
     * Hold the upload ids returned for the front and back photos. Each stays unset until an upload
     * of its type succeeds with a non-empty URL, and check will not submit until both are set.
     */
    private String frontImageId;
    private String backImageId;

    private GalleryConfig galleryConfig;
    private IHandlerCallBack iHandlerCallBack;
    /**
     * Starts true, so the gallery callback uploads nothing until openImageSelect has set it to
     * false.
     */
    private boolean isMultiSelect = true;
    private int maxSize = 9;
    /**
     * This same list is given to the gallery config as its path list, and onSuccess refills it
     * with the new picks.
     */
    private List<String> mSelectPath = new ArrayList<>();

    /**
     * Set just before the gallery opens and sent with the upload. The result goes to the slot
     * that the upload was sent for.
     */
    private String uploadImageType = "";

    /**
     * Stores the trimmed name and ID in the fields that the confirm click sends. Checks name, ID,
     * front photo and back photo in that order and shows a toast for the first failure only.
     */
    private boolean check() {
        realName = editRealName.getText().toString().trim();
        idNumber = editIdNumber.getText().toString().trim();

        if (VerifyUtils.isEmpty(realName)) {
            ToastUtils.showToast(mActivity, "请输入真实姓名");
            return false;
        }

        if (VerifyUtils.isEmpty(idNumber)) {
            ToastUtils.showToast(mActivity, "请输入身份证号");
            return false;
        }

        if (VerifyUtils.isEmpty(frontImageId)) {
            ToastUtils.showToast(mActivity, "请上传身份证正面照");
            return false;
        }

        if (VerifyUtils.isEmpty(backImageId)) {
            ToastUtils.showToast(mActivity, "请上传身份证反面照");
            return false;
        }

        return true;
    }

    private void initGallery() {
        iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<String> photoList) {
                // Cleared first so paths from an earlier pick are not uploaded again.
                mSelectPath.clear();
                // openImageSelect always sets isMultiSelect to false before opening, so picks made
                // through it take this upload branch.
                if (!isMultiSelect) {
                    for (String path : photoList) {
                        mSelectPath.add(path);
                    }

                    // Each path is sent as its own multipart request with the same type value.
                    for (int i = 0; i < mSelectPath.size(); i++) {
                        Map<String, RequestBody> params = new HashMap<>();
                        // The type part repeats uploadImageType inside the request body, and
                        // uploadImg also gets it as a separate argument so the result can be
                        // routed to its slot.
                        params.put("type", RequestBody.create(MediaType.parse("text/Plain"), uploadImageType));
                        File file = new File(mSelectPath.get(i));
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        // the key carries the file name into the part's Content-Disposition header
                        params.put("field_name\"; filename=\"" + file.getName(), requestBody);
                        params.put("file_type", RequestBody.create(MediaType.parse("text/Plain"), "upload"));
                        mPresenter.uploadImg(uploadImageType, params);
                    }
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onCancel() {

            }
        };
    }

    private void initGalleryConfig(boolean isMultiSelect) {
        // Rebuilt on each open so the multi-select flag passed in takes effect; the callback and
        // the shared path list tie the picker's result back to the handler set up in initGallery.
        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())
                .iHandlerCallBack(iHandlerCallBack)
                .provider("cn.obmerix.jumao.fileprovider")
                .pathList(mSelectPath)
                .multiSelect(isMultiSelect)
                .multiSelect(isMultiSelect, maxSize)
                .maxSize(maxSize)
                .crop(true)
                .crop(true, 1, 1, 500, 500)
                .isShowCamera(true)
                .filePath("/ShopBox/Gallery")
                .build();
    }

    private void openImageSelect() {
        PermissionManager.checkMustStorage(mActivity, new PermissionManager.PermissionListener() {
            @Override
            public void result(boolean granted) {
                // If permission is denied, only a toast is shown, and uploadImageType keeps the
                // value the click set.
                if (granted) {
                    isMultiSelect = false;
                    initGalleryConfig(false);
                    GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(mActivity);
                } else {
                    ToastUtils.showToast(mActivity, "请在应用管理中打开存储权限");
                }
            }
        });
    }

    @Override
    public void applyAuthSuccess(String message) {
        // Dismisses the dialog shown at submit before finishing.
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, "提交成功，请等待审核");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_verified;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("实名认证", "", true);
        initGallery();

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onErrorTip(String message) {
        // Hides the submit dialog so a failed request does not leave it on screen.
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void onErrorTip(String message, int errorCode) {
    }

    @OnClick({R.id.iv_positivePhoto, R.id.btn_confirm, R.id.iv_negativePhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_positivePhoto:
                // Set before the permission check so the asynchronous pick and upload carry this
                // slot's type.
                uploadImageType = "2";
                openImageSelect();
                break;
            case R.id.iv_negativePhoto:
                uploadImageType = "3";
                openImageSelect();
                break;
            case R.id.btn_confirm:
                if (check()) {
                    showLoadingDialog(false, true);
                    mPresenter.applyAuth(realName, idNumber, frontImageId, backImageId);
                }
                break;
        }

    }

    @Override
    public void uploadImgSuccess(UploadImageBean data, String type) {
        // A null result is dropped without a message; a state other than SUCCESS only shows a
        // toast and keeps any earlier id.
        if (data != null) {
            if (data.getState().equals("SUCCESS")) {
                String url = data.getUrl();
                // Example: type "3" with a non-empty URL sets backImageId and loads the URL into
                // the back view, while an empty URL only restores the placeholder and keeps any
                // earlier id; a type other than "2" or "3" changes nothing.
                if (type.equals("2")) {
                    if (!VerifyUtils.isEmpty(url)) {
                        frontImageId = data.getUpload_id();
                        GlideUtils.loadImage(mActivity, data.getUrl(), ivPositivePhoto);
                    } else {
                        ivPositivePhoto.setImageResource(R.drawable.ic_positive_photo);
                    }
                } else if (type.equals("3")) {
                    if (!VerifyUtils.isEmpty(url)) {
                        backImageId = data.getUpload_id();
                        GlideUtils.loadImage(mActivity, data.getUrl(), ivNegativePhoto);
                    } else {
                        ivNegativePhoto.setImageResource(R.drawable.ic_negative_photo);
                    }
                }
            } else {
                ToastUtils.showToast(mActivity, "图片上传失败");
            }
        }
    }
}
