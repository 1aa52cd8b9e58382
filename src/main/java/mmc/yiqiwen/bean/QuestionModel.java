/*
 * Mutable bean for one question order, with plain getters and setters and no validation.
 */
package mmc.yiqiwen.bean;

/**
 * 一条订单（提问）
 */
public class QuestionModel {

    /**
     * The amount is held as a String, so no arithmetic or rounding happens here.
     */
    private String amount;
    private String orderId;
    // 提问时间，单位秒
    private long askTime;
    private String headUrl;
    private String title;
    private String nickname;
    private String localUrl;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getAskTime() {
        return askTime;
    }

    /**
     * Stored as given, in seconds; multiply by 1000 before building a java.util.Date, which takes
     * milliseconds.
     */
    public void setAskTime(long askTime) {
        this.askTime = askTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }
}
