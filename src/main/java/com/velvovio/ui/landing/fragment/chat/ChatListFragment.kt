/*
 * Shows the user's chat heads in a list, newest first, and opens a chat when one is tapped. Once
 * the view exists, it sets up the RecyclerView, shows skeleton placeholders and asks ChatVM for
 * chat heads. Each response is sorted and handed to an adapter that is created on the first
 * response. The adapter reports taps and empty or non-empty changes back through
 * mAdapterCallbacks. Lifecycle and visibility callbacks keep ChatActivity.mCurrentState set to
 * this class's name while the list is showing.
 */
package com.velvovio.ui.landing.fragment.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvovio.R
import com.velvovio.customviews.recycleritemdecorator.LinearRecyclerItemDecorator
import com.velvovio.databinding.FragChatHeadBinding
import com.velvovio.ui.chat.ChatActivity
import com.velvovio.ui.chat.adapter.ChatHeadAdapter
import com.velvovio.ui.chat.model.ChatHeadDO
import com.velvovio.ui.chat.model.ChatVM
import com.velvovio.ui.chat.utils.DataResponse
import com.velvovio.ui.chat.utils.DataSource
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

class ChatListFragment : Fragment() {

    //Context
    lateinit var mView: View
    lateinit var mContext: Context
    //Data Binding
    private lateinit var binding: FragChatHeadBinding
    private lateinit var chatVM: ChatVM;
    //RecyclerView
    private var adapter: ChatHeadAdapter? = null;

    /**
     * Scopes ChatVM to this fragment, so the same instance comes back across configuration
     * changes. It must run before getData, and onCreateView ensures that by calling it ahead of
     * onViewCreated.
     */
    fun initVM() {
        chatVM = ViewModelProviders.of(this).get(ChatVM::class.java);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_chat_head, container, false);
        initVM();
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(context);
        binding.recyclerviewChats.layoutManager = linearLayoutManager
        binding.recyclerviewChats.addItemDecoration(LinearRecyclerItemDecorator(resources.getDimension(R.dimen._1sdp).toInt(),
            resources.getDimension(R.dimen._8sdp).toInt(),
            resources.getDimension(R.dimen._1sdp).toInt(),
            resources.getDimension(R.dimen._1sdp).toInt(),
            resources.getDimension(R.dimen._18sdp).toInt(),
            0,
            0
        ));
        // The skeleton is bound before the request so placeholder rows fill the list while it is
        // pending.
        showChatListSkeleton()
        getData()

    }
    private fun getData(){
        //Fetch Data from repository

        chatVM.getChatHeads(object : DataResponse.Listener<List<ChatHeadDO>> {
            override fun onResponse(dataSource: DataSource<List<ChatHeadDO>>) {
                // The adapter is built lazily on the first response with no data, and later
                // responses reuse it.
                if(adapter == null){
                    adapter = ChatHeadAdapter(null, mAdapterCallbacks)
                    binding.recyclerviewChats.adapter = adapter
                }

                val chatHeads = dataSource.data?.toTypedArray()
                // The sort is ascending by lastMsgTime and the copy is then reversed, e.g. times
                // 5, 9, 2 become 2, 5, 9, then 9, 5, 2. Null data leaves the adapter's contents as
                // they were.
                chatHeads?.sortWith(timeStampComparator)
                //set new data, newest first
                if (chatHeads != null) {
                    val list = ArrayList(chatHeads.toMutableList())
                    list.reverse();
                    adapter?.setData(list);
                }

            }
        });
    }

     override fun onPause() {
        super.onPause()
        // Paired with onResume, so mCurrentState holds this class's name between resume and pause.
        ChatActivity.mCurrentState = "";
    }

    override fun onResume() {
        super.onResume()
        ChatActivity.mCurrentState = ChatListFragment::class.java.name;
    }

    /**
     * Fragments shown or hidden by a transaction stay resumed, so visibility changes must update
     * mCurrentState the same way pause and resume do.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden){
            ChatActivity.mCurrentState = ""
        }else{
            ChatActivity.mCurrentState = ChatListFragment::class.java.name;
        }
    }


    /**
     * Orders heads by lastMsgTime ascending; each value is cast to Long before comparing.
     */
    val timeStampComparator = Comparator { head1: ChatHeadDO, head2: ChatHeadDO -> (head1.lastMsgTime as Long).compareTo(head2.lastMsgTime as Long) }


    /**
     * Handed to the adapter in getData. A tap starts ChatActivity with the selected ChatHeadDO
     * under the SELECTED_HEAD extra.
     */
    val mAdapterCallbacks: ChatHeadAdapter.Callback = object : ChatHeadAdapter.Callback {
        override fun onItemClick(data: ChatHeadDO?) {
            startActivity(Intent(context, ChatActivity::class.java)
                .putExtra("SELECTED_HEAD", data));
        }

        override fun onDelClick(data: ChatHeadDO?) {
        }

        // Swaps the empty-state text and the list so that exactly one of them is visible.
        override fun onListChanged(isEmpty: Boolean) {
            if (isEmpty){
                binding.tvNoChatsFound.visibility = (View.VISIBLE);
                binding.recyclerviewChats.visibility = (View.GONE);
            }else{
                binding.tvNoChatsFound.visibility = (View.GONE);
                binding.recyclerviewChats.visibility = (View.VISIBLE);
            }
        }
    }

    lateinit var skeletonChatList: SkeletonScreen

    /**
     * Shows eight placeholder rows in the item_chat_head layout over the RecyclerView and keeps
     * the returned SkeletonScreen in skeletonChatList.
     */
    fun showChatListSkeleton() {
        skeletonChatList = Skeleton.bind(binding.recyclerviewChats)
            .adapter(adapter)
            .load(R.layout.item_chat_head)
            .color(R.color.colorRippleGrey)
            .angle(-25)
            .count(8)
            .show()
    }
}
