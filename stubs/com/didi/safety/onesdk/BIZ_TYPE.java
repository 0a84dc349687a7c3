// Stand-in for the maker's safety (face/ID check) SDK: the business a guide belongs to.
package com.didi.safety.onesdk;

public enum BIZ_TYPE {
    DEFAULT
}
