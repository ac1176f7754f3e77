/*
 * Lists the hadiths that belong to one kitab. The kitab name arrives as the "kitab" intent extra,
 * which Start.execute sets. onCreate hands control to KitabPresenter, which calls back initView
 * and initListener and then loads the rows off the main thread. The rows come back through
 * showData into KitabAdapter. Tapping a row opens DetailActivity, and the options menu opens the
 * store page, a share chooser, or the last-read, favorite and search screens.
 */
package com.chad.haditsbukhari.feature.kitab

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.haditsbukhari.R
import com.chad.haditsbukhari.base.BaseActivity
import com.chad.haditsbukhari.base.BaseListAdapter
import com.chad.haditsbukhari.feature.detail.DetailActivity
import com.chad.haditsbukhari.feature.favorite.FavoriteActivity
import com.chad.haditsbukhari.feature.lastread.LastReadActivity
import com.chad.haditsbukhari.feature.search.SearchActivity
import com.chad.haditsbukhari.model.Hadits
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class KitabActivity : BaseActivity(), KitabView {

    private lateinit var presenter: KitabPresenter
    private lateinit var rvList: RecyclerView
    private var adapter: KitabAdapter? = null
    /**
     * Kitab name read from the intent; it is null when the extra is absent.
     */
    private var kitab: String? = null

    /**
     * Entry point for opening this screen; the "kitab" key must match the one read in onCreate.
     */
    object Start {
        fun execute(context: Context, kitab: String?) {
            context.startActivity(Intent(context, KitabActivity::class.java).apply {
                putExtra("kitab", kitab)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kitab)
        setDisplayHome(true)

        kitab = intent.getStringExtra("kitab")
        // String concatenation turns a null extra into the title "null" instead of throwing.
        title = "" + kitab

        // presenter.onCreate must run before getData, because it triggers initView, which builds
        // the adapter that initListener and showData use.
        presenter = KitabPresenter(this, this)
        presenter.onCreate()
        // toString turns a null kitab into the text "null", which is then used as the exact-match
        // keyword.
        presenter.getData(kitab.toString())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The rate and share branches do not return, so after starting their intent they also
            // reach super.onOptionsItemSelected.
            R.id.itemRateUs -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.chad.haditsbukhari&hl=id")))
            }
            R.id.itemShareApp -> {
                val shareBody: String =
                    "Download " + this.getString(R.string.app_name) + "\n\n" + "https://play.google.com/store/apps/details?id=com.chad.haditsbukhari&hl=id"
                val sharingIntent: Intent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.app_name))
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                // The chooser lets the user pick the receiving app, with the given title shown
                // above the choices.
                startActivityForResult(Intent.createChooser(sharingIntent, "Bagikan lewat"), 1)
            }
            R.id.itemLastRead -> {
                LastReadActivity.Start.execute(this)
                return true
            }
            R.id.itemFavorit -> {
                FavoriteActivity.Start.execute(this)
                return true
            }
            R.id.itemSearch -> {
                SearchActivity.Start.execute(this)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showData(data: MutableList<Hadits>) {
        // Clearing first makes a repeated load replace the list rather than append duplicate rows.
        adapter?.clear()
        adapter?.addAll(data)
        adapter?.notifyDataSetChanged()
    }

    override fun initView() {
        val adView = findViewById<AdView>(R.id.adView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        rvList = findViewById(R.id.rvList)
        adapter = KitabAdapter(this)
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter
    }

    override fun initListener() {
        // The !! depends on initView having created the adapter, which presenter.onCreate
        // guarantees by calling initView first.
        adapter!!.onItemClickListener = object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Passes the current kitab along with the id.
                val data = adapter!!.getItem(position)
                DetailActivity.Start.execute(this@KitabActivity, kitab, data.id)
            }
        }
    }
}
