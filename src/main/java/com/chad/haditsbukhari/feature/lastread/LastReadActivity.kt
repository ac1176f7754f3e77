/*
 * Shows the hadits the user last opened, with its kitab, bab and the date it was read, and lets a
 * tap open it in the detail screen. onCreate builds the presenter, and its onCreate calls back
 * initView and initListener before getData runs, so the TextView fields are bound before showData
 * writes to them. showData also keeps the hadits in data, which onClick later reads. The menu
 * offers shortcuts to the favorites and search screens.
 */
package com.chad.haditsbukhari.feature.lastread

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.chad.haditsbukhari.R
import com.chad.haditsbukhari.base.BaseActivity
import com.chad.haditsbukhari.feature.detail.DetailActivity
import com.chad.haditsbukhari.feature.favorite.FavoriteActivity
import com.chad.haditsbukhari.feature.search.SearchActivity
import com.chad.haditsbukhari.model.Hadits
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class LastReadActivity : BaseActivity(), LastReadView{

    /**
     * Lets other screens open this one from any Context.
     */
    object Start{
        fun execute(context: Context){
            context.startActivity(Intent(context,LastReadActivity::class.java))
        }
    }

    private lateinit var presenter: LastReadPresenter
    /**
     * Stays null until showData runs, so a click before then passes null kitab and id.
     */
    private var data:Hadits?=null

    private lateinit var tvNoHadits:TextView
    private lateinit var tvKitab:TextView
    private lateinit var tvBab:TextView
    private lateinit var tvDate:TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lastread)
        setDisplayHome(true)
        setTitle(getString(R.string.lastread))
        // The presenter must exist before onCreate and getData are called on it.
        presenter = LastReadPresenter(this,this)
        presenter.onCreate()
        // Runs after presenter.onCreate, which creates the preference helper that getData reads.
        presenter.getData()
    }

    override fun showData(data: Hadits, date: String) {
        // Makes the card visible only once there is a hadits to show.
        findViewById<CardView>(R.id.cvLastread).visibility = View.VISIBLE
        this.data = data
        tvNoHadits.text ="${data.id}"
        tvKitab.text=data.kitab
        tvBab.text=data.bab
        // The date is shown exactly as it was saved, after a fixed Indonesian label.
        tvDate.text="Dibaca tanggal $date"
    }

    override fun initView() {
        findViewById<AdView>(R.id.adView).loadAd(AdRequest.Builder().build())
        tvNoHadits = findViewById(R.id.tvNoHadits)
        tvKitab = findViewById(R.id.tvKitab)
        tvBab = findViewById(R.id.tvBab)
        tvDate = findViewById(R.id.tvDate)
    }

    override fun initListener() {

    }

    /**
     * Handles only the view whose id is llForm and opens the detail screen for the stored kitab
     * and id.
     */
    fun onClick(v: View){
        if (v.id==R.id.llForm){
            DetailActivity.Start.execute(this,data?.kitab,data?.id)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_lastread,menu)
        return true
    }

    /**
     * Favorite and search are consumed here; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.itemFavorite->{FavoriteActivity.Start.execute(this)
                return true}
            R.id.itemSearch->{SearchActivity.Start.execute(this)
                return true}
        }
        return super.onOptionsItemSelected(item)
    }

}
