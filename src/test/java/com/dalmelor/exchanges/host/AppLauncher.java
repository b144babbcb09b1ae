package com.dalmelor.exchanges.host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The start command (README): runs the app as its host does, under Robolectric, with the server
 * stand-in running on this machine. Launches the manifest's MAIN/LAUNCHER activity, follows each
 * activity the app starts, and prints what is shown. Arguments walk a job, in order:
 * {@code click:ID}, {@code type:ID=TEXT}, {@code wait} (let the app run a little longer); then
 * further steps, in the same forms, come from standard input, one a line, until its end.
 */
public class AppLauncher {

    public static void main(String[] args) {
        StubServer.start(Integer.getInteger("stub.port", StubServer.DEFAULT_PORT));
        System.setProperty("app.args", String.join("\u0001", args));
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The host's run, as a Robolectric class that surefire does not pick up. */
    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void run() throws IOException {
            AppDriver app = new AppDriver().launch().settle();
            System.out.println(app.dump());
            String args = System.getProperty("app.args", "");
            for (String step : args.isEmpty() ? new String[0] : args.split("\u0001")) {
                step(app, step);
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line; (line = in.readLine()) != null; ) {
                try {
                    if (!line.trim().isEmpty()) {
                        step(app, line.trim());
                    }
                } catch (AssertionError | IllegalArgumentException typo) {
                    // a step typed wrong (no such view or id): the walk goes on
                    System.out.println(typo.getMessage());
                }
            }
        }

        private static void step(AppDriver app, String step) {
            if (step.startsWith("click:")) {
                app.click(step.substring(6));
            } else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                app.type(kv[0], kv.length > 1 ? kv[1] : "");
            } else {
                app.settle();
            }
            System.out.println("> " + step + "\n" + app.dump());
        }
    }
}
