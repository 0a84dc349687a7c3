// Stands in for an obfuscated navigation SDK payload class (com.didi.navi.outer.json.fiftytwojmdzepif_2); no members are called.
package com.didi.navi.outer.json;

public class fiftytwojmdzepif_2 {
}
