package com.velvovio.ui.puppy

import androidx.recyclerview.widget.RecyclerView
import com.velvovio.R
import com.velvovio.commonmodels.UserModel
import com.velvovio.ui.puppy.Puppies.rows
import com.velvovio.ui.puppy.Puppies.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.appyvet.materialrangebar.RangeBar
import com.velvovio.ui.filter.FilterActivity
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PuppyListTest {

    @Before
    fun reset() {
        UserModel.setMInstance(null)
        FilterActivity.shouldApplyFilter = false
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

    @Test
    fun myPuppiesTabShowsOnlyMine() {
        val other = Puppies.signUp()
        Puppies.post(other, "NotMine")
        val me = Puppies.signIn()
        Puppies.post(me, "Mine1")
        Puppies.post(me, "Mine2")
        val a = Puppies.landing()
        Puppies.click(a, a.view(R.id.tvMyPuppies))
        assertEquals(listOf("Mine2", "Mine1"), rows(a.view(R.id.recyclerviewMyPuppies), R.id.tvPuppyName))
    }

    @Test
    fun filterByPriceNarrowsTheList() {
        val owner = Puppies.signUp()
        val cheap = "Cheap" + System.nanoTime()
        val dear = "Dear" + System.nanoTime()
        Puppies.post(owner, cheap, price = 100)
        Puppies.post(owner, dear, price = 3000)
        Puppies.signIn()
        val a = Puppies.landing()
        val f = Puppies.click(a, a.view(R.id.ivFilterPuppy))
        assertTrue(f is FilterActivity)
        f.view<RangeBar>(R.id.rangebar).setRangePinsByValue(0f, 500f)
        Puppies.click(f, f.view(R.id.btnSave))
        val names = rows(a.view(R.id.recyclerviewAllPuppy), R.id.tvPuppyName)
        assertTrue(cheap in names)
        assertFalse(dear in names)
    }
}
