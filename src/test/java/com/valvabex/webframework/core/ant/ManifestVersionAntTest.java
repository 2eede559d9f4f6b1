package com.valvabex.webframework.core.ant;

import static org.junit.Assert.assertTrue;

import com.valvabex.webframework.util.FileUtil;

import java.io.File;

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
        String mf = FileUtil.readText(new File(tmp.getRoot(), "META-INF/MANIFEST.MF"));
        assertTrue(mf, mf.startsWith("Manifest-Version: 1.0\nExtension-Name: Web\nSpecification-Title: Web\n"
                + "Specification-Vendor: null\nSpecification-Version: 1.2\nLastModify: "));
    }
}
