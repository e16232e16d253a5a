/*
 * Models one page of earnings for a single purchase as a flat list. Unlike EarnLogsBean, which
 * groups entries under a date, each entry here carries its own ctime_date next to product number,
 * plot name and amount, all kept as Strings.
 */
package cn.obmerix.jumao.bean;

import java.util.List;

/**
 * 单个收益记录: the earnings of one purchase (log_id), one page.
 */
public class SingleEarnLogsBean {

    /**
     * list : []
     */

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * product_number : SN-0001
         * plot_name : 水岸花园
         * ctime_date : 2018-06-09
         * amount : 30.00
         */

        private String product_number;
        private String plot_name;
        /**
         * A date String in year-month-day form, stored unparsed, so any sorting or grouping by day
         * happens outside this class.
         */
        private String ctime_date;
        private String amount;

        public String getAmount() {
            return amount;
        }

        public String getCtime_date() {
            return ctime_date;
        }

        public String getPlot_name() {
            return plot_name;
        }

        public String getProduct_number() {
            return product_number;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCtime_date(String ctime_date) {
            this.ctime_date = ctime_date;
        }

        public void setPlot_name(String plot_name) {
            this.plot_name = plot_name;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }
    }
}
