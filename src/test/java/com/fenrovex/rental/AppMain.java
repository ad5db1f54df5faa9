package com.fenrovex.rental;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The app's start (scripts/start.sh): Robolectric runs only inside its JUnit runner, so this main
 * runs LaunchApp through JUnitCore.
 */
public class AppMain {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.out.println("app run ok=" + result.wasSuccessful());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
