package cn.obmerix.jumao.bean;

/**
 * 上传图片返回. It is not wrapped in the code/msg/data envelope: callers check state
 * for "SUCCESS", then use upload_id (a String) and url.
 */
public class UploadImageBean {

    /**
     * state : SUCCESS
     * upload_id : 12
     * url : http://127.0.0.1:8080/uploads/12
     */

    private String state;
    private String upload_id;
    private String url;

    public String getState() {
        return state;
    }

    public String getUpload_id() {
        return upload_id;
    }

    public String getUrl() {
        return url;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUpload_id(String upload_id) {
        this.upload_id = upload_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
