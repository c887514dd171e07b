/*
 * Serializable profile of one user, with all text details kept as Strings and favorite, friend and
 * sex kept as int codes. A list of Picture objects can be flattened into their URLs by
 * parsePictures. Every field starts as null or zero until its setter is called.
 */
package top.jallelor.chat.model.user;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class User implements Serializable {

    /**
     * Values stored in isFavorite: 0 when not a favorite and 1 when it is.
     */
    public static final int FAVORITE_FALSE = 0;
    public static final int FAVORITE_TRUE = 1;

    /**
     * Value of isFriend that marks a friend; only the 1 case has a constant here.
     */
    public static final int FRIEND_TRUE = 1;

    /**
     * Value of sex that marks a man; other sex codes have no constant here.
     */
    public static final int SEX_TYPE_MAN = 1;

    /**
     * Age, birthday, height and income are Strings, so no numeric range or format is checked on
     * them.
     */
    private String age;
    private String birthday;
    private String height;
    private String homePicture;
    private String id;
    private String hxUserName;
    private String income;
    private String industry;
    private String location;
    private String nickName;
    private String phone;
    private String selfIntroduce;
    private String zodiac;
    /**
     * May be null until setPictures is called; parsePictures handles that case.
     */
    private List<Picture> pictures;
    private int sex;
    /**
     * Int codes default to 0, which matches FAVORITE_FALSE when nothing has been set.
     */
    private int isFavorite;
    private int isFriend;

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHeight() {
        return height;
    }

    public String getHomePicture() {
        return homePicture;
    }

    public String getId() {
        return id;
    }

    public String getHxUserName() {
        return hxUserName;
    }

    public String getIncome() {
        return income;
    }

    public String getIndustry() {
        return industry;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public String getLocation() {
        return location;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public String getSelfIntroduce() {
        return selfIntroduce;
    }

    public int getSex() {
        return sex;
    }

    public String getZodiac() {
        return zodiac;
    }

    /**
     * Builds a new list each call, so changing the result leaves pictures untouched; with two
     * pictures it returns their two URLs in list order.
     */
    public ArrayList<String> parsePictures() {
        ArrayList<String> pictureUrls = new ArrayList<>();
        // A null pictures list yields an empty result rather than an exception.
        if (pictures != null) {
            for (Picture picture : pictures) {
                // Each URL is added as returned, so a picture with a null URL adds a null entry.
                pictureUrls.add(picture.getUrl());
            }
        }
        return pictureUrls;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHomePicture(String homePicture) {
        this.homePicture = homePicture;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setHxUserName(String hxUserName) {
        this.hxUserName = hxUserName;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    public void setSelfIntroduce(String selfIntroduce) {
        this.selfIntroduce = selfIntroduce;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }
}
