// Stands in for an obfuscated map SDK model class (com.didi.map.outer.model.fiftytwogalov_2); no members are called.
package com.didi.map.outer.model;

public class fiftytwogalov_2 {
}
