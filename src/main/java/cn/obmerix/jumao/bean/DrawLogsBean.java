/*
 * One page of log rows with the same paging layout as the other list holders: last_page and total
 * as ints, page and size as Strings, and list of ListBean entries. Each entry pairs an int code
 * with display text twice, status with status_name and type with type_name, and keeps amount as
 * text such as 1.01.
 */
package cn.obmerix.jumao.bean;

import java.util.List;

public class DrawLogsBean {

    /**
     * last_page : 0
     * list : []
     * page : 1
     * size : 10
     * total : 0
     */

    private int last_page;
    private String page;
    private String size;
    private int total;
    /**
     * Null until set, while the sample for no rows is an empty array, so callers should check both
     * null and isEmpty().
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

    public static class ListBean {
        /**
         * amount : 1.01
         * ctime : 1521529109
         * ctime_date : 2018-03-20
         * remark : 微信转入
         * status : 1
         * status_name : 正常
         * type : 2
         * type_name : 到账
         */

        private String amount;
        /**
         * ctime is an int count stored beside its formatted ctime_date; neither is derived from
         * the other.
         */
        private int ctime;
        private String ctime_date;
        private String remark;
        private int status;
        private String status_name;
        /**
         * type and type_name come from separate keys, so changing one never updates the other.
         */
        private int type;
        private String type_name;

        /**
         * Returns the text as received; parse before summing, since "1.01" + "1.01" concatenates
         * rather than adds.
         */
        public String getAmount() {
            return amount;
        }

        public int getCtime() {
            return ctime;
        }

        public String getCtime_date() {
            return ctime_date;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public int getType() {
            return type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        public void setCtime_date(String ctime_date) {
            this.ctime_date = ctime_date;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
