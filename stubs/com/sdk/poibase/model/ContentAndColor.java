// Stand-in for the maker's POI SDK coloured text item (com.sdk.poibase.model.ContentAndColor): a transit line
// label with its text, background, border and underline colours ("#RRGGBB").
package com.sdk.poibase.model;

public class ContentAndColor {
    public String content;
    public String contentColor;
    public String backgroundColor;
    public String borderColor;
    public String underLineColor;
}
