// Stand-in for the maker's alpha one-SDK detection result (com.didichuxing.alphaonesdk.databean.DetectResultBean).
package com.didichuxing.alphaonesdk.databean;

public class DetectResultBean {
}
