/*
 * Lists chat conversations in a RecyclerView and lets the list be narrowed by post title. The
 * adapter keeps two list references: list holds every conversation and filterList holds the rows
 * on screen, so row positions always index filterList. setData and addData point filterList back
 * at list, while the Filter replaces filterList with a matching subset. Each of these changes, and
 * each item count query, reports through Callback.onListChanged whether the shown rows are empty,
 * with null counted as empty.
 */
package com.velvovio.ui.chat.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.databinding.ItemChatHeadBinding
import com.velvovio.ui.chat.model.ChatHeadDO
import com.bumptech.glide.Glide

import java.util.Locale

class ChatHeadAdapter(private var list: MutableList<ChatHeadDO>?, private val callback: Callback) :
    RecyclerView.Adapter<ChatHeadAdapter.ChatHeadViewHolder>(), Filterable {

    interface Callback {
        fun onItemClick(data: ChatHeadDO?)
        fun onDelClick(data: ChatHeadDO?)
        fun onListChanged(isEmpty: Boolean)
    }

    /**
     * filterList starts as the same object as list, so until a filter runs both names refer to one
     * list.
     */
    private var filterList: MutableList<ChatHeadDO>? = list;
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatHeadAdapter.ChatHeadViewHolder {
        return ChatHeadViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_chat_head,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // This runs every time RecyclerView asks for the count, so onListChanged can fire many
        // times for one change. A null filterList reports empty and counts zero rows.
        callback.onListChanged(filterList?.isEmpty() ?: true)
        return if (filterList == null) 0 else filterList!!.size
    }

    override fun onBindViewHolder(holder: ChatHeadAdapter.ChatHeadViewHolder, position: Int) {
        val chatHead = filterList?.get(position)
        if (chatHead != null) {
            holder.binding.vm = chatHead
            holder.binding.ivImage.setBackgroundColor(Color.TRANSPARENT)
            holder.binding.tvChatTitle.setBackgroundColor(Color.TRANSPARENT)
            holder.binding.tvLastMsg.setBackgroundColor(Color.TRANSPARENT)
            holder.binding.tvLastMsgTime.setBackgroundColor(Color.TRANSPARENT)


            // When the current user is the buyer, the title uses the owner's name; otherwise it
            // uses the buyer's name. Both forms include the post title.
            if (UserModel.getUserModel().id == chatHead.buyerId)
                holder.binding.tvChatTitle.text =
                    MyApp.appContext.resources.getString(R.string.buyerchattitle, chatHead.ownerName, chatHead.postTitle)
            else
                holder.binding.tvChatTitle.text = MyApp.appContext.resources.getString(
                    R.string.ownerchattitle,
                    chatHead.buyerName,
                    chatHead.postTitle
                )


            // Loads the other party's icon: the owner's when the current user is the buyer, the
            // buyer's otherwise.
            Glide.with(MyApp.appContext).load(if (UserModel.getUserModel()?.id == chatHead.buyerId) chatHead.ownerIconUrl else chatHead.buyerIconUrl)
                .placeholder(R.mipmap.ic_profile_placeholder)
                .into(holder.binding.ivImage)

            // A row is highlighted only when the last message came from someone else and its read
            // status is 0. The else branch sets the ripple background back, so a reused row loses
            // an earlier highlight.
            if (chatHead.lastMsgSenderId != UserModel.getUserModel().id && chatHead.lastMsgReadStatus == 0) {
                holder.itemView.findViewById<LinearLayoutCompat>(R.id.llMainContainer)
                    .setBackgroundColor(ContextCompat.getColor(MyApp.appContext, R.color.colorHorizontalLineGrey))
            } else {
                holder.itemView.findViewById<LinearLayoutCompat>(R.id.llMainContainer)
                    .background = ContextCompat.getDrawable(MyApp.appContext, R.drawable.bg_ripple_grey)

            }

            holder.itemView.setOnClickListener {
                // The listener passes the item captured at bind time and is replaced on each bind.
                callback.onItemClick(chatHead)
            }

        }


    }

    fun setData(data: MutableList<ChatHeadDO>?) {
        this.list = data
        // Pointing filterList at the new list drops any active filter result.
        this.filterList = list
        callback.onListChanged(list?.isEmpty() ?: true)
        this.notifyDataSetChanged()
    }

    inner class ChatHeadViewHolder(val binding: ItemChatHeadBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val filterResults = FilterResults()
                // An empty query restores the full list. Otherwise the match is a case-insensitive
                // substring test on postTitle, so the query "bike" keeps a title "Red Bike".
                if (charSequence.isEmpty()) {
                    filterResults.values = list
                    filterResults.count = list?.size ?: 0
                } else {
                    val tempList: MutableList<ChatHeadDO> = ArrayList()
                    list?.forEach {
                        if (it.postTitle.lowercase(Locale.getDefault())
                                .contains(charSequence.toString().lowercase(Locale.getDefault()), false)
                        )
                            tempList.add(it)
                    }
                    filterResults.values = tempList
                    filterResults.count = tempList.size
                }
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                try {
                    // After an empty query, filterList becomes the same object as list again.
                    filterList = filterResults.values as MutableList<ChatHeadDO>
                    callback.onListChanged(filterList?.isEmpty() ?: true)
                    notifyDataSetChanged()
                } catch (ex: Exception) {

                }
            }
        }
    }

    /**
     * Returns true when a conversation with the same id already exists, and then nothing changes.
     * Otherwise it appends the item and calls setData, which also clears any filter and redraws
     * all rows.
     */
    fun addData(chatHead: ChatHeadDO): Boolean {
        var isFound = false
        if (list == null)
            // A null list is replaced first so the new item has a list to go into.
            list = arrayListOf()
        val data = list?.find { it.id == chatHead.id }
        isFound = data != null

        if (!isFound) {
            list?.add(chatHead)
            setData(list)
        }

        return isFound
    }
}
