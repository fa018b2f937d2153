/*
 * Stand-in for the engine's AndroidApplication: hosts the game in a view, renders a frame about
 * every 16 ms on the main looper, and feeds touches and the accelerometer to the game's input.
 */
package x0;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public class a_2 extends Activity implements v0.c_2 {
    /** The hosted game. */
    public v0.h_2 b;

    /**
     * The config is ignored, and create runs at once on this thread with frames posted to the main
     * looper; libGDX's initializeForView applies the configuration and renders on a separate GL
     * thread.
     */
    public View E(v0.h_2 game, c_2 config) {
        b = game;
        View view = new View(this);
        v0.j_2 graphics = new v0.j_2();
        v0.k_2 input = new v0.k_2();
        boolean[] touched = new boolean[1];
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touched[0] = true;
            }
            input.j = (int) event.getX();
            input.k = (int) event.getY();
            return true;
        });
        SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensors.registerListener(new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                input.l = event.values[0];
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        }, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        v0.i_2.a = this;
        v0.i_2.b = graphics;
        v0.i_2.d = input;
        v0.i_2.e = new v0.e_2(this);
        v0.i_2.g = new a1.f_2();
        game.e();
        Handler handler = new Handler(Looper.getMainLooper());
        long[] last = {SystemClock.uptimeMillis()};
        Runnable frame = new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                long now = SystemClock.uptimeMillis();
                graphics.a = view.getWidth();
                graphics.b = view.getHeight();
                graphics.c = (now - last[0]) / 1000f;
                last[0] = now;
                input.i = touched[0];
                touched[0] = false;
                game.f();
                handler.postDelayed(this, 16);
            }
        };
        handler.postDelayed(frame, 16);
        return view;
    }

    @Override
    public void e() {
        // Finishes at once, whereas libGDX's exit posts finish to its UI handler.
        finish();
    }
}
