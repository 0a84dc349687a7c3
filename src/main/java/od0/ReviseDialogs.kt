package od0

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

/**
 * 已设置的家/公司地址的操作菜单：修改、删除
 */
class ReviseDialogs {

    interface ReviseDialogListener {
        fun onRevise(dialog: DialogFragment)

        fun onDelete(dialog: DialogFragment)
    }

    class ReviseDialogBuilder {
        @StringRes
        private var reviseTitle = 0
        @StringRes
        private var deleteTitle = 0
        private var listener: ReviseDialogListener? = null

        fun reviseTitle(@StringRes title: Int) = apply { reviseTitle = title }

        fun deleteTitle(@StringRes title: Int) = apply { deleteTitle = title }

        fun listener(listener: ReviseDialogListener) = apply { this.listener = listener }

        fun build(): ReviseDialogFragment = ReviseDialogFragment().also {
            it.reviseTitle = reviseTitle
            it.deleteTitle = deleteTitle
            it.listener = listener
        }
    }

    class ReviseDialogFragment : DialogFragment() {
        internal var reviseTitle = 0
        internal var deleteTitle = 0
        internal var listener: ReviseDialogListener? = null

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            outState.putInt("revise_title", reviseTitle)
            outState.putInt("delete_title", deleteTitle)
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            savedInstanceState?.let {
                reviseTitle = it.getInt("revise_title", reviseTitle)
                deleteTitle = it.getInt("delete_title", deleteTitle)
            }
            val items = arrayOf(getString(reviseTitle), getString(deleteTitle))
            return AlertDialog.Builder(requireContext())
                .setItems(items) { _, which ->
                    if (which == 0) listener?.onRevise(this) else listener?.onDelete(this)
                }
                .create()
        }
    }
}
