/*
 * Shows the home and company address rows and a backup-server switch inside a commute screen, and
 * passes user actions on them to a CommonAddressPresenter. onInflateView binds the two rows with
 * item types 3 and 4, creates the presenter and registers a weakly held observer with
 * PoiRepository, so repository changes refresh the rows; onDestroyView unregisters that observer.
 * The presenter reports back through the CommonAddressViewCallback methods, which update the rows
 * and the switch or forward progress, content and backup-state events to the host. The
 * revise/delete dialog and the backup confirmation dialog are both shown on the host's support
 * fragment manager.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import ce0.PoiObserver
import ce0.PoiRepository
import com.didi.sdk.view.dialog.CommonDialog
import com.sdk.address.R
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.commute.presenter.CommonAddressPresenterContract.CommonAddressPresenterApi
import com.sdk.address.commute.presenter.CommonAddressPresenterContract.CommonAddressViewCallback
import com.sdk.address.commute.view.HomeCompanyItemView
import com.sdk.address.commute.view.HomeCompanyItemView.HomeCompanyItemListener
import com.sdk.address.util.LogUtil
import com.sdk.address.util.PoiConverter
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommonPoi
import java.lang.ref.WeakReference
import nd0.Contract
import od0.ReviseDialogs

/**
 * 提供公司家地址容器
 */
class CommonAddressContainer(hostActivity: Contract.Host) : BaseCommuteContainer(hostActivity),
    CommonAddressViewCallback, HomeCompanyItemListener {

    private var homeItemView: HomeCompanyItemView? = null

    private var companyItemView: HomeCompanyItemView? = null

    private var presenter: CommonAddressPresenterApi? = null

    /**
     * Kept in a field so the same instance can be removed in onDestroyView; it is null before
     * inflation and after destruction.
     */
    private var poiListener: WeakPoiListener? = null

    private var backupServerSwitch: CommonAddressBackupServerLayout? = null

    /**
     * Forwards the state to the host together with this container, so the host can tell which
     * container reported it.
     */
    override fun onBackupServerStateChanged(backupServer: Boolean) {
        hostActivity.updateBackupServerState(this, backupServer)
    }

    override fun onInflateView(inflater: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>){
        super.onInflateView(inflater, parent, addressParam)
        val mRoot = inflater.inflate(R.layout.commute_container_common_address, parent)
        // item type 3 is home, 4 is company
        homeItemView = mRoot.findViewById(R.id.home_company_item_home_view)
        // Each row reports its bound type back in onClickMenu and onClickToSet, which is how one
        // listener serves both rows.
        homeItemView?.bindType(3, this)
        companyItemView = mRoot.findViewById(R.id.home_company_item_company_view)
        companyItemView?.bindType(4, this)
        backupServerSwitch = mRoot.findViewById(R.id.home_company_item_backup_server_view)
        backupServerSwitch?.apply {
            // The switch's current state is read at click time and decides whether a confirmation
            // is needed first.
            setOnSwitchClickListener { onClickBackupSwitch(isBackupServerSwitchOn()) }
        }
        presenter = CommonAddressPresenter(this, parent.context, addressParam)
        poiListener = WeakPoiListener(this)
        // Registration goes through the application context's repository instance, and
        // onDestroyView removes the observer through the host activity's application context.
        PoiRepository.getInstance(parent.context.applicationContext).poiObservable().addObserver(poiListener)
    }

    override fun onPresenterRequest() {
        hostActivity.onPresenterRequest()
    }

    override fun onShowContent() {
        hostActivity.onShowContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PoiRepository.getInstance(hostActivity.activity.applicationContext)
            .poiObservable().removeObserver(poiListener)
        poiListener = null
    }

    override fun onClickMenu(itemType: Int) {
        LogUtil.log(TAG, "onClickMenu() itemType== $itemType")
        // Only type 3 picks the home strings; any other type, including 4, falls to the company
        // strings.
        val reviseTitle= if (itemType == 3) R.string.revise_home_address else R.string.revise_company_address
        val deleteTitle = if (itemType == 3) R.string.delete_home_address else R.string.delete_company_address
        val reviseDialogFragment = ReviseDialogs.ReviseDialogBuilder()
                .reviseTitle(reviseTitle)
                .deleteTitle(deleteTitle)
                .listener(object : ReviseDialogs.ReviseDialogListener {
                    override fun onRevise(dialog: DialogFragment) {
                        // Revising passes true and the modify-success message, while onClickToSet
                        // passes false and the set-success message.
                        presenter?.savePoi(hostActivity.activity, itemType, true, R.string.poi_one_address_modify_success)
                        dialog.dismiss()
                    }

                    override fun onDelete(dialog: DialogFragment) {
                        // Deletion starts at once with no extra confirmation, and the dialog is
                        // dismissed after the presenter call.
                        presenter?.deletePoi(itemType)
                        dialog.dismiss()
                    }
                })
                .build()
        reviseDialogFragment.show(hostActivity.supportFragmentManager, "revise_home_company_tag")
    }

    override fun onClickToSet(itemType: Int) {
        LogUtil.log(TAG, "onClickToSet() itemType== $itemType")
        presenter?.savePoi(hostActivity.activity, itemType, false, R.string.poi_one_address_set_success)
    }

    override fun showProgress(cancelable: Boolean) {
        hostActivity.showProgress(cancelable)
    }

    override fun updateHomeView(homePoi: RpcCommonPoi?) {
        LogUtil.log(TAG, "updateHomeView() displayName== ${homePoi?.displayName}")
        homeItemView?.updatePoi(homePoi)
    }

    override fun updateCompanyView(companyPoi: RpcCommonPoi?) {
        LogUtil.log(TAG, "updateCompanyView() displayName== ${companyPoi?.displayName}")
        companyItemView?.updatePoi(companyPoi)
    }

    /**
     * Always reports the back press as handled; what happens next is left to the presenter.
     */
    override fun handleBackPressed(): Boolean {
        presenter?.onBackPressed()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    private fun onClickBackupSwitch(backupServer: Boolean){
        LogUtil.log(TAG, "onClickBackupSwitch() switch== $backupServer")
        // If the switch reads on, the presenter is told false only after the user confirms in the
        // dialog. If it reads off, the presenter is told true at once.
        if (backupServer) {
            showConfirmDialog()
        } else {
            presenter?.setBackupServer(true)
        }
    }

    private fun showConfirmDialog() {
        LogUtil.log(TAG, "showConfirmDialog()")
        // If the switch view was never found or inflated, no dialog is shown and nothing changes.
        val applicationContext = backupServerSwitch?.context?.applicationContext ?: return
        val dialog = CommonDialog.CommonDialogBuilder(applicationContext)
                .title(applicationContext.getString(R.string.sync_dialog_title_msg))
                .content(applicationContext.getString(R.string.sync_dialog_content_msg))
                .cancelButton(applicationContext.getString(R.string.sync_dialog_cancel_msg), { commonDialog, _ -> commonDialog.dismiss() })
                .okButton(R.string.sync_dialog_ok_msg, { commonDialog, _ ->
                    commonDialog.dismiss()
                    presenter?.setBackupServer(false)
                })
                .cancelable(false)
                .build()
        dialog.show(hostActivity.supportFragmentManager, "sync_dialog_close_tag")
    }

    /**
     * Driven by the presenter, so the switch shows the presenter's state rather than only the
     * user's last tap.
     */
    override fun updateBackupServerSwitch(backupServer: Boolean) {
        LogUtil.log(TAG, "updateBackupServerSwitch() switch== $backupServer")
        backupServerSwitch?.setBackupServerSwitch(backupServer)
    }

    /**
     * Holds the container weakly so the repository's observer list does not keep it alive. Every
     * callback does nothing once the container has been collected.
     */
    class WeakPoiListener(commonAddressContainer: CommonAddressContainer) : PoiObserver {

        private val weakReference: WeakReference<CommonAddressContainer> = WeakReference(commonAddressContainer)

        override fun onHomePoiChanged(rpcPoi: RpcPoi?) {
            // Repository RpcPoi values are converted to RpcCommonPoi before they reach the row
            // views.
            weakReference.get()?.updateHomeView(PoiConverter.convert(rpcPoi))
        }

        override fun onCompanyPoiChanged(rpcPoi: RpcPoi?) {
            weakReference.get()?.updateCompanyView(PoiConverter.convert(rpcPoi))
        }

        /**
         * Clears both rows, each with a fresh lookup of the weak reference.
         */
        override fun onAllPoisCleared() {
            weakReference.get()?.updateHomeView(null)
            weakReference.get()?.updateCompanyView(null)
        }

        override fun onPoisChanged(homePoi: RpcPoi?, companyPoi: RpcPoi?) {
            weakReference.get()?.updateHomeView(PoiConverter.convert(homePoi))
            weakReference.get()?.updateCompanyView(PoiConverter.convert(companyPoi))
        }

        override fun onCompanyPoiCleared() {
            weakReference.get()?.updateCompanyView(null)
        }

        /**
         * Despite the general name, this clears only the home row.
         */
        override fun onPoiCleared() {
            weakReference.get()?.updateHomeView(null)
        }
    }

    companion object {
        private const val TAG = "CommonAddressContainer"
    }
}
