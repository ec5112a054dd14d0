package com.dorvanex.app.model;

/**
 * 最新版本; link is the APK address, code the version code as text.
 */
public class AppVersion {

    private String version;
    private String description;
    private String link;
    private String code;

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getCode() {
        return code;
    }
}
