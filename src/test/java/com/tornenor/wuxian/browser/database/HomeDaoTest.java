/*
 * Exercises HomeDao, which keeps one content string per category and page, on the Robolectric
 * application context. The tests cover the rules for insert, update, query and delete. They expect
 * hasRecords to read true on an empty table and false once rows exist.
 */
package com.tornenor.wuxian.browser.database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HomeDaoTest {
    HomeDao dao = new HomeDao(RuntimeEnvironment.getApplication());

    @Test
    public void cachesContentPerCategoryAndPage() {
        assertTrue(dao.insert("news", "c1", "1"));
        assertEquals("c1", dao.queryContent("news", "1"));
    }

    @Test
    public void insertUpdateQueryRules() {
        assertTrue(dao.insert("news", "c1", "1"));
        assertTrue(dao.insert("news", "c2", "2"));
        // A second insert for an existing category and page fails and keeps the first content.
        assertFalse(dao.insert("news", "dup", "1"));
        assertEquals("c1", dao.queryContent("news", "1"));
        assertTrue(dao.update("news", "u1", "1"));
        assertEquals("u1", dao.queryContent("news", "1"));
        assertEquals("c2", dao.queryContent("news", "2"));
        // An empty content reports success but leaves the stored value unchanged; a null content
        // fails.
        assertTrue(dao.update("news", "", "1"));
        assertEquals("u1", dao.queryContent("news", "1"));
        assertFalse(dao.update("news", null, "1"));
        assertNull(dao.queryContent("news", "3"));
        // An unknown page or an empty category yields null rather than an exception.
        assertNull(dao.queryContent("", "1"));
    }

    @Test
    public void deleteClearAndHasRecords() {
        // Each test starts from an empty table, which hasRecords reports as true.
        assertTrue(dao.hasRecords());
        dao.insert("news", "c1", "1");
        dao.insert("tech", "c2", "1");
        // as documented: false while the table holds rows
        assertFalse(dao.hasRecords());
        // Deleting a row that does not exist still returns true.
        assertTrue(dao.delete("none", "1"));
        // Delete removes only the matching category and page, so the tech row survives.
        assertTrue(dao.delete("news", "1"));
        assertNull(dao.queryContent("news", "1"));
        assertEquals("c2", dao.queryContent("tech", "1"));
        assertTrue(dao.clearHome());
        assertNull(dao.queryContent("tech", "1"));
        assertTrue(dao.hasRecords());
    }
}
