/*
 * Shows one incoming text message by handing its ChatDO to the row's binding, which fills the
 * views.
 */
package com.velvovio.ui.chat.holders

import com.velvovio.databinding.ItemIncomingTextBinding
import com.velvovio.ui.chat.model.ChatDO

class ViewHolderIncomingText(val binding: ItemIncomingTextBinding) :
    BaseViewHolder<ChatDO>(binding.root) {

    override fun bind(item: ChatDO?) {
        binding.vm = item
    }
}
