/*
 * Holder for the nested data in the sample, built from three objects: CashBean with two amounts,
 * DrawConfigBean with two rule sets of the same shape, and UserDetailBean with three account
 * numbers. Amounts, minimums and fees are all Strings, so callers must parse them before comparing
 * a requested sum with min_amount. Nested objects are null until set, so getCash().getCash()
 * throws NullPointerException when cash was never filled.
 */
package cn.obmerix.jumao.bean;

public class BeforeDrawBean {


    /**
     * cash : {"cash":"10.15","unfrost":"9.95"}
     * draw_config : {"draw":{"min_amount":"0.02","fee":"0.00","remark":"提现至超电宝微信、微信账户均收取提现费用"},"recepit":{"min_amount":"0.02","fee":"0.00","remark":"提现至超电宝微信、微信账户均收取提现费用"}}
     * user_detail : {"ali_num":"","bank_num":"","wx_num":""}
     */

    private CashBean cash;
    private DrawConfigBean draw_config;
    private UserDetailBean user_detail;

    public CashBean getCash() {
        return cash;
    }

    public DrawConfigBean getDraw_config() {
        return draw_config;
    }

    public UserDetailBean getUser_detail() {
        return user_detail;
    }

    public void setCash(CashBean cash) {
        this.cash = cash;
    }

    public void setDraw_config(DrawConfigBean draw_config) {
        this.draw_config = draw_config;
    }

    public void setUser_detail(UserDetailBean user_detail) {
        this.user_detail = user_detail;
    }

    /**
     * Keeps both amounts as text exactly as received; with the sample's 10.15 and 9.95, any
     * difference such as 0.20 must be computed after parsing.
     */
    public static class CashBean {
        /**
         * cash : 10.15
         * unfrost : 9.95
         */

        private String cash;
        private String unfrost;

        public String getCash() {
            return cash;
        }

        public String getUnfrost() {
            return unfrost;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public void setUnfrost(String unfrost) {
            this.unfrost = unfrost;
        }
    }

    /**
     * DrawBean and RecepitBean declare identical fields but are separate types, so code written
     * for one cannot take the other without converting.
     */
    public static class DrawConfigBean {
        /**
         * draw : {"min_amount":"0.02","fee":"0.00","remark":"提现至超电宝微信、微信账户均收取提现费用"}
         * recepit : {"min_amount":"0.02","fee":"0.00","remark":"提现至超电宝微信、微信账户均收取提现费用"}
         */

        private DrawBean draw;
        private RecepitBean recepit;

        public DrawBean getDraw() {
            return draw;
        }

        public RecepitBean getRecepit() {
            return recepit;
        }

        public void setDraw(DrawBean draw) {
            this.draw = draw;
        }

        public void setRecepit(RecepitBean recepit) {
            this.recepit = recepit;
        }

        /**
         * min_amount and fee arrive as decimal text such as 0.02 and 0.00; parsing with double can
         * introduce rounding, while BigDecimal keeps both decimal places.
         */
        public static class DrawBean {
            /**
             * min_amount : 0.02
             * fee : 0.00
             * remark : 提现至超电宝微信、微信账户均收取提现费用
             */

            private String min_amount;
            private String fee;
            private String remark;

            public String getMin_amount() {
                return min_amount;
            }

            public String getFee() {
                return fee;
            }

            public String getRemark() {
                return remark;
            }

            public void setMin_amount(String min_amount) {
                this.min_amount = min_amount;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * Same three fields as DrawBean; the class and getter names must stay spelled as they are
         * to keep matching the recepit key.
         */
        public static class RecepitBean {
            /**
             * min_amount : 0.02
             * fee : 0.00
             * remark : 提现至超电宝微信、微信账户均收取提现费用
             */

            private String min_amount;
            private String fee;
            private String remark;

            public String getMin_amount() {
                return min_amount;
            }

            public String getFee() {
                return fee;
            }

            public String getRemark() {
                return remark;
            }

            public void setMin_amount(String min_amount) {
                this.min_amount = min_amount;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }

    /**
     * All three values are empty in the sample, so a check for a present number must test for both
     * null and the empty string.
     */
    public static class UserDetailBean {
        /**
         * ali_num :
         * bank_num :
         * wx_num :
         */

        private String ali_num;
        private String bank_num;
        private String wx_num;

        public String getAli_num() {
            return ali_num;
        }

        public String getBank_num() {
            return bank_num;
        }

        public String getWx_num() {
            return wx_num;
        }

        public void setAli_num(String ali_num) {
            this.ali_num = ali_num;
        }

        public void setBank_num(String bank_num) {
            this.bank_num = bank_num;
        }

        public void setWx_num(String wx_num) {
            this.wx_num = wx_num;
        }
    }
}
