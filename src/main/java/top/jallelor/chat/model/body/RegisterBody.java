/*
 * Mutable bean gathering registration profile data as strings: birthday, home picture, nick name,
 * phone and sex. Every value is stored and returned unchanged, with no parsing or validation, so
 * any format rules live with the code that fills it.
 */
package top.jallelor.chat.model.body;

public class RegisterBody {

    /**
     * Kept as a plain string; no date parsing happens here.
     */
    private String birthday;
    private String homePicture;
    private String nickName;
    private String phone;
    private String sex;

    public String getBirthday() {
        return birthday;
    }

    public String getHomePicture() {
        return homePicture;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHomePicture(String homePicture) {
        this.homePicture = homePicture;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
