/*
 * Describes one entry in a case list: ids, submitter avatar and name, submit time, approval status
 * and substate, and a case number. Every field is a String with a plain getter and setter. Nothing
 * is parsed or validated, so each value is null until it is set.
 */
package com.teldeza.sykq.model;

public class GetCaseListsModel {
	/**
	 * Declared apart from the other fields, but it works the same way as they do: a plain String
	 * that reads null until set.
	 */
	private String registerId;

	public String getRegisterId() {
		return registerId;
	}
	public void setRegisterId(String registerId) {
		this.registerId = registerId;
	}

	private String approveId;
	/** 投注用户头像 */
	private String iconOssResourceId;
	private String caseName;
	/** 投注时间 */
	private String submitTime;
	/** 审核状态 */
	private String approveStatus;
	/** 审核子状态 */
	private String approveSubstate;
	/** 审核子状态中文名称 类别 */
	private String approveSubstateName;
	/** 真实姓名 */
	private String realName;
	/** ICON头像路径 */
	private String iconUrl;
	/** 案号 */
	private String caseId;

	public String getApproveId() {
		return approveId;
	}

	public void setApproveId(String approveId) {
		this.approveId = approveId;
	}

	public String getIconOssResourceId() {
		return iconOssResourceId;
	}

	public void setIconOssResourceId(String iconOssResourceId) {
		this.iconOssResourceId = iconOssResourceId;
	}

	public String getCaseName() {
		return caseName;
	}

	public void setCaseName(String caseName) {
		this.caseName = caseName;
	}

	public String getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}

	public String getApproveStatus() {
		return approveStatus;
	}

	public void setApproveStatus(String approveStatus) {
		this.approveStatus = approveStatus;
	}

	public String getApproveSubstate() {
		return approveSubstate;
	}

	public void setApproveSubstate(String approveSubstate) {
		this.approveSubstate = approveSubstate;
	}

	public String getApproveSubstateName() {
		return approveSubstateName;
	}

	public void setApproveSubstateName(String approveSubstateName) {
		this.approveSubstateName = approveSubstateName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getCaseId() {
		return caseId;
	}

	public void setCaseId(String caseId) {
		this.caseId = caseId;
	}
}
