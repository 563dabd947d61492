/*
 * Stores two image address strings, a thumbnail one and a full one, set together by the
 * constructor and changeable afterwards through the setters.
 */
package com.zalritro.login.domains;

public class Image {
    private String thumburl;
    private String url;

    public Image(String thumburl, String url) {
        this.thumburl = thumburl;
        this.url = url;
    }

    public String getThumburl() {
        return thumburl;
    }

    public String getUrl() {
        return url;
    }

    public void setThumburl(String thumburl) {
        this.thumburl = thumburl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
