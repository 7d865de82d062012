/*
 * Shows one outgoing text message: the ChatDO goes to the row binding as vm, which fills the
 * views.
 */
package com.velvovio.ui.chat.holders

import com.velvovio.databinding.ItemOutgoingTextBinding
import com.velvovio.ui.chat.model.ChatDO

class ViewHolderOutgoingText(val binding: ItemOutgoingTextBinding) :
    BaseViewHolder<ChatDO>(binding.root) {

    override fun bind(item: ChatDO?) {
        binding.vm = item
    }
}
