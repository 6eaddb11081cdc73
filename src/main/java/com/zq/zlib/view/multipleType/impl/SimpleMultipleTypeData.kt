/*
 * Supplies the default entities for the empty, load-error, loading and net-error states. Each
 * getter builds its entity from the context's strings and drawables on the first call, then keeps
 * it in a private field. Later calls return that same instance, so changes a caller makes to its
 * var fields show up on every later call. The class is open, so a subclass can override any
 * getter.
 */
package com.zq.zlib.view.multipleType.impl

import android.content.Context
import com.zq.zlib.R
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity
import com.zq.zlib.view.multipleType.itf.MultipleTypeDataItf

open class SimpleMultipleTypeData(context: Context) : MultipleTypeDataItf {

    /**
     * Each field stays null until its getter first runs and holds the cached entity from then on.
     */
    private var loadingDataEntity: MultipleTypeDataEntity? = null
    private var loadErrorDataEntity: MultipleTypeDataEntity? = null
    private var netErrorDataEntity: MultipleTypeDataEntity? = null
    private var emptyDataEntity: MultipleTypeDataEntity? = null

    /**
     * Kept so resource lookups can wait until a getter is first called.
     */
    private val context = context

    /**
     * Empty state: no title, and info comes from resources. The button is hidden but still gets
     * the reload text. The six trailing nulls are btDrawable, infoColor, infoSize, titleColor,
     * titleSize and btColor, in that order.
     */
    override fun getEmptyData(): MultipleTypeDataEntity {
        if (emptyDataEntity == null) {
            emptyDataEntity =
                MultipleTypeDataEntity(
                    "",
                    context.getString(R.string.zq_its_empty_inside),
                    false,
                    photoDrawable = context.resources.getDrawable(R.drawable.ic_empty),
                    btText = context.getString(R.string.zq_reload),
                    contentView = null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
        }
        // The cast cannot fail, because the field was set just above when it was null and nothing
        // in this class clears it.
        return emptyDataEntity as MultipleTypeDataEntity
    }

    /**
     * Load-error state puts its message in the title, leaves info empty and shows the reload
     * button.
     */
    override fun getLoadErrorData(): MultipleTypeDataEntity {
        if (loadErrorDataEntity == null) {
            loadErrorDataEntity =
                MultipleTypeDataEntity(
                    context.getString(R.string.zq_load_data_error),
                    "",
                    isShowBt = true,
                    photoDrawable = context.resources.getDrawable(R.drawable.ic_error),
                    btText = context.getString(R.string.zq_reload),
                    contentView = null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
        }
        return loadErrorDataEntity as MultipleTypeDataEntity
    }

    /**
     * Loading state has no text and no image, and its button is hidden.
     */
    override fun getLoadingData(): MultipleTypeDataEntity {
        if (loadingDataEntity == null) {
            loadingDataEntity =
                MultipleTypeDataEntity(
                    "",
                    "",
                    isShowBt = false,
                    photoDrawable = null,
                    btText = context.getString(R.string.zq_reload),
                    contentView = null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
        }
        return loadingDataEntity as MultipleTypeDataEntity
    }

    /**
     * Net-error state puts its message in info and shows the reload button.
     */
    override fun getNetErrorData(): MultipleTypeDataEntity {
        if (netErrorDataEntity == null) {
            netErrorDataEntity =
                MultipleTypeDataEntity(
                    "",
                    context.getString(R.string.zq_no_netword),
                    isShowBt = true,
                    photoDrawable = context.resources.getDrawable(R.drawable.ic_net_word),
                    btText = context.getString(R.string.zq_reload),
                    contentView = null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
        }
        return netErrorDataEntity as MultipleTypeDataEntity
    }

}
