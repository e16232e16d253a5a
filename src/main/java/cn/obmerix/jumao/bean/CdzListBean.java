/*
 * One page of a listing: paging counters last_page and total as ints, page and size as Strings,
 * and list of ListBean rows, each row carrying its own earn_list of EarnListBean entries. Because
 * page and size are text, a caller must parse them, e.g. Integer.parseInt("1"), before comparing
 * page with last_page to decide whether more rows exist. In the sample for an empty result,
 * last_page is 0, total is 0 and the list is empty, so the parsed page 1 is already greater than
 * last_page 0.
 */
package cn.obmerix.jumao.bean;

import java.util.List;

public class CdzListBean {

    /**
     * last_page : 0
     * list : []
     * page : 1
     * size : 4
     * total : 0
     */

    private int last_page;
    /**
     * page and size come back as the text they were set with; parse before arithmetic, since size
     * "4" + 1 in Java concatenates to "41".
     */
    private String page;
    private String size;
    private int total;
    /**
     * Null if never set; the getter hands back this same list object.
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
     * A row holds status as an int code and status_name as its display text, as in the sample's 2
     * paired with a name; the two are stored independently, so setting one never updates the
     * other.
     */
    public static class ListBean {
        /**
         * apr : 15
         * buyer_id : 1
         * earn_list : [{"apr":"1","period":"4","period_type":"每日","price":"18"}]
         * id : 1
         * image_id : 4
         * image_url : /public/upload/equipment_image/666e115da59515350ca54abda60aa0bc.jpg
         * name : 超电宝1号
         * number : SN-20180718
         * plot_id : 3
         * plot_name : 水立方
         * status : 2
         * status_name : 运行中
         */

        private String apr;
        private int buyer_id;
        private int id;
        private int image_id;
        /**
         * The sample value is a relative path starting with a slash, with no scheme or host.
         */
        private String image_url;
        private String name;
        private String number;
        private int plot_id;
        private String plot_name;
        private int status;
        private String status_name;
        private List<EarnListBean> earn_list;

        public String getApr() {
            return apr;
        }

        public int getBuyer_id() {
            return buyer_id;
        }

        public List<EarnListBean> getEarn_list() {
            return earn_list;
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

        public int getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setApr(String apr) {
            this.apr = apr;
        }

        public void setBuyer_id(int buyer_id) {
            this.buyer_id = buyer_id;
        }

        public void setEarn_list(List<EarnListBean> earn_list) {
            this.earn_list = earn_list;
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        /**
         * Nested separately from CdzDetailBean.EarnListBean and from the top-level EarnListBean,
         * so an entry from this list cannot be passed where either of those is expected.
         */
        public static class EarnListBean {
            /**
             * apr : 1
             * period : 4
             * period_type : 每日
             * price : 18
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
}
