/*
 * A buffer that accepts or rejects location service responses and can be reset.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

/**
 * 位置信息缓存器
 */
interface ILocBuffer {


    void clear();

    boolean offerResponse(LocationServiceResponse resp);

}
