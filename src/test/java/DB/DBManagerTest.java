/*
 * Runs DBManager on Robolectric's SQLite through one full cycle: three sets are added, read and
 * filtered by N1, one is updated by row id, one is deleted, and then all are deleted.
 */
package DB;

import static org.junit.Assert.assertEquals;

import Beans.Seria;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    @Test
    public void addsFiltersUpdatesAndDeletesSerias() {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        db.addSeria(seria(1));
        db.addSeria(seria(8));
        db.addSeria(seria(15));
        List<Seria> all = db.getAllSerias();
        assertEquals(3, all.size());
        // The set starting at 8 has N7 = 8 + 6 = 14.
        assertEquals(14, db.filterSeria("N1=?", "8").get(0).getN7());

        Seria first = all.get(0);
        first.setN7(5);
        // Matching on _id changes only this row; the next two checks show that the set starting at
        // 8 kept 14.
        db.updateSeria(first, "_id=?", String.valueOf(first.get_id()));
        assertEquals(5, db.filterSeria("N1=?", "1").get(0).getN7());
        assertEquals(14, db.filterSeria("N1=?", "8").get(0).getN7());

        db.deleteSeria(all.get(1));
        List<Seria> left = db.getAllSerias();
        assertEquals(2, left.size());
        assertEquals(1, left.get(0).getN1());
        assertEquals(15, left.get(1).getN1());

        db.deleteAllSerias();
        assertEquals(0, db.getAllSerias().size());
    }

    /**
     * Fills N1 to N7 with from to from + 6, e.g. seria(1) is 1 to 7, so N1 alone tells the three
     * sets apart.
     */
    private static Seria seria(int from) {
        Seria seria = new Seria();
        seria.setN1(from);
        seria.setN2(from + 1);
        seria.setN3(from + 2);
        seria.setN4(from + 3);
        seria.setN5(from + 4);
        seria.setN6(from + 5);
        seria.setN7(from + 6);
        return seria;
    }
}
