/*
 * Round-trips records through the text exporter and importer that TextParserFactory builds. The
 * cases are beans of a named class, plain maps with no class, a line that fails conversion, and a
 * class the importer cannot create.
 */
package com.valvabex.webframework.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/**
 * An export read back by the import.
 */
public class TextImporterTest {

    /**
     * A JavaBean record with a public no-arg constructor and accessors, which the export reads and
     * the import fills.
     */
    public static class Row {
        private BigDecimal amount;
        private String name;
        public Row() {}
        Row(String amount, String name) {
            // A null amount stays null, so a record can carry an empty column.
            this.amount = amount == null ? null : new BigDecimal(amount);
            this.name = name;
        }
        public BigDecimal getAmount() { return amount; }
        public void setAmount(BigDecimal amount) { this.amount = amount; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    @Test
    public void exportReadsBackIntoTheClassTheFileNamesAndKeepsBadLines() throws Exception {
        // The third argument is null, yet the import later reports Row as the type, so the
        // exported header must carry the class.
        String text = TextParserFactory.createTextExportor().parse(
                Arrays.asList(new Row[] {new Row("1.50", "a"), new Row(null, "b")}).iterator(), Row.class, null);
        // lines 1-6 are the header up to "$data:", 7 and 8 the records, 9 the bad line
        text += "x\tc\t\n";
        // Records that convert go to getData and failing lines go to getFail, so one bad line does
        // not stop the parse.
        TextData data = TextParserFactory.createTextImporter().parse(text);
        assertEquals(Row.class, data.getType());
        assertEquals(2, data.getData().size());
        Row a = (Row) data.getData().get(0), b = (Row) data.getData().get(1);
        assertEquals(new BigDecimal("1.50"), a.getAmount());
        assertEquals("a", a.getName());
        assertNull(b.getAmount()); // written as N/A
        assertEquals("b", b.getName());
        assertEquals(1, data.getFail().size());
        TextErrorLine bad = (TextErrorLine) data.getFail().get(0);
        // Line numbers count from 1 across the whole text, header lines included.
        assertEquals(9, bad.getLine());
        // x cannot become a BigDecimal, so amount is reported as the failing property, and the
        // kept text has no newline.
        assertEquals("amount", bad.getProperty());
        assertEquals("x\tc\t", bad.getText());
    }

    @Test
    public void anExportOfAColumnTheRecordLacksFails() {
        try {
            // Row has no size property, so exporting that column is expected to throw a
            // RuntimeException.
            TextParserFactory.createTextExportor().parse(Arrays.asList(new Row[] {new Row("1", "a")}).iterator(),
                    Row.class, null, new String[] {"name", "size"});
            fail();
        } catch (RuntimeException e) {
        }
    }

    @Test
    public void withoutAClassRecordsAreMaps() throws Exception {
        Map row = new LinkedHashMap();
        row.put("id", "1");
        row.put("name", "a");
        String text = TextParserFactory.createTextExportor().parse(Arrays.asList(new Object[] {row}).iterator(), ";");
        TextData data = TextParserFactory.createTextImporter().parse(text);
        // Without a class, records come back as HashMaps; the compare with the LinkedHashMap still
        // passes because Map equality looks only at entries.
        assertEquals(HashMap.class, data.getType());
        assertEquals(row, data.getData().get(0));
    }

    @Test
    public void aClassThatCannotBeMadeIsReported() throws Exception {
        try {
            // AbstractMap cannot be instantiated, so the importer raises TextParseException with
            // that exact message.
            TextParserFactory.createTextImporter().parse("$class:java.util.AbstractMap\n$data:\n");
            fail();
        } catch (TextParseException e) {
            assertEquals("can not instance class:java.util.AbstractMap", e.getMessage());
        }
    }
}
