/*
 * Shows a search screen for hadith records. The user types a keyword, picks one of four fields in
 * a dialog, and presses the keyboard's search action to run a query. The presenter drives setup by
 * calling initView and then initListener. It later hands results back through showData, which
 * swaps the list contents or shows a not-found message. The keyword and the chosen field index are
 * held here and passed to the presenter on each search, and tapping a result opens the detail
 * screen for that record.
 */
package com.chad.haditsbukhari.feature.search

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.haditsbukhari.R
import com.chad.haditsbukhari.base.BaseActivity
import com.chad.haditsbukhari.base.BaseListAdapter
import com.chad.haditsbukhari.feature.detail.DetailActivity
import com.chad.haditsbukhari.model.Hadits
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class SearchActivity : BaseActivity(), SearchView {

    private lateinit var presenter: SearchPresenter

    private var adapter: SearchAdapter? = null

    private lateinit var ibClear: ImageButton

    private lateinit var tvNoData: TextView

    private lateinit var etSearch: EditText

    private lateinit var rvList: RecyclerView

    private lateinit var keyWord: String

    /**
     * Index of the field to search: 0 is the hadith number, 1 the kitab title, 2 the bab title,
     * and any other value the translation. It starts at 2, so searches go by bab until the user
     * picks another field.
     */
    private var checkedFilter = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        title = getString(R.string.cari_hadits)
        setDisplayHome(true)

        // The presenter's onCreate calls initView before initListener. That order matters because
        // initListener dereferences the adapter that initView creates.
        presenter = SearchPresenter(this, this)
        presenter.onCreate()
    }

    /**
     * Both branches replace the whole adapter contents, so an empty result also clears earlier
     * hits. The not-found message quotes the current field text and names the field chosen by
     * checkedFilter.
     */
    override fun showData(data: MutableList<Hadits>) {
        if(data.isEmpty()){
            if(checkedFilter == 0){
                tvNoData.text = "Pencarian berdasarkan NOMOR HADITS dengan katakunci \"" + etSearch.text + "\" tidak ditemukan dalam database."
            }else if(checkedFilter == 1){
                tvNoData.text = "Pencarian berdasarkan JudulKITAB dengan katakunci \"" + etSearch.text + "\" tidak ditemukan dalam database."
            }else if(checkedFilter == 2){
                tvNoData.text = "Pencarian berdasarkan Judul BAB dengan katakunci \"" + etSearch.text + "\" tidak ditemukan dalam database."
            }else{
                tvNoData.text = "Pencarian berdasarkan TERJEMAHAN dengan katakunci \"" + etSearch.text + "\" tidak ditemukan dalam database."
            }
            tvNoData.visibility = View.VISIBLE

            adapter?.clear()
            adapter?.addAll(data)
            adapter?.notifyDataSetChanged()

        }else{
            tvNoData.visibility = View.GONE

            adapter?.clear()
            adapter?.addAll(data)
            adapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("NonConstantResourceId")
    fun onClick(v: View){

        when(v.id){
            R.id.ibClear -> {
                etSearch.setText("");
            }
            R.id.ibFilter -> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Cari Hadits berdasarkan")

                val sCharItems = arrayOf<CharSequence>("Nomor Hadits", "Judul Kitab", "Judul Bab", "Terjemahan")
                // The tapped index is stored in checkedFilter at once, and the next search uses
                // it; OKE and BATAL only close the dialog.
                builder.setSingleChoiceItems(sCharItems, checkedFilter)
                { dialog, which -> checkedFilter = which }

                builder.setPositiveButton("OKE"){dialogInterface, i -> }
                builder.setNegativeButton("BATAL", null)

                val dialog = builder.create()
                dialog.show()
            }
        }//when
    }//onClick

    override fun initView() {
        val adView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        tvNoData = findViewById(R.id.tvNoData)
        rvList = findViewById(R.id.rvList)
        etSearch = findViewById(R.id.etSearch)
        // Focus is requested before asking the input method to show the keyboard, so typing can
        // start right away.
        etSearch.requestFocus()

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT)

        ibClear = findViewById(R.id.ibClear)
        // Stays hidden until there is text; the text watcher in initListener toggles it.
        ibClear.visibility = View.INVISIBLE


        adapter = SearchAdapter(this)
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter
    }

    override fun initListener() {
        // Only the keyboard's search action runs a query, with the text trimmed, so "  wudhu " is
        // sent as "wudhu". Other actions return false, so their default handling continues.
        etSearch.setOnEditorActionListener { textView, i, keyEvent ->
            if(i == EditorInfo.IME_ACTION_SEARCH){
                keyWord  = etSearch.text.trim().toString()
                presenter.getData(checkedFilter, keyWord)
                return@setOnEditorActionListener true
            }else{
                return@setOnEditorActionListener false
            }
        }

        etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

            }

            // Typing does not start a query. It only keeps keyWord in step with the field and
            // shows the clear button while the text is non-empty.
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                keyWord = p0.toString()

                if(keyWord.isNotEmpty()){
                    ibClear.visibility = View.VISIBLE
                }else{
                    ibClear.visibility = View.INVISIBLE
                    keyWord = ""
                }
            }

            override fun afterTextChanged(p0: Editable) {

            }
        })

         adapter!!.onItemClickListener = object : BaseListAdapter.OnItemClickListener{
             override fun onItemClick(view: View?, position: Int) {
                 // The clicked position indexes the adapter's list directly, and the item's kitab
                 // and id identify the record to open.
                 val item = adapter!!.getItem(position)
                 DetailActivity.Start.execute(this@SearchActivity, item.kitab, item.id)
             }
         }
    }

    /**
     * Launches this screen from any context.
     */
    object Start {
        fun execute(context: Context){
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

}//class
