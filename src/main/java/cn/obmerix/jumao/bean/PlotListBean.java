/*
 * Models one page of plots, each row giving an id, name, image URL, a count and an address. This
 * top-level class shares its simple name with the nested HomeDataBean.PlotListBean, so a file that
 * uses both must qualify one of them.
 */
package cn.obmerix.jumao.bean;

import java.util.List;

/**
 * 小区列表, one page. Only the list is read; a later page with no rows ends the paging.
 */
public class PlotListBean {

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
         * id : 1
         * name : 水岸花园
         * image_url : http://127.0.0.1:8080/img/4caf50.png
         * cdz_num : 2
         * address : 滨海路1号
         */

        private int id;
        private String name;
        private String image_url;
        /**
         * An int field, so it reads 0 until setCdz_num is called.
         */
        private int cdz_num;
        private String address;

        public String getAddress() {
            return address;
        }

        public int getCdz_num() {
            return cdz_num;
        }

        /**
         * The id is an int here, while most other values in this row are Strings.
         */
        public int getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getName() {
            return name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCdz_num(int cdz_num) {
            this.cdz_num = cdz_num;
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
