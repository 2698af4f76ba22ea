/*
 * Checks SQLiteDAO against Robolectric's SQLite with four small entity classes, one per feature
 * group: column constraints, composite keys with table names, table-wide uniqueness, and opt-in
 * fields. Each test inserts rows and reads them back to see the constraint act, and the last one
 * also reads the log for the statements' text.
 */
package com.alrivan.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SQLiteDAOTest {

    static class Member {
        int _id;
        @Unique
        String email;
        @Unique(conflict = Conflict.REPLACE)
        @Collate("NOCASE")
        String nick;
        @NotNull(conflict = Conflict.NONE)
        String name;
        @Check(expr = "age >= 0")
        int age;
        @Default("it's a guest")
        String role;
    }

    /**
     * Its key replaces the _id column; get() needs the empty constructor to rebuild rows.
     */
    @TableName("pairs")
    @TablePrimaryKey(indexedColumn = {"first", "second"})
    static class Pair {
        String first;
        String second;

        Pair() {
        }

        Pair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }

    /**
     * IGNORE makes a repeated pair drop silently instead of throwing.
     */
    @TableUnique(indexedColumn = {"first", "second"}, conflict = Conflict.IGNORE)
    static class UniquePair {
        String first;
        String second;

        UniquePair() {
        }

        UniquePair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }

    @TableName("notes")
    static class Note {
        @Persistence
        String text;
        String draft;
    }

    /**
     * JUnit makes a new test instance per test, so getInstance and its CREATE statements run
     * before each one.
     */
    private final SQLiteDAO dao = SQLiteDAO.getInstance(RuntimeEnvironment.getApplication(),
            new Class[]{Member.class, Pair.class, UniquePair.class, Note.class});

    @Test
    public void columnConstraintsActOnRows() {
        dao.insert(member("a@x", "bob", "Bob", 30));
        List<Member> members = dao.get(Member.class);
        assertEquals(1, members.get(0)._id);
        // role was null, so insert left it out and the column default filled it.
        assertEquals("it's a guest", members.get(0).role);

        refused(member("a@x", "ann", "Ann", 20));
        // A null name is left out of the insert and has no default, so NOT NULL refuses the row.
        refused(member("b@x", "ann", null, 20));
        refused(member("b@x", "ann", "Ann", -1));

        // Under NOCASE, BOB equals bob, and REPLACE deletes the old row before inserting, so one
        // row, Robert's, remains.
        dao.insert(member("c@x", "BOB", "Robert", 40));
        members = dao.get(Member.class, "nick=?", "bob");
        assertEquals(1, members.size());
        assertEquals("Robert", members.get(0).name);
        assertEquals(1, dao.get(Member.class).size());
    }

    @Test
    public void tableConstraintsNamesAndPersistenceActOnRows() {
        dao.insert(new Pair("a", "b"));
        dao.insert(new Pair("a", "c"));
        refused(new Pair("a", "b"));
        assertEquals(2, dao.get(Pair.class).size());

        dao.insert(new UniquePair("a", "b"));
        dao.insert(new UniquePair("a", "b"));
        // The second insert was ignored without an exception.
        assertEquals(1, dao.get(UniquePair.class).size());

        Note note = new Note();
        note.text = "kept";
        note.draft = "dropped";
        dao.insert(note);
        Note read = dao.get(Note.class).get(0);
        assertEquals("kept", read.text);
        assertNull(read.draft);
    }

    @Test
    public void updatesAndDeletesCountTheirRowsAndEveryStatementIsLogged() {
        dao.insert(member("a@x", "a", "Ann", 1));
        dao.insert(member("b@x", "b", "Ben", 2));
        dao.insert(member("c@x", "c", "Cid", 3));
        assertEquals(1, dao.update(member("b@x", "b", "Benjamin", 5), "email=?", "b@x"));
        assertEquals("Benjamin", dao.get(Member.class, "age=?", "5").get(0).name);
        // Ben now has age 5, so age<5 matches Ann (1) and Cid (3).
        assertEquals(2, dao.delete(Member.class, "age<?", "5"));
        assertEquals(1, dao.delete(Member.class, null, (String[]) null));
        assertEquals(0, dao.get(Member.class).size());

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SQLiteDAO log");
        assertTrue(logs.stream().anyMatch(log -> log.msg.startsWith("CREATE TABLE")));
        assertTrue(logs.stream().anyMatch(log -> log.msg.startsWith("UPDATE Member SET") && log.msg.endsWith("WHERE email=?")));
        // Values are bound, never spliced into SQL, so a written name never reaches the log.
        assertTrue(logs.stream().noneMatch(log -> log.msg.contains("Benjamin")));
    }

    private void refused(Object item) {
        try {
            dao.insert(item);
            fail("a row that breaks a constraint was stored");
        } catch (SQLiteConstraintException expected) {
        }
    }

    private static Member member(String email, String nick, String name, int age) {
        Member member = new Member();
        member.email = email;
        member.nick = nick;
        member.name = name;
        member.age = age;
        return member;
    }
}
