/*
 * Re-exports one layout id from the video player module's resources.
 */
package shared.video;

import video.player.R;

public final class Layouts {

    public static final int activity_video_player_n = R.layout.activity_video_player_n;
}
