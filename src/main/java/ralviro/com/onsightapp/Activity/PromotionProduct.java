/*
 * Shows promotion products for the current outlet in a two-column grid, with a horizontal category
 * strip and a search box that narrow it. Products and categories come from ClsWebConnection calls
 * run in AsyncTasks. The company, user and outlet ids for those calls are held statically in
 * DbConnection. Each successful product load replaces arrProduct and sets a new grid adapter, and
 * searching filters that list into sortProduct. Tapping a category starts a new product load for
 * that category, and tapping a product opens PromotionMainPage with the product's details as
 * extras.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import ralviro.com.onsightapp.Model.Category;
import ralviro.com.onsightapp.Model.Product;
import ralviro.com.onsightapp.R;

public class PromotionProduct extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.productList)
    RecyclerView productList;
    @BindView(R.id.categoryList)
    RecyclerView categoryList;
    @BindView(R.id.llbackcategory)
    LinearLayout llbackcategory;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.addToolbar)
    TextView addToolbar;

    DbConnection oDb;
    ClsWebConnection oclsWeb;

    /**
     * Full product list from the last load shown. Each load makes its own list, which replaces
     * this object instead of filling it in place.
     */
    ArrayList<Product> arrProduct = new ArrayList<>();
    /**
     * Holds the search matches and is refilled in place by each search, and the adapter set during
     * a search holds this same list.
     */
    ArrayList<Product> sortProduct = new ArrayList<>();
    ArrayList<Category> arrCategory = new ArrayList<>();
    /**
     * True while the search text is non-empty, and false once it is cleared.
     */
    boolean sorted;
    /**
     * The adapter set by the last search. Product loads set their own adapter and leave this field
     * as it is.
     */
    ProductAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_product);
        // Binding has to come after setContentView and before any bound view is used below.
        ButterKnife.bind(this);
        oclsWeb = new ClsWebConnection();
        oDb = new DbConnection(getApplicationContext());

        setSupportActionBar(toolbar);
        addToolbar.setText(DbConnection.strOutletName);
        // getSupportActionBar() returns the toolbar here only because setSupportActionBar ran just
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        GridLayoutManager mLayoutManager = new GridLayoutManager(PromotionProduct.this, 2);
        productList.setLayoutManager(mLayoutManager);
        productList.setNestedScrollingEnabled(false);
        // The first load passes an empty string as the category argument, and category taps later
        // pass a category id in its place.
        loadProductListAsync productListAsync = new loadProductListAsync();
        productListAsync.execute("");

        LinearLayoutManager ll = new LinearLayoutManager(PromotionProduct.this, LinearLayoutManager.HORIZONTAL, false);
        categoryList.setLayoutManager(ll);

        tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap fetches the categories again and builds a fresh category adapter, so
                // the highlight goes back to the first row.
                llbackcategory.setVisibility(View.VISIBLE);
                productList.setNestedScrollingEnabled(false);
                new loadCategory().execute();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                // Runs on every keystroke, so the filter and a new adapter are rebuilt once per
                // character.
                performSearch(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Filters by a case-insensitive substring of the product name. For example, with text "ap" a
     * product named "Soap" matches, because "SOAP" contains "AP". Empty text shows the full
     * arrProduct again. The filter reads the list from the latest successful load.
     */
    public void performSearch(String st) {
        // Cleared before refilling, so matches left from the previous keystroke do not stay.
        sortProduct.clear();
        if (!st.equalsIgnoreCase("")) {
            sorted = true;
            for (int i = 0; i < arrProduct.size(); i++) {
                if (arrProduct.get(i).getNAME().toUpperCase().contains(st.toUpperCase())) {
                    sortProduct.add(arrProduct.get(i));
                }
            }
            adapter = new ProductAdapter(getApplicationContext(), sortProduct);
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

    /**
     * Fetches products on a worker thread and shows them on the UI thread. doInBackground returns
     * "true", "nodata", "nointernet" or "catch". Only "true" changes the grid, and only
     * "nointernet" shows a message.
     */
    private class loadProductListAsync extends AsyncTask<String, String, String> {
        // This load's list, made off the UI thread; onPostExecute shows it, so the list under the
        // shown grid never changes.
        ArrayList<Product> arrProduct = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The bar is hidden again in onPostExecute whatever the result.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                if (ClsWebConnection.FunIsNetAvailable()) {
                    // This load's list, empty before the request; after "nodata" or "catch" the
                    // shown arrProduct stays, as the grid does.
                    arrProduct.clear();
                    // params[0] is the category argument: empty for the first load and a category
                    // id after a category tap.
                    String res = oclsWeb.FunGetProductMaster(DbConnection.strCompID, DbConnection.strUserID, DbConnection.strOutletID, params[0]);
                    // An empty body and an empty JSON array both count as no data.
                    if (!res.equalsIgnoreCase("") && !res.equalsIgnoreCase("[]")) {
                        // Assigns a new list object. Adapters built earlier still hold the old
                        // list.
                        arrProduct = new Gson().fromJson(res, new TypeToken<List<Product>>() {
                        }.getType());
                        return "true";
                    } else {
                        return "nodata";
                    }
                } else {
                    return "nointernet";
                }
            } catch (Exception ex) {
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            super.onPostExecute(result);
            if (result.equalsIgnoreCase("true")) {
                // Publishes this load's list to the activity, so later searches filter it.
                PromotionProduct.this.arrProduct = arrProduct;
                ProductAdapter pAdapter = new ProductAdapter(getApplicationContext(), arrProduct);
                productList.setAdapter(pAdapter);
            } else if (result.equalsIgnoreCase("nointernet")) {
                Toast.makeText(getApplicationContext(), "Internet Not Connected", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fills grid cells from the list reference it is given, without copying it.
     */
    public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.RecyclerViewHolder> {
        Context context;
        ArrayList<Product> arrayListProduct;
        DbConnection oDbCon;

        public ProductAdapter(Context context, ArrayList<Product> arrayListProduct) {
            this.context = context;
            this.arrayListProduct = arrayListProduct;
            oDbCon = new DbConnection(context);
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_sampling, null);
            return new RecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

            // Glide shows the comingimage drawable while the image loads and when the URL fails.
            Glide.with(context).load(arrayListProduct.get(position).getIMAGEURL())
                    .placeholder(R.drawable.comingimage)
                    .error(R.drawable.comingimage)
                    .into(holder.ivProduct);
            holder.tvProductName.setText(arrayListProduct.get(position).getNAME());
            // The price text is the Rs string resource, a space and the MRP, so an MRP of 120
            // shows as that resource's text followed by " 120".
            holder.tvPrice.setText(context.getResources().getString(R.string.Rs) + " " + arrayListProduct.get(position).getMRP());
        }

        @Override
        public int getItemCount() {
            return arrayListProduct.size();
        }

        public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.ivProduct)
            ImageView ivProduct;
            @BindView(R.id.tvProductName)
            TextView tvProductName;
            @BindView(R.id.tvPrice)
            TextView tvPrice;

            public RecyclerViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), PromotionMainPage.class);
                // getLayoutPosition indexes the list this adapter was built with, so after a
                // search the extras describe the tapped filtered cell.
                i.putExtra("ProductID", arrayListProduct.get(getLayoutPosition()).getPRODUCTID());
                i.putExtra("CategoryID", arrayListProduct.get(getLayoutPosition()).getCATEGORYID());
                i.putExtra("ProductName", arrayListProduct.get(getLayoutPosition()).getNAME());
                // ProductUrl is added only when an image URL exists, while the other three extras
                // are always sent.
                if (arrayListProduct.get(getLayoutPosition()).getIMAGEURL() != null)
                    i.putExtra("ProductUrl", arrayListProduct.get(getLayoutPosition()).getIMAGEURL());
                startActivity(i);
            }
        }
    }

    /**
     * Fetches the outlet's categories on a worker thread and shows them in the horizontal strip.
     */
    private class loadCategory extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            String result = oclsWeb.FunGetCategoryMaster(DbConnection.strCompID, DbConnection.strUserID, DbConnection.strOutletID);
            if (!result.equalsIgnoreCase("") && !result.equalsIgnoreCase("[]")) {
                // Assigned to the activity's field from the worker thread, and onPostExecute reads
                // it afterwards.
                arrCategory = new Gson().fromJson(result, new TypeToken<List<Category>>() {
                }.getType());
            } else {
                return "nodata";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs for both results. After "nodata", arrCategory keeps its earlier list, so the
            // strip shows the last categories fetched, or none before any fetch.
            CategoryListAdapter catAdapter = new CategoryListAdapter(getApplicationContext(), arrCategory);
            categoryList.setAdapter(catAdapter);
        }
    }

    /**
     * Category strip adapter that highlights one row and reloads the product grid for the tapped
     * category.
     */
    public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.RecyclerViewHolder> {
        Context context;
        ArrayList<Category> arrCategory;
        /**
         * One selection flag per category, all false at first, and at most one of them is true
         * after any tap.
         */
        ArrayList<Boolean> arrFlag = new ArrayList<>();
        /**
         * Starts at 0, so the first row is highlighted before any tap even though its flag is
         * false. A first tap on that row still turns its flag on and reloads.
         */
        private int lastCheckedPosition = 0;

        public CategoryListAdapter(Context context, ArrayList<Category> arrCategory) {
            this.arrCategory = arrCategory;
            this.context = context;
            for (int i = 0; i < arrCategory.size(); i++)
                arrFlag.add(false);
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category, parent, false);
            return new RecyclerViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
            Glide.with(context).load(arrCategory.get(position).getIMAGEURL())
                    .placeholder(R.drawable.comingimage).error(R.drawable.comingimage)
                    .into(holder.ivCategory);
            holder.tvCName.setText(arrCategory.get(position).getCATEGORY());

            // After a selecting tap every row is rebound, so only the row at lastCheckedPosition
            // keeps the light blue background.
            if (position == lastCheckedPosition) {
                holder.llCat.setBackgroundColor(getResources().getColor(R.color.light_blue));
            } else {
                holder.llCat.setBackgroundColor(getResources().getColor(R.color.white));
            }

            // The listener keeps the position it was bound with. For example, tapping row 2 of
            // four sets arrFlag to false, false, true, false, moves the highlight to row 2 and
            // loads that category's products.
            holder.llCat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips that row's flag. Only a tap that turns it on moves the
                    // highlight and reloads products, and turns the other rows' flags off. A
                    // second tap on the same row turns it off and does nothing else.
                    arrFlag.set(position, !arrFlag.get(position));
                    if (arrFlag.get(position)) {
                        for (int i = 0; i < arrFlag.size(); i++) {
                            arrFlag.set(i, i == position);
                        }
                        lastCheckedPosition = position;
                        notifyItemRangeChanged(0, arrCategory.size());
                        // The category id is sent as a string. The finished load replaces the
                        // grid, but the search box keeps its text.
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
            @BindView(R.id.llCat)
            LinearLayout llCat;

            public RecyclerViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
