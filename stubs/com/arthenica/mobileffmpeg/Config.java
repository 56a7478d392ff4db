// Stand-in for mobile-ffmpeg's Config: runs Debian's ffmpeg program with the given arguments.
package com.arthenica.mobileffmpeg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class Config {
    /** Runs ffmpeg with the arguments and returns its exit code (255 when interrupted, as a cancel). */
    public static int ffmpegExecute(long executionId, String[] arguments) {
        ArrayList<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        try {
            // Output is dropped here; mobile-ffmpeg sends it to logcat by default.
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // ffmpeg would otherwise wait on its input for keys
            process.getOutputStream().close();
            return process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 255;
        }
    }
}
