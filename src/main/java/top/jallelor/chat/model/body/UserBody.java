/*
 * A mutable holder of user details and ids, all Strings that default to null. No format is checked
 * here, so height, income and birthday take whatever text they are given. If the Gson converter
 * that RetrofitProvider installs serializes it, each field name becomes the JSON key as written.
 */
package top.jallelor.chat.model.body;

/**
 * 用户Body
 */
public class UserBody {

    /**
     * Free text; this class does not parse a date from it.
     */
    private String birthday;
    private String nickName;
    private String url;
    private String selfIntroduce;
    private String industry;
    private String location;
    /**
     * A String, so no numeric conversion happens here.
     */
    private String height;
    private String income;
    private String id;
    /**
     * Under Gson the field name is the key, so renaming this field changes the key; renaming its
     * accessors does not.
     */
    private String ta_id;
    private String uid;
    private String hxUserNames;

    public String getBirthday() {
        return birthday;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUrl() {
        return url;
    }

    public String getSelfIntroduce() {
        return selfIntroduce;
    }

    public String getIndustry() {
        return industry;
    }

    public String getLocation() {
        return location;
    }

    public String getHeight() {
        return height;
    }

    public String getIncome() {
        return income;
    }

    public String getId() {
        return id;
    }

    public String getTa_id() {
        return ta_id;
    }

    public String getUid() {
        return uid;
    }

    public String getHxUserNames() {
        return hxUserNames;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSelfIntroduce(String selfIntroduce) {
        this.selfIntroduce = selfIntroduce;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTa_id(String ta_id) {
        this.ta_id = ta_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setHxUserNames(String hxUserNames) {
        this.hxUserNames = hxUserNames;
    }
}
