/*
 * Holds the payload of the today's sign-in response as one flat record of award amounts, status
 * flags and counters, plus nested records for the box, the task, the game detail and ljyVO. Each
 * field is read and written only through its own getter and setter, with no checks or logic
 * between them, so what the fields carry depends entirely on the data put in. Because the class is
 * Serializable, serializing it also serializes every non-null nested record, so each of those
 * nested types must be Serializable too or Java serialization throws NotSerializableException.
 */
package com.teldeza.sykq.model;

import java.io.Serializable;

/**
 * 获取今日签到
 *
 */
public class TodaySignInRbDtlModel implements Serializable {
    /**
     * ljyVO : {"status":0,"msg":"balance"}
     * adAbortStatus : 0
     * boxVO : {"boxType":"4","allowProgress":1,"userProgress":0,"startTime":1591064550000,"endTime":1591264550000,"openCount":0,"allowOpenCount":0,"halfAllowOpenCount":0,"currentProgress":0,"isOpen":0,"showGift":true,"boxExist":false}
     * taskInfoVO : {"signInRbDtlVO":{"id":"2","gameTime":218,"signInAward":"0.50","recordDate":"20200602","signInStatus":1,"signInAwardStatusStr":"success","text_1":"恭喜获得金额","text_2":"0.5"},"gameDetail":"保持手臂稳定，第一个红色圆点进入第二个圆点的范围内即可完成","hasGame":1,"firstLoadGame":0}
     * taskTotalGameTime : 60
     * devPrice : 0.15
     * memberExtraPrice : 0.15
     * signInAwardCoin : 6666.66
     * nextAdType : 1
     * signInAwardPrice : 0.15
     * packetButton : 0
     * msg :
     * packetGetStatus : 0
     */

    private Integer adAbortStatus;
    /**
     * Nested records are plain references with no default object, so this stays null until a
     * setter or a mapper fills it; callers must check for null before reading into it.
     */
    private BoxVOModel boxVO;
    /**
     * Set independently of gameDetail below; filling one leaves the other unchanged.
     */
    private SignInRbDtlModel taskInfoVO;
    /**
     * Amounts and counts are kept as text, e.g. "0.15" or "6666.66", so the digits received are
     * kept exactly; a caller that needs arithmetic must parse them, and parsing "0.50" to a double
     * yields 0.5.
     */
    private String taskTotalGameTime;
    private String devPrice;
    private String packetGetStatus;
    private String signInAwardPrice;
    /**
     * Integer rather than int, as is adAbortStatus, so an absent value reads as null, not 0;
     * unboxing it into an int while null throws NullPointerException.
     */
    private Integer packetButton;
    private String msg;
    private String nextAdType;
    private String memberExtraPrice;
    /**
     * A coin amount, held as text just like the price fields; no conversion between coins and
     * prices happens in this class.
     */
    private String signInAwardCoin;
    private GameDetailModel gameDetail;
    /**
     * Declared last but given the first accessor pair below; the order of fields and accessors has
     * no effect on behaviour.
     */
    private LjyVOModel ljyVO;

    public LjyVOModel getLjyVO() {
        return ljyVO;
    }

    public void setLjyVO(LjyVOModel ljyVO) {
        this.ljyVO = ljyVO;
    }

    public Integer getAdAbortStatus() {
        return adAbortStatus;
    }

    public void setAdAbortStatus(Integer adAbortStatus) {
        this.adAbortStatus = adAbortStatus;
    }

    public BoxVOModel getBoxVO() {
        return boxVO;
    }

    public void setBoxVO(BoxVOModel boxVO) {
        this.boxVO = boxVO;
    }

    public SignInRbDtlModel getTaskInfoVO() {
        return taskInfoVO;
    }

    public void setTaskInfoVO(SignInRbDtlModel taskInfoVO) {
        this.taskInfoVO = taskInfoVO;
    }

    public String getTaskTotalGameTime() {
        return taskTotalGameTime;
    }

    public void setTaskTotalGameTime(String taskTotalGameTime) {
        this.taskTotalGameTime = taskTotalGameTime;
    }

    public String getDevPrice() {
        return devPrice;
    }

    public void setDevPrice(String devPrice) {
        this.devPrice = devPrice;
    }

    public String getPacketGetStatus() {
        return packetGetStatus;
    }

    public void setPacketGetStatus(String packetGetStatus) {
        this.packetGetStatus = packetGetStatus;
    }

    public String getSignInAwardPrice() {
        return signInAwardPrice;
    }

    public void setSignInAwardPrice(String signInAwardPrice) {
        this.signInAwardPrice = signInAwardPrice;
    }

    public Integer getPacketButton() {
        return packetButton;
    }

    public void setPacketButton(Integer packetButton) {
        this.packetButton = packetButton;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNextAdType() {
        return nextAdType;
    }

    public void setNextAdType(String nextAdType) {
        this.nextAdType = nextAdType;
    }

    public String getMemberExtraPrice() {
        return memberExtraPrice;
    }

    public void setMemberExtraPrice(String memberExtraPrice) {
        this.memberExtraPrice = memberExtraPrice;
    }

    public String getSignInAwardCoin() {
        return signInAwardCoin;
    }

    public void setSignInAwardCoin(String signInAwardCoin) {
        this.signInAwardCoin = signInAwardCoin;
    }

    public GameDetailModel getGameDetail() {
        return gameDetail;
    }

    public void setGameDetail(GameDetailModel gameDetail) {
        this.gameDetail = gameDetail;
    }
}
