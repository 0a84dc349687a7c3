/*
 * Forwards audio-config and reporter lookups to the RecordServiceProvider that tz.ServiceLoader
 * returns. The provider is resolved anew on every call, and when it is null both getters return
 * null.
 */
package com.didi.sdk.business.api;

import tz.ServiceLoader;

/**
 * 录音服务入口：转给登记的 RecordServiceProvider 实现；没有实现时返回 null。
 */
public final class RecordService {

    private static final RecordService INSTANCE = new RecordService();

    private RecordService() {
    }

    public static RecordService getInstance() {
        return INSTANCE;
    }

    private RecordServiceProvider provider() {
        // The result is never kept in a field, so each getter repeats this lookup.
        return ServiceLoader.load(RecordServiceProvider.class).get();
    }

    public RecordServiceProvider.AudioRecordConfig getAudioRecordConfig() {
        RecordServiceProvider provider = provider();
        return provider == null ? null : provider.getAudioRecordConfig();
    }

    public RecordServiceProvider.EventReporter getReporter() {
        RecordServiceProvider provider = provider();
        return provider == null ? null : provider.getReporter();
    }
}
