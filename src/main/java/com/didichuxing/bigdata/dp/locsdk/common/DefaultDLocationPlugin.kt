/*
 * Fallback plugin under ALIAS_DEFAULT, keeping the interface's logging-only method bodies.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep
import provider.Provides

@Keep
@Provides(value = [DLocationPlugin::class], alias = DLocationPlugin.ALIAS_DEFAULT)
class DefaultDLocationPlugin : DLocationPlugin
