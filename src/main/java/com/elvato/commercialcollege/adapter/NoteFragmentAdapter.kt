/*
 * Lists note collections with title, note count and rounded thumbnail. refresh replaces the data,
 * and next appends a page and notifies only the inserted range. keyword only affects spacing: when
 * it is non-empty, the first row has no top margin. Tapping a row opens NotesDetailActivity with
 * that row's ucm_id and cm_id.
 */
package com.elvato.commercialcollege.adapter

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.MineNoteListBean
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.NotesDetailActivity

class NoteFragmentAdapter(var keyword: String) : RecyclerView.Adapter<NoteFragmentAdapter.VH>() {


    private val mListData: MutableList<MineNoteListBean.DataBean> by lazy { ArrayList<MineNoteListBean.DataBean>() }



    override fun getItemCount(): Int {
        return mListData.size
    }

    fun next(list: List<MineNoteListBean.DataBean>?) {
        // A null page is ignored. With 10 rows and 5 new ones, positions 10 to 14 are notified.
        list?:return

        val lastIndex = mListData.size
        mListData.addAll(list)
        notifyItemRangeInserted(lastIndex,list.size)
    }

    override fun onBindViewHolder(vh: VH, position: Int) {
        val itemV = vh.itemView
        // The margin is set on every bind, in both branches, because recycled views keep their old
        // margin.
        val lm = itemV.layoutParams as ViewGroup.MarginLayoutParams
        if (!TextUtils.isEmpty(keyword)&&position==0){
             lm.topMargin= 0
        }else{
            lm.topMargin=Util.dip2px(vh.itemView.context,12f)
        }

        val bean = mListData[position]
        vh.itemView.findViewById<TextView>(R.id.tvTitle).text = bean.title?:""
        // The note count is formatted through the c_q_58 string resource.
        vh.itemView.findViewById<TextView>(R.id.tvNoteNum).text  = vh.itemView.context.getString(R.string.c_q_58,bean.num)

        BitmapUtil.setFilletBitmap(vh.itemView.findViewById<ImageView>(R.id.imgPhoto2), vh.itemView.context, bean.thumb, 8,R.color.transparent)

    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): VH {
        val view =
            LayoutInflater.from(p0.context).inflate(R.layout.item_note_layout, p0, false)
        return VH(view)
    }

    fun refresh(list: List<MineNoteListBean.DataBean>?) {
        // Unlike an empty list, a null list leaves the current rows in place.
        list?:return
        mListData.clear()
        mListData.addAll(list)
        notifyDataSetChanged()
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The clicked position is read at click time, so it matches the current data.
            val bean = mListData[layoutPosition]
            NotesDetailActivity.open(v!!.context,bean.ucm_id,bean.cm_id)
        }
    }
}
