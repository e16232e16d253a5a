/*
 * Models one page of earnings grouped by day. The outer list holds a ListBean per date, and each
 * ListBean holds DetailsBean entries with product number, plot name and amount. All values are
 * Strings that are only stored and returned, so dates and amounts keep whatever text was set.
 */
package cn.obmerix.jumao.bean;

import java.util.List;

/**
 * 全部收益记录, grouped by day, one page of days.
 */
public class EarnLogsBean {

    /**
     * list : []
     */

    private List<ListBean> list;

    /**
     * Returns the field as is, so it is null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One day of earnings: date, then that day's entries.
     */
    public static class ListBean {

        /**
         * date : 2018-06-09
         * details : []
         */

        private String date;
        private List<DetailsBean> details;

        public String getDate() {
            return date;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * One earning within a day; it carries no date of its own, so its date comes from the
         * enclosing ListBean.
         */
        public static class DetailsBean {

            /**
             * product_number : SN-0001
             * plot_name : 水岸花园
             * amount : 30.00
             */

            private String product_number;
            private String plot_name;
            /**
             * A decimal String such as 30.00; no arithmetic is done on it here.
             */
            private String amount;

            public String getAmount() {
                return amount;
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

            public void setPlot_name(String plot_name) {
                this.plot_name = plot_name;
            }

            public void setProduct_number(String product_number) {
                this.product_number = product_number;
            }
        }
    }
}
