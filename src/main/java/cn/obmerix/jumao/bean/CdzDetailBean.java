/*
 * Holder for one item's detail record: text and int fields plus earn_list, a list of EarnListBean
 * rows that each carry apr, period, period_type and price. Every value in those rows is text,
 * including numbers such as period 3 and price 20, so arithmetic needs parsing first. jin_du and
 * wei_du are Strings, and in the sample name holds those two values joined by a comma.
 */
package cn.obmerix.jumao.bean;

import java.util.List;

public class CdzDetailBean {

    /**
     * address :
     * buyer_id : 1
     * earn_list : [{"apr":"1","period":"3","period_type":"每月","price":"20"}]
     * image_id : 0
     * image_url :
     * jin_du : 121.628
     * name : 121.628,38.915
     * number : XYSISSSS000301
     * plot_id : 1
     * plot_name : 水岸花园
     * remark_buy : 现货本金
     * remark_earn : 日收益
     * service_mobile :
     * wei_du : 38.915
     */

    private String address;
    /**
     * Int fields read 0 when never set, which cannot be told apart from an explicit 0 in the data,
     * such as image_id 0 in the sample.
     */
    private int buyer_id;
    private int image_id;
    private String image_url;
    private String jin_du;
    private String name;
    private String number;
    private int plot_id;
    private String plot_name;
    private String remark_buy;
    private String remark_earn;
    private String service_mobile;
    private String wei_du;
    /**
     * Null when never set and possibly an empty list, so callers iterating it must check for null
     * first.
     */
    private List<EarnListBean> earn_list;

    public String getAddress() {
        return address;
    }

    public int getBuyer_id() {
        return buyer_id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<EarnListBean> getEarn_list() {
        return earn_list;
    }

    public int getImage_id() {
        return image_id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getJin_du() {
        return jin_du;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getPlot_id() {
        return plot_id;
    }

    public String getPlot_name() {
        return plot_name;
    }

    public String getRemark_buy() {
        return remark_buy;
    }

    public String getRemark_earn() {
        return remark_earn;
    }

    public String getService_mobile() {
        return service_mobile;
    }

    public String getWei_du() {
        return wei_du;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuyer_id(int buyer_id) {
        this.buyer_id = buyer_id;
    }

    public void setEarn_list(List<EarnListBean> earn_list) {
        this.earn_list = earn_list;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setJin_du(String jin_du) {
        this.jin_du = jin_du;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPlot_id(int plot_id) {
        this.plot_id = plot_id;
    }

    public void setPlot_name(String plot_name) {
        this.plot_name = plot_name;
    }

    public void setRemark_buy(String remark_buy) {
        this.remark_buy = remark_buy;
    }

    public void setRemark_earn(String remark_earn) {
        this.remark_earn = remark_earn;
    }

    public void setService_mobile(String service_mobile) {
        this.service_mobile = service_mobile;
    }

    public void setWei_du(String wei_du) {
        this.wei_du = wei_du;
    }

    /**
     * Distinct from the top-level EarnListBean class in this package and from
     * CdzListBean.ListBean.EarnListBean; the three are separate types even where fields match, so
     * imports must pick the right one.
     */
    public static class EarnListBean {
        /**
         * apr : 1
         * period : 3
         * period_type : 每月
         * price : 20
         */

        private String apr;
        private String period;
        private String period_type;
        private String price;

        public String getApr() {
            return apr;
        }

        public String getPeriod() {
            return period;
        }

        public String getPeriod_type() {
            return period_type;
        }

        public String getPrice() {
            return price;
        }

        public void setApr(String apr) {
            this.apr = apr;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setPeriod_type(String period_type) {
            this.period_type = period_type;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
