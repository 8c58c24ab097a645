/*
 * Builds the live-stream tab. It inflates the player layout, points its video view at the
 * configured stream and starts playback at once. It also wires the share button to a plain-text
 * send intent offered through a chooser.
 */
package br.com.mimedex.tvredecidade.Controller.Player

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import br.com.mimedex.tvredecidade.Controller.Configuration.Configuration.Companion.shareText
import br.com.mimedex.tvredecidade.Controller.Configuration.Configuration.Companion.urlStream
import br.com.mimedex.tvredecidade.R
import kotlinx.android.synthetic.main.fragment_player.view.*

class Player : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_player, container, false)

        view.videoView.setVideoURI(Uri.parse(urlStream))
        view.videoView.start()

        view.share.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            // The chooser lets the user pick any app that accepts text/plain, and its title comes
            // from the share string resource.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
        }
        return view
    }
}
