/*
 * Shows an outlet's products in a two-column grid under a horizontal category strip, filters them
 * by name as the user types, and keeps per-product quantities in a local cart counted by the
 * toolbar cart icon. Tapping the category label alternately shows the strip, fetching categories
 * and then products, or hides it and fetches products for an empty category string. Both fetches
 * are AsyncTasks whose onPostExecute installs new adapters, and the last successful product list
 * becomes arrProduct, the list that search filters. Product rows read and write quantities through
 * DbConnection by the static outlet id, then call invalidateOptionsMenu so the cart icon is
 * rebuilt.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Extra.Converter;
import ralviro.com.onsightapp.Model.Category;
import ralviro.com.onsightapp.Model.Product;
import ralviro.com.onsightapp.R;

public class SalesDemo extends AppCompatActivity {

    @BindView(R.id.categoryList)
    RecyclerView categoryList;
    @BindView(R.id.productList)
    RecyclerView productList;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.addToolbar)
    TextView addToolbar;
    @BindView(R.id.ivnodata)
    ImageView ivnodata;
    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * Replaced by each category fetch; it stays as it was when the server returns nothing.
     */
    ArrayList<Category> arrCategory = new ArrayList<>();
    /**
     * The last product list that loaded with a "true" result; search filters this list, so a
     * "nodata" load leaves the old list in place.
     */
    ArrayList<Product> arrProduct = new ArrayList<>();
    ClsWebConnection oclsWeb;
    DbConnection oDb;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * One list reused by every search: it is cleared and refilled on each keystroke, then handed
     * to a fresh adapter.
     */
    ArrayList<Product> sortProduct = new ArrayList<>();
    ProductAdapter adapter;
    /**
     * Category id of the first category row ever bound; it is never reset, so the automatic
     * first-category fetch happens once per activity.
     */
    String catfirstpos;
    String selectedpositionid = "";
    /**
     * flag starts false, so the first tap on the category label shows the strip.
     */
    boolean flag, sorted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_demo);
        // Binding needs the inflated layout, so it must follow setContentView; the BindView fields
        // are null until it runs.
        ButterKnife.bind(this);


        oclsWeb = new ClsWebConnection();
        oDb = new DbConnection(getApplicationContext());

        setSupportActionBar(toolbar);
        // The outlet name comes from static DbConnection state, as do the company, user and outlet
        // ids that every request below sends.
        addToolbar.setText(DbConnection.strOutletName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        categoryList.setLayoutManager(layoutManager);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(SalesDemo.this, 2);
        productList.setLayoutManager(gridLayoutManager);
        productList.setNestedScrollingEnabled(false);

        // Nothing is fetched in onCreate: the grid stays empty until the first tap here, which
        // shows the strip and fetches categories; the next tap hides it and fetches products for
        // an empty category string, and so on alternately.
        tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flag = !flag;
                if (flag) {
                    categoryList.setVisibility(View.VISIBLE);
                    productList.setNestedScrollingEnabled(false);
                    new loadCategory().execute();
                } else {
                    categoryList.setVisibility(View.GONE);
                    new loadProductListAsync().execute(new String[]{""});
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Runs on every keystroke, deletions included; emptying the box passes an empty
                // string, which restores the full list.
                SalesDemo.this.performSearch(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Keeps products whose NAME contains the query, ignoring case, and shows them through a new
     * adapter; an empty query shows arrProduct itself. Example: "ric" becomes "RIC", which matches
     * "RICE BAG" but not "WHEAT".
     */
    public void performSearch(String query) {
        // Clearing first matters because the same list object is reused; without it, matches from
        // earlier keystrokes would pile up.
        sortProduct.clear();
        if (!query.equalsIgnoreCase("")) {
            sorted = true;
            for (int j = 0; j < arrProduct.size(); j++) {
                if (arrProduct.get(j).getNAME().toUpperCase().contains(query.toUpperCase())) {
                    sortProduct.add(arrProduct.get(j));
                }
            }
            adapter = new ProductAdapter(SalesDemo.this, sortProduct);
            productList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            sorted = false;
            adapter = new ProductAdapter(getApplicationContext(), arrProduct);
            productList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.cart_menu, menu);
        MenuItem cartitem = menu.findItem(R.id.cart);
        // This runs again on every invalidateOptionsMenu call, from the quantity buttons and
        // onResume. A count above zero gives an icon that Converter builds from the count and the
        // cart drawable; zero gives the plain drawable.
        if (oDb.getCartCount(DbConnection.strOutletID) > 0) {
            cartitem.setIcon(Converter.convertLayoutToImage(SalesDemo.this, oDb.getCartCount(DbConnection.strOutletID), R.drawable.shopcart));
        } else {
            cartitem.setIcon(R.drawable.shopcart);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.cart) {
            if (oDb.getCartCount(DbConnection.strOutletID) > 0) {
                Intent intent = new Intent(getApplicationContext(), OrderReview.class);
                // finish runs before startActivity, so this screen closes and going back from
                // order review does not return here.
                finish();
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), "No products in Cart.", Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume rebuilds the menu, so the cart icon shows the count stored at that moment.
        invalidateOptionsMenu();
    }

    /**
     * Fetches categories off the UI thread; onPostExecute then shows the strip and chains a
     * product fetch.
     */
    private class loadCategory extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {

            String strResult = oclsWeb.FunGetCategoryMaster(DbConnection.strCompID, DbConnection.strUserID, DbConnection.strOutletID);
            // An empty body or "[]" returns early and leaves arrCategory unchanged; onPostExecute
            // ignores the result string, so the strip still shows the previous list and products
            // are still fetched.
            if (strResult.equalsIgnoreCase("") || strResult.equalsIgnoreCase("[]")) {
                return "nodata";
            }
            Gson gson = new Gson();
            arrCategory = gson.fromJson(strResult, new TypeToken<List<Category>>() {
            }.getType());
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            categoryList.setAdapter(new CategoryListAdapter(getApplicationContext(), arrCategory));
            // This fetch runs on the thread pool, so it can overlap the first-category fetch that
            // binding the strip starts through the default serial executor.
            new loadProductListAsync().executeOnExecutor(THREAD_POOL_EXECUTOR, new String[]{""});
        }

    }

    /**
     * Shows categories as cards, highlights the card at lastCheckedPosition and fetches products
     * when a card is selected; arrFlag holds one toggle per category, all false at the start.
     */
    public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.RecyclerViewHolder> {
        ArrayList<Category> arrCategory;
        Context context;
        ArrayList<Boolean> arrFlag = new ArrayList<>();
        /**
         * Starting at 0 highlights the first card before any tap.
         */
        private int lastCheckedPosition = 0;

        public CategoryListAdapter(Context context, ArrayList<Category> arrCategory) {
            this.arrCategory = arrCategory;
            this.context = context;
            for (int i = 0; i < arrCategory.size(); i++) {
                arrFlag.add(false);
            }
        }


        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category,
                    parent, false);
            return new RecyclerViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, final int position) {

            Glide.with(context).load(arrCategory.get(position).getIMAGEURL())
                    .placeholder(R.drawable.comingimage)
                    .error(R.drawable.comingimage)
                    .into(holder.ivCategory);

            holder.tvCName.setText(arrCategory.get(position).getCATEGORY());
            // Every bind recolours the card, so a recycled view never keeps another row's
            // highlight.
            if (position == lastCheckedPosition) {
                holder.llCat.setBackgroundColor(getResources().getColor(R.color.light_blue));
            } else {
                holder.llCat.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // The first bound category loads its products once
            if (catfirstpos == null) {
                catfirstpos = arrCategory.get(position).getCATEGORYID();
                selectedpositionid = String.valueOf(arrCategory.get(position).getCATEGORYID());
                new loadProductListAsync().execute(catfirstpos);
            }

            holder.cvCat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on one card alternate. Only a tap that turns its toggle on selects the
                    // category, loads its products and turns the other cards' toggles off; the
                    // next tap on the same card just turns it off.
                    arrFlag.set(position, !arrFlag.get(position));
                    // Example with three cards: tapping card 2 sets the flags to false, false,
                    // true, highlights card 2 and fetches its products; tapping card 2 again only
                    // clears its flag, and the highlight stays on card 2.
                    if (arrFlag.get(position)) {
                        for (int i = 0; i < arrFlag.size(); i++) {
                            arrFlag.set(i, i == position);
                        }
                        lastCheckedPosition = position;
                        // Rebinding every row moves the highlight and re-attaches each card's
                        // listener with its own position.
                        notifyItemRangeChanged(0, arrCategory.size());

                        new loadProductListAsync().execute(String.valueOf(arrCategory.get(position).getCATEGORYID()));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrCategory.size();
        }

        public class RecyclerViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ivCategory)
            ImageView ivCategory;
            @BindView(R.id.tvCName)
            TextView tvCName;
            @BindView(R.id.cvCat)
            CardView cvCat;
            @BindView(R.id.llCat)
            LinearLayout llCat;

            public RecyclerViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


    }

    /**
     * Fetches products for the category id given as its first argument and reports "true",
     * "nodata", "nointernet" or "catch" to onPostExecute.
     */
    private class loadProductListAsync extends AsyncTask<String, String, String> {
        // This load's list, made off the UI thread; onPostExecute shows it, so the list under the
        // shown grid never changes.
        ArrayList<Product> arrProduct = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner is shown on the UI thread before the request and hidden in onPostExecute
            // whatever the result.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                if (ClsWebConnection.FunIsNetAvailable()) {
                    // This load's list, empty before the request; the shown list, which search
                    // matches, changes only with a "true" result.
                    arrProduct.clear();
                    String strResult = oclsWeb.FunGetProductMaster(DbConnection.strCompID, DbConnection.strUserID, DbConnection.strOutletID,strings[0]);
                    if (strResult.equalsIgnoreCase("") || strResult.equalsIgnoreCase("[]")) {
                        return "nodata";
                    }
                    Gson gson = new Gson();
                    arrProduct = gson.fromJson(strResult, new TypeToken<List<Product>>() {
                    }.getType());

                    return "true";
                } else {
                    return "nointernet";
                }
            } catch (Exception ex) {
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);
            // Only "true" replaces arrProduct and the grid; the full new list is shown even if the
            // search box holds text, and the filter applies again only when that text changes.
            if (s.equalsIgnoreCase("true")) {

                SalesDemo.this.arrProduct = arrProduct;
                productList.setAdapter(new ProductAdapter(getApplicationContext(), arrProduct));
                productList.setVisibility(View.VISIBLE);
                ivnodata.setVisibility(View.GONE);
            } else if (s.equalsIgnoreCase("nodata")) {
                // The empty-state image replaces the grid, arrProduct keeps its previous list, and
                // the grid stays hidden until a later "true" load.
                ivnodata.setVisibility(View.VISIBLE);
                productList.setVisibility(View.GONE);

            } else if (s.equalsIgnoreCase("nointernet")) {

                // No internet only shows a toast; "catch" matches no branch, so the grid and the
                // image stay as they were.
                Toast.makeText(getApplicationContext(), "Internet Not Connected", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows products with prices, discount and cart controls; its own DbConnection reads each
     * row's cart quantity and stores every change, and each change calls invalidateOptionsMenu.
     */
    public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.RecyclerViewHolder> {
        ArrayList<Product> arrayListProduct;
        Context context;
        DbConnection oDbCon;

        public ProductAdapter(Context context, ArrayList<Product> arrayListProduct) {
            this.context = context;
            this.arrayListProduct = arrayListProduct;
            oDbCon = new DbConnection(context);
        }

        public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.ivProduct)
            ImageView ivProduct;
            @BindView(R.id.tvProductName)
            TextView tvProductName;
            @BindView(R.id.llQty)
            LinearLayout llCart;
            @BindView(R.id.ivPlus)
            ImageView ivPlus;
            @BindView(R.id.ivMinus)
            ImageView ivMinus;
            @BindView(R.id.llAdd)
            LinearLayout llAdd;
            @BindView(R.id.tvUnit)
            TextView tvUnit;
            @BindView(R.id.tvPrice)
            TextView tvPrice;
            @BindView(R.id.tvQty)
            TextView tvDesiredQty;
            @BindView(R.id.tvDisPrice)
            TextView tvDisPrice;
            @BindView(R.id.tvDiscount)
            TextView tvDiscount;

            public RecyclerViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {

                Intent oProduct = new Intent(getApplicationContext(), ProductDetails.class);
                // The clicked item comes from this adapter's list, which is the filtered list
                // during a search; putExtra takes the Product directly, so Product is Serializable
                // or Parcelable.
                oProduct.putExtra("Product", arrayListProduct.get(getLayoutPosition()));
                startActivity(oProduct);
            }
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product,
                    null, false);
            return new RecyclerViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

            Glide.with(context).load(arrayListProduct.get(position).getIMAGEURL())
                    .placeholder(R.drawable.comingimage)
                    .error(R.drawable.comingimage)
                    .into(holder.ivProduct);

            holder.tvProductName.setText(arrayListProduct.get(position).getNAME());
          // Only the exact text "0.0" blanks the crossed-out MRP; "120.0", for example, shows as
          // MRP, the Rs string and 120.0.
          if(arrayListProduct.get(position).getCROSSMRP().equalsIgnoreCase("0.0"))
          {
              holder.tvDisPrice.setText("");
          }
          else {
              holder.tvDisPrice.setText("MRP " + getResources().getString(R.string.Rs) + " " + arrayListProduct.get(position).getCROSSMRP());
          }
            strikeThroughText(holder.tvDisPrice);
            // The quantity is read from the stored cart on every bind, so a recycled row shows the
            // right count: 0 shows the Add button, any other value the quantity controls.
            String Qty = String.valueOf(oDbCon.getProductQty(DbConnection.strOutletID, arrayListProduct.get(position).getPRODUCTID().toString()));
            if (Qty.equalsIgnoreCase("0")) {
                holder.llAdd.setVisibility(View.VISIBLE);
                holder.llCart.setVisibility(View.GONE);
            } else {
                holder.llAdd.setVisibility(View.GONE);
                holder.llCart.setVisibility(View.VISIBLE);
                holder.tvDesiredQty.setText(Qty);
            }

            holder.llAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.llAdd.setVisibility(View.GONE);
                    holder.llCart.setVisibility(View.VISIBLE);
                    holder.tvDesiredQty.setText("1");
                    // Adding starts at 1 and saves that quantity to the cart for this outlet.
                    oDbCon.saveToCart(DbConnection.strOutletID, arrayListProduct.get(position), "1");

                    invalidateOptionsMenu();
                }
            });
            holder.ivPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shown text is the count that plus reads, so the shown and stored
                    // quantities must stay equal; "3" becomes 4, shown and saved.
                    int qty = Integer.parseInt(holder.tvDesiredQty.getText().toString());
                    ++qty;
                    holder.tvDesiredQty.setText("" + qty);
                    oDbCon.saveToCart(DbConnection.strOutletID, arrayListProduct.get(position), String.valueOf(qty));
                    invalidateOptionsMenu();
                }
            });
            holder.ivMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int qty = Integer.parseInt(holder.tvDesiredQty.getText().toString());
                    // A quantity of 2 or more steps down, for example 3 to 2; at 1 or 0 the
                    // product leaves the cart and the Add button returns instead of a 0 being
                    // shown.
                    if (qty != 0 && qty != 1) {
                        --qty;
                        holder.tvDesiredQty.setText("" + qty);
                        oDbCon.saveToCart(DbConnection.strOutletID, arrayListProduct.get(position), String.valueOf(qty));
                        invalidateOptionsMenu();
                    } else {
                        holder.llCart.setVisibility(View.GONE);
                        holder.llAdd.setVisibility(View.VISIBLE);
                        oDbCon.removeFromCart(DbConnection.strOutletID, arrayListProduct.get(position).getPRODUCTID());
                        invalidateOptionsMenu();

                    }

                }

            });
            holder.tvUnit.setText("Unit " + arrayListProduct.get(position).getPCODE()  );
            holder.tvPrice.setText(" MRP " + getResources().getString(R.string.Rs) + " " + arrayListProduct.get(position).getMRP());
            // Only the exact text "0 %" blanks the discount; "5 %" shows as "Dis 5 %".
            if (arrayListProduct.get(position).getDISCOUNT().equals("0 %")) {
                holder.tvDiscount.setText(" ");
            } else {
                holder.tvDiscount.setText("Dis " + arrayListProduct.get(position).getDISCOUNT());
            }


        }

        @Override
        public int getItemCount() {
            return arrayListProduct.size();
        }
    }
    /**
     * ORs in the strike-through flag so other paint flags stay set; calling it again changes
     * nothing.
     */
    private void strikeThroughText(TextView tv){
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
