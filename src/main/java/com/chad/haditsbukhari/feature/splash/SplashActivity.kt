/*
 * Shows a full-screen splash screen, starts mobile ads, and lets SplashPresenter set up the
 * database and the views. It then runs a background thread that waits a few seconds, opens the
 * main screen and finishes itself. The presenter calls back initView and initListener through
 * SplashView during onCreate.
 */
package com.chad.haditsbukhari.feature.splash

import android.app.Activity
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.chad.haditsbukhari.R
import com.chad.haditsbukhari.feature.main.MainActivity
import com.google.android.gms.ads.MobileAds

class SplashActivity : Activity(), SplashView,Runnable {
    private var isRun:Boolean = true
    private var counter:Int = 0
    private lateinit var presenter: SplashPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash)
        MobileAds.initialize(this, {})
        // Building the presenter runs its database copy before onCreate triggers initView.
        presenter = SplashPresenter(this,this)
        presenter.onCreate()
        val thread = Thread(this)
        thread.start()
    }
    override fun initView() {
        findViewById<TextView>(R.id.tvVersion).text = "Version 1.0.0"
        findViewById<TextView>(R.id.tvAppName).text = getString(R.string.app_name)
    }

    override fun initListener() {
    }

    // Ticks once per second and opens the main screen after three ticks.
    override fun run() {
        while(isRun){
            try {
                // Counter goes 0, 1, 2 with a one-second sleep after each, so the main screen
                // opens after about three seconds.
                if (counter == 3) {
                    // Clearing isRun lets the loop end after this pass, so the main screen is
                    // started only once.
                    isRun = false
                    MainActivity.Start.execute(this)
                    finish()
                }
                counter++
                Thread.sleep(1000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
