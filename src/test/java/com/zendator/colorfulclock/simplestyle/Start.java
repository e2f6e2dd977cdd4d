/*
 * Lets a Robolectric test class act as a command-line program. run stores the arguments in a
 * system property, runs the class through JUnitCore, prints failure traces and exits with 0 or 1.
 * Inside the test, args() reads the same property back, so it only works after run has set it.
 * save writes a bitmap to disk as PNG.
 */
package com.zendator.colorfulclock.simplestyle;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Runs a start from a plain main: the start is a Robolectric class whose one test does the work,
 * with the command line's arguments.
 */
public class Start {
    public static void run(Class<?> start, String[] args) {
        // Newline is the separator, so an argument containing a newline comes back from args() as
        // several arguments.
        System.setProperty("start.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(start);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric leaves a thread running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static String[] args() {
        // Returns null's split only if run was skipped, which throws; callers must be started
        // through run.
        return System.getProperty("start.args").split("\n");
    }

    public static void save(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + path);
    }
}
