// Stand-in for the maker's common map SDK: screen padding (px) kept clear when fitting the camera.
package com.didi.common.map.model;

public class Padding {
    public int left;
    public int right;
    public int top;
    public int bottom;

    public Padding() {
    }

    public Padding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
