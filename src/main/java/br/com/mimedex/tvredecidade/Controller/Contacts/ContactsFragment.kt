/*
 * Shows the station's configured contact channels as a three-column grid and opens the matching
 * app or page when one is tapped. Each onStart builds a new list from the Configuration constants,
 * skipping empty ones, and attaches a new ContactsAdapter. The adapter's click callback routes by
 * the item's key. The keys set here must match the strings tested in the callback, and any other
 * key falls through to opening its value as a URL.
 */
package br.com.mimedex.tvredecidade.Controller.Contacts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.mimedex.tvredecidade.Adapter.ContactsAdapter
import br.com.mimedex.tvredecidade.Controller.Configuration.Configuration.Companion.email
import br.com.mimedex.tvredecidade.Controller.Configuration.Configuration.Companion.endereco
import br.com.mimedex.tvredecidade.Controller.Configuration.Configuration.Companion.facebook
import br.com.mimedex.tvredecidade.Controller.Configuration.Configuration.Companion.instagram
import br.com.mimedex.tvredecidade.Controller.Configuration.Configuration.Companion.telefone
import br.com.mimedex.tvredecidade.Controller.Configuration.Configuration.Companion.twitter
import br.com.mimedex.tvredecidade.Controller.Configuration.Configuration.Companion.whatsapp
import br.com.mimedex.tvredecidade.Controller.Configuration.Configuration.Companion.youtube
import br.com.mimedex.tvredecidade.Model.Contact
import br.com.mimedex.tvredecidade.R
import kotlinx.android.synthetic.main.fragment_contacts.view.*

class ContactsFragment : Fragment() {

    companion object {
        /**
         * Returns a fresh fragment with no arguments, because the fragment reads everything from
         * Configuration.
         */
        fun newInstance(): ContactsFragment {
            return ContactsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contacts, container, false)
    }

    // The list is rebuilt on every start, and the order of these checks is the grid order. With
    // the current settings only facebook and email are non-empty, so the grid shows two cells:
    // Facebook, then E-mail.
    override fun onStart() {
        super.onStart()

        val items = ArrayList<Contact>()
        if (instagram!="") {
            items.add(Contact("Instagram", instagram))
        }

        if (facebook!="") {
            items.add(Contact("Facebook", facebook))
        }

        if (twitter!="") {
            items.add(Contact("Twitter", twitter))
        }

        if (whatsapp!="") {
            items.add(Contact("Whatsapp", whatsapp))
        }

        if (youtube!="") {
            items.add(Contact("YouTube", youtube))
        }
        if (email!="") {
            items.add(Contact("E-mail", email))
        }

        if (endereco!="") {
            items.add(Contact("Endereço", endereco))
        }

        if (telefone!="") {
            items.add(Contact("Telefone", telefone))
        }

        // Three columns, so a fourth contact wraps to a second row.
        val layoutManager = GridLayoutManager(context, 3)
        // onStart runs after onCreateView has returned the inflated layout, so view is set by this
        // point.
        view!!.recyclerView.layoutManager = layoutManager
        val adapter = ContactsAdapter(items, context!!)
        view!!.recyclerView.adapter = adapter

        // The callback is stored before any row is bound, since the adapter is attached just above
        // and binding happens later on layout.
        adapter.clickItem {
            if (it.key.equals("Endereço")) {
                // The raw value is placed into a Google Maps search URL, which the system hands to
                // a maps app or browser.
                val gmmIntentUri = Uri.parse("https://www.google.com/maps/search/${it.value}")
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                startActivity(mapIntent)
            } else if (it.key.equals("E-mail")) {
                // fromParts escapes the address into a mailto URI. A device with no mail app opens nothing.
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", it.value, null))
                try {
                    startActivity(emailIntent)
                } catch (e: ActivityNotFoundException) {
                }
            } else  if (it.key.equals("Telefone")) {
                // ACTION_VIEW on a tel: URI opens the dialer with the number filled in, without
                // placing the call.
                val callIntent = Intent(Intent.ACTION_VIEW, Uri.parse("tel:${it.value}"))
                startActivity(callIntent)
            } else  if (it.key.equals("Whatsapp")) {
                // The configured value is passed as the phone query parameter of the WhatsApp send
                // link.
                val whatsAppUrl = "https://api.whatsapp.com/send?phone=${it.value}"
                val sendIntent = Intent(Intent.ACTION_VIEW)
                sendIntent.data = Uri.parse(whatsAppUrl)
                context!!.startActivity(sendIntent)
            }  else {
                // Instagram, Facebook, Twitter and YouTube reach this branch, and their values are
                // opened directly as web links.
                val linkUri = Uri.parse(it.value)
                val linkIntent = Intent(Intent.ACTION_VIEW, linkUri)
                startActivity(linkIntent)
            }
        }
    }
}
