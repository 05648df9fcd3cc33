package com.zallavik.appex.testing;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Makes an APK from a manifest with Debian's aapt, against the framework's resources. */
public final class TestApks {

    private TestApks() {
    }

    public static File make(File dir, String manifestXml) throws Exception {
        File manifest = new File(dir, "AndroidManifest.xml");
        Files.write(manifest.toPath(), manifestXml.getBytes(StandardCharsets.UTF_8));
        File apk = new File(dir, "out.apk");
        Process aapt = new ProcessBuilder("aapt", "package", "-M", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath())
                .redirectErrorStream(true).start();
        assertEquals(new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8), 0, aapt.waitFor());
        return apk;
    }
}
