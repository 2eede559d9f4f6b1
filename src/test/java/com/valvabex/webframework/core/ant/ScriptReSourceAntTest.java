/*
 * Builds a temporary folder of files, runs ScriptReSourceAnt on it twice through the
 * strutsframe.src property, and reads back the scripts.src.xml it wrote using the framework's own
 * ScriptResourceRuleSet. The test then compares the sorted set of listed paths with the two files
 * expected and checks that the list carries a version.
 */
package com.valvabex.webframework.core.ant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.valvabex.webframework.core.resources.web.ScriptReSource;
import com.valvabex.webframework.core.resources.web.ScriptResourceRuleSet;
import com.valvabex.webframework.util.DigesterUtil;
import com.valvabex.webframework.util.FileUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * ScriptReSourceAnt lists the files of a folder in scripts.src.xml.
 */
public class ScriptReSourceAntTest {

    @Test
    public void listsTheFilesOfTheFolderButSourcesAndItsOwnList() throws Exception {
        File dir = Files.createTempDirectory("scripts").toFile();
        // Four files: a script and an image in subfolders, a .java file and a root file named
        // design; only the first two are expected in the list.
        FileUtil.save(new File(dir, "common/Common.js").getPath(), "x".getBytes());
        FileUtil.save(new File(dir, "date/images/b_l.gif").getPath(), "x".getBytes());
        FileUtil.save(new File(dir, "Ant.java").getPath(), "x".getBytes());
        FileUtil.save(new File(dir, "design").getPath(), "x".getBytes());
        System.setProperty("strutsframe.src", dir.getPath());
        try {
            // The second run shows that the scripts.src.xml written by the first run does not list
            // itself.
            ScriptReSourceAnt.main(new String[0]);
            // a second run leaves out the list the first one wrote
            ScriptReSourceAnt.main(new String[0]);
        } finally {
            System.clearProperty("strutsframe.src");
        }
        ScriptReSource list = new ScriptReSource();
        DigesterUtil.parseByFilePath(list, new ScriptResourceRuleSet(), new File(dir, "scripts.src.xml"));
        // A TreeSet sorts the paths and removes duplicates, so the expected string does not depend
        // on the order the list was written in.
        Set<String> paths = new TreeSet<>();
        for (int i = 0; i < list.count(); i++) {
            paths.add(list.get(i).getPath());
        }
        assertEquals("[/common/Common.js, /date/images/b_l.gif]", paths.toString());
        // Only the presence of the version is checked, not its value.
        assertNotNull(list.getVersion());
        FileUtil.delete(dir);
    }
}
