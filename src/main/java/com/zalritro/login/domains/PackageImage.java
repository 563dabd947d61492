/*
 * Holds three image strings for a package, a default image, a tablet variant and alt text. They
 * are set once in the constructor and read through getters, and hashCode and toString cover all
 * three.
 */
package com.zalritro.login.domains;

import java.util.Objects;

public class PackageImage {

    private String defaultSrpimg;

    private String defaultSrpTabletimg;

    private String imgAltText;

    public PackageImage(String defaultSrpimg, String defaultSrpTabletimg, String imgAltText) {
        this.defaultSrpimg = defaultSrpimg;
        this.defaultSrpTabletimg = defaultSrpTabletimg;
        this.imgAltText = imgAltText;
    }




    public String getDefaultSrpTabletimg() {
        return defaultSrpTabletimg;
    }

    public String getDefaultSrpimg() {
        return defaultSrpimg;
    }

    public String getImgAltText() {
        return imgAltText;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null elements, so any of the three fields may be null without an
        // exception.
        return Objects.hash(defaultSrpimg, defaultSrpTabletimg, imgAltText);
    }

    @Override
    public String toString() {
        return "PackageImages{" +
                "defaultSrpimg='" + defaultSrpimg + '\'' +
                ", defaultSrpTabletimg='" + defaultSrpTabletimg + '\'' +
                ", imgAltText='" + imgAltText + '\'' +
                '}';
    }
}
