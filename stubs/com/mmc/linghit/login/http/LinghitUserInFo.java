// Stand-in for the vendor's login SDK (not served by any registry): the signed-in user.
package com.mmc.linghit.login.http;

public class LinghitUserInFo {
    private String userId;
    private String nickName;
    private String phone;
    private int gender;
    private long birthday;
    private String avatar;
    private String city;
    private String email;
    private int married;
    private int score;
    private int workStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public int getMarried() {
        return married;
    }

    public int getScore() {
        return score;
    }

    public int getWorkStatus() {
        return workStatus;
    }
}
