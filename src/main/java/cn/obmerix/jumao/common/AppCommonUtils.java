package cn.obmerix.jumao.common;

import cn.obmerix.jumao.bean.UserInfoBean;
import cn.obmerix.jumao.ui.activity.LoginActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.Random;

/**
 * Login state and the user data kept in SPUtils. The keys are "islogin" (set by LoginActivity),
 * "token" (set by LoginActivity, sent by ApiManage) and "head_img_url" (read by MyFragment).
 */
public class AppCommonUtils {

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * 检查是否登录
     * Returns true when "islogin" is set. Otherwise the login screen is opened and false is
     * returned, so callers only act on true.
     */
    public static boolean checkIsLogin() {
        if (SPUtils.getInstance().getBoolean("islogin")) {
            return true;
        }
        ActivityUtils.startActivity(LoginActivity.class);
        return false;
    }

    /**
     * 保存用户信息
     * Only the avatar URL is kept; the token and the login flag are stored by LoginActivity.
     */
    public static void saveUserInfo(UserInfoBean userInfoBean) {
        SPUtils.getInstance().put("head_img_url", userInfoBean.getHead_img_url());
    }

    /**
     * 退出登录，清除用户信息
     * Removes every key written at login, so checkIsLogin is false afterwards.
     */
    public static void logoutClearUserInfo() {
        SPUtils.getInstance().remove("islogin");
        SPUtils.getInstance().remove("token");
        SPUtils.getInstance().remove("head_img_url");
    }

    /**
     * 生成指定长度的随机字符串（小写字母和数字）
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }
}
