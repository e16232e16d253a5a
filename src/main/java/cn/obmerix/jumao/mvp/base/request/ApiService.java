package cn.obmerix.jumao.mvp.base.request;

import cn.obmerix.jumao.bean.AboutMeBean;
import cn.obmerix.jumao.bean.AccountDetailBean;
import cn.obmerix.jumao.bean.AccountStatusBean;
import cn.obmerix.jumao.bean.BeforeDrawBean;
import cn.obmerix.jumao.bean.CdzDetailBean;
import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.bean.CdzSaleDetailBean;
import cn.obmerix.jumao.bean.CustomersBean;
import cn.obmerix.jumao.bean.DrawLogsBean;
import cn.obmerix.jumao.bean.EarnListBean;
import cn.obmerix.jumao.bean.EarnLogsBean;
import cn.obmerix.jumao.bean.HomeDataBean;
import cn.obmerix.jumao.bean.LoginBean;
import cn.obmerix.jumao.bean.PlotDetailBean;
import cn.obmerix.jumao.bean.PlotListBean;
import cn.obmerix.jumao.bean.SingleEarnLogsBean;
import cn.obmerix.jumao.bean.UploadImageBean;
import cn.obmerix.jumao.bean.UserInfoBean;
import cn.obmerix.jumao.bean.WalletBean;
import cn.obmerix.jumao.mvp.base.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 统一 API 地址管理
 */
public interface ApiService {

  /**
   * 发送短信验证码
   */
  @FormUrlEncoded
  @POST("api/common/send_sms")
  Observable<BaseResponse> sendSms(@Field("mobile") String mobile,
                                   @Field("type") String type);

  // 上传图片
  @Multipart
  @POST("api/admin/upload_img")
  Observable<UploadImageBean> uploadImg(@PartMap Map<String, RequestBody> params);

  // 注册
  @FormUrlEncoded
  @POST("api/app/register")
  Observable<BaseResponse> register(@Field("mobile") String mobile,
                                    @Field("code") String code,
                                    @Field("password") String password,
                                    @Field("password_repeat") String password_repeat);

  //登录
  @FormUrlEncoded
  @POST("api/app/login")
  Observable<BaseResponse<LoginBean>> login(@Field("mobile") String mobile,
                                     @Field("password") String password,
                                     @Field("device") String device);

  // 忘记  找回密码
  @FormUrlEncoded
  @POST("api/app/change_psd")
  Observable<BaseResponse> changePsd(@Field("mobile") String mobile,
                                     @Field("code") String code,
                                     @Field("password") String password,
                                     @Field("password_repeat") String password_repeat);

  //首页
  @POST("api/app/index")
  Observable<BaseResponse<HomeDataBean>> index();

  //实名认证
  @FormUrlEncoded
  @POST("api/app/apply_auth")
  Observable<BaseResponse> applyAuth(@Field("real_name") String real_name,
                                     @Field("card_num") String card_num,
                                     @Field("card_img_f") String card_img_f,
                                     @Field("card_img_b") String card_img_b);


  //编辑个人信息
  @FormUrlEncoded
  @POST("api/app/edit_personal")
  Observable<BaseResponse> editPersonal(@Field("head_img_id") String head_img_id,
                                        @Field("nickname") String nickname,
                                        @Field("sex") String sex,
                                        @Field("age") String age);


  //个人信息
  @POST("api/app/personal")
  Observable<BaseResponse<UserInfoBean>> userInfo();


  //钱包
  @POST("api/app/wallet")
  Observable<BaseResponse<WalletBean>> wallet();

  //绑定微信
  @FormUrlEncoded
  @POST("api/app/bind_wx")
  Observable<BaseResponse> bindWx(@Field("real_name") String real_name,
                                  @Field("card_num") String card_num);

  //绑定支付宝
  @FormUrlEncoded
  @POST("api/app/bind_ali")
  Observable<BaseResponse> bindAli(@Field("real_name") String real_name,
                                   @Field("card_num") String card_num);

  //绑定银行卡
  @FormUrlEncoded
  @POST("api/app/bind_bk")
  Observable<BaseResponse> bindBk(@Field("real_name") String real_name,
                                  @Field("card_num") String card_num,
                                  @Field("bank_name") String bank_name);

  //提现前的检查数据
  @POST("api/app/before_draw")
  Observable<BaseResponse<BeforeDrawBean>> beforeDraw();


  //提现申请
  @FormUrlEncoded
  @POST("api/app/apply_draw")
  Observable<BaseResponse> applyDraw(@Field("money") String money,
                                     @Field("type") String type,
                                     @Field("pay_type") String pay_type,
                                     @Field("pay_password") String pay_password);


  // 设置支付密码
  @FormUrlEncoded
  @POST("api/app/pay_psd")
  Observable<BaseResponse> payPsd(@Field("mobile") String mobile,
                                  @Field("code") String code,
                                  @Field("password") String password,
                                  @Field("password_repeat") String password_repeat);

  //楼盘列表
  @FormUrlEncoded
  @POST("api/app/plot_list")
  Observable<BaseResponse<PlotListBean>> plotList(@Field("page") String page,
                                                                             @Field("size") String size);

  //楼盘详情
  @FormUrlEncoded
  @POST("api/app/plot_detail")
  Observable<BaseResponse<PlotDetailBean>> plotDetail(@Field("plot_id") String plot_id);

  //收益列表
  @FormUrlEncoded
  @POST("api/app/earn_list")
  Observable<BaseResponse<EarnListBean>> earnList(@Field("page") String page,
                                                                             @Field("size") String size,
                                                                             @Field("type") String type);

  //意见反馈
  @FormUrlEncoded
  @POST("api/app/feedback")
  Observable<BaseResponse> feedback(@Field("content") String content);

  //提现记录
  @FormUrlEncoded
  @POST("api/app/draw_logs")
  Observable<BaseResponse<DrawLogsBean>> drawLogs(@Field("page") String page,
                                                                                @Field("size") String size);

  //全部收益记录
  @FormUrlEncoded
  @POST("api/app/all_earn_logs")
  Observable<BaseResponse<EarnLogsBean>> allEarnLogs(@Field("page") String page,
                                                                                 @Field("size") String size);

  //单个收益记录
  @FormUrlEncoded
  @POST("api/app/earn_logs")
  Observable<BaseResponse<SingleEarnLogsBean>> earnLogs(@Field("log_id") String log_id,
                                                                                   @Field("page") String page,
                                                                                   @Field("size") String size);

  //认证详情
  @POST("api/app/account")
  Observable<BaseResponse<AccountDetailBean>> account();

  //楼盘拆单子列表
  @FormUrlEncoded
  @POST("api/app/plot_cdz_list")
  Observable<BaseResponse<CdzListBean>> plotCdzList(@Field("plot_id") String plot_id,
                                                                               @Field("page") String page,
                                                                               @Field("size") String size,
                                                                               @Field("status") String status);

  //账户状态
  @POST("api/app/account_status")
  Observable<BaseResponse<AccountStatusBean>> accountStatus();


  //子单列表
  @FormUrlEncoded
  @POST("api/app/cdz_list")
  Observable<BaseResponse<CdzListBean>> cdzList(@Field("page") String page,
                                                                           @Field("size") String size,
                                                                           @Field("status") String status);


  //子单详情
  @FormUrlEncoded
  @POST("api/app/cdz_detail")
  Observable<BaseResponse<CdzDetailBean>> cdzDetail(@Field("product_id") String product_id);

  //子单出售详情
  @FormUrlEncoded
  @POST("api/app/cdz_sale_detail")
  Observable<BaseResponse<CdzSaleDetailBean>> cdzSaleDetail(@Field("id") String id);


  //官方客服
  @POST("api/app/customers")
  Observable<BaseResponse<CustomersBean>> customers();

  //关于我们协议
  @POST("api/app/aboutme")
  Observable<BaseResponse<AboutMeBean>> aboutMe();

  //支付
  @FormUrlEncoded
  @POST("api/common/pay")
  Observable<String> pay(@Field("amount") String amount,
                         @Field("type") String type,
                         @Field("product_id") String product_id,
                         @Field("earn_index") String earn_index);


}
