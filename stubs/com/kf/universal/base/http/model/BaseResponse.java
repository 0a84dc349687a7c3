// Stands in for the maker's pay SDK response envelope (com.kf.universal.base.http.model.BaseResponse):
// errno/errmsg and the endpoint's data as JSON.
package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

public class BaseResponse {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
