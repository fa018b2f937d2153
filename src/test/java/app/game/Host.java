package app.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.robolectric.Robolectric;

import com.seltaza.superjumper.android.AndroidLauncher;

/** Starts the launcher under Robolectric, runs its frames and taps its game view. */
class Host {
    final AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    final GameController game = (GameController) activity.b;
    /**
     * The activity's own content view: child 0 is the progress bar and child 1 the game view.
     */
    final ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    final View view = content.getChildAt(1);

    void frames(int count) {
        // Each frame is 16 ms of main looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * count));
    }

    /** Taps at x, y of the 320 by 480 page, y up, and runs the next frame. */
    void tap(float x, float y) {
        // The page has y up and the view has y down: on a 480-high view, page y 120 becomes view y
        // 360.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                x / 320 * view.getWidth(), (1 - y / 480) * view.getHeight(), 0));
        frames(1);
    }

    v0.p_2 screen() {
        return game.g();
    }
}
