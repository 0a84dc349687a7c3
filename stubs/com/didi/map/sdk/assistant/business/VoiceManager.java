// Stands in for the map voice-assistant SDK's manager (com.didi.map.sdk.assistant.business.VoiceManager,
// obfuscated member names kept): records the page the assistant is on and whether navigation is active.
package com.didi.map.sdk.assistant.business;

public class VoiceManager {
    private static final VoiceManager INSTANCE = new VoiceManager();

    /** Page the assistant serves now ("main_page", "navi_page"...). */
    public volatile String page;
    /** Whether the assistant is in navigation mode. */
    public volatile boolean navigating;

    public static VoiceManager fiftytwopsizx() {
        return INSTANCE;
    }

    /** Sets the current page. */
    public void fiftytwopidaz(String page) {
        this.page = page;
    }

    /** Navigation started. */
    public void w() {
        navigating = true;
    }

    /** Navigation exited. */
    public void k() {
        navigating = false;
    }

    /** Navigation ended. */
    public void j() {
        navigating = false;
    }
}
