// Stands in for an obfuscated map SDK model class (com.didi.map.outer.model.fiftytwonbezax_2); no members are called.
package com.didi.map.outer.model;

public class fiftytwonbezax_2 {
}
