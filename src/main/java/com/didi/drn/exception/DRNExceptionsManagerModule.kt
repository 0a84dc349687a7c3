/*
 * Replaces React Native's ExceptionsManager native module so that JavaScript error reports go to
 * DRNExceptionReporter. Each report's fields are read with fallbacks, and the message and stack
 * are formatted into a JavascriptException. The extra data, plus the fatal flag and the name, is
 * collected into a JSON object. A root view tag taken from that JSON selects the render container
 * attached to the report.
 */
package com.didi.drn.exception

import com.didi.drn.exception.report.ExceptionReport
import com.didi.drn.render.container.DRNRenderContainer
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.JavascriptException
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.ExceptionsManagerModule
import com.facebook.react.util.ExceptionDataHelper
import com.facebook.react.util.JSStackTrace
import org.json.JSONObject

@ReactModule(name = "ExceptionsManager", canOverrideExistingModule = true)
class DRNExceptionsManagerModule(private val reactContext: ReactApplicationContext, devSupportManager: DevSupportManager)
	:ExceptionsManagerModule(devSupportManager) {

	private val TAG = "DRNExceptionsManagerMod"

	override fun reportException(map: ReadableMap?) {
		// A null map or an absent key falls back to an empty message, an empty name, an empty
		// stack array or non-fatal, so a missing field does not stop the report.
		val message = if (map?.hasKey("message") == true) {
			map.getString("message") ?: ""
		} else {
			""
		}
		val name = if (map?.hasKey("name") == true) {
			map.getString("name") ?: ""
		} else ""

		val stack = if (map?.hasKey("stack") == true) {
			map.getArray("stack") ?: Arguments.createArray()
		} else {
			Arguments.createArray()
		}

		val isFatal = if (map?.hasKey("isFatal") == true) {
			map.getBoolean("isFatal")
		} else false

		val extraDataAsJson = ExceptionDataHelper.getExtraDataAsJson(map)
		val jse = JavascriptException(JSStackTrace.format(message, stack)).setExtraDataAsJson(
			extraDataAsJson
		)
		val extras = JSONObject(extraDataAsJson)
		extras.put("isFatal", isFatal)
		extras.put("name", name)
		// A missing rootViewTag gives -1, which is passed to resolveContainer as it is. Any result
		// that is not a DRNRenderContainer is reported as null.
		val rootViewTag = extras.optInt("rootViewTag", -1)
		val nativeContainer = reactContext.resolveContainer(rootViewTag)
		val exceptionContainer = if (nativeContainer is DRNRenderContainer) nativeContainer else null
		val exceptionReport = ExceptionReport(jse, exceptionContainer, extras)
		DRNExceptionReporter.report(exceptionReport)
	}

	override fun canOverrideExistingModule(): Boolean {
		return true
	}
}
