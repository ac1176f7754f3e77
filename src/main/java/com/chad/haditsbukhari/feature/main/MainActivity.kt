/*
 * Home screen listing one row per kitab, with an ad banner and a menu for last read, search,
 * favorites, sharing and rating. In onCreate, the presenter's onCreate calls initView, which
 * builds the adapter from fixed per-kitab arrays, and then initListener. getData then loads one
 * hadits per kitab in the background and passes the list to showData. Tapping a row opens the
 * kitab screen for that row's kitab. Back is routed to a double-press close.
 */
package com.chad.haditsbukhari.feature.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.haditsbukhari.R
import com.chad.haditsbukhari.base.BaseActivity
import com.chad.haditsbukhari.base.BaseListAdapter
import com.chad.haditsbukhari.feature.favorite.FavoriteActivity
import com.chad.haditsbukhari.feature.kitab.KitabActivity
import com.chad.haditsbukhari.feature.lastread.LastReadActivity
import com.chad.haditsbukhari.feature.search.SearchActivity
import com.chad.haditsbukhari.model.Hadits
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class MainActivity : BaseActivity(),MainView {

    object Start{
        fun execute(context: Context){
            context.startActivity(Intent(context,MainActivity::class.java))
        }
    }

    private lateinit var presenter: MainPresenter
    private lateinit var rvList:RecyclerView
    private var adapter:MainAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setTitle(getString(R.string.app_name))
        presenter = MainPresenter(this,this)
        presenter.onCreate()
        presenter.getData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main,menu)
        return true
    }

    /**
     * Last read, search and favorites return true once their screen is started.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId){
            R.id.itemLastRead->{LastReadActivity.Start.execute(this)
            return true}
            R.id.itemSearch->{SearchActivity.Start.execute(this)
                return true}
            R.id.itemFavorit->{FavoriteActivity.Start.execute(this)
                return true}
            R.id.itemShareApp->{
                // Share text is the app name followed by its store link.
                val sAux = "Download "+getString(R.string.app_name) + "\n\n" +
                "https://play.google.com/store/apps/details?id=com.chad.haditsbukhari&hl=id"
                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                i.putExtra(Intent.EXTRA_TEXT, sAux)
                // The chooser lets the user pick which app receives the text.
                startActivityForResult(Intent.createChooser(i, "Bagikan lewat"), 1)
            }
            R.id.itemRateUs->{
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri
                            .parse("https://play.google.com/store/apps/details?id=com.chad.haditsbukhari&hl=id")
                    )
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears the list before adding the rows, so repeated calls replace the rows instead of
     * appending to them.
     */
    override fun showData(data: List<Hadits>) {
        adapter?.clear()
        adapter?.addAll(data)
        adapter?.notifyDataSetChanged()
    }

    override fun initView() {
        // Loads the banner with a default ad request.
        findViewById<AdView>(R.id.adView).loadAd(AdRequest.Builder().build())
        findViewById<ImageView>(R.id.ivIcon).visibility = View.VISIBLE
        // The RecyclerView must be bound before the adapter and layout manager are set below.
        rvList = findViewById(R.id.rvList)

        // bab count per kitab
        val babCounts = arrayOf("1","40","51","73","29","29","8","105","41","161","222","95","71","207","67","6","19","112","8","3","21","6","15","17","16","18","9","10","32","16","6","24","34","29","14","18","31","186","20","19","14","38","105","82","378","36","120","46","15","57","4","37","16","30","22","56","101","128","51","66","52","16","32","10","30","46","30","8","8","14","45","26","52","9","6","29","57")
        // hadits count per kitab
        val haditsCounts = arrayOf("6","50","75","108","45","37","14","155","77","259","334","147","109","341","111","16","21","179","12","3","25","10","17","28","30","23","15","12","43","22","8","45","65","50","19","21","41","287","62","29","127","151","425","459","482","79","175","82","22","91","8","66","28","62","37","91","176","246","70","104","172","26","83","14","46","80","53","20","12","28","59","78","81","20","21","97","186")
        // number of the first hadits of each kitab
        val firstHaditsNumbers = arrayOf("1","7","57","132","240","285","322","336","491","568","827","1161","1308","1417","1758","1869","1885","1906","2085","2097","2100","2125","2135","2152","2180","2210","2233","2248","2260","2303","2325","2333","2378","2443","2493","2512","2533","2574","2861","2923","2952","3079","3230","3655","4114","4596","4675","4850","4932","4954","5045","5053","5119","5147","5209","5246","5337","5513","5759","5829","5933","6105","6131","6214","6228","6274","6354","6407","6427","6439","6467","6526","6604","6685","6705","6726","6823")

        // The arrays are parallel by position, one entry per kitab, so row i reads index i. Each
        // first number is the previous one plus the previous kitab's hadits count: 1 + 6 = 7 and 7
        // + 50 = 57.
        adapter=MainAdapter(this,babCounts,firstHaditsNumbers)
        rvList.layoutManager=LinearLayoutManager(this)
        rvList.adapter = adapter

    }

    /**
     * Depends on initView having created the adapter, which the presenter's call order guarantees.
     */
    override fun initListener() {
        adapter!!.onItemClickListener = object : BaseListAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                // The tapped row's Hadits supplies the kitab name passed to the kitab screen.
                val data = adapter!!.getItem(position)
                KitabActivity.Start.execute(this@MainActivity,data.kitab)
            }
        }

    }

    /**
     * Replaces the default back behaviour with BaseActivity's closeWhenBackPressedTwice.
     */
    override fun onBackPressed() {
        closeWhenBackPressedTwice()
    }

}
