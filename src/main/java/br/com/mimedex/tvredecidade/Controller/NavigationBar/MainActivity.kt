/*
 * Hosts the app's three tabs (player, news and contacts) under a bottom navigation bar, and
 * switches tabs by hiding the visible fragment and showing the chosen one. On first creation all
 * three fragments are added to one container with tags, and only the player is left visible. After
 * recreation, the fields are pointed at the fragments the manager restored, and active is
 * recovered from the one not hidden. The tab listener relies on active always naming the fragment
 * currently shown.
 */
package br.com.mimedex.tvredecidade.Controller.NavigationBar

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v7.app.AppCompatActivity

import br.com.mimedex.tvredecidade.Controller.Configuration.Configuration.Companion.primaryColor
import br.com.mimedex.tvredecidade.Controller.Contacts.ContactsFragment
import br.com.mimedex.tvredecidade.Controller.News.NewsFragment
import br.com.mimedex.tvredecidade.Controller.Player.Player
import br.com.mimedex.tvredecidade.R
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {
    private var player: Fragment = Player()
    private var news: Fragment = NewsFragment()
    private var contacts: Fragment = ContactsFragment()
    private val fm: FragmentManager = supportFragmentManager
    // Tracks the shown fragment so that the next tab switch knows which one to hide.
    var active: Fragment = player

    // Swaps the container's content for the given fragment and records the change on the back
    // stack.
    private fun openFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    @SuppressLint("Range")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // Locks the screen to portrait.
        this@MainActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)


        // All three fragments are added once and switched by hide/show, so their views and state
        // persist across tab changes. A recreated activity takes them back from the fragment manager.
        if (savedInstanceState == null) {
            // Tags "1", "2" and "3" are the keys used below to find these fragments again after
            // recreation.
            fm.beginTransaction().add(R.id.container, player, "1").commit()
            fm.beginTransaction().add(R.id.container, news, "2").hide(news).commit()
            fm.beginTransaction().add(R.id.container, contacts, "3").hide(contacts).commit()
        } else {
            player = fm.findFragmentByTag("1")!!
            news = fm.findFragmentByTag("2")!!
            contacts = fm.findFragmentByTag("3")!!
            // Picks the first fragment not hidden. If all three were hidden, first would throw
            // NoSuchElementException.
            active = listOf(player, news, contacts).first { !it.isHidden }
        }

        // A minus sign marks the attribute as absent, so the first row means "not selected".
        // ColorStateList uses the first row that matches, and its colors are paired with these
        // rows by index.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected)
        )

        val colors = intArrayOf(
            Color.LTGRAY,
            Color.parseColor(primaryColor)
        )

        val itemColors = ColorStateList(states, colors)

        bottomNavigation.itemTextColor = itemColors
        bottomNavigation.itemIconTintList  = itemColors
    }


    // This property initializer runs when the activity is constructed, so the listener exists
    // before onCreate registers it. Returning true lets the tapped item show as selected.
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.player -> {
                fm.beginTransaction().hide(active).show(player).commit()
                active = player
            }
            R.id.news -> {
                fm.beginTransaction().hide(active).show(news).commit()
                active = news
            }
            R.id.contacts -> {
                fm.beginTransaction().hide(active).show(contacts).commit()
                active = contacts
            }
            else -> return@OnNavigationItemSelectedListener false
        }
        return@OnNavigationItemSelectedListener true
    }

    // Back closes the activity and then ends the whole process, instead of walking the fragment
    // back stack.
    override fun onBackPressed() {
        finish()
        System.exit(0)
    }
}
