/*
 * Builds the app's resources with aapt so that it writes a symbol list to target/R.txt, then uses
 * reflection to check that each constant in R's nested classes, except styleable, has a matching
 * line in that list.
 */
package com.pelnevio.stonegiant3d.stone.superhero;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class RTest {
    public void testIdsNameTheirResources() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", "target/app.ap_", "-J", "target",
                "--output-text-symbols", "target").inheritIO().start();
        // Blocks until aapt finishes, so R.txt is complete before it is read.
        int exit = aapt.waitFor();
        assert exit == 0 : "aapt exited with " + exit;
        List<String> symbols = Files.readAllLines(Path.of("target/R.txt"));
        for (Class<?> type : R.class.getClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            for (Field id : type.getFields()) {
                // Builds the R.txt form of the constant, e.g. type string, field title, value
                // 0x7f0b0001 gives "int string title 0x7f0b0001", with the hex padded to eight
                // lowercase digits.
                String line = String.format("int %s %s 0x%08x", type.getSimpleName(), id.getName(), id.getInt(null));
                assert symbols.contains(line) : "missing " + line;
            }
        }
    }
}
