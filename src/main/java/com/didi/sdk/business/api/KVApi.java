package com.didi.sdk.business.api;

/**
 * 键值存储的入口类型；具体的存储接口见 {@link StorageService.Storage}。
 */
public interface KVApi {

    /**
     * 一个具名的键值存储（成员见 StorageService.Storage）
     */
    interface Storage {
    }
}
