/*
 * Holds the three customer-service contact values as plain Strings with getters and setters;
 * nothing here checks, trims or formats them.
 */
package cn.obmerix.jumao.bean;

/**
 * 官方客服; ContactKeFuActivity shows and copies each value.
 */
public class CustomersBean {

    /**
     * qq : 800800800
     * weixin : jumao_kf
     * mobile : 400-800-8000
     */

    private String qq;
    private String weixin;
    /**
     * A String rather than a number, so dashed text such as 400-800-8000 is kept exactly as it
     * arrives.
     */
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public String getQq() {
        return qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
