/*
 * Displays chat messages in a RecyclerView, choosing one of four row layouts from each message's
 * type and whether the current user sent it. getItemViewType picks the layout, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder hands the message to that holder and wires a
 * click that reports a text or image tap through Callback. The whole list can be swapped with
 * setData, or single rows changed with addMessage, updateMessage and removeItem. Each of these
 * makes the matching notify call, so only the touched rows redraw.
 */
package com.velvovio.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.ui.chat.holders.BaseViewHolder
import com.velvovio.ui.chat.holders.ViewHolderIncomingImage
import com.velvovio.ui.chat.holders.ViewHolderIncomingText
import com.velvovio.ui.chat.holders.ViewHolderOutgoingImage
import com.velvovio.ui.chat.holders.ViewHolderOutgoingText
import com.velvovio.ui.chat.model.ChatDO

/**
 * The adapter stores the list reference it is given and adds, sets and removes on that same
 * object, so the caller's list sees these changes.
 */
class ChatAdapter(var list: ArrayList<ChatDO>?, private val callback: Callback) :
    RecyclerView.Adapter<BaseViewHolder<*>>() {
    interface Callback {
        fun onTextMessageClick(data: ChatDO)
        fun onImageClicked(data: ChatDO)
    }

    companion object {
        /**
         * getItemViewType returns these four values and onCreateViewHolder switches on them; any
         * other number makes onCreateViewHolder throw.
         */
        private const val TYPE_OUTGOING_TEXT = 0
        private const val TYPE_INCOMING_TEXT = 1
        private const val TYPE_OUTGOING_IMAGE = 2
        private const val TYPE_INCOMING_IMAGE = 3
    }

    init {
        // A null constructor list becomes an empty one, so addMessage has something to add to.
        // setData can still store null, which is why the other methods keep their null checks.
        this.list = list ?: arrayListOf()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            TYPE_OUTGOING_TEXT -> {
                ViewHolderOutgoingText(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_outgoing_text,
                        parent,
                        false
                    )
                )
            }
            TYPE_INCOMING_TEXT -> {
                ViewHolderIncomingText(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_incoming_text,
                        parent,
                        false
                    )
                )
            }
            TYPE_OUTGOING_IMAGE -> {
                ViewHolderOutgoingImage(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_outgoing_image,
                        parent,
                        false
                    )
                )
            }
            TYPE_INCOMING_IMAGE -> {
                ViewHolderIncomingImage(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_incoming_image,
                        parent,
                        false
                    )
                )
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount() = if (list == null) 0 else list!!.size

    fun setData(data: ArrayList<ChatDO>?) {
        list = data
        // Every row is redrawn because the whole list reference was swapped.
        notifyDataSetChanged()
    }

    fun addMessage(item: ChatDO) {
        list?.add(item)
        // add appends the item, and the row index reported to RecyclerView is the one indexOf
        // finds for that item.
        notifyItemInserted(list?.indexOf(item)!!)
    }

    /**
     * Replaces the row whose id matches data.id and redraws only that row. A message with no row
     * here changes nothing.
     */
    fun updateMessage(data: ChatDO) {
        val messageId = data.id
        var pos = -1
        // The scan runs over every row without stopping early; pos stays -1 when no id matches.
        list!!.forEach {
            if (it.id == messageId) {
                pos = list?.indexOf(it)!!
            }
        }
        if (pos == -1) return
        list?.set(pos, data)
        notifyItemChanged(pos)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // chatDO is null only when list is null, and each holder's bind receives it as it is.
        val chatDO: ChatDO? = if (list == null) null else list!![position]
        when (holder) {
            is ViewHolderOutgoingText -> {
                holder.bind(chatDO)
            }
            is ViewHolderIncomingText -> {
                holder.bind(chatDO)
            }
            is ViewHolderOutgoingImage -> {
                holder.bind(chatDO)
            }
            is ViewHolderIncomingImage -> {
                holder.bind(chatDO)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }
        // The listener reads the holder's position and the list when the click happens, so the
        // callback gets the item the row shows at that time, even after rows above it moved.
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // messageType 0 means text and goes to onTextMessageClick; every other value goes to
            // onImageClicked.
            val isText = list?.get(position)?.messageType == 0
            if (isText)
                callback.onTextMessageClick(list?.get(position)!!)
            else
                callback.onImageClicked(list?.get(position)!!)
        }
    }


    override fun getItemViewType(position: Int): Int {
        var message: ChatDO? = null
        if (list != null) {
            message = list!![position]
        }

        // Example: messageType 0 with senderId equal to the current user's id gives
        // TYPE_OUTGOING_TEXT (0), and messageType 1 from another sender gives TYPE_INCOMING_IMAGE
        // (3). Every non-zero type, and a null list, falls into the image branch.
        return if (message?.messageType == 0) {
            if (message.senderId == UserModel.getUserModel().id) {
                TYPE_OUTGOING_TEXT
            } else {
                TYPE_INCOMING_TEXT
            }
        } else {
            if (message?.senderId == UserModel.getUserModel().id) {
                TYPE_OUTGOING_IMAGE
            } else {
                TYPE_INCOMING_IMAGE
            }
        }
    }

    /**
     * Returns true when any row's id equals id; the loop checks every row instead of returning at
     * the first hit.
     */
    fun containMessage(id: String?): Boolean {
        var found = false
        list!!.forEach {
            if (it.id == id)
                found = true
        }
        return found
    }

    /**
     * Finds the row by id, and the same index goes to notifyItemRemoved so the removal animation
     * matches the removed row.
     */
    fun removeItem(data: ChatDO) {
        val index = list?.indexOfFirst { it.id == data.id }
        list?.removeAt(index!!)
        notifyItemRemoved(index!!)
    }


}
