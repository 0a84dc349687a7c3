/*
 * Hands out stored TTS and assistant speech resource records, and queues a download when a
 * record's file is missing on disk. init must run before either load method, because it
 * initializes the record store and starts the download manager.
 */
package com.didi.speech.res

import android.content.Context
import logging.AppLog
import com.didi.speech.res.download.SpeechResDownloadManager
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.SpeechResSP
import com.didi.speech.res.store.TTSRes
import java.io.File

class SpeechResManager {

    companion object {
        private val instanceLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { SpeechResManager() }
        val instance: SpeechResManager by instanceLazy
    }

    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context.applicationContext

        AppLog.setEnabled(true)

        SpeechResSP.getInstance()
            .init(context)
        AppLog.log("speech res init")

        // 启动下载管理器
        SpeechResDownloadManager.getInstance()
            .init(context)
        SpeechResDownloadManager.getInstance()
            .start()
    }

    /**
     * With needDownload set to false this is a plain lookup whose only side effect is logging.
     */
    fun loadTtsRes(resType: String, needDownload: Boolean = true): TTSRes {
        val startTime = System.currentTimeMillis()
        val resModel = SpeechResSP.getInstance()
            .getTtsRes(resType)

        // The record is returned even when its file is absent, because only a download is queued,
        // so callers must check the path themselves before using it.
        val flag = File(resModel.path).exists()
        if (!flag && needDownload) {
            SpeechResDownloadManager.getInstance()
                .download(resType)
        }
        val endTime = System.currentTimeMillis()
        AppLog.log("$resType: get tts res cost:${endTime - startTime}")
        return resModel
    }

    /**
     * Follows the same flow as loadTtsRes but reads the assistant record.
     */
    fun loadAssistantRes(resType: String, needDownload: Boolean = true): AssistantRes {
        val startTime = System.currentTimeMillis()
        val resModel = SpeechResSP.getInstance()
            .getAssistantRes(resType)

        val flag = File(resModel.path).exists()
        if (!flag && needDownload) {
            SpeechResDownloadManager.getInstance()
                .download(resType)
        }
        val endTime = System.currentTimeMillis()
        AppLog.log("$resType: get assistant res cost:${endTime - startTime}")
        return resModel
    }

}
