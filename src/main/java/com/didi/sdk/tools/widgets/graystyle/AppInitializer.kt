/*
 * Declares one setup hook that receives the running Application.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

interface AppInitializer {

    fun initialize(app: Application)

}
