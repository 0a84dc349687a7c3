// Stands in for the maker's pay SDK sign-guide model (com.kf.universal.pay.sdk.method.model.SignGuideModel):
// what the pay-later sign guide shows.
package com.kf.universal.pay.sdk.method.model;

public class SignGuideModel {
    public String title;
    public String subtitle;
    public String bubbleText;
    public String imageUrl;
    public String logoUrl;
    public String btnText;
    public String directText;
    public int payChannel;
    public int allowance;
}
