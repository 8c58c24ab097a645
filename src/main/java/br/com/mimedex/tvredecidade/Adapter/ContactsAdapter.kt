/*
 * Feeds a list of Contact items into a RecyclerView, where each row is a ContentHolder bound to
 * the contact at its position along with the current click callback. Call clickItem before rows
 * are bound, because binding passes whatever mOnclick holds at that moment.
 */
package br.com.mimedex.tvredecidade.Adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import br.com.mimedex.tvredecidade.Holder.ContentHolder
import br.com.mimedex.tvredecidade.Model.Contact

class ContactsAdapter(val contacts: ArrayList<Contact>, val mContext: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mOnclick: ((Contact) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContentHolder(parent)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ContentHolder) {
            val contact = contacts[position]

            viewHolder.bindItems(viewHolder, contact, mOnclick)
        }
    }

    fun clickItem(mOnclick: (Contact) -> Unit) {
        this.mOnclick = mOnclick
    }

    override fun getItemCount(): Int {
        return contacts.size
    }
}
