package cn.obmerix.jumao.bean;

/**
 * 微信支付参数, parsed from the data String of api/common/pay when the pay type is 2.
 * timestamp is a number of seconds; PayReq takes it as text.
 */
public class WxPayBean {

    /**
     * appid : wx0000000000000000
     * partnerid : 1900000109
     * prepayid : wx201806091200001
     * package_str : Sign=WXPay
     * noncestr : 5K8264ILTKCH16CQ2502SI8ZNMTM67VS
     * timestamp : 1514736000
     * sign : C380BEC2BFD727A4B6845133519F3AD6
     */

    private String appid;
    private String partnerid;
    private String prepayid;
    private String package_str;
    private String noncestr;
    private int timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPackage_str() {
        return package_str;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setPackage_str(String package_str) {
        this.package_str = package_str;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
