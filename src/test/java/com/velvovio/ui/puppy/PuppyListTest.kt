package com.velvovio.ui.puppy

import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.ui.puppy.Puppies.rows
import com.velvovio.ui.puppy.Puppies.view
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PuppyListTest {

    @Before
    fun reset() {
        UserModel.setMInstance(null)
    }

    @Test
    fun browseAllPuppies() {
        val owner = Puppies.signUp()
        Puppies.post(owner, "Rex" + System.nanoTime())
        val name = "Bella" + System.nanoTime()
        Puppies.post(owner, name, breed = "Pug", price = 750)
        Puppies.signIn()
        val a = Puppies.landing()
        val list = a.view<RecyclerView>(R.id.recyclerviewAllPuppy)
        val names = rows(list, R.id.tvPuppyName)
        assertEquals(name, names[0])
        assertEquals("$750", rows(list, R.id.tvPuppyPrice)[0])
    }
}
