/*
 * Callback the video fragment uses to pass fullscreen button clicks to its host activity.
 */
package video.player;

public interface OnFullscreenListener {
    void onFullscreenClick();
}
