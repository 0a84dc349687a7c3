/*
 * Holds six independent static slots of third-party login ids, each with a setter and getter.
 * LoginTextAdapter reads slot N as the default text for its getThirdPartyTextN, so setting a slot
 * here changes that default. A slot never set reads as null, and because the fields are public,
 * writing one directly acts the same as calling its setter.
 */
package com.didi.unifylogin.api;

public class LoginThirdApi {

    /**
     * 第三方登陆方式
     */
    public static String thirdPartyAppId1;
    public static String thirdPartyAppId2;
    public static String thirdPartyAppId3;
    public static String thirdPartyAppId4;
    public static String thirdPartyAppId5;
    public static String thirdPartyAppId6;

    public static void setThirdPartyAppId1(String appId){
        thirdPartyAppId1 = appId;
    }

    public static String getThirdPartyAppId1() {
        return thirdPartyAppId1;
    }

    public static void setThirdPartyAppId2(String appId){
        thirdPartyAppId2 = appId;
    }

    public static String getThirdPartyAppId2() {
        return thirdPartyAppId2;
    }

    public static void setThirdPartyAppId3(String appId){
        thirdPartyAppId3 = appId;
    }

    public static String getThirdPartyAppId3() {
        return thirdPartyAppId3;
    }

    public static void setThirdPartyAppId4(String appId){
        thirdPartyAppId4 = appId;
    }

    public static String getThirdPartyAppId4() {
        return thirdPartyAppId4;
    }

    public static void setThirdPartyAppId5(String appId){
        thirdPartyAppId5 = appId;
    }

    public static String getThirdPartyAppId5() {
        return thirdPartyAppId5;
    }

    public static void setThirdPartyAppId6(String appId){
        thirdPartyAppId6 = appId;
    }

    public static String getThirdPartyAppId6() {
        return thirdPartyAppId6;
    }
}
