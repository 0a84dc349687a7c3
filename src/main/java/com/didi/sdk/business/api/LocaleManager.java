/*
 * Returns the default locale as a BCP 47 tag on each call; for example, zh_CN gives "zh-CN" and
 * plain English gives "en".
 */
package com.didi.sdk.business.api;

import java.util.Locale;

/**
 * 当前语言，形如 "zh-CN"。
 */
public final class LocaleManager {
    private static final LocaleManager INSTANCE = new LocaleManager();

    private LocaleManager() {
    }

    public static LocaleManager getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }
}
