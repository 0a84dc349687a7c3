package com.didi.map.sdk.assistant.nav;

/**
 * Stands in for the map assistant SDK's result of an executed action; carried as a value.
 */
public class ActionExecResult {
}
