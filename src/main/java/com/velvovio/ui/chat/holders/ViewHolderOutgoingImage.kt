/*
 * Shows an outgoing image message by putting the ChatDO into the binding and having Glide load its
 * imageUrl, center-cropped, into ivImage.
 */
package com.velvovio.ui.chat.holders

import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.databinding.ItemOutgoingImageBinding
import com.velvovio.ui.chat.model.ChatDO
import com.bumptech.glide.Glide

class ViewHolderOutgoingImage(val binding: ItemOutgoingImageBinding) :
    BaseViewHolder<ChatDO>(binding.root) {

    override fun bind(item: ChatDO?) {
        binding.vm = item
        // Using the application context means the load follows the app's lifecycle rather than the
        // screen's.
        Glide.with(MyApp.appContext)
            .load(item?.imageUrl)
            .centerCrop()
            .placeholder(R.mipmap.ic_puppy_placeholder)
            .into(binding.ivImage)
    }
}
