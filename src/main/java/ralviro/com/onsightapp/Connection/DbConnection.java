/*
 * Creates and upgrades a local SQLite database with user, logo, state, city and route tables and a
 * per-outlet cart table. It also carries app-wide session values in public static fields, which
 * other classes write and read (the visit adapter sets strOutletID and strOutletName before
 * opening the category screen). Each cart method opens a writable database, runs its query and
 * closes the database again, and rows are matched on OUTLETID plus PRODUCTID. A static helper
 * formats amount strings with Indian digit grouping.
 */
package ralviro.com.onsightapp.Connection;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import org.apache.commons.lang3.StringUtils;

import ralviro.com.onsightapp.Model.Order;
import ralviro.com.onsightapp.Model.Product;

public class DbConnection extends SQLiteOpenHelper {

    private Context context;
    public String strCustomerID;
    /**
     * These fields are static, so one value is shared by every instance and every screen for as
     * long as the process runs.
     */
    public static String totalOutlet = "", totalVISIT = "",strCustomerStatus,strClientName,StrStateID,StrCityID,strRouteName,imageURL="",strSalesId,ISEXPENSEADD="",ISOUTLETADD="",strTotalAmt,strOustanding;
    public static boolean selfexpense,isOutlet;
    public static String ISMARKATTENDANCE ="";
    public static String strCompID;
    public static String strCompName;
    public static Object strOutletCode;

    public static String strAppName = "Order Management System";
    public static String strComplink = "www.vendor.example";
    public static String StrSelectedEmpID;
    public static String strInvoiceNo;
    public static String strOutletID;
    public static String strOutletName;
    public static String strSerial;
    public static String strType;
    public static String strprodqty;

    public static String strUserID;

    public static String strMobile="";

    public static String strEmail="";


    public static String strUserName="";

    /**
     * The database file is named SYNCONSIGHT at version 4; raising the version number makes SQLite
     * call onUpgrade on existing installs.
     */
    public DbConnection(Context context) {
        super(context, "SYNCONSIGHT", null, 4);
        this.context = context;
    }

    public static void ToastMessage(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }


    /**
     * Every column except KEYID is TEXT, so prices and quantities are stored as strings and parsed
     * again in getTotalAmountCart.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("onCreate", "START");
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_USER_MASTER (USERID TEXT, USERNAME TEXT, MOBILE TEXT, EMAIL TEXT,VENDORCODE TEXT,COMPID TEXT,COMPNAME TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_COMP_LOGO (LOGO TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_STATE_MASTER (STATE_ID TEXT,STATE_NAME TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_CITY_MASTER (CITY_ID TEXT,CITY_NAME TEXT,STATE_ID TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_ROUTE_MASTER (ROUTE_ID TEXT,ROUTE_NAME TEXT,CITY_ID TEXT)");

        // KEYID is the only key, and the schema does not make outlet plus product unique; one row
        // per product exists only because saveToCart checks before it inserts.
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_TRANS_OUTLET_SALES (KEYID INTEGER PRIMARY KEY AUTOINCREMENT, OUTLETID TEXT ,PRODUCTID TEXT,PNAME TEXT, MRP TEXT, IMAGEURL TEXT, QUANTITY TEXT, CROSSMRP TEXT, DISCOUNT TEXT,PCODE TEXT)");

    }



    /**
     * Only the user and cart tables are created here; IF NOT EXISTS keeps their existing rows, and
     * the other master tables are not touched.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_USER_MASTER (USERID TEXT, USERNAME TEXT, MOBILE TEXT, EMAIL TEXT,VENDORCODE TEXT,COMPID TEXT,COMPNAME TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS TBL_TRANS_OUTLET_SALES (KEYID INTEGER PRIMARY KEY AUTOINCREMENT, OUTLETID TEXT ,PRODUCTID TEXT,PNAME TEXT, MRP TEXT, IMAGEURL TEXT, QUANTITY TEXT, CROSSMRP TEXT, DISCOUNT TEXT,PCODE TEXT)");


    }


    /**
     * Counts cart rows (product lines) for the outlet, not the sum of their quantities.
     */
    public int getCartCount(String outletID) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM TBL_TRANS_OUTLET_SALES WHERE  OUTLETID = ? ", new String[]{String.valueOf(outletID)});
        int counts = cursor.getCount();
        cursor.close();
        db.close();
        return counts;
    }

    /**
     * Updates the row if this outlet already has the product, otherwise inserts a full row.
     */
    public void saveToCart(String outletID, Product product, String qty) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM  TBL_TRANS_OUTLET_SALES WHERE OUTLETID = ? AND  PRODUCTID = ?", new String[]{String.valueOf(outletID), String.valueOf(product.getPRODUCTID())});
        if (cursor.getCount() > 0) {
            ContentValues values = new ContentValues();
            values.put("QUANTITY", qty);
            // Only QUANTITY changes; name, MRP and the other product fields keep the values from
            // the first insert.
            db.update("TBL_TRANS_OUTLET_SALES", values, "OUTLETID = ? AND PRODUCTID = ?", new String[]{outletID, product.getPRODUCTID()});
        } else {
            ContentValues values = new ContentValues();
            values.put("OUTLETID", outletID);
            values.put("PRODUCTID", product.getPRODUCTID());
            values.put("PNAME", product.getNAME());
            values.put("MRP", product.getMRP());
            values.put("IMAGEURL", product.getIMAGEURL());
            values.put("QUANTITY", qty);
            values.put("CROSSMRP", product.getCROSSMRP());
            values.put("DISCOUNT", product.getDISCOUNT());
            values.put("PCODE", product.getPCODE());
            db.insert("TBL_TRANS_OUTLET_SALES", null, values);

        }

        cursor.close();
        db.close();
    }

    /**
     * Any exception is logged and swallowed, so the caller cannot tell whether the delete ran. The
     * row counts before and after the delete are written to the log.
     */
    public void removeFromCart(String outletID,String productID )
    {
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM TBL_TRANS_OUTLET_SALES WHERE OUTLETID = ? AND  PRODUCTID = ?", new String[]{String.valueOf(outletID), String.valueOf(productID)});
            Log.d("count",cursor.getCount()+"");
            db.delete("TBL_TRANS_OUTLET_SALES", "OUTLETID = ? AND PRODUCTID = ?", new String[]{outletID, productID});
            Cursor cursor1 = db.rawQuery("SELECT * FROM TBL_TRANS_OUTLET_SALES WHERE OUTLETID = ? AND  PRODUCTID = ?", new String[]{String.valueOf(outletID), String.valueOf(productID)});
            Log.d("count",cursor1.getCount()+"");
            db.close();
        }
        catch (Exception e)
        {
            Log.d("Exc",e.toString());
        }
    }

    /**
     * Does nothing when no matching row exists, unlike saveToCart, which inserts one.
     */
    public void updateCart(String outletID,String productID,String quantity){

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM  TBL_TRANS_OUTLET_SALES WHERE OUTLETID = ? AND  PRODUCTID = ?", new String[]{String.valueOf(outletID), String.valueOf(productID)});
        if (cursor.getCount() > 0) {
            ContentValues values = new ContentValues();
            values.put("QUANTITY", quantity);
            db.update("TBL_TRANS_OUTLET_SALES", values, "OUTLETID = ? AND PRODUCTID = ?", new String[]{outletID, productID});
        }
        cursor.close();
        db.close();
    }

    public String getTotalAmountCart(String outletID) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT MRP,QUANTITY FROM  TBL_TRANS_OUTLET_SALES WHERE OUTLETID = ?", new String[]{String.valueOf(outletID)});
        double amount = 0.00;
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext())
            {
                // Adds MRP times QUANTITY for each row, for example 12.5 × 3 plus 10 × 2 gives
                // 57.5. MRP must parse as a double and QUANTITY as an int (a value such as "2.0"
                // throws), or the call fails.
                amount = amount + Double.parseDouble(cursor.getString(cursor.getColumnIndex("MRP"))) * Integer.parseInt(cursor.getString(cursor.getColumnIndex("QUANTITY")));
            }
        }
        cursor.close();
        db.close();
        // String.valueOf gives a form such as "57.5" or "0.0", not two fixed decimals.
        return String.valueOf(amount);
    }

    /**
     * Inserts a new row on every call, with no existing-row check.
     */
    public void restoreToCart(String outletID, Order order) {
        SQLiteDatabase db = this.getWritableDatabase();

        // If the product is already in the cart, this adds a second row; getCartCount then counts
        // both rows and getTotalAmountCart adds both.
        ContentValues values = new ContentValues();
        values.put("OUTLETID", outletID);
        values.put("PRODUCTID", order.getPRODUCTID());
        values.put("PNAME", order.getPNAME());
        values.put("MRP", order.getMRP());
        values.put("IMAGEURL", order.getIMAGEURL());
        values.put("QUANTITY", order.getQUANTITY());
        values.put("CROSSMRP", order.getCROSSMRP());
        values.put("DISCOUNT", order.getDISCOUNT());
        values.put("PCODE", order.getPCODE());
        db.insert("TBL_TRANS_OUTLET_SALES", null, values);
        db.close();
    }

    public String getProductQty(String outletID,String productID){

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT QUANTITY FROM TBL_TRANS_OUTLET_SALES WHERE  OUTLETID = ? AND PRODUCTID = ?", new String[]{String.valueOf(outletID), String.valueOf(productID)});
        // Returns "0" when no row matches; if there are duplicate rows, the loop keeps the
        // quantity of the last one.
        String output = "0";
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext())
            {
                output=cursor.getString(cursor.getColumnIndex("QUANTITY"));
            }
        }

        cursor.close();
        db.close();
        return output;
    }

    // Formats an amount with Indian digit grouping and two decimals
    public static String FunUpdateAmount(String input)
    {
        String output = "";
        String decimal = "00";

        // Empty input and "0" both return "0.00"; a null input would throw at trim.
        if (input.trim().isEmpty()) {
            return "0.00";
        }
        else if (input.equalsIgnoreCase("0")) {
            return "0.00";
        } else {

            try {
                // With no dot, index 1 is out of range, the exception is caught and decimal stays
                // "00". rightPad turns "5" into "50" but leaves a longer part such as "234" uncut.
                decimal = input.split("\\.")[1];
                decimal = StringUtils.rightPad(decimal, 2, '0');
            } catch (Exception e) {
                e.printStackTrace();
            }

            String input1 = input.split("\\.")[0];
            // Existing commas are removed, so input that is already formatted is grouped again.
            char[] ch = input1.replace(",", "").replace(".00", "").replace(".0", "").toCharArray();

            // Digits are prepended from the right, and a comma goes before the 3rd, 5th, 7th, 9th
            // and 11th digit; digits past the eleventh get no more commas. For example "1234567.5"
            // becomes ",12,34,567" with decimal "50".
            for (int co = 0; co < ch.length; co++) {
                output = ch[ch.length - (co + 1)] + output;
                switch (co) {
                    case 2:
                    case 4:
                    case 6:
                    case 8:
                    case 10:
                        output = "," + output;
                        break;
                    default:
                        break;
                }
            }
            // A leading comma is left when the last digit added hit a comma case, as with "500"
            // becoming ",500"; it is dropped, giving "500.00".
            if (output.substring(0, 1).equalsIgnoreCase(",")) {
                return output.substring(1) + "." + decimal;
            } else {
                return output + "." + decimal;
            }
        }
    }



}
