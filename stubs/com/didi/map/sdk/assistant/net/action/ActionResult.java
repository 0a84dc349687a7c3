package com.didi.map.sdk.assistant.net.action;

/**
 * Stands in for the map assistant SDK's action result from the server; carried as a value.
 */
public class ActionResult {
}
