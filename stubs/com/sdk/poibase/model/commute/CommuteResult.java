// Stand-in for the maker's POI SDK commute reply (com.sdk.poibase.model.commute.CommuteResult): errno (0 is
// success) and the saved commute settings.
package com.sdk.poibase.model.commute;

public class CommuteResult {
    public int errno;
    public String errmsg;
    public CommuteInfo commuteInfo;

    public static class CommuteInfo {
        public String toWorkTime;
        public String toHomeTime;
        /** 1 when trip reminders are on */
        public int isTripMessageTipsOpen;
    }

    @Override
    public String toString() {
        return "CommuteResult{errno=" + errno + ", errmsg=" + errmsg + "}";
    }
}
