package cn.obmerix.jumao.mvp.base;

/**
 * 服务器返回的统一外层: code, msg, data. code 0 is success with data, 1 success without data,
 * any other code an error whose msg is shown (1001 token expired, 1002 logged in elsewhere).
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
