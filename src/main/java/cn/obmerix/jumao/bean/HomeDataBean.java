package cn.obmerix.jumao.bean;

import java.util.List;

/**
 * 首页. The key "baner_list_bottom" is spelled as in the data.
 */
public class HomeDataBean {

    /**
     * banner_list : [{"title":"","url":"","image_url":""}]
     * baner_list_bottom : []
     * plot_list : [{"id":1,"name":"","image_url":""}]
     */

    private List<BannerListBean> banner_list;
    private List<BannerListBean> baner_list_bottom;
    private List<PlotListBean> plot_list;

    public List<BannerListBean> getBaner_list_bottom() {
        return baner_list_bottom;
    }

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public List<PlotListBean> getPlot_list() {
        return plot_list;
    }

    public void setBaner_list_bottom(List<BannerListBean> baner_list_bottom) {
        this.baner_list_bottom = baner_list_bottom;
    }

    public void setBanner_list(List<BannerListBean> banner_list) {
        this.banner_list = banner_list;
    }

    public void setPlot_list(List<PlotListBean> plot_list) {
        this.plot_list = plot_list;
    }

    /**
     * Used by both banner_list and baner_list_bottom. A url containing "pile_detail_id=" opens
     * that pile; any other url opens in the web view under title.
     */
    public static class BannerListBean {

        /**
         * title : 新桩上线
         * url : http://127.0.0.1:8080/page.html?pile_detail_id=2
         * image_url : http://127.0.0.1:8080/img/4caf50.png
         */

        private String title;
        private String url;
        private String image_url;

        public String getImage_url() {
            return image_url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Home grid plot: only id, name and image are shown.
     */
    public static class PlotListBean {

        /**
         * id : 1
         * name : 水岸花园
         * image_url : http://127.0.0.1:8080/img/4caf50.png
         */

        private int id;
        private String name;
        private String image_url;

        public int getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
