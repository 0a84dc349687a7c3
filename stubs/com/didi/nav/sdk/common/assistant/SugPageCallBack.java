// Stands in for the navigation SDK's suggestion-page callback (com.didi.nav.sdk.common.assistant.SugPageCallBack).
package com.didi.nav.sdk.common.assistant;

public interface SugPageCallBack {
}
