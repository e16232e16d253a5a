package cn.obmerix.jumao.bean;

/**
 * 小区详情. jin_du and wei_du are Strings parsed to double only when a map is opened.
 */
public class PlotDetailBean {

    /**
     * name : 水岸花园
     * address : 滨海路1号
     * image_url : http://127.0.0.1:8080/img/4caf50.png
     * jin_du : 121.628
     * wei_du : 38.915
     */

    private String name;
    private String address;
    private String image_url;
    private String jin_du;
    private String wei_du;

    public String getAddress() {
        return address;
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

    public String getWei_du() {
        return wei_du;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public void setWei_du(String wei_du) {
        this.wei_du = wei_du;
    }
}
