package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import ce0.PoiRepository
import com.didi.sdk.business.api.ToastService
import com.google.gson.Gson
import com.sdk.address.commute.presenter.CommonAddressPresenterContract.CommonAddressPresenterApi
import com.sdk.address.commute.presenter.CommonAddressPresenterContract.CommonAddressViewCallback
import com.sdk.address.util.AddressConstants
import com.sdk.address.util.LogUtil
import com.sdk.address.util.PoiConverter
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi

/**
 * 家/公司地址：读取、经选点页设置、删除，以及备份（同步）开关
 */
class CommonAddressPresenter(
    private val view: CommonAddressViewCallback,
    private val context: Context,
    private val addressParam: AddressParam<*, *>
) : CommonAddressPresenterApi {

    private val repository = PoiRepository.getInstance(context.applicationContext)

    /** 当前这次设置成功后要提示的文案 */
    private var successMsg = 0

    init {
        view.onPresenterRequest()
        view.updateHomeView(PoiConverter.convert(repository.homePoi))
        view.updateCompanyView(PoiConverter.convert(repository.companyPoi))
        view.updateBackupServerSwitch(repository.isBackupServer)
        view.onShowContent()
    }

    override fun savePoi(activity: Activity, itemType: Int, isModify: Boolean, successMsg: Int) {
        this.successMsg = successMsg
        val intent = Intent(ACTION_SELECT_POI)
            .setPackage(activity.packageName)
            .putExtra(AddressConstants.ADDRESS_TYPE, itemType)
            .putExtra(EXTRA_IS_MODIFY, isModify)
        try {
            activity.startActivityForResult(intent, itemType)
        } catch (e: ActivityNotFoundException) {
            LogUtil.log(TAG, "savePoi() no select page: $e")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || (requestCode != TYPE_HOME && requestCode != TYPE_COMPANY)) {
            return
        }
        val poi = data?.getStringExtra(EXTRA_RESULT_POI)?.let { Gson().fromJson(it, RpcPoi::class.java) } ?: return
        if (requestCode == TYPE_HOME) repository.setHomePoi(poi) else repository.setCompanyPoi(poi)
        if (successMsg != 0) {
            ToastService.getInstance().showSuccess(successMsg)
        }
    }

    override fun deletePoi(itemType: Int) {
        if (itemType == TYPE_HOME) repository.clearHomePoi() else repository.clearCompanyPoi()
    }

    override fun setBackupServer(backupServer: Boolean) {
        repository.isBackupServer = backupServer
        view.updateBackupServerSwitch(backupServer)
        view.onBackupServerStateChanged(backupServer)
    }

    /** 关闭页面 */
    override fun onBackPressed() {
        (context as? Activity)?.finish()
    }

    companion object {
        private const val TAG = "CommonAddressPresenter"
        const val TYPE_HOME = 3
        const val TYPE_COMPANY = 4

        /** 选点页：选定后以 RESULT_OK 返回，EXTRA_RESULT_POI 为所选地点（JSON） */
        const val ACTION_SELECT_POI = "com.sdk.address.action.SELECT_POI"
        const val EXTRA_IS_MODIFY = "is_modify"
        const val EXTRA_RESULT_POI = "result_poi"
    }
}
