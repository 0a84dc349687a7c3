// Stands in for the maker's pay SDK verify response bean (com.kf.universal.auth.api.verify.bean.BindUrlBean):
// the common envelope (errno, errmsg) with the endpoint's data kept as JSON.
package com.kf.universal.auth.api.verify.bean;

import com.google.gson.JsonElement;

public class BindUrlBean {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
