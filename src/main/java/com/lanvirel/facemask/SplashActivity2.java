/*
 * Launch splash screen that starts the ads SDK, a ConsentHelper and ad slot 1, then posts a
 * DelayedTask(this, 16) seven seconds later. A launcher intent arriving when this activity is not
 * the task root finishes it at once, so the existing task is shown instead of a second splash.
 */
package com.lanvirel.facemask;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.MobileAds;

import state.AdFlags;

import androidx.appcompat.app.AppCompatActivity;

import helpers.AdsInitListener;
import helpers.DelayedTask;

import ads.AdSlotLoader;

import consent.ConsentHelper;

public class SplashActivity2 extends AppCompatActivity {
    /**
     * False between onPause and the next onResume.
     */
    public boolean isInForeground = true;
    public Handler handler;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {

            finish();
            return;
        }

        setContentView(R.layout.spalsh_screen2);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        handler = new Handler();

        MobileAds.initialize(this, new AdsInitListener());
        AdFlags.adsEnabled = false;
        new ConsentHelper(this,22);
        new AdSlotLoader(this,1);
        PreferenceManager.getDefaultSharedPreferences(this);
        handler.postDelayed(new DelayedTask(this, 16), 7000);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        handler.postDelayed(new DelayedTask(this, 16), 7000);
    }

    @Override
    public final void onPause(){
        super.onPause();
        isInForeground = false;
        if(handler != null) {
            // Posted Runnables are queued as messages with what 0, so this drops every pending
            // DelayedTask on pause.
            handler.removeMessages(0);
        }
    }
    @Override
    public final void onResume(){
        isInForeground = true;
        // onResume follows onCreate and onRestart, so a fresh start or a restart posts two tasks
        // seven seconds out.
        handler.postDelayed(new DelayedTask(this, 16), 7000);
        super.onResume();
    }

}
