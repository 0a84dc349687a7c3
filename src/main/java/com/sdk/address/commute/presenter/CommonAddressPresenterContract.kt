package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes
import com.sdk.poibase.model.common.RpcCommonPoi

/**
 * 家/公司地址容器与 presenter 的约定；itemType 3 为家，4 为公司
 */
interface CommonAddressPresenterContract {

    interface CommonAddressPresenterApi {
        /** 打开选点页设置地址，选定后保存并提示 successMsg */
        fun savePoi(activity: Activity, itemType: Int, isModify: Boolean, @StringRes successMsg: Int)

        fun deletePoi(itemType: Int)

        fun setBackupServer(backupServer: Boolean)

        fun onBackPressed()

        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    interface CommonAddressViewCallback {
        fun onBackupServerStateChanged(backupServer: Boolean)

        fun onPresenterRequest()

        fun onShowContent()

        fun showProgress(cancelable: Boolean)

        fun updateHomeView(homePoi: RpcCommonPoi?)

        fun updateCompanyView(companyPoi: RpcCommonPoi?)

        fun updateBackupServerSwitch(backupServer: Boolean)
    }
}
