/*
 * Lists classes of one kind, chosen by the "type" intent extra, and opens the details of a tapped
 * class. onCreate sets the title, shows a status page and asks AllClassPresenter for the list,
 * with getData turning the type into sort parameters. Any success reply, whatever its requestType,
 * refills the shared list and builds a new adapter on it. Item clicks index that same list.
 */
package com.elvato.commercialcollege.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.AllClassAdapter
import com.elvato.commercialcollege.base.BaseActivity
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.ClassListBean
import com.elvato.commercialcollege.bean.ClassListData
import com.elvato.commercialcollege.presenter.AllClassPresenter

import kotlinx.android.synthetic.main.activity_class_list.*

class ClassListActivity : BaseActivity() ,IViewHttpState, BaseRecyclerAdapter.OnItemClickListener{

    override fun success(requestType: String, any: Any) {
        val classListBean = any as ClassListBean
        list.clear()
        list.addAll(classListBean.data)

        val adapter = AllClassAdapter(this,list)
        adapter.setOnItemClickListener(this)
        sortRecycler.layoutManager = LinearLayoutManager(this)
        sortRecycler.adapter = adapter

        sortRecycler.visibility = View.VISIBLE
        pageStatus.visibility = View.GONE
    }

    override fun failure(requestType: String, throwable: Throwable) {
        sortRecycler.visibility = View.GONE
        pageStatus.visibility = View.VISIBLE
        // The status page's button reloads only while it shows status 5, which is the status set
        // here.
        pageStatus.showStatusPage(5)
    }

    override fun endRequest() {

    }

    override fun startRequest() {
    }

    private lateinit var allClassPresenter: AllClassPresenter
    // Backs both the adapter and onItemClick, so a position from the adapter maps straight to an
    // entry here.
    private val list = ArrayList<ClassListData>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_list)
        val type = intent.getStringExtra("type")
        // A missing or unknown type leaves the title empty.
        tvTitle.text = when (type) {
            recommend -> "推荐课程"
            newType -> "最新课程"
            hot -> "最热课程"
            else -> ""
        }

        sortRecycler.visibility = View.GONE
        pageStatus.visibility = View.VISIBLE
        pageStatus.showStatusPage(4)
        pageStatus.setBtnOnClickListener { _, status ->
            if (status == 5){
                getData(type)
            }
        }

        // Must exist before the getData call below uses it.
        allClassPresenter = AllClassPresenter(this,this)
        back.setOnClickListener {
            finish()
        }
        getData(type)
    }

    override fun onItemClick(view: View, position: Int) {
        CourseDetailsActivity.open(this,list[position].id)
    }

    private fun getData(type:String?){
        // recommend asks for sort_asc with the recommend flag 1, and new asks for "up". hot, null
        // and any other type fall back to "heat".
        val map: HashMap<String,Any> =if(type == recommend ){
            hashMapOf("sort" to "sort_asc","recommend" to 1)
        }else{
            hashMapOf("sort" to if(type == newType) "up" else "heat")
        }
        // Always passes the same 1 and 20 with the map, so every reload repeats the same request.
        allClassPresenter.getClassList(1,20,map)
    }

    companion object {
        const val hot = "hot"
        const val newType = "new"
        const val recommend = "recommend"
    }
}
