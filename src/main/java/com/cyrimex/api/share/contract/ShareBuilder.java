/*
 * Chained setters collect a share's target URL, images, title and summary, and share sends them;
 * QZoneShare.QZoneBuilder implements this.
 */
package com.cyrimex.api.share.contract;

public interface ShareBuilder {

    public ShareBuilder setTargetUrl(String targetUrl);

    public ShareBuilder setImageUrls(String... imageUrls);

    public void share();

    public ShareBuilder setTitle(String title);

    public ShareBuilder setSummary(String summary);

}
