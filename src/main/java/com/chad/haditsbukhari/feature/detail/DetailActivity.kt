/*
 * Screen that shows one hadith chosen by the id extra, with a presenter that gets this activity as
 * its view, loads the record and answers through showData and the success callbacks. The text
 * views are lateinit and set only in initView, so initView must run before showData. onClick reads
 * the loaded Hadits to add a favorite, copy text, share it or save the last-read id. Back presses
 * show an interstitial while Constant.IS_LOAD_ADS is set, and closing that ad finishes the
 * activity.
 */
package com.chad.haditsbukhari.feature.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.chad.haditsbukhari.R
import com.chad.haditsbukhari.base.BaseActivity
import com.chad.haditsbukhari.feature.favorite.FavoriteActivity
import com.chad.haditsbukhari.feature.lastread.LastReadActivity
import com.chad.haditsbukhari.feature.search.SearchActivity
import com.chad.haditsbukhari.helper.Constant
import com.chad.haditsbukhari.model.Hadits
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class DetailActivity : BaseActivity(), DetailView {

    private lateinit var presenter: DetailPresenter
    private lateinit var interstitial: InterstitialAd
    private lateinit var data: Hadits
    private lateinit var tvKitab: TextView
    private lateinit var tvBab: TextView
    private lateinit var tvArab: TextView
    private lateinit var tvTerjemah: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        setDisplayHome(true)
        val kitab = intent.getStringExtra("kitab")
        // A missing id, or one passed to Start.execute as null, reads as 0.
        val idHadits = intent.getLongExtra("id", 0)
        // For example, id 42 gives the title "Hadits No 42".
        setTitle("Hadits No $idHadits")
        presenter = DetailPresenter(this, this)
        presenter.onCreate()
        presenter.getData(idHadits)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The rate and share branches fall out of the when, so they return super's result,
            // while the last three branches return true.
            R.id.itemRateUs -> {
                val intentRate = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.chad.haditsbukhari&hl=id")
                )
                startActivity(intentRate)
            }
            R.id.itemShareApp -> {
                val shareApp =
                    "Download " + getString(R.string.app_name) + "\n\nhttps://play.google.com/store/apps/details?id=com.chad.haditsbukhari&hl=id"

                // create intent send
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                // This flag marks the chosen share target so it is cleared from the task when the
                // task is reset.
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareApp)
                val shareIntent = Intent.createChooser(sendIntent, "Bagikan lewat")
                startActivityForResult(shareIntent, 1)
            }
            R.id.itemLastRead -> {
                LastReadActivity.Start.execute(this)
                return true
            }
            R.id.itemSearch -> {
                SearchActivity.Start.execute(this)
                return true
            }
            R.id.itemFavorit -> {
                FavoriteActivity.Start.execute(this)
                return true
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initListener() {

    }

    override fun initView() {
        // init ads
        val adRequest = AdRequest.Builder().build()

        // load admob interstitial
        interstitial = InterstitialAd(this).apply {
            adUnitId = getString(R.string.admob_interstitial)
            loadAd(adRequest)
            // Closing the ad finishes the screen, so the back press that showed the ad still
            // leaves it.
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                }

                override fun onAdClosed() {
                    this@DetailActivity.finish()
                }
            }
        }

        // init view
        tvKitab = findViewById(R.id.tvKitab)
        tvBab = findViewById(R.id.tvBab)
        tvArab = findViewById(R.id.tvArab)
        tvTerjemah = findViewById(R.id.tvTerjemah)
    }

    override fun showData(data: Hadits) {
        this.data = data
        tvKitab.text = data.kitab
        tvBab.text = data.bab
        tvArab.text = data.arab
        tvTerjemah.text = data.terjemah
    }

    override fun successFavorit() {
        Toast.makeText(applicationContext, "Hadits Berhasil Ditambahkan ke Favorit", Toast.LENGTH_SHORT).show()
    }

    override fun successSalin() {
        Toast.makeText(this, "Hadits Berhasil Di Salin", Toast.LENGTH_LONG).show()
    }

    override fun successSaveLastRead() {
        Toast.makeText(this, "Terakhir Baca Berhasil Disimpan", Toast.LENGTH_LONG).show()
    }

    fun displayInterstitial() {
        // Show ads if it loaded
        if (interstitial.isLoaded()) {
            if (interstitial != null) {
                // The shared flag is cleared before showing, so later back presses skip the ad and
                // go back normally.
                Constant.IS_LOAD_ADS = false
                interstitial.show()
            } else {
                // if it null then call finish
                finish()
            }
        } else {
            // if it is not loaded then call finish
            finish()
        }
    }

    override fun onBackPressed() {
        // jika should load ads true, munculkan iklan
        if (Constant.IS_LOAD_ADS) {
            displayInterstitial()
        } else {
            // jika tidak, cukup letakkan back seperti biasa
            super.onBackPressed()
        }
    }

    /**
     * Every branch reads data, so a click before showData, or for an id with no hadits, does
     * nothing.
     */
    fun onClick(v: View) {
        if (!::data.isInitialized) return
        if (v.id == R.id.llFavorit) {
            presenter.favorit(data.id, data.kitab, data.arab, data.terjemah, data.bab, "1")
        } else if (v.id == R.id.llCopy) {
            // The copy and share branches build the same text: a header, then kitab, bab and
            // number lines, the Arabic, the translation and an app-name footer, with blank lines
            // between blocks. For id 7 the number line reads "Nomor : 7".
            var sb = ""
            sb += "Hadits Sahih Bukhari\n\n"
            sb += "Kitab : " + data.kitab + "\n"
            sb += "Bab : " + data.bab + "\n"
            sb += "Nomor : " + data.id + "\n\n"
            sb += data.arab + "\n\n"
            sb += data.terjemah + "\n\n"
            sb += "Dibagikan lewat aplikasi android " + getString(R.string.app_name)
            presenter.salin(sb)
        } else if (v.id == R.id.llShare) {

            var shareApp = ""
            shareApp += "Hadits Sahih Bukhari\n\n"
            shareApp += "Kitab : " + data.kitab + "\n"
            shareApp += "Bab : " + data.bab + "\n"
            shareApp += "Nomor : " + data.id + "\n\n"
            shareApp += data.arab + "\n\n"
            shareApp += data.terjemah + "\n\n"
            shareApp += "Dibagikan lewat aplikasi android " + getString(R.string.app_name)

            // create intent send
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareApp)
            val shareIntent = Intent.createChooser(sendIntent, "Bagikan lewat")
            startActivityForResult(shareIntent, 1)
        } else if (v.id == R.id.llLastRead) {
            // Only the hadith id is passed to the presenter to record the last read.
            presenter.saveLastread(data.id)
        }
    }

    object Start {
        fun execute(
            context: Context,
            kitab: String?,
            id: Long?
        ) {
            val intent = Intent(context, DetailActivity::class.java)
            // These keys must match the ones read in onCreate, where "id" is read with
            // getLongExtra.
            intent.putExtra("kitab", kitab)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
