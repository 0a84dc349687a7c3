/*
 * Top-level compile-time constants for the fusion.kit package: string keys, cache entry indices
 * and size factors, offline-event broadcast keys, response-header values, error codes, tracking
 * event and attribute names, a JavaScript template and a set of integer codes. Every value is a
 * const val, so it is inlined where it is used, and the file holds no state and needs no call
 * order.
 */
package fusion.kit

const val webDelegate                                 = "webDelegate"
const val webAssembler                              = "webAssembler"
/**
 * The two index constants below stay under this count, so an entry has slot 0 for metadata and
 * slot 1 for the body.
 */
const val entryCount: Int              = 2
const val entryMetadata: Int          = 0
const val entryBody: Int                = 1
const val version                             = 202206
/**
 *  * 向页面注入 FKMetrics 性能数据的 js，%s 依次填入各项取值
 */
const val uploadJs ="javascript:(function () { \n                             window.FKMetrics={}; \n                              window.FKMetrics.webviewLoadTime = %s;\n                               window.FKMetrics.behavior_id='%s'; \n                               window.FKMetrics.launch_state='%s'; \n                               window.FKMetrics.net_state='%s'; \n                               window.FKMetrics.brand='%s'; \n                               window.FKMetrics.async_load='%s'; \n                               window.FKMetrics.login_state='%s'; \n                               window.FKMetrics.prior_start_web='%s'; \n                              })();"
/**
 *  * 埋点事件
 */
const val fusionWebPerformanceEvent                   = "tech_fusion_web_performace"


 const val debugMonitorEnable           = "webview_debug_monitor_enable"
 const val omegaEventSensitiveParamMonitor = "tech_sensitive_param_monitor"

const val fusionUrlSensitiveKey                = "param_key"
const val fusionUrlSensitiveValue              = "param_value"
const val fusionUrlSensitiveParam               = "fusion_url_sensitive_param"
const val hybridDir = "fusioncache"
/**
 * These factors scale a size by multiplication: 0.1f turns 1000 into 100, while the low-memory
 * factor of 0.0f gives 0 for any size.
 */
const val maxSizeMultiplier = 0.1f
const val lowMemoryMaxSizeMultiplier = 0.0f
const val maxDirLenM = 150

/**
 * The event type values are strings, "0" and "1", so they must be compared as strings, not as
 * ints.
 */
const val fusionOfflineEventBroadcastReceiver   = "fusion_offline_event"
const val fusionOfflineEventType                = "fusion_offline_event_type"
const val fusionOfflineDefEvent                 = "0"
const val fusionOfflineDownloadEvent            = "1"
/**
 * A header under this key carries one of the three source strings that follow: cache, net or
 * offline.
 */
const val fusionHeaderKey                              = "fusion_source"
const val fusionHeaderSourceCache                  = "cache"
const val fusionHeaderSourceNet                    = "net"
const val fusionHeaderSourceOffline                = "offline"
const val fusionHeaderAccessOrigin                 = "Access-Control-Allow-Origin"
/**
 * This message code is an Int, unlike the string event values above it.
 */
const val fusionOfflineDownloadEventMsg            = 10023
/**
 * The error codes are strings from "400" to "403", so comparing them with integer status codes
 * never matches.
 */
const val errorCodeCallback                         = "402"
const val errorCodeInvalidArguments                 = "401"
const val errorCodeNoModule                         = "403"
const val errorCodeNoInterface                      = "400"
const val attrsSensitiveParamMonitorPath                 = "path"
const val attrsSensitiveParamMonitorFrom                 = "from"
/**
 * This value is an Int, while the other sensitive-parameter attributes are string keys.
 */
const val attrsSensitiveParamMonitorFromValue            = 1
const val attrsSensitiveParamMonitorParam                = "param"

const val fusionUa                                  = "FusionKit/2.0.0"
const val preloadTag                                    = "[PreLoadBackground]"
const val whiteChecker                                  ="whiteChecker"
/**
 * These five Int codes use each value from 1 to 5 exactly once, so no two of them are equal.
 */
const val disk                                                             = 2
const val active                                                           = 5
const val  system                                                          = 4
const val offline                                                          = 1
const val   http                                                           = 3
const val traceIdLength                        = 11
