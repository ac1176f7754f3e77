/*
 * Shows the hadits marked as favourites in a list under a banner ad. The user can remove one after
 * a confirmation dialog or open it in the detail screen. FavoritePresenter does the loading and
 * deleting, while this screen renders results and reacts to taps routed from FavoriteAdapter.
 * After each delete the presenter calls successDelete, which reloads the list. The options menu
 * leads to search and to last read.
 */
package com.chad.haditsbukhari.feature.favorite

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.haditsbukhari.R
import com.chad.haditsbukhari.base.BaseActivity
import com.chad.haditsbukhari.feature.detail.DetailActivity
import com.chad.haditsbukhari.feature.lastread.LastReadActivity
import com.chad.haditsbukhari.feature.search.SearchActivity
import com.chad.haditsbukhari.model.Hadits
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class FavoriteActivity : BaseActivity(), FavoriteView, FavoriteAdapter.ItemClickListener {

    private lateinit var presenter: FavoritePresenter
    private var adapter: FavoriteAdapter? = null
    private lateinit var rvList: RecyclerView

    object Start{
        fun execute(context : Context){
            context.startActivity(Intent(context, FavoriteActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite)

        val title = getString(R.string.favorite)
        setTitle(title)
        setDisplayHome(true)

        // presenter.onCreate calls back into initView, which creates the adapter; getData must
        // come after it, or showData finds no adapter and drops the rows.
        presenter = FavoritePresenter(this, this)
        this.presenter.onCreate()

        // "1" is the favorit value that marks a favourite; delete sets it to "0", which takes the
        // row out of this query.
        presenter.getData("1")
    }



    override fun showData(data: List<Hadits>) {
       adapter?.let {
           it.clear()
           it.addAll(data)
           it.notifyDataSetChanged()
       }

    }

    override fun successDelete() {
        // Reloads from the database after a delete; an empty result empties the list.
        presenter.getData("1")
    }

    override fun initView() {
        val mAdView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        rvList = findViewById(R.id.rvList)
        adapter = FavoriteAdapter(this)
        adapter?.setClickListener(this)
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter
    }

    override fun initListener() {
    }

    override fun onItemClick(view: View?, position: Int) {
        // The item is captured now, so the dialog's Yes button deletes this hadits even if the
        // list changes before it is pressed.
        val item = adapter!!.getItem(position)

        // The adapter reports taps on both the row and its delete button; the clicked view's id
        // picks the action.
        if(view!!.id == R.id.ibDelete){
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Hapus")
            builder.setMessage("Anda yakin ingin menghapus hadits ${item.bab}?")
            builder.setPositiveButton("Yes") { dialog, _ ->
                dialog.dismiss()
                presenter.delete(item.id)
            }
            builder.setNegativeButton("No") { dialog, _ ->
                dialog.cancel()
            }
            val alert = builder.create()
            // Only Yes or No closes the dialog; a touch outside it does nothing.
            alert.setCanceledOnTouchOutside(false)
            alert.show()
        }else if(view.id == R.id.llForm){
            DetailActivity.Start.execute(this, item.kitab, item.id)
        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_favorite, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.itemSearch
            -> {
                SearchActivity.Start.execute(this)
                return true
            }

            R.id.itemLastRead -> {
                LastReadActivity.Start.execute(this)
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }


}
