/*
 * Tags a template download through its download_source value; HhSelectorViewModel sends the
 * preload value.
 */
package com.didi.casper.core.business.model

/**
 * 卡片模板下载的来源。
 */
enum class CADownloadSource(val value: String) {
    Normal("normal"),
    PreLoad("preload")
}
