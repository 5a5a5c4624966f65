package com.lantenia.analytics;

@SuppressWarnings("unused")
public final class R {

  private R() {}

  public static final class string {

    public static final int hc_analytics_aws_api_gateway_stage = 2131886877;
    public static final int hc_analytics_aws_api_gateway_url = 2131886878;

    private string() {}
  }
}
