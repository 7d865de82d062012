/*
 * Robolectric tests of the puppy detail screen, reached by tapping a list row, through openDetail,
 * by launching with an edited model, or by following a shared link with openLink. Whether the
 * viewer owns the post decides the screen's controls. For another user's post the test checks the
 * gallery, video, share, maps and chat links, and for the owner it checks mark-as-sold and delete,
 * each confirmed through the dialog. Intents sent outside the app are read from
 * AppRunner.external, and server state is checked again through ApiHelper.
 */
package com.velvovio.ui.puppy

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvovio.AppRunner
import com.velvovio.MyApp
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.ui.chat.ChatActivity
import com.velvovio.ui.gallery.GalleryActivity
import com.velvovio.ui.landing.openLink
import com.velvovio.ui.puppy.Puppies.click
import com.velvovio.ui.puppy.Puppies.view
import com.velvovio.ui.puppydetail.PuppyDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PuppyDetailTest {

    @Before
    fun reset() {
        // Clears the saved user before each test.
        UserModel.setMInstance(null)
    }

    @Test
    fun tapInListOpensDetail() {
        // The owner is a separate account from the user signed in below, so the post belongs to
        // someone else.
        val owner = Puppies.signUp()
        val name = "Max" + System.nanoTime()
        Puppies.post(owner, name, breed = "Boxer")
        Puppies.signIn()
        val a = Puppies.landing()
        // Row 0 of the all-puppies list is the newest post, the one just made.
        val d = Puppies.tapRow(a, a.view<RecyclerView>(R.id.recyclerviewAllPuppy), 0)
        assertTrue(d is PuppyDetailActivity)
        assertEquals(name, d.view<android.widget.TextView>(R.id.tvPuppyName).text.toString())
        assertEquals("Boxer", d.view<android.widget.TextView>(R.id.tvPuppyBreed).text.toString())
        // The viewer does not own this post, so the sold button is hidden.
        assertEquals(View.GONE, d.view<View>(R.id.btnMarkAsSold).visibility)
    }

    @Test
    fun someoneElsesPuppyLinksOutToGalleryVideoShareChatAndMaps() {
        val owner = Puppies.signUp()
        val id = Puppies.post(owner, "Luna", video = "https://www.youtube.com/watch?v=abcdefghijk")
        val me = Puppies.signIn()
        val d = openDetail(me, id)
        val g = click(d, d.view(R.id.ivImageOne))
        assertTrue(g is GalleryActivity)
        // Finishing the gallery and settling brings the detail screen back to the front before the
        // next tap.
        g.finish()
        AppRunner.settle(d)
        click(d, d.view(R.id.rlVideoContainer))
        // external records intents sent outside the app; the video link's v parameter is the video
        // id from the posted URL.
        assertEquals("abcdefghijk", AppRunner.external.last().data!!.getQueryParameter("v"))
        click(d, d.view(R.id.ivShare))
        assertEquals(Intent.ACTION_SEND, AppRunner.external.last().action)
        // The shared text includes the post id, which is what lets a shared link lead back to this
        // post.
        assertTrue(AppRunner.external.last().getStringExtra(Intent.EXTRA_TEXT)!!.contains(id))
        click(d, d.view(R.id.ivNavigate))
        // The maps link carries the post's default Austin coordinates as the destination.
        assertEquals("http://maps.google.com/maps?daddr=30.2686,-97.7426", AppRunner.external.last().dataString)
        assertTrue(click(d, d.view(R.id.ivChat)) is ChatActivity)
    }

    @Test
    fun puppyWithNoVideoLinkAndNoPicturesOpens() {
        val owner = Puppies.signUp()
        val id = Puppies.post(owner, "Nova")
        // withNoPictures removes the post's pictures, and the post is deleted after the block.
        Puppies.withNoPictures(owner, id) {
            val me = Puppies.signIn()
            // copy clears the video URL in the model passed to the screen.
            val item = MyApp.mMyApp.appComponents.apiHelper.getPostById(me.token, id).execute().body()!!.data!!.copy(videoUrl = null)
            val d = AppRunner.launch(Intent(MyApp.mMyApp, PuppyDetailActivity::class.java).putExtra("KEY_PUPPY_MODEL", item))
            assertEquals("Nova", d.view<android.widget.TextView>(R.id.tvPuppyName).text.toString())
            // With no video URL the video container is hidden.
            assertEquals(View.GONE, d.view<View>(R.id.rlVideoContainer).visibility)
        }
    }

    @Test
    fun sharedLinkOpensTheAppAtThatPuppy() {
        val name = "Bella" + System.nanoTime()
        val id = Puppies.post(Puppies.signUp(), name)
        val d = openDetail(Puppies.signIn(), id)
        click(d, d.view(R.id.ivShare))
        Puppies.allowLocation()
        // The shared text is opened as a link, and the app should land on the detail of that same
        // post.
        val opened = openLink(AppRunner.external.last().getStringExtra(Intent.EXTRA_TEXT)!!)
        assertTrue(opened is PuppyDetailActivity)
        assertEquals(name, opened.view<android.widget.TextView>(R.id.tvPuppyName).text.toString())
    }

    @Test
    fun ownerMarksAsSold() {
        val me = Puppies.signIn()
        val id = Puppies.post(me, "Coco")
        val d = openDetail(me, id)
        click(d, d.view(R.id.btnMarkAsSold))
        // Pressing yes on the confirmation dialog finishes the detail screen.
        confirm(d)
        assertTrue(d.isFinishing)
        val api = MyApp.mMyApp.appComponents.apiHelper
        // The server now reports the post as sold.
        assertEquals(true, api.getPostById(me.token, id).execute().body()!!.data!!.sold)
    }

    @Test
    fun ownerDeletesPost() {
        val me = Puppies.signIn()
        val id = Puppies.post(me, "Milo")
        val d = openDetail(me, id)
        click(d, d.view(R.id.ivDelete))
        confirm(d)
        assertTrue(d.isFinishing)
        val api = MyApp.mMyApp.appComponents.apiHelper
        // After deletion, the server answers the same post id with code 404.
        assertEquals(404, api.getPostById(me.token, id).execute().body()!!.code)
    }
}
