package com.dorvanex.app.itemview.impl;

import com.dorvanex.app.itemview.AppVersionView;
import com.dorvanex.app.model.AppVersion;

public class AppVersionViewImpl implements AppVersionView {

  private Builder builder;

  public AppVersionViewImpl(Builder builder) {
    this.builder = builder;
  }

  @Override
  public String getVersion() {
    return builder.version;
  }

  @Override
  public String getDescription() {
    return builder.description;
  }

  @Override
  public String getLink() {
    return builder.link;
  }

  @Override
  public String getCode() {
    return builder.code;
  }

  public static class Builder {
    String version;
    String description;
    String link;
    String code;

    public Builder bind(AppVersion appVersion) {
      version = appVersion.getVersion();
      description = appVersion.getDescription();
      link = appVersion.getLink();
      code = appVersion.getCode();

      return this;
    }

    public AppVersionViewImpl build() {
      return new AppVersionViewImpl(this);
    }
  }
}
