// Stands in for the listener interface (shrunk name a.a_2) of the native FFmpeg library that Jni.FFmpegCmd reports to.
package a;

public interface a_2 {

    /** The command finished with exit status 0. */
    void onSuccess();

    /** The command could not run or ended with a non-zero exit status. */
    void onFailure();

    /** Share of the work done so far: time reached divided by the duration given to exec. */
    void onProgress(float progress);
}
