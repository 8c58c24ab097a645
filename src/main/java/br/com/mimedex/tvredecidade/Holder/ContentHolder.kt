/*
 * Each holder inflates one contact tile. Binding puts the contact's key in the tile title and
 * makes a tap pass the whole contact to the callback, and the tap does nothing when the callback
 * is null.
 */
package br.com.mimedex.tvredecidade.Holder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import br.com.mimedex.tvredecidade.Model.Contact
import br.com.mimedex.tvredecidade.R
import kotlinx.android.synthetic.main.item_contact.view.*

class ContentHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false)) {

    // Binds through h rather than this, so callers must pass the holder being bound.
    fun bindItems(h: ContentHolder, contact: Contact, mOnclick: ((Contact) -> Unit)?) {
        h.itemView.title.text = contact.key
        h.itemView.setOnClickListener { mOnclick?.invoke(contact) }
    }
}
