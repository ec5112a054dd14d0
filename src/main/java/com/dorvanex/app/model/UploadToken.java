/*
 * Wraps an upload domain and token from UploadTokenEntity; getErrorToken builds one from fixed
 * literal values for the error case.
 */
package com.dorvanex.app.model;

import com.dorvanex.app.entity.UploadTokenEntity;

/**
 * 上传token
 */
public class UploadToken extends UploadTokenEntity {

    public UploadToken(String uploadDomain, String uploadToken) {
        super(uploadDomain, uploadToken);
    }

    public static UploadToken getErrorToken(){
        return new UploadToken("upload.example","YOUR_UPLOAD_TOKEN");
    }

}
