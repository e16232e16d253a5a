/*
 * Holds four int fields with plain getters and setters; the sample shows each as 0 or 1, and a
 * field never set reads as 0.
 */
package cn.obmerix.jumao.bean;

public class AccountStatusBean {


    /**
     * ali : 1
     * auth : 0
     * bk : 0
     * wx : 1
     */

    private int ali;
    private int auth;
    private int bk;
    private int wx;

    public int getAli() {
        return ali;
    }

    public int getAuth() {
        return auth;
    }

    public int getBk() {
        return bk;
    }

    public int getWx() {
        return wx;
    }

    public void setAli(int ali) {
        this.ali = ali;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setBk(int bk) {
        this.bk = bk;
    }

    public void setWx(int wx) {
        this.wx = wx;
    }
}
