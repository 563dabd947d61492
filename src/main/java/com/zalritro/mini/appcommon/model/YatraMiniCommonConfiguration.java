/*
 * Holds the app-wide settings section of a remote configuration: a support phone number and
 * e-mail, a list of quote strings, banner and image strings, upgrade-popup text, and a set of
 * boolean switches that other code reads through the is... getters. Gson fills the package-private
 * fields from JSON. Every other member only reads or writes a single field, so there is no shared
 * logic and no call order to respect. Keys missing from the JSON leave fields at Java defaults:
 * false, 0 or null.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every field type here is a primitive, a String or a List of String, so Java serialization of an
 * instance works as long as the list object itself is serializable.
 */
public class YatraMiniCommonConfiguration implements Serializable {


    /**
     * Section version as sent in the JSON, or 0 when the key is missing; nothing in this class
     * compares it.
     */
    int version;

    /**
     * The JSON key is "number", not the field name, so this field can be renamed without breaking
     * parsing, but changing the annotation value breaks it. With Gson's default field naming,
     * every other field here is matched by its own name, so renaming one of those leaves it at its
     * default.
     */
    @SerializedName("number")
    String yatraSupportNumber;


    /**
     * The booleans below stay false when their key is missing, so anything gated on one of them is
     * off unless the server sends true.
     */
    boolean showmnumber;

    String emailid;

    boolean showemail;

    boolean showyatrasupport;

    boolean addecashrule;

    boolean rulesfromservice;

    boolean showreferearmsidebar;

    boolean showrate;

    boolean showshare;

    boolean showsupport;

    boolean showdeals;

    boolean shownotif;

    boolean showlang;

    boolean showmybookings;

    boolean showecash;

    boolean showoffer;

    boolean showreferearn;

    /**
     * Null when the key is absent, so callers of getQuotesList must handle null as well as an
     * empty list.
     */
    List<String> quotesList;

    boolean showquote;

    boolean hidesidemenu;

    String profilebanner;

    String bottomimg;

    String banner;

    /**
     * Unlike the switches around it, this is a String held exactly as sent; this class does not
     * interpret its content.
     */
    String hideaddnopts;

    /**
     * Neither this flag nor upgradeText appears in the toString output.
     */
    boolean showUpgradePopup;

    String upgradeText;


    public String getBanner() {
        return banner;
    }

    public String getBottomimg() {
        return bottomimg;
    }


    public String getEmailid() {
        return emailid;
    }

    public String getHideaddnopts() {
        return hideaddnopts;
    }

    public String getProfilebanner() {
        return profilebanner;
    }

    public List<String> getQuotesList() {
        return quotesList;
    }

    public String getUpgradeText() {
        return upgradeText;
    }

    public int getVersion() {
        return version;
    }

    public String getYatraSupportNumber() {
        return yatraSupportNumber;
    }

    public boolean isAddecashrule() {
        return addecashrule;
    }

    public boolean isHidesidemenu() {
        return hidesidemenu;
    }

    public boolean isRulesfromservice() {
        return rulesfromservice;
    }

    public boolean isShowUpgradePopup() {
        return showUpgradePopup;
    }

    public boolean isShowdeals() {
        return showdeals;
    }

    public boolean isShowecash() {
        return showecash;
    }

    public boolean isShowemail() {
        return showemail;
    }

    public boolean isShowlang() {
        return showlang;
    }

    public boolean isShowmnumber() {
        return showmnumber;
    }

    public boolean isShowmybookings() {
        return showmybookings;
    }

    public boolean isShownotif() {
        return shownotif;
    }

    public boolean isShowoffer() {
        return showoffer;
    }

    public boolean isShowquote() {
        return showquote;
    }

    public boolean isShowrate() {
        return showrate;
    }

    public boolean isShowreferearmsidebar() {
        return showreferearmsidebar;
    }

    public boolean isShowreferearn() {
        return showreferearn;
    }

    public boolean isShowshare() {
        return showshare;
    }

    public boolean isShowsupport() {
        return showsupport;
    }

    public boolean isShowyatrasupport() {
        return showyatrasupport;
    }

    public void setAddecashrule(boolean addecashrule) {
        this.addecashrule = addecashrule;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBottomimg(String bottomimg) {
        this.bottomimg = bottomimg;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public void setHideaddnopts(String hideaddnopts) {
        this.hideaddnopts = hideaddnopts;
    }

    public void setHidesidemenu(boolean hidesidemenu) {
        this.hidesidemenu = hidesidemenu;
    }

    public void setProfilebanner(String profilebanner) {
        this.profilebanner = profilebanner;
    }

    /**
     * Stores the caller's list without copying it, so later changes to that list show through
     * getQuotesList.
     */
    public void setQuotesList(List<String> quotesList) {
        this.quotesList = quotesList;
    }

    public void setRulesfromservice(boolean rulesfromservice) {
        this.rulesfromservice = rulesfromservice;
    }

    public void setShowUpgradePopup(boolean showUpgradePopup) {
        this.showUpgradePopup = showUpgradePopup;
    }

    public void setShowdeals(boolean showdeals) {
        this.showdeals = showdeals;
    }

    public void setShowecash(boolean showecash) {
        this.showecash = showecash;
    }

    public void setShowemail(boolean showemail) {
        this.showemail = showemail;
    }

    public void setShowlang(boolean showlang) {
        this.showlang = showlang;
    }

    public void setShowmnumber(boolean showmnumber) {
        this.showmnumber = showmnumber;
    }

    public void setShowmybookings(boolean showmybookings) {
        this.showmybookings = showmybookings;
    }

    public void setShownotif(boolean shownotif) {
        this.shownotif = shownotif;
    }

    public void setShowoffer(boolean showoffer) {
        this.showoffer = showoffer;
    }

    public void setShowquote(boolean showquote) {
        this.showquote = showquote;
    }

    public void setShowrate(boolean showrate) {
        this.showrate = showrate;
    }

    public void setShowreferearmsidebar(boolean showreferearmsidebar) {
        this.showreferearmsidebar = showreferearmsidebar;
    }

    public void setShowreferearn(boolean showreferearn) {
        this.showreferearn = showreferearn;
    }

    public void setShowshare(boolean showshare) {
        this.showshare = showshare;
    }

    public void setShowsupport(boolean showsupport) {
        this.showsupport = showsupport;
    }

    public void setShowyatrasupport(boolean showyatrasupport) {
        this.showyatrasupport = showyatrasupport;
    }

    public void setUpgradeText(String upgradeText) {
        this.upgradeText = upgradeText;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setYatraSupportNumber(String yatraSupportNumber) {
        this.yatraSupportNumber = yatraSupportNumber;
    }

    @Override
    public String toString() {
        // Builds a one-line dump for logs, with String values wrapped in single quotes and a null
        // printed as null. It covers every field except showUpgradePopup and upgradeText, so a new
        // field shows up here only when added by hand.
        return "YatraMiniCommonConfiguration{" +
                "version=" + version +
                ", yatraSupportNumber='" + yatraSupportNumber + '\'' +
                ", showmnumber=" + showmnumber +
                ", emailid='" + emailid + '\'' +
                ", showemail=" + showemail +
                ", showyatrasupport=" + showyatrasupport +
                ", addecashrule=" + addecashrule +
                ", rulesfromservice=" + rulesfromservice +
                ", showreferearmsidebar=" + showreferearmsidebar +
                ", showrate=" + showrate +
                ", showshare=" + showshare +
                ", showsupport=" + showsupport +
                ", showdeals=" + showdeals +
                ", shownotif=" + shownotif +
                ", showlang=" + showlang +
                ", showmybookings=" + showmybookings +
                ", showecash=" + showecash +
                ", showoffer=" + showoffer +
                ", showreferearn=" + showreferearn +
                ", quotesList=" + quotesList +
                ", showquote=" + showquote +
                ", hidesidemenu=" + hidesidemenu +
                ", profilebanner='" + profilebanner + '\'' +
                ", bottomimg='" + bottomimg + '\'' +
                ", banner='" + banner + '\'' +
                ", hideaddnopts='" + hideaddnopts + '\'' +
                '}';
    }
}
