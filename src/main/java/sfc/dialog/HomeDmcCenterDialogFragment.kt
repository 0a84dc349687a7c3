package sfc.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel
import com.peltelin.driver.R

/**
 * 首页居中弹窗：展示行程路线弹窗的标题、内容，按钮关闭弹窗
 */
class HomeDmcCenterDialogFragment : DialogFragment() {

    interface OnDismissListener {
        fun onDismiss()
    }

    private var dismissListener: OnDismissListener? = null

    /**
     * show 之后到关闭之前为 true
     */
    var isShowing = false
        private set

    fun setOnDismissListener(listener: OnDismissListener?) {
        dismissListener = listener
    }

    fun show(manager: FragmentManager) {
        isShowing = true
        show(manager, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.hh_sfc_home_dmc_center_dialog, container, false)
        val model = arguments?.getSerializable(KEY_MODEL) as? SFCRouteDialogModel
        view.findViewById<TextView>(R.id.hh_sfc_dmc_title)!!.text = model?.title
        view.findViewById<TextView>(R.id.hh_sfc_dmc_content)!!.text = model?.content
        val button = view.findViewById<TextView>(R.id.hh_sfc_dmc_button)!!
        button.text = model?.buttonText ?: getString(R.string.hh_sfc_dmc_center_confirm)
        button.setOnClickListener { dismiss() }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
        dismissListener?.onDismiss()
    }

    companion object {
        private const val TAG = "HomeDmcCenterDialogFragment"
        private const val KEY_TRAVEL_ID = "travel_id"
        private const val KEY_MODEL = "route_model"

        @JvmStatic
        fun newInstance(travelId: String, model: SFCRouteDialogModel): HomeDmcCenterDialogFragment {
            return HomeDmcCenterDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TRAVEL_ID, travelId)
                    putSerializable(KEY_MODEL, model)
                }
            }
        }
    }
}
