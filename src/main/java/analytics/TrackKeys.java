/*
 * Shared string constants for module tags, event names and the time-consumption key.
 */
package analytics;

public interface TrackKeys {

    String MEM_MODULE = "mem";
    String CPU_MODULE = "cpu";

    String KEY_MODULE_TAG = "key_module_tag";

    String AOE_EVENT_RELEASE = "aoe_event_release";
    String AOE_EVENT_INIT = "aoe_event_init";

    String TIME_CONSUMPTION = "timec";
}
