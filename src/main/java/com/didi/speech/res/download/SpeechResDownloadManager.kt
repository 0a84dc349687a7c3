/*
 * Downloads the speech resources listed in a remote config item. init sets the target folder under
 * filesDir. start parses the JSON list into a map keyed by name. download fetches one entry on a
 * single background thread. It succeeds only when the HTTP call succeeds, a body is present, and
 * the md5 matches if one is given. The file is then written under its name, and its path and
 * version are recorded in SpeechResSP. download returns null until both init and start have run.
 */
package com.didi.speech.res.download

import android.content.Context
import com.didi.sdk.business.api.QuavaRa
import com.didi.speech.res.store.SpeechResSP
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import logging.AppLog
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 语音资源下载：资源列表是配置项 speech_res_config 中的 JSON 数组（DownloadModel），
 * 按名字下载到 files/speech_res/，校验 md5（有值时）后记入 SpeechResSP。
 */
class SpeechResDownloadManager private constructor() {

    /**
     * Null until init, and download returns null while it is unset.
     */
    private var dir: File? = null
    /**
     * Keyed by model name: a later entry with the same name replaces an earlier one. start adds
     * entries but does not clear entries from an earlier config.
     */
    private val models = ConcurrentHashMap<String, DownloadModel>()
    private val client by lazy { OkHttpClient() }
    /**
     * A single thread, so downloads run one at a time in submit order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun init(context: Context) {
        dir = File(context.applicationContext.filesDir, "speech_res")
    }

    /** 读取资源列表 */
    fun start() {
        // A missing config item leaves the current list unchanged.
        val json = QuavaRa.getInstance().getConfigItem(CONFIG_KEY) ?: return
        val list: List<DownloadModel>? = try {
            Gson().fromJson(json, object : TypeToken<List<DownloadModel>>() {}.type)
        } catch (e: Exception) {
            AppLog.log("speech res config error: $e")
            null
        }
        // Entries without a name are skipped.
        list?.forEach { model -> model.name?.let { models[it] = model } }
    }

    /** 在后台下载该名字的资源；列表中没有时返回 null */
    fun download(type: String): Future<Boolean>? {
        val model = models[type] ?: return null
        val target = dir ?: return null
        return executor.submit<Boolean> {
            try {
                val url = model.url ?: return@submit false
                // The whole body is read into memory before it is checked and written.
                val bytes = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) return@submit false
                    response.body()?.bytes() ?: return@submit false
                }
                val md5 = model.md5
                // A null or empty md5 skips the check, and the comparison ignores case.
                if (!md5.isNullOrEmpty() && !md5.equals(md5Of(bytes), ignoreCase = true)) {
                    AppLog.log("$type: md5 mismatch")
                    return@submit false
                }
                target.mkdirs()
                val file = File(target, type)
                // Replaces any existing file of the same name.
                file.writeBytes(bytes)
                // The path and version are saved only after the write completes.
                SpeechResSP.getInstance().save(type, file.absolutePath, model.version)
                AppLog.log("$type: downloaded")
                true
            } catch (e: Exception) {
                AppLog.log("$type: download failed $e")
                false
            }
        }
    }

    private fun md5Of(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    companion object {
        const val CONFIG_KEY = "speech_res_config"
        private val INSTANCE by lazy { SpeechResDownloadManager() }

        @JvmStatic
        fun getInstance(): SpeechResDownloadManager = INSTANCE
    }
}
