/*
 * Stores each resource's path and version in SharedPreferences under the keys "<type>.path" and
 * "<type>.version". The same keys back both TTSRes and AssistantRes. Until init runs, save does
 * nothing, and reads give an empty path and version 0.
 */
package com.didi.speech.res.store

import android.content.Context
import android.content.SharedPreferences

/**
 * 已下载语音资源的记录：每种资源的本地路径与版本，存于 SharedPreferences
 */
class SpeechResSP private constructor() {

    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    fun save(type: String, path: String, version: Int) {
        // Path and version go in one edit, and apply writes them to disk in the background.
        prefs?.edit()?.putString("$type.path", path)?.putInt("$type.version", version)?.apply()
    }

    fun getTtsRes(type: String): TTSRes =
        TTSRes(type, prefs?.getString("$type.path", "") ?: "", prefs?.getInt("$type.version", 0) ?: 0)

    fun getAssistantRes(type: String): AssistantRes =
        AssistantRes(type, prefs?.getString("$type.path", "") ?: "", prefs?.getInt("$type.version", 0) ?: 0)

    companion object {
        private const val NAME = "speech_res"
        private val INSTANCE by lazy { SpeechResSP() }

        @JvmStatic
        fun getInstance(): SpeechResSP = INSTANCE
    }
}
