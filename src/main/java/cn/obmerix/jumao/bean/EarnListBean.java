/*
 * One page of rows with paging fields last_page and total as ints, page and size as Strings, and
 * list of ListBean entries. Despite sharing its name with the nested EarnListBean classes inside
 * CdzDetailBean and CdzListBean.ListBean, this top-level class is a different type with different
 * fields. Its sample shows last_page 1 and page 1, the case where the current page is the last
 * one.
 */
package cn.obmerix.jumao.bean;

import java.util.List;

public class EarnListBean {

    /**
     * last_page : 1
     * page : 1
     * size : 4
     * total : 1
     */

    private int last_page;
    private String page;
    private String size;
    private int total;
    /**
     * Stays null if never set; the getter returns the same list object, not a copy.
     */
    private List<ListBean> list;

    public int getLast_page() {
        return last_page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    public String getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Each row carries capital as an int, etime as an int count and end_date as text; the sample
     * pairs etime 0 with a word rather than a date in end_date, so end_date cannot always be
     * parsed as a date.
     */
    public static class ListBean {
        /**
         * capital : 1
         * end_date : 永久
         * etime : 0
         * id : 1
         * image_url :
         * plot_name : 水岸花园
         * product_id : 1
         * product_number : XYSISSSS000301
         */

        private int capital;
        private String end_date;
        private int etime;
        private int id;
        private String image_url;
        private String plot_name;
        /**
         * product_id and product_number are separate fields and are never checked against each
         * other.
         */
        private int product_id;
        private String product_number;

        public int getCapital() {
            return capital;
        }

        public String getEnd_date() {
            return end_date;
        }

        public int getEtime() {
            return etime;
        }

        public int getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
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

        public void setCapital(int capital) {
            this.capital = capital;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public void setEtime(int etime) {
            this.etime = etime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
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
    }
}
