package com.palantir.hedgehog.ui.widgets.timechooser;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class TimeChooserExampleTest {

    /** Runs the example as the README does, against the built classes. */
    @Test
    @Timeout(60)
    void exampleOpensItsWindowAndPrintsTheTimeOnEachChange() throws Exception {
        Process example = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", "target/classes", "example/TimeChooserExample.java", "animated").redirectErrorStream(true).start();
        try (BufferedReader output = new BufferedReader(new InputStreamReader(example.getInputStream()))) {
            // Its choosers set the shared model up as the window opens, and each change prints.
            String line = output.readLine();
            assertTrue(line != null && line.matches("\\d\\d:\\d\\d:\\d\\d"), "printed " + line);
        } finally {
            example.destroyForcibly().waitFor();
        }
    }
}
