/*
 * Holds the profile: avatar URL, nickname and mobile as Strings, and sex and age as ints, each
 * with a plain getter and setter.
 */
package cn.obmerix.jumao.bean;

/**
 * 个人信息. sex is 0 unknown, 1 female, 2 male; age is an int.
 */
public class UserInfoBean {

    /**
     * head_img_url : 
     * nickname : 用户0000
     * mobile : 13800000000
     * sex : 0
     * age : 0
     */

    private String head_img_url;
    private String nickname;
    private String mobile;
    /**
     * Being an int, an unset sex reads as 0, which the class comment counts as unknown; no range
     * is enforced here.
     */
    private int sex;
    private int age;

    public int getAge() {
        return age;
    }

    /**
     * May be an empty String, as in the sample.
     */
    public String getHead_img_url() {
        return head_img_url;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setHead_img_url(String head_img_url) {
        this.head_img_url = head_img_url;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
