/*
 * Runs ManifestVersionAnt's main method against a temporary class folder, passing its input
 * through the manifest.classdir, manifest.title and manifest.version system properties. It then
 * parses the META-INF/MANIFEST.MF written there with the JDK's Manifest class and checks the main
 * attributes.
 */
package com.valvabex.webframework.core.ant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * ManifestVersionAnt, run as its main method with its system properties (ScriptReSourceAnt has its own test).
 */
public class ManifestVersionAntTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void manifestVersionAntWritesTheManifest() throws Exception {
        // META-INF is created before the run, and the manifest is read from it afterwards.
        new File(tmp.getRoot(), "META-INF").mkdir();
        System.setProperty("manifest.classdir", tmp.getRoot().getPath());
        System.setProperty("manifest.title", "Web");
        System.setProperty("manifest.version", "1.2");
        try {
            ManifestVersionAnt.main(new String[0]);
        } finally {
            System.clearProperty("manifest.classdir");
            System.clearProperty("manifest.title");
            System.clearProperty("manifest.version");
        }
        Attributes mf;
        try (InputStream in = new FileInputStream(new File(tmp.getRoot(), "META-INF/MANIFEST.MF"))) {
            mf = new Manifest(in).getMainAttributes();
        }
        assertEquals("Web", mf.getValue("Extension-Name"));
        // No vendor property is set, so the attribute holds the four-letter text null instead of
        // being left out.
        assertEquals("null", mf.getValue("Specification-Vendor"));
        assertEquals("1.2", mf.getValue("Specification-Version"));
        // Only the presence of LastModify is checked, because its value changes from run to run.
        assertNotNull("the last attribute is kept", mf.getValue("LastModify"));
    }
}
