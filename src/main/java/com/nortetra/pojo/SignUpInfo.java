/*
 * Holds one device's sign-in record for a game: consecutive and total sign-in days, the last
 * sign-in date, and whether the gift was claimed. encode fills the numeric and gift fields from a
 * server IoBuffer, while mac and lastDate are set only through their setters.
 */
package com.nortetra.pojo;

import com.nortetra.io.IoBuffer;

import java.util.Date;

public class SignUpInfo {
    /** 机器码 **/
    private String mac;
    /** 游戏ID **/
    private int gameId;
    /** 连续签到天数 **/
    private int continueNum;
    /** 总签到天数 **/
    private int totalNum;
    /** 最后签到时间 **/
    private Date lastDate;
    /**是否领取了礼包**/
    private boolean isGetGift = false;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getContinueNum() {
        return continueNum;
    }

    public void setContinueNum(int continueNum) {
        this.continueNum = continueNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public Date getLastDate() {
        return lastDate;
    }

    public void setLastDate(Date lastDate) {
        this.lastDate = lastDate;
    }

    public boolean isGetGift() {
        return isGetGift;
    }

    public void setGetGift(boolean isGetGift) {
        this.isGetGift = isGetGift;
    }

    /**
     * 服务器数据解析
     * @param in
     */
    public void encode(IoBuffer in){
        // Reads in a fixed order (gameId, continueNum, totalNum, then the gift flag), which must
        // match the server's layout; any shift misassigns every later field.
        this.gameId = in.getInt();
        this.continueNum = in.getInt();
        this.totalNum = in.getInt();
        this.isGetGift = in.getBoolean();
    }

    @Override
    public String toString() {
        // The gift flag is left out of this text.
        return "SignUpInfo [mac=" + mac + ", gameId=" + gameId + ", continueNum=" + continueNum + ", totalNum=" + totalNum
                + ", lastDate=" + lastDate + "]";
    }
}
