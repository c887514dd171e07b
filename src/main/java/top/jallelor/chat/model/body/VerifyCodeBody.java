/*
 * Holds phone, type and code as Strings. AccountEditSaveListener and PhoneEditNavigationListener
 * set only phone and verifyCode, so type stays null in their requests.
 */
package top.jallelor.chat.model.body;

/**
 * 验证码Body
 */
public class VerifyCodeBody {

    private String phone;
    private String type;
    private String verifyCode;

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
