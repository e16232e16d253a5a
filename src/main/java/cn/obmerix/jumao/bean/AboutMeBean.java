/*
 * Holds two int counts, capital and cdz_cnt, with getters and setters; a value never set reads as
 * the int default of 0.
 */
package cn.obmerix.jumao.bean;

public class AboutMeBean {


    /**
     * capital : 1
     * cdz_cnt : 0
     */

    private int capital;
    private int cdz_cnt;

    public int getCapital() {
        return capital;
    }

    public int getCdz_cnt() {
        return cdz_cnt;
    }

    public void setCapital(int capital) {
        this.capital = capital;
    }

    public void setCdz_cnt(int cdz_cnt) {
        this.cdz_cnt = cdz_cnt;
    }
}
