// Stands in for the native FFmpeg library's command entry point (Jni.FFmpegCmd): it hands the argument vector on to
// Debian's ffmpeg program instead of the native code.
package Jni;

import a.a_2;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegCmd {

    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    /**
     * Runs the command on a background thread. argv[0] is the program name; the rest are ffmpeg's arguments.
     * duration is in microseconds; progress is the time ffmpeg reports on stderr divided by it.
     */
    public static void exec(String[] argv, long duration, a_2 listener) {
        new Thread(() -> {
            List<String> command = new ArrayList<>();
            command.add("/usr/bin/ffmpeg");
            command.addAll(Arrays.asList(argv).subList(1, argv.length));
            int status;
            try {
                Process process = new ProcessBuilder(command).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                process.getOutputStream().close();
                Reader err = new InputStreamReader(process.getErrorStream());
                StringBuilder line = new StringBuilder();
                int c;
                while ((c = err.read()) != -1) {
                    // ffmpeg ends its progress lines with '\r'
                    if (c != '\r' && c != '\n') {
                        line.append((char) c);
                        continue;
                    }
                    Matcher m = TIME.matcher(line);
                    if (m.find()) {
                        double seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                                + Double.parseDouble(m.group(3));
                        listener.onProgress((float) (seconds * 1000000 / duration));
                    }
                    line.setLength(0);
                }
                status = process.waitFor();
            } catch (IOException | InterruptedException e) {
                status = -1;
            }
            if (status == 0) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }).start();
    }
}
