/*
 * Holder for one record's detail, pairing each time count with its formatted day: ctime with
 * ctime_date and etime with etime_date. The int counts and the formatted strings are set
 * separately, so nothing keeps a pair consistent if one side changes. pay_price is text while
 * today_capital and total_capital are ints, so they cannot be summed without converting pay_price
 * first.
 */
package cn.obmerix.jumao.bean;

public class CdzSaleDetailBean {

    /**
     * address :
     * ctime : 1523846515
     * ctime_date : 2018-04-16
     * etime : 1528530611
     * etime_date : 2018-06-09
     * id : 2
     * image_id : 0
     * image_url :
     * jin_du : 116
     * pay_price : 0
     * plot_id : 1
     * plot_name : 水岸花园
     * product_id : 1
     * product_number : XYSISSSS000301
     * remark_buy : 现货本金
     * remark_earn : 日收益
     * today_capital : 0
     * total_capital : 0
     * wei_du : 39
     */

    private String address;
    /**
     * ctime and etime are ints, and the sample values are ten-digit counts; an int holds at most
     * 2147483647, so larger values cannot be stored here.
     */
    private int ctime;
    private String ctime_date;
    private int etime;
    private String etime_date;
    private int id;
    private int image_id;
    private String image_url;
    /**
     * jin_du and wei_du are text here, and the sample gives whole numbers like 116 and 39, so
     * parse them as decimals rather than assuming a fixed number of places.
     */
    private String jin_du;
    private String pay_price;
    private int plot_id;
    private String plot_name;
    /**
     * product_id is an int and product_number is text; both come from separate keys and are never
     * checked against each other.
     */
    private int product_id;
    private String product_number;
    private String remark_buy;
    private String remark_earn;
    /**
     * A capital value never set reads 0, the same as the sample's explicit 0.
     */
    private int today_capital;
    private int total_capital;
    private String wei_du;

    public String getAddress() {
        return address;
    }

    public int getCtime() {
        return ctime;
    }

    public String getCtime_date() {
        return ctime_date;
    }

    public int getEtime() {
        return etime;
    }

    public String getEtime_date() {
        return etime_date;
    }

    public int getId() {
        return id;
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

    public String getPay_price() {
        return pay_price;
    }

    public int getPlot_id() {
        return plot_id;
    }

    public String getPlot_name() {
        return plot_name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getProduct_number() {
        return product_number;
    }

    public String getRemark_buy() {
        return remark_buy;
    }

    public String getRemark_earn() {
        return remark_earn;
    }

    public int getToday_capital() {
        return today_capital;
    }

    public int getTotal_capital() {
        return total_capital;
    }

    public String getWei_du() {
        return wei_du;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setCtime_date(String ctime_date) {
        this.ctime_date = ctime_date;
    }

    public void setEtime(int etime) {
        this.etime = etime;
    }

    public void setEtime_date(String etime_date) {
        this.etime_date = etime_date;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public void setPlot_id(int plot_id) {
        this.plot_id = plot_id;
    }

    public void setPlot_name(String plot_name) {
        this.plot_name = plot_name;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setProduct_number(String product_number) {
        this.product_number = product_number;
    }

    public void setRemark_buy(String remark_buy) {
        this.remark_buy = remark_buy;
    }

    public void setRemark_earn(String remark_earn) {
        this.remark_earn = remark_earn;
    }

    public void setToday_capital(int today_capital) {
        this.today_capital = today_capital;
    }

    public void setTotal_capital(int total_capital) {
        this.total_capital = total_capital;
    }

    public void setWei_du(String wei_du) {
        this.wei_du = wei_du;
    }
}
