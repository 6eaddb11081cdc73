/*
 * Binds a list of application fields to rows that hold either an editable text value or an avatar
 * image, depending on each item's type. The host supplies the list with setData and must set an
 * item click listener before any row is bound, because the holder reads that lateinit field. Text
 * typed into a row is written back into the same list object the host passed in. Clicking an
 * editable row flags its arrow and reports the position to the listener. The isEditContent flag
 * decides, at each bind, whether text fields take focus and whether arrows and go-into icons show.
 */
package com.elvato.interactiveslives.adapter

import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.listener.OnItemClickListener
import com.example.commonlib.widget.animation.AnimationManager
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.ApplyLiveInfoBean
import kotlinx.android.synthetic.main.rlv_apply_live_info_item_layout.view.*

/**
 * 直播申请信息列表适配器
 */
class ApplyLiveInfoAdapter : RecyclerView.Adapter<ApplyLiveInfoAdapter.ApplyLiveInfoViewHolder>() {
    private var applyLiveInfoList: ArrayList<ApplyLiveInfoBean> = ArrayList<ApplyLiveInfoBean>()
    // Must be set before the first bind, or reading it throws
    // UninitializedPropertyAccessException.
    private lateinit var onItemClickListener: OnItemClickListener

    override fun getItemCount(): Int {
        return applyLiveInfoList.size
    }

    override fun onBindViewHolder(p0: ApplyLiveInfoViewHolder, p1: Int) {
        if (applyLiveInfoList[p1] == null) return
        // The listener is handed over on every bind, so a listener replaced later reaches rows as
        // they are rebound.
        p0.onItemClickListener = onItemClickListener
        p0.setApplyInfoData(applyLiveInfoList[p1], p1)
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ApplyLiveInfoViewHolder {
        var root = LayoutInflater.from(p0.context).inflate(R.layout.rlv_apply_live_info_item_layout, p0, false)
        return ApplyLiveInfoViewHolder(root)
    }

    // Keeps the caller's list itself rather than a copy, so typed values and arrow flags land in
    // that list; every row is then refreshed.
    fun setData(applyLiveInfoList: ArrayList<ApplyLiveInfoBean>) {
        this.applyLiveInfoList = applyLiveInfoList
        this.isEditContent = isEditContent
        notifyDataSetChanged()
    }

    /**
     * 是否可编辑申请信息内容
     */
    private var isEditContent = true

    // This triggers no refresh, so the new value only affects rows bound afterwards, for example
    // after the next setData.
    fun setIsEditContent(isEditContent: Boolean) {
        this.isEditContent = isEditContent
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ApplyLiveInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        override fun onClick(p0: View?) {
            // The EditText tag holds the position stored at bind time, and the click is ignored
            // when it differs from adapterPosition.
            if (itemView.etApplyInfoValues.tag as Int == adapterPosition) {
                val onItemClickListener = this.onItemClickListener
                if (isEditContent) {
                    // The flag is kept in the item so the arrow stays rotated when the row is
                    // rebound.
                    applyLiveInfoList[adapterPosition].liveSelectTimeArrow = true
                    AnimationManager.rotateArrow(itemView.ivSelectTime, true)
                    onItemClickListener.onItemClick(adapterPosition)
                }
            }
        }

        /**
         * 给RecyclerView的item设置点击监听事件传入的OnItemClickListener对象
         */
        lateinit var onItemClickListener: OnItemClickListener

        fun setApplyInfoData(applyLiveInfoBean: ApplyLiveInfoBean, position: Int) {
            // Clicks on the whole row and on the text field both go to onClick.
            itemView.setOnClickListener(this)
            itemView.etApplyInfoValues.setOnClickListener(this)
            // Focus and cursor are reset on every bind because holders are recycled; the
            // key-specific branches below can switch them off again.
            if (isEditContent) {
                itemView.etApplyInfoValues.setCursorVisible(true)

                itemView.etApplyInfoValues.setFocusable(true)
                itemView.etApplyInfoValues.setFocusableInTouchMode(true)
            } else {
                itemView.etApplyInfoValues.setCursorVisible(false)

                itemView.etApplyInfoValues.setFocusable(false)
                itemView.etApplyInfoValues.setFocusableInTouchMode(false)
            }
            // Storing the position lets onClick and the text watcher check whether this view still
            // belongs to that item.
            itemView.etApplyInfoValues.setTag(position)

            itemView.ivSelectTime.visibility = View.GONE
            // With 5 items, only position 4 hides its divider.
            if (position == (applyLiveInfoList.size - 1)) {
                // 最后一个项目不显示按划线
                itemView.viewLine.visibility = View.GONE
            } else {
                itemView.viewLine.visibility = View.VISIBLE
            }

            // Reset on every bind so a numeric input type set for a mobile row does not carry over
            // when the holder is reused for a text row.
            itemView.etApplyInfoValues.setInputType(InputType.TYPE_CLASS_TEXT)
            itemView.etApplyInfoValues.setSingleLine(false)
            if (applyLiveInfoBean.liveSelectTimeArrow) {
                AnimationManager.rotateArrow(itemView.ivSelectTime, true)
            } else {
                AnimationManager.rotateArrow(itemView.ivSelectTime, false)
            }
            itemView.tvLiveTitle.text = applyLiveInfoBean.liveInfoTitle
            if (TextUtils.equals("EDIT", applyLiveInfoBean.liveInfoType)) {
                itemView.lltEditContent.visibility = View.VISIBLE
                itemView.lltUserHeading.visibility = View.GONE
                itemView.etApplyInfoValues.setText(applyLiveInfoBean.liveInfoValues)
                itemView.etApplyInfoValues.hint = applyLiveInfoBean.liveInfoHint
                // start_time and ka_username values cannot be typed; only start_time shows the
                // arrow, and only while editing is allowed.
                if ("start_time" == applyLiveInfoBean.liveInfoKey) {

                    itemView.etApplyInfoValues.setCursorVisible(false)
                    itemView.etApplyInfoValues.setFocusable(false)
                    itemView.etApplyInfoValues.setFocusableInTouchMode(false)
                    if (isEditContent) {
                        itemView.ivSelectTime.visibility = View.VISIBLE
                    }
                } else if ("ka_username" == applyLiveInfoBean.liveInfoKey) {

                    itemView.etApplyInfoValues.setCursorVisible(false)
                    itemView.etApplyInfoValues.setFocusable(false)
                    itemView.etApplyInfoValues.setFocusableInTouchMode(false)

                } else if ("mobile" == applyLiveInfoBean.liveInfoKey ||
                        "student_num" == applyLiveInfoBean.liveInfoKey) {
                    // Mobile and student number fields switch to numeric input.
                    itemView.etApplyInfoValues.setInputType(InputType.TYPE_CLASS_NUMBER)
                }
            } else if (TextUtils.equals("SELECT", applyLiveInfoBean.liveInfoType)) {
                itemView.lltEditContent.visibility = View.GONE
                itemView.lltUserHeading.visibility = View.VISIBLE

                if (!isEditContent) {
                    itemView.ivInto.visibility = View.GONE
                } else {
                    itemView.ivInto.visibility = View.VISIBLE
                }

                // For SELECT rows, liveInfoValues is handed to BitmapUtil as the circular avatar
                // image, together with the default avatar resource.
                BitmapUtil.setCircularImage(itemView.ivUserHeading,
                        applyLiveInfoBean.liveInfoValues, R.mipmap.icon_default_avatar, false)
            }

            itemView.etApplyInfoValues.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // A new watcher is added on each bind and captures that bind's position. Once
                    // the view is reused for another position the tag no longer matches, so older
                    // watchers do not write into the wrong item.
                    if (itemView.etApplyInfoValues
                                    .getTag() as Int == position) {

                        // Values are stored trimmed, so " abc " is saved as "abc".
                        applyLiveInfoList[position]
                                .liveInfoValues = s.toString().trim()
                    }
                }

            })
        }
    }
}
