/*
 * Plain holder of nine String fields for an account's details, each with a getter and setter and
 * no checks. Field names match the snake_case keys in the sample comment one to one, so renaming a
 * field breaks that match. A field never set stays null, while the sample shows empty strings for
 * keys with no value, so callers must handle both null and empty.
 */
package cn.obmerix.jumao.bean;

public class AccountDetailBean {

    /**
     * ali_num : 132
     * ali_real_name :
     * bank_name :
     * bank_num :
     * bank_real_name :
     * id_card_num :
     * real_name :
     * wx_num :
     * wx_real_name :
     */

    private String ali_num;
    private String ali_real_name;
    private String bank_name;
    private String bank_num;
    private String bank_real_name;
    private String id_card_num;
    private String real_name;
    private String wx_num;
    private String wx_real_name;

    /**
     * Returns the stored text as is; the sample shows a numeric value kept as a String, so leading
     * zeros are preserved.
     */
    public String getAli_num() {
        return ali_num;
    }

    public String getAli_real_name() {
        return ali_real_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_num() {
        return bank_num;
    }

    public String getBank_real_name() {
        return bank_real_name;
    }

    public String getId_card_num() {
        return id_card_num;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getWx_num() {
        return wx_num;
    }

    public String getWx_real_name() {
        return wx_real_name;
    }

    public void setAli_num(String ali_num) {
        this.ali_num = ali_num;
    }

    public void setAli_real_name(String ali_real_name) {
        this.ali_real_name = ali_real_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_num(String bank_num) {
        this.bank_num = bank_num;
    }

    public void setBank_real_name(String bank_real_name) {
        this.bank_real_name = bank_real_name;
    }

    public void setId_card_num(String id_card_num) {
        this.id_card_num = id_card_num;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setWx_num(String wx_num) {
        this.wx_num = wx_num;
    }

    public void setWx_real_name(String wx_real_name) {
        this.wx_real_name = wx_real_name;
    }
}
