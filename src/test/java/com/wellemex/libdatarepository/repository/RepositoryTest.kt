/*
 * Checks both repositories end to end against a local HTTP server that a class rule starts from an
 * inline seed. UserRepository calls return observables bound to an activity owner, and await turns
 * them into plain values. HomeNewRepository calls are suspending and run under runBlocking after
 * loginDevice stores a token.
 */
package com.wellemex.libdatarepository.repository

import androidx.fragment.app.FragmentActivity
import com.jalvivan.lib_net.observer.AndroidObservable
import com.jalvivan.libbasecoreui.user.UserInfoUtils
import com.jalvivan.moduledev.*
import com.wellemex.libdatarepository.bean.*
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    companion object {
        /**
         * The second member level has no originalPrice, so the server's discount filter compares 9
         * with NaN and drops it, which leaves only level 1 as preferential; file f is served with
         * the body hi.
         */
        @get:ClassRule
        @JvmStatic
        val backend = Backend("""{"resources":[{"id":"r1","type":"9"}],
            "memberLevels":[{"id":"1","name":"M","price":9,"originalPrice":15},{"price":9}],
            "categories":[{"name":"SUV","type":"9"}],"games":[{"name":"Quiz","type":"9"}],"files":{"f":"hi"}}""")
    }

    private fun <T> await(o: AndroidObservable<T>): Any? {
        // Unit means no answer yet, so a null result still ends the wait; an error becomes its
        // code, which the assertions compare with HTTP statuses.
        var r: Any? = Unit
        o.subscribe({ r = it }, { r = it.code })
        waitUntil { r != Unit }
        return r
    }

    @Test
    fun userRepositoryAnswersAndErrorsWhileOwnerLives() {
        val c = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val a = c.get()
        val u = UserRepository.getInstance()
        // With an empty token, the user lookup is expected to fail with status 401.
        UserInfoUtils.getInstance().token = ""
        assertEquals(401, await(u.getUserInfo(a)))
        UserInfoUtils.getInstance().token = await(u.getUserLogin(a, mapOf("type" to "2", "unionInfo" to "d1"))) as String
        assertEquals("d1", (await(u.getUserInfo(a)) as UserInfoBean).unionInfo)
        assertEquals("M", (await(u.memberLevel(a)) as List<GoodsBean>)[0].name)
        assertEquals("1", (await(u.addPayOrder(a, mapOf("levelId" to "1"))) as OrderBean).levelId)
        assertEquals("r1", (await(u.getResExtList(a, mapOf("param" to mapOf("type" to "9")))) as List<ResExtBean>)[0].id)
        assertEquals(404, await(u.collectionRes(a, "none", 1)))
        // Subscribes, then destroys the owner before the answer is handled; after settling,
        // neither callback may have run.
        var late = false
        u.memberLevel(a).subscribe({ late = true }, { late = true })
        c.destroy()
        settle()
        assertFalse(late)
    }

    @Test
    fun homeRepositoryCallsAnswer() = runBlocking {
        loginDevice()
        val r = HomeNewRepository.instance
        val p = mapOf("param" to mapOf("type" to "9", "levelId" to "1", "currentV" to "2.0"))
        assertEquals("r1", r.getResourceIdList(p)[0].id)
        assertEquals("hi", r.download(backend.server.url() + "f").string())
        assertEquals("Quiz", r.getGameData(p)[0].name)
        assertEquals("SUV", r.getCategory(p)[0].name)
        assertEquals(listOf("1"), r.getPreferentialGoods().map { it.id })
        assertEquals(9.0, r.addPayOrder(p).price, 0.0)
        assertEquals("2.0", r.getAppVersion(p).currentV)
        r.informationReport(p)
    }
}
