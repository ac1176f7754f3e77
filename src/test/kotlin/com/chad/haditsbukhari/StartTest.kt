/*
 * Starts the app from its launcher entry on a fresh install. It checks that the splash copies the
 * bundled database, shows the name and version, and opens the main screen only after its timer.
 * The second test checks that a failed copy leaves the next start free to copy again.
 */
package com.chad.haditsbukhari

import android.widget.TextView

import com.chad.haditsbukhari.feature.MainApplication
import com.chad.haditsbukhari.feature.main.MainActivity
import com.chad.haditsbukhari.feature.splash.SplashActivity
import com.chad.haditsbukhari.feature.splash.SplashPresenter
import com.chad.haditsbukhari.feature.splash.SplashView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherCopiesTheDatabaseShowsNameAndVersionAndOpensMainScreenAfterItsThreeSecondTimer() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component?.className)
        // Before the splash runs, the table has no rows.
        assertEquals(0L, app.daoSession.haditsDao.count())

        val before = System.currentTimeMillis()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertEquals("Hadits Bukhari", splash.findViewById<TextView>(R.id.tvAppName).text)
        assertEquals("Version 1.0.0", splash.findViewById<TextView>(R.id.tvVersion).text)
        // The copy has finished by the time setup returns, giving six rows.
        assertEquals(6L, app.daoSession.haditsDao.count())
        // peek leaves the intent in place; no screen has started yet.
        assertNull(shadowOf(splash).peekNextStartedActivity())

        // The timer starts within setup and sleeps three seconds, so the main screen opens no sooner.
        var next = shadowOf(splash).nextStartedActivity
        // Polls every 50 ms for up to 20 seconds, because the timer's sleep passes in real time.
        while (next == null && System.currentTimeMillis() - before < 20000) {
            Thread.sleep(50)
            next = shadowOf(splash).nextStartedActivity
        }
        val opened = System.currentTimeMillis()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // before is taken ahead of setup, so a three-second timer gives at least 3000 ms; the
        // check asks only for 2500.
        assertTrue("opened ${opened - before} ms after the start", opened - before >= 2500)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aCopyThatFailsIsTriedAgainAtTheNextStart() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val view = object : SplashView {
            override fun initView() {}
            override fun initListener() {}
        }
        // A directory where the database file stands makes the copy fail with an IOException.
        val file = app.getDatabasePath(app.DATABASE_NAME)
        // Deleting first clears any file at that path, so mkdir can create the directory there.
        assertTrue(file.delete() && file.mkdir())
        SplashPresenter(app, view)
        // Removing the directory frees the path again, as it would be at the next start.
        assertTrue(file.delete())

        // onCreate reopens the application's database, as a new start does, before the presenter
        // tries the copy again.
        app.onCreate()
        SplashPresenter(app, view)
        // Six rows show that the second copy succeeded.
        assertEquals(6L, app.daoSession.haditsDao.count())
    }
}
