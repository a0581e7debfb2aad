/*
 * Full-screen activity that hosts the Main game view with an ad banner stacked over it in a
 * FrameLayout. It forwards lifecycle callbacks, key presses and accelerometer readings to Main,
 * and hands saved state to Main to write and restore. Accelerometer updates are registered in
 * onResume and removed in onPause, so Main gets readings only while the activity is in the
 * foreground.
 */
package com.velranor.AirFighter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class GameActivity extends Activity implements SensorEventListener {
    ProgressDialog prg;
    private Main m_main;
    private SensorManager sensorManager;
    private AdView adView;
    static FrameLayout game;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Main's return value is reported as whether the key was consumed.
        return m_main.KeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        game = new FrameLayout(this);
        prg = new ProgressDialog(this);
        prg.setMessage("Now Loading..");
        prg.setCancelable(false);
        m_main = new Main(this);
        // Main is added first and the ad view second, so the banner draws on top of the game.
        game.addView(m_main);
        adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
        game.addView(adView);
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
        setContentView(game);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Main restores from the Bundle only on recreation, after its view is in place.
        if (savedInstanceState != null) m_main.restoring(savedInstanceState);

    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Passes the raw axis values straight to Main's static setPos.
            Main.setPos(event.values);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        m_main.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        m_main.onreStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
        m_main.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // FASTEST delivers readings as often as the hardware allows, each through onSensorChanged.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
        m_main.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        m_main.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Main writes its game state into the Bundle that onCreate later passes to restoring.
        m_main.saveStates(outState);
    }
}
