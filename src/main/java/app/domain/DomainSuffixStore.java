/*
 * Stores the domain suffix under one preference key and keeps a volatile copy in memory, so reads
 * after the first skip storage. A write updates that copy only when the preference write succeeds.
 */
package app.domain;

import android.content.Context;
import android.text.TextUtils;

import support.Logger;
import support.PreferenceStore;

public class DomainSuffixStore {

    public static final String DOMAIN_SUFFIX_KEY = "global_sp_key_domain_suffix";
    public static final String DEFAULT_SUFFIX = "g";
    /**
     * Shared across threads without a lock; null or empty means no value has been read or saved
     * yet.
     */
    public static volatile String cachedSuffix;

    public DomainSuffixStore() {
    }

    public static boolean saveDomainSuffix(Context context, String suffix) {
        if (TextUtils.isEmpty(suffix)) {
            Logger.verbose("Invalid cache domain suffix value " + suffix);
            return false;
        }
        return persistDomainSuffix(context, suffix);
    }

    public static boolean hasDomainSuffix(Context context) {
        Object domainSuffix = PreferenceStore.getValue(context, DOMAIN_SUFFIX_KEY, "");
        return domainSuffix instanceof String && !TextUtils.isEmpty((String) domainSuffix);
    }

    public static String getDomainSuffix(Context context, String defValue) {
        // Once a non-empty value is cached, defValue has no effect.
        if (!TextUtils.isEmpty(cachedSuffix)) {
            return cachedSuffix;
        } else {
            Object retValue = PreferenceStore.getValue(context, DOMAIN_SUFFIX_KEY, defValue);
            if (retValue instanceof String) {
                // Whatever the store returns is cached, including the default or an empty string;
                // an empty cached value is read again from storage on the next call.
                cachedSuffix = (String)retValue;
                return cachedSuffix;
            } else {
                return "";
            }
        }
    }

    public static String getDefaultDomainSuffix(Context context) {
        return getDomainSuffix(context, "g");
    }

    public static boolean persistDomainSuffix(Context context, String value) {
        boolean result = PreferenceStore.putValue(context, DOMAIN_SUFFIX_KEY, value);
        if (result) {
            cachedSuffix = value;
        }

        return result;
    }
}
