/*
 * Checks DbConnection's cart under Robolectric's application context: lines are kept per outlet
 * and product, saving a product again replaces its quantity, totals come back as strings summing
 * MRP × quantity, and FunUpdateAmount formats amounts with Indian digit grouping and two decimals.
 */
package ralviro.com.onsightapp.Connection;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ralviro.com.onsightapp.Model.Product;

@RunWith(RobolectricTestRunner.class)
public class DbConnectionCartTest {

    // the order screens get their products from the service's JSON through Gson
    private static Product product(String id, String mrp) {
        return new Gson().fromJson("{\"PRODUCTID\":\"" + id + "\",\"NAME\":\"Product " + id
                + "\",\"MRP\":\"" + mrp + "\"}", Product.class);
    }

    @Test
    public void cartKeepsEachOutletsLinesAndTotals() {
        DbConnection db = new DbConnection(RuntimeEnvironment.getApplication());
        db.saveToCart("O1", product("P1", "12.5"), "2");
        db.saveToCart("O1", product("P2", "4"), "2");
        db.saveToCart("O2", product("P1", "12.5"), "7");
        // saving the same product again replaces its quantity, it adds no line
        db.saveToCart("O1", product("P1", "12.5"), "3");
        assertEquals(2, db.getCartCount("O1"));
        // 45.5 is P1's replaced quantity 3 × 12.5 = 37.5 plus P2's 2 × 4 = 8; O2's line does not
        // count.
        assertEquals("45.5", db.getTotalAmountCart("O1"));

        db.updateCart("O1", "P2", "5");
        assertEquals("5", db.getProductQty("O1", "P2"));
        // updateCart never inserts
        db.updateCart("O1", "P9", "1");
        assertEquals("0", db.getProductQty("O1", "P9"));

        db.removeFromCart("O1", "P1");
        assertEquals(1, db.getCartCount("O1"));
        // Only P2 is left, at 5 × 4 = 20, written as "20.0".
        assertEquals("20.0", db.getTotalAmountCart("O1"));
        assertEquals(1, db.getCartCount("O2"));
        assertEquals("7", db.getProductQty("O2", "P1"));
        // An outlet with no lines totals "0.0" rather than failing.
        assertEquals("0.0", db.getTotalAmountCart("O3"));
    }

    @Test
    public void amountsAreGroupedTheIndianWayWithTwoDecimals() {
        // The last three digits form one group and the rest go in pairs, so 1234567.5 becomes
        // 12,34,567.50.
        assertEquals("12,34,567.50", DbConnection.FunUpdateAmount("1234567.5"));
        assertEquals("123.00", DbConnection.FunUpdateAmount("123"));
        assertEquals("1,000.05", DbConnection.FunUpdateAmount("1,000.05"));
        assertEquals("0.00", DbConnection.FunUpdateAmount("0"));
        assertEquals("0.00", DbConnection.FunUpdateAmount(" "));
    }
}
