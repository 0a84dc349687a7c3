/*
 * Logging sink with one method per level, each taking a tag and message; extras take a map, trace
 * events an extra string.
 */
package callback;

import java.util.Map;

public interface EventLogger {
	void onDebug(String TAG, String msg);
	void onErrorEvent(String TAG, String msg);
	void onExtras(Map<String, Object> extras);
	void onFailure(String TAG, String msg);
	void onInfo(String TAG, String msg);
	void onNotice(String TAG, String msg);
	void onTraceEvent(String TAG, String msg, String trace);
	void onVerbose(String TAG, String msg);
	void onWarning(String TAG, String msg);

}
