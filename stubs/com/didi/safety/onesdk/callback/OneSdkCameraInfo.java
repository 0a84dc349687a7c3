// Stand-in for the maker's safety one-SDK camera info (com.didi.safety.onesdk.callback.OneSdkCameraInfo).
package com.didi.safety.onesdk.callback;

public class OneSdkCameraInfo {
}
