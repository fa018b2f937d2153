/*
 * Picks one frame from a fixed array by elapsed time, either holding on the last frame or wrapping
 * around to the first.
 */
package app.game;

public class Animation {
    final float frameDuration;
    final b1.h_2[] frames;

    public Animation(float frameDuration, b1.h_2... frames) {
        this.frameDuration = frameDuration;
        this.frames = frames;
    }

    public b1.h_2 getFrame(float stateTime, int playMode) {
        // The index is truncated toward zero: with frameDuration 0.1 and stateTime 0.35, it is 3.
        int index = (int) (stateTime / this.frameDuration);
        // Mode 1 stops on the last frame, any other mode loops.
        if (playMode == 1) {
            index = Math.min(this.frames.length - 1, index);
        } else {
            index %= this.frames.length;
        }
        return this.frames[index];
    }
}
