/*
 * Holds the wallet summary: six money amounts kept as Strings and three int flags. Nothing here
 * converts, sums or checks the values; each getter returns exactly what its setter was given.
 */
package cn.obmerix.jumao.bean;

/**
 * 钱包. The six amounts are decimal Strings such as "12.50" and are set as text directly;
 * the three is_ flags are 0 or 1.
 */
public class WalletBean {

    /**
     * capital : 9000.00
     * frost : 3000.00
     * unfrost : 6000.00
     * income : 690.00
     * yestday_earn : 30.00
     * cash : 690.00
     * is_auth : 1
     * is_bind_pay : 1
     * is_pay_password : 1
     */

    private String capital;
    private String frost;
    /**
     * In the sample, frost 3000.00 plus unfrost 6000.00 equals capital 9000.00, but no code here
     * computes or enforces that sum.
     */
    private String unfrost;
    private String income;
    private String yestday_earn;
    private String cash;
    /**
     * An int field, so each flag reads 0 until set, and the setters accept any int even though
     * only 0 and 1 are described.
     */
    private int is_auth;
    private int is_bind_pay;
    private int is_pay_password;

    /**
     * Returned unchanged, so 9000.00 keeps its two decimal places because it is never parsed.
     */
    public String getCapital() {
        return capital;
    }

    public String getCash() {
        return cash;
    }

    public String getFrost() {
        return frost;
    }

    public String getIncome() {
        return income;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public int getIs_bind_pay() {
        return is_bind_pay;
    }

    public int getIs_pay_password() {
        return is_pay_password;
    }

    public String getUnfrost() {
        return unfrost;
    }

    public String getYestday_earn() {
        return yestday_earn;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setFrost(String frost) {
        this.frost = frost;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public void setIs_bind_pay(int is_bind_pay) {
        this.is_bind_pay = is_bind_pay;
    }

    public void setIs_pay_password(int is_pay_password) {
        this.is_pay_password = is_pay_password;
    }

    public void setUnfrost(String unfrost) {
        this.unfrost = unfrost;
    }

    public void setYestday_earn(String yestday_earn) {
        this.yestday_earn = yestday_earn;
    }
}
