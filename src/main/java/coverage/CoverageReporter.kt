/*
 * Reports class names to a stats tracker, skipping names already recorded in a persisted MMKV
 * string set. reportNewClasses filters out recorded names, splits the rest into batches of at most
 * maxReportCount, and hands each batch to uploadAndRecord. That method encodes, compresses and
 * Base64-encodes the batch, tracks it, then adds it to the shared set and writes the set back.
 * Because each batch is saved right after it is tracked, earlier batches stay recorded if a later
 * one throws. uploadClassInfo only passes the list to the agent and logs the time taken.
 */
package coverage

import android.util.Base64

import draretia.JvmTiAgent

import com.tencent.mmkv.MMKV

import version.AppVersion

import codec.CoverageData

import stats.StatsHolder

import logging.Logger

import kotlin.math.ceil

/**
 * Description: Agent Coverage 上报服务
 */

object CoverageReporter {

    // 分批上报的单批上限
    private const val maxReportCount = 2000
    private const val TAG = "jvmti_coverage"

    private const val REPORTED_CACHE_KEY = "reported_cache_key"

    fun uploadClassInfo(dataList: List<String>) {
        val t1 = System.currentTimeMillis()

        JvmTiAgent.fetchLoadedClasses(dataList)

        Logger.instance().info(TAG, "track class info total cost ${System.currentTimeMillis() - t1} ms")

    }

    fun reportNewClasses(dataList: List<String>, mmkv: MMKV) {
        val startTs = System.currentTimeMillis()
        Logger.instance().info(TAG, "trace class size: ${dataList.size}")

        // If the key is absent, this starts from an empty set, so every name in dataList counts as
        // new.
        val alsoReportedClassCache = mmkv.decodeStringSet(REPORTED_CACHE_KEY, mutableSetOf<String>())
        val needReportData = HashSet<String>()
        for (className in dataList) {
            if (!alsoReportedClassCache.contains(className)) {
                needReportData.add(className)
            }
        }

        Logger.instance().info(TAG, "needReportData size: ${needReportData.size}")

        if (!needReportData.isEmpty()) {

            // Exactly 2000 names go up in one call; 2001 names become two batches of 2000 and 1.
            if (needReportData.size > maxReportCount) {
                // 分片上传
                val slices = splitIntoChunks(needReportData, maxReportCount)

                slices.forEachIndexed { index, datum ->
                    Logger.instance().info(TAG, "分片上传 ---> index: ${index+1} total: ${slices.size}")
                    uploadAndRecord(datum, mmkv, alsoReportedClassCache)
                }

            } else {
                uploadAndRecord(needReportData, mmkv, alsoReportedClassCache)
            }

        }

        Logger.instance().info(TAG, "handle and report class info cost: ${System.currentTimeMillis() - startTs} ms")

    }

    private fun splitIntoChunks(classSet: HashSet<String>, limitSize: Int): List<HashSet<String>> {
        val result = mutableListOf<HashSet<String>>()
        // For example, 4500 names give ceil(2.25) = 3 chunks covering [0,2000), [2000,4000) and
        // [4000,4500).
        val chunkCount = ceil(classSet.size.toDouble() / limitSize).toInt()
        for (i in 0 until chunkCount) {
            val startIndex = i * limitSize
            val endIndex = minOf(startIndex + limitSize, classSet.size)
            // The set is not changed between iterations, so each toList keeps the same order and
            // the chunks do not overlap.
            val chunk = classSet.toList().subList(startIndex, endIndex)
            result.add(HashSet(chunk))
        }
        return result
    }

    private fun uploadAndRecord(
        data: HashSet<String>,
        mmkv: MMKV,
        alsoReportedClassCache: MutableSet<String>
    ) {
        // Skips empty batches, so nothing is tracked or rewritten for them.
        if (data.isEmpty()) return
        Logger.instance().info(TAG, "needReportData count: ${data.size}")

        // encode and compress
        val encode = CoverageData.encode(data)
        val compressResult = CoverageData.compress(encode)
        val reportDataStr = Base64.encodeToString(compressResult, Base64.NO_WRAP)
        // Size is characters divided by 1024, so 3072 characters log as 3.0 KB.
        Logger.instance().info(TAG, "reportData（base64String） size: ${reportDataStr.length / 1024F} KB")

        val properties = mapOf(
            "ability_coverage_class_info" to reportDataStr,
            "ability_coverage_compress_size" to "${reportDataStr.length / 1024F} KB",
            "ability_coverage_version" to AppVersion.current(),
        )

        StatsHolder.tracker.track(properties)

        // Names are marked as reported only after track returns, so a batch that throws is retried
        // next time.
        alsoReportedClassCache.addAll(data)
        mmkv.encode(REPORTED_CACHE_KEY, alsoReportedClassCache)
    }

}
