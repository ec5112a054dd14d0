package com.dorvanex.app.entity;

/**
 * Upload target: the domain files go to and the token that authorises the upload.
 */
public class UploadTokenEntity {

    public final String uploadDomain;
    public final String uploadToken;

    public UploadTokenEntity(String uploadDomain, String uploadToken) {
        this.uploadDomain = uploadDomain;
        this.uploadToken = uploadToken;
    }
}
