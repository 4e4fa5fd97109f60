/*
 * Re-exports one view id from the video player module's resources.
 */
package shared.video;

import video.player.R;

public final class Ids {

    /**
     * The container in activity_video_player_n that the player fragment goes into.
     */
    public static final int videoContainer = R.id.video_container;
}
