/*
 * Shows one RecyclerView list that mixes first-level headings, second-level headings and note
 * entries, and picks each row's layout and holder from the item's runtime type. refresh replaces
 * the whole list. deleteNote and updateNote change a single note in place by its id and notify
 * only that row. Long-pressing a note row opens an option popup at the last touch x. The popup's
 * delete and edit actions only pass the note's id, or its id and content, to the owning fragment.
 * Note rows show a divider only when the next item is also a note.
 */
package com.elvato.commercialcollege.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.example.commonlib.httplib.bean.beanresponse.NoteDetailListBean.DataBean.NoteBean.CatalogListBean.NotesListBean
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.bean.NoteOneTitle
import com.elvato.commercialcollege.bean.NoteTwoTitle
import com.elvato.commercialcollege.dialog.NotesActionOptionPopupWindow
import com.elvato.commercialcollege.fragment.NotesDetailListFragment

class NoteDetailListFragmentAdapter(var mFragment: NotesDetailListFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mListData: MutableList<Any> by lazy { ArrayList<Any>() }


    /**
     * Types are 1 for NoteOneTitle, 2 for NoteTwoTitle and 3 for NotesListBean. Any other item
     * gets the default type, which onCreateViewHolder's else branch gives a VHContent and
     * onBindViewHolder leaves unbound.
     */
    override fun getItemViewType(position: Int): Int {
        val any = mListData[position]
        return when (any) {
            is NoteOneTitle -> 1
            is NoteTwoTitle -> 2
            is NotesListBean -> 3
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val any = mListData[position]
        when (any) {
            is NoteOneTitle -> {
                // This cast holds only while getItemViewType and onCreateViewHolder keep pairing
                // type 1 with VHOneTitle.
                vh as VHOneTitle
                vh.setContent(any.title)
            }
            is NoteTwoTitle -> {
                vh as VHTwoTitle
                vh.setContent(any.title)
            }
            is NotesListBean -> {
                vh as VHContent
                // No item is passed because VHContent looks up its own bean in mListData by
                // layoutPosition.
                vh.setContent()
            }
        }
    }


    override fun getItemCount(): Int {

        return mListData.size
    }

    /**
     * A null list leaves the adapter empty, and every row is rebound.
     */
    fun refresh(list: List<Any>?) {

        mListData.clear()
        list?.let { mListData.addAll(list) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(p0: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            1 -> {
                val view = LayoutInflater.from(p0.context).inflate(R.layout.item_note_detail_one_title, p0, false)
                VHOneTitle(view)
            }
            2 -> {
                val view = LayoutInflater.from(p0.context).inflate(R.layout.item_note_detail_two_title, p0, false)
                VHTwoTitle(view)
            }
            else -> {
                // Type 3 and any unknown type both land here.
                val view = LayoutInflater.from(p0.context).inflate(R.layout.item_note_detail_content, p0, false)
                VHContent(view)
            }
        }
    }

    inner class VHOneTitle(view: View) : RecyclerView.ViewHolder(view) {

        fun setContent(title: String?) {
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = title ?: ""
        }
    }

    inner class VHTwoTitle(view: View) : RecyclerView.ViewHolder(view) {


        fun setContent(title: String?) {
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = title ?: ""
        }
    }

    inner class VHContent(view: View) : RecyclerView.ViewHolder(view) {

        // last touch x, used to place the option popup
        private var x=0f

        init {
            // Each long press builds a new popup, offset horizontally by the touch x so it opens
            // under the finger.
            itemView.setOnLongClickListener { v ->
                val optionWindow = NotesActionOptionPopupWindow(v.context)
                optionWindow.showAsDropDown(v, x.toInt(), 0)
                // The highlight lasts while the popup is open, and the dismiss listener clears it.
                itemView.setBackgroundResource(R.color.c_q_7)

                optionWindow.setOnDismissListener { itemView.setBackgroundResource(R.color.transparent) }
                optionWindow.setOnDeleteListener {
                    optionWindow.dismiss()

                    // The position is read when the action is chosen, not when the row was bound,
                    // so it tracks list changes. The cast assumes the row still holds a note.
                    val bean = mListData[layoutPosition] as NotesListBean
                    // The list is not changed here; the row leaves mListData only through
                    // deleteNote.
                    mFragment.deleteNote(bean.id)
                }
                optionWindow.setOnEditListener {
                    optionWindow.dismiss()
                    val bean = mListData[layoutPosition] as NotesListBean
                    mFragment.editNote(bean.id, bean.content)

                }


                // Returning true consumes the long press.
                true
            }

            itemView.setOnTouchListener { view, motionEvent ->
                x = motionEvent.x
                // Returning false only records x and lets the event continue, so the long click is
                // still detected.
                false
            }
        }

        fun setContent() {
            val bean = mListData[layoutPosition] as NotesListBean
            val line = itemView.findViewById<View>(R.id.line)
            // The first check keeps the +1 lookup in range. For example, with [one title, note,
            // note, two title], the note at 1 shows its line and the note at 2 hides it.
            line.visibility = if (layoutPosition == itemCount - 1 || mListData[layoutPosition + 1] !is NotesListBean) {
                View.GONE
            } else {
                View.VISIBLE
            }
            val tvContent = itemView.findViewById<ExpandableTextView>(R.id.tvContent)
            tvContent.setContent(bean.content ?: "")

        }

    }

    /**
     * Only the first note with a matching id is removed. Returning right after removeAt stops the
     * loop before it continues over the changed list. An unknown id changes nothing.
     */
    fun deleteNote(noteId: Int) {
        for ((index, value) in mListData.withIndex()) {
            if (value is NotesListBean && value.id == noteId) {
                mListData.removeAt(index)
                notifyItemRemoved(index)
                return
            }
        }
    }

    fun updateNote(noteId: Int, content: String) {
        for ((index, value) in mListData.withIndex()) {

            if (value is NotesListBean && value.id == noteId) {
                // The bean is changed in place, and setContent reads it again when the row
                // rebinds.
                value.content = content
                notifyItemChanged(index)
                return
            }

        }

    }


}
