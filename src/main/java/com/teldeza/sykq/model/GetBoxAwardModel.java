/*
 * Holds one box-award outcome: int flags for member type, box opening and sign-in, string amounts
 * and counts, an int count, a nested sign-in price detail and a message. Each setter stores its
 * argument as given and each getter returns it unchanged. Nothing here checks values, so the 0/1
 * ranges the comments name are not enforced.
 */
package com.teldeza.sykq.model;

public class GetBoxAwardModel {

    /**
     * An int field that is never set reads as 0, so a model filled without this value reports a
     * non-member.
     */
    private int memberType; //用户会员类型 0:非会员，1:会员
    /**
     * Also reads 0 when unset, which by its comment means opening is refused.
     */
    private int openBoxStatus; //开宝箱状态 0不允许，1允许
    /**
     * The amount is held as a String, so callers must parse it before doing arithmetic; it is null
     * until set.
     */
    private String price;
    private int signInStatus; //签到状态：0不需要，1需要
    private SignInPriceDetailModel signInPriceDetail;
    private String msg;
    /**
     * Unlike the string counts beside it, this is a primitive int and reads 0 when unset.
     */
    private int count;
    private String subBoxCount; // 下次宝箱变动数量
    private String upPrice; //上级全部金额（金额数为0的为新上级）
    
    public int getMemberType() {
		return memberType;
	}
	public void setMemberType(int memberType) {
		this.memberType = memberType;
	}
	public int getOpenBoxStatus() {
		return openBoxStatus;
	}
	public void setOpenBoxStatus(int openBoxStatus) {
		this.openBoxStatus = openBoxStatus;
	}
	
	public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSignInStatus() {
        return signInStatus;
    }

    public void setSignInStatus(int signInStatus) {
        this.signInStatus = signInStatus;
    }

    /**
     * Returns the stored object itself, not a copy, so changes made through it are seen by every
     * holder.
     */
    public SignInPriceDetailModel getSignInPriceDetail() {
        return signInPriceDetail;
    }

    public void setSignInPriceDetail(SignInPriceDetailModel signInPriceDetail) {
        this.signInPriceDetail = signInPriceDetail;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
	public String getSubBoxCount() {
		return subBoxCount;
	}
	public void setSubBoxCount(String subBoxCount) {
		this.subBoxCount = subBoxCount;
	}
	public String getUpPrice() {
		return upPrice;
	}
	public void setUpPrice(String upPrice) {
		this.upPrice = upPrice;
	}
}
