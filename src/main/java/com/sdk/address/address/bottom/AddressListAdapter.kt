/*
 * Shows a list of RpcPoi rows in a RecyclerView, with each row bound to an AddressViewHolder
 * inflated from one layout. updateData replaces the whole list and every display flag at once,
 * then redraws all rows. removeAddress drops a single entry and animates only that row. On each
 * bind, the holder gets the shared flags and listener, plus a callback that leads back into
 * removeAddress.
 */
package com.sdk.address.address.bottom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

class AddressListAdapter : RecyclerView.Adapter<AddressViewHolder>() {

    private var isRec = true
    private var recSugTrack: RpcRecSug.fiftytworlvfgrgx_2? = null
    private var selectParam: PoiSelectParam<*, *>? = null
    private var hidePoiTag = false
    /**
     * The list passed to updateData is held by reference, not copied, so removals made here also
     * change the caller's list.
     */
    private var addresses = arrayListOf<RpcPoi>()
    private var actionListener: AddressActionListener? = null
    private var reportWrongEnable: Boolean = false
    private var deleteEnable: Boolean = true

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.setDeleteEnable(deleteEnable)
        holder.setReportWrongEnable(reportWrongEnable)
        holder.bind(addresses[position], selectParam, isRec, recSugTrack, position)
        holder.setActionListener(actionListener)
        holder.setHidePoiTag(hidePoiTag)
        holder.setRemoveCallback(object : AddressCallback {
            override fun onRemove(poi: RpcPoi?) {
                removeAddress(poi)
            }
        })
    }

    fun removeAddress(poi: RpcPoi?) {
        if (poi == null) return
        // The index is read before removing, so notifyItemRemoved gets the row the item occupied.
        // indexOf and remove both match by equals and act on the first match, and a poi that is
        // absent changes nothing.
        val index = addresses.indexOf(poi)
        if (index != -1) {
            addresses.remove(poi)
            notifyItemRemoved(index)
        }
    }

    fun updateData(
        isRec: Boolean,
        data: ArrayList<RpcPoi>,
        recSugTrack: RpcRecSug.fiftytworlvfgrgx_2?,
        selectParam: PoiSelectParam<*, *>?,
        hidePoiTag: Boolean,
        deleteEnable: Boolean,
        reportWrongEnable: Boolean,
        actionListener: AddressActionListener?
    ) {
        this.isRec = isRec
        this.addresses = data
        this.recSugTrack = recSugTrack
        this.selectParam = selectParam
        this.hidePoiTag = hidePoiTag
        this.deleteEnable = deleteEnable
        this.reportWrongEnable = reportWrongEnable
        this.actionListener = actionListener
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.poi_one_address_poi_select_address_item, parent, false)
        return AddressViewHolder(view)
    }

    override fun getItemCount(): Int {
        return addresses.size
    }
}
