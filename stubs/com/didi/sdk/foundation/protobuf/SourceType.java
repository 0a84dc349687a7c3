// Stand-in for the foundation protobuf enum naming which app a map/navigation request comes from.
package com.didi.sdk.foundation.protobuf;

public enum SourceType {
    SourceTypeHonghu(1);

    private final int value;

    SourceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
