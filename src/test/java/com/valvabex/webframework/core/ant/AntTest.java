package com.valvabex.webframework.core.ant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvabex.webframework.util.FileUtil;
import com.valvabex.webframework.util.XmlUtil;

import java.io.File;
import java.util.List;

import org.dom4j.Element;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The build programs, run as their main methods with their system properties.
 */
public class AntTest {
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

    @Test
    public void scriptReSourceAntListsTheResources() throws Exception {
        File src = tmp.getRoot();
        FileUtil.save(src + "/common/Common.js", "x".getBytes());
        FileUtil.save(src + "/common/Help.java", "x".getBytes());
        System.setProperty("strutsframe.src", src.getPath());
        try {
            ScriptReSourceAnt.main(new String[0]);
            ScriptReSourceAnt.main(new String[0]); // the list it wrote is not listed
        } finally {
            System.clearProperty("strutsframe.src");
        }
        Element root = XmlUtil.readDocument(src + "/scripts.src.xml").getRootElement();
        assertTrue(root.attributeValue("version").matches("\\d+"));
        List rsc = root.elements("rsc");
        assertEquals(1, rsc.size());
        assertEquals("/common/Common.js", ((Element) rsc.get(0)).attributeValue("path"));
    }
}
