/*
 * Describes one banner entry from the banner list: id, image, text, category, web and mobile
 * landing links, priority, target window, update date and two display flags. It carries no
 * SerializedName annotations, so Gson binds each JSON key to the field of the same name, and a
 * missing key leaves the Java default of 0, false or null. It can be Serializable because every
 * field is a primitive or a String.
 */
package com.zalritro.login.domains;

import java.io.Serializable;

public class ThirdPartyBanner implements Serializable {

	private boolean appExternalWebview;
	private int bannerId;
	private String bannerImg3;
	private String bannerText;
	private String category;
	private String landingUrl;
	private String mobileLandingUrl;
	/**
	 * Stored as received; nothing in this class orders banners by it, and an absent value reads as
	 * 0.
	 */
	private int priority;
	private boolean showLargeBanner;
	private String targetWindow;
	/**
	 * Kept as a raw string; no date parsing or format check happens here.
	 */
	private String updateDate;

	public int getBannerId() {
		return bannerId;
	}

	public String getBannerImg3() {
		return bannerImg3;
	}

	public String getBannerText() {
		return bannerText;
	}

	public String getCategory() {
		return category;
	}

	public String getLandingUrl() {
		return landingUrl;
	}

	public String getMobileLandingUrl() {
		return mobileLandingUrl;
	}

	public int getPriority() {
		return priority;
	}

	public String getTargetWindow() {
		return targetWindow;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public boolean isAppExternalWebview() {
		return appExternalWebview;
	}

	public boolean isShowLargeBanner() {
		return showLargeBanner;
	}

	public void setAppExternalWebview(boolean appExternalWebview) {
		this.appExternalWebview = appExternalWebview;
	}

	public void setBannerId(int bannerId) {
		this.bannerId = bannerId;
	}

	public void setBannerImg3(String bannerImg3) {
		this.bannerImg3 = bannerImg3;
	}

	public void setBannerText(String bannerText) {
		this.bannerText = bannerText;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setLandingUrl(String landingUrl) {
		this.landingUrl = landingUrl;
	}

	public void setMobileLandingUrl(String mobileLandingUrl) {
		this.mobileLandingUrl = mobileLandingUrl;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setShowLargeBanner(boolean showLargeBanner) {
		this.showLargeBanner = showLargeBanner;
	}

	public void setTargetWindow(String targetWindow) {
		this.targetWindow = targetWindow;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
}
