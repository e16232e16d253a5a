package cn.obmerix.jumao.bean;

/**
 * 登录返回; token is stored by LoginActivity and sent back in the "token" header.
 */
public class LoginBean {

    /**
     * token : 0f1e2d3c4b5a69788796a5b4c3d2e1f0
     */

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
