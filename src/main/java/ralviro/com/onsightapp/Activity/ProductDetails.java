/*
 * Shows one product for the current outlet and lets the user add it to that outlet's cart.
 * onCreate fills the texts and the main image from the Product passed in the intent. It then
 * starts two background tasks that fetch extra photo URLs and highlight lines by category id and
 * product id, and their onPostExecute methods attach the thumbnail strip and the highlight list.
 * The floating button opens a quantity dialog that saves through DbConnection.saveToCart and then
 * rebuilds the options menu so the cart icon shows the new count. The cart menu item opens
 * OrderReview only when the outlet's cart holds items.
 */
package ralviro.com.onsightapp.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ralviro.com.onsightapp.Adapter.HighlightAdapter;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Extra.Converter;
import ralviro.com.onsightapp.Extra.VerticalSpaceItemDecoration;
import ralviro.com.onsightapp.Extra.ViewPagerCarouselView;
import ralviro.com.onsightapp.Model.Product;
import ralviro.com.onsightapp.R;

public class ProductDetails extends AppCompatActivity {

    @BindView(R.id.productname)
    TextView productName;
    @BindView(R.id.pricetag)
    TextView pricetag;
    @BindView(R.id.ivProduct)
    ImageView ivProduct;
    @BindView(R.id.tvDescription)
    TextView tvDesc;
    @BindView(R.id.moreImages)
    RecyclerView rvMore;
    @BindView(R.id.rvHightlights)
    RecyclerView rvHighlights;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvDisPrice)
    TextView tvDisPrice;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.addToolbar)
    TextView addToolbar;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.cvheighlights)
    CardView cvheighlights;
    /**
     * Filled by loadMoreProducts on its background thread and read in its onPostExecute; the
     * thumbnail adapter is handed this same list.
     */
    ArrayList<String> arrImages = new ArrayList<>();
    /**
     * Filled by getHighlights in the background and passed as is to HighlightAdapter once the task
     * finishes.
     */
    ArrayList<String> arrHighlights = new ArrayList<>();

    DbConnection oDb;
    Product product;
    ClsWebConnection oclsWeb;
    ViewPagerCarouselView viewPagerCarouselView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);

        // Every later step reads from this Product, so the launching intent must carry it as the
        // "Product" parcelable extra.
        product=getIntent().getParcelableExtra("Product");

        oclsWeb = new ClsWebConnection();
        oDb = new DbConnection(getApplicationContext());

        setSupportActionBar(toolbar);
        // The outlet name set here is overwritten by the product name further down in onCreate.
        addToolbar.setText(DbConnection.strOutletName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager layoutMore
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvMore.setLayoutManager(layoutMore);
        rvMore.addItemDecoration(new VerticalSpaceItemDecoration(5));

        LinearLayoutManager layoutHighlights = new LinearLayoutManager(this);
        rvHighlights.setLayoutManager(layoutHighlights);

        Glide.with(getApplicationContext())
                .load(product.getIMAGEURL())
                .placeholder(R.drawable.noimage)
                .error(R.drawable.unknown)
                .into(ivProduct);

        tvDesc.setText(product.getDESCRIPTION());
        tvDesc.setText(product.getDESCRIPTION());
        // For an MRP of 120, the text reads " MRP ", then the Rs string resource, then " 120".
        pricetag.setText(" MRP " +this.getResources().getString(R.string.Rs)+" "+ product.getMRP());
        tvUnit.setText("Unit " +product.getPCODE());
        addToolbar.setText(product.getNAME());
        productName.setText(product.getNAME());
        
        // The discount text is compared exactly with "0 %", so a zero discount leaves the field
        // blank; any other text, such as "5 %", is shown as "Dis 5 %".
        if(product.getDISCOUNT().equals("0 %")){
            tvDiscount.setText("  ");
        }else {
            tvDiscount.setText("Dis " + product.getDISCOUNT());
        }

        // A cross MRP of "0.0" hides the second price. Any other value is shown as "MRP <Rs>
        // value" with strike-through.
        if(product.getCROSSMRP().equalsIgnoreCase("0.0") ){
            tvDisPrice.setText("");
        }else{
            tvDisPrice.setText("MRP " +this.getResources().getString(R.string.Rs)+" "+ product.getCROSSMRP());
            // OR-ing in the flag keeps the view's existing paint flags and only adds
            // strike-through.
            tvDisPrice.setPaintFlags(tvDisPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Both tasks receive the category id as params[0] and the product id as params[1].
        new loadMoreProducts().execute(product.getCATEGORYID(),product.getPRODUCTID());
        new getHighlights().execute(product.getCATEGORYID(),product.getPRODUCTID());

        // The stored quantity is read once, when the screen opens. Every later opening of the
        // dialog pre-fills with this value, even after a save made from the dialog.
        final String strQty =oDb.getProductQty(DbConnection.strOutletID,product.getPRODUCTID());

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog quantitydialog = new Dialog(ProductDetails.this);
                quantitydialog.setContentView(R.layout.custom_alert_quantity);
                quantitydialog.setTitle("Enter Quantity");
                final EditText salesquantity3 = quantitydialog.findViewById(R.id.salesquantity3);
                final EditText salesDiscount = quantitydialog.findViewById(R.id.salesdiscount);
                final Button salesok = quantitydialog.findViewById(R.id.salesok);
                // A stored quantity of "0" leaves the field blank; any other stored value is
                // pre-filled.
                if(strQty.equalsIgnoreCase("0")) {

                }else {
                    salesquantity3.setText(strQty);
                }
                quantitydialog.show();

                salesok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (salesquantity3.getText().toString().length() > 0) {
                            // Amounts below 1, such as 0.5, are rejected. A value of 1 or more is
                            // saved.
                            if (Float.parseFloat(salesquantity3.getText().toString()) < 1) {
                                Toast.makeText(ProductDetails.this, "Please enter valid Quantity", Toast.LENGTH_SHORT).show();
                            } else {
                                // saveToCart receives the quantity as the typed string, not as the
                                // parsed float.
                                oDb.saveToCart(DbConnection.strOutletID, product, salesquantity3.getText().toString());
                                // Invalidating the menu makes onCreateOptionsMenu run again, which
                                // redraws the cart icon with the updated count.
                                ProductDetails.this.invalidateOptionsMenu();
                                Toast.makeText(ProductDetails.this, "Product added to cart.", Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(ProductDetails.this, "Please enter Quantity", Toast.LENGTH_SHORT).show();
                        }
                        // The dialog closes after every press of OK, including after an error
                        // toast, so correcting an entry means opening it again from the button.
                        quantitydialog.dismiss();
                    }
                });

            }
        });
    }





    //Product Cart
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.cart_menu, menu);
        MenuItem itemCart = menu.findItem(R.id.cart);
        // With items in the cart, the icon comes from Converter.convertLayoutToImage, given the
        // count and the shopcart drawable. An empty cart shows the plain drawable.
        if(oDb.getCartCount(DbConnection.strOutletID)>0) {

            itemCart.setIcon(Converter.convertLayoutToImage(ProductDetails.this, oDb.getCartCount(DbConnection.strOutletID), R.drawable.shopcart));
        }else{
            itemCart.setIcon(R.drawable.shopcart);
        }
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId()==R.id.cart){
            if(oDb.getCartCount(DbConnection.strOutletID)>0) {
                Intent i = new Intent(getApplicationContext(), OrderReview.class);
                // Finishing before the start removes this screen from the back stack, so leaving
                // OrderReview does not return here.
                finish();
                startActivity(i);
            }else{
                Toast.makeText(getApplicationContext(),"No products in Cart.",Toast.LENGTH_SHORT).show();
            }

        }

        // Every item, the cart included, also goes through the superclass handler.
        return super.onOptionsItemSelected(item);
    }






    /**
     * One thumbnail per image URL in the horizontal strip. It is a non-static inner class so that
     * its click handlers can reach the activity's ivProduct.
     */
    public class MoreProductImagesAdapter
            extends RecyclerView.Adapter<MoreProductImagesAdapter.RecyclerViewHolder>{
        Context context;
        ArrayList<String> arrCategory;
        ArrayList<Boolean> arrFlag = new ArrayList<>();
        private int lastCheckedPosition = 0;

        public class RecyclerViewHolder extends RecyclerView.ViewHolder{

            @BindView(R.id.ivMoreProduct)
            ImageView ivMoreProduct;
            @BindView(R.id.rlImage)
            RelativeLayout rlBackground;
            public RecyclerViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }



        }

        public MoreProductImagesAdapter(Context context,ArrayList<String> arrCategory) {
            this.arrCategory = arrCategory;
            this.context = context;
            // arrFlag gets one false per URL, so at construction its size matches arrCategory.
            for(int i=0;i<arrCategory.size();i++){
                arrFlag.add(false);
            }
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_more_product_images, parent, false);
            RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
            return viewHolder;
        }

        //Fill with data
        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

            //===========Glide==========
            Glide.with(context)
                    .load(arrCategory.get(position))
                    .placeholder(R.drawable.noimage)
                    .error(R.drawable.comingimage)
                    .centerCrop()
                    .into(holder.ivMoreProduct);

            // Tapping a thumbnail shows it in the main product image
            holder.rlBackground.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // position is the index this holder was bound with, captured as final by the
                    // listener, so each thumbnail loads its own URL.
                    lastCheckedPosition = position;
                    Glide.with(context)
                            .load(arrCategory.get(position))
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.comingimage)
                            .centerCrop()
                            .into(ivProduct);
                }
            });


        }





        @Override
        public int getItemCount() {
            return arrCategory.size();
        }
    }




    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Fetches the product's photo list in the background and appends each IMAGEURL to arrImages;
     * onPostExecute then attaches the thumbnail strip.
     */
    private class loadMoreProducts extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String result = "";
            try {
                result = oclsWeb.FunGetProductMasterPhoto(DbConnection.strCompID,DbConnection.strUserID,DbConnection.strOutletID,params[0],params[1]);
                // An empty reply or "[]" returns "nodata" without touching arrImages. A reply that
                // fails to parse returns "catch".
                if(result.equalsIgnoreCase("") || result.equalsIgnoreCase("[]"))
                {
                    result = "nodata";

                } else {


                    JSONArray jsonarray = new JSONArray(result);

                    // optString gives an empty string for an item without IMAGEURL, so such an
                    // item still takes a slot and Glide shows its error image.
                    for(int i=0;i<jsonarray.length();i++){
                        JSONObject jsonobject = jsonarray.getJSONObject(i);
                        arrImages.add(jsonobject.optString("IMAGEURL"));

                    }
                    result = null;
                }
            } catch (Exception ex){
                result="catch";
            }
            return result;
        }


        @Override
        protected void onPostExecute(String uploaded) {

            super.onPostExecute(uploaded);

            // The strip gets an adapter only when there are at least two URLs. With one or none it
            // stays empty, whatever the task returned.
            if(arrImages.size()>1){
                rvMore.setAdapter(new MoreProductImagesAdapter(getApplicationContext(),arrImages));
            }

        }
    }




    /**
     * Uses the same request and parse pattern as loadMoreProducts, but collects each item's
     * HIGHLIGHTS text into arrHighlights.
     */
    private class getHighlights extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String result = "";
            try {
                result = oclsWeb.FunGetProductMasterHighlights(DbConnection.strCompID,DbConnection.strUserID,DbConnection.strOutletID,params[0],params[1]);
                if(result.equalsIgnoreCase("") || result.equalsIgnoreCase("[]"))
                {
                    result = "nodata";

                } else {


                    JSONArray jsonarray = new JSONArray(result);

                    for(int i=0;i<jsonarray.length();i++){
                        JSONObject jsonobject = jsonarray.getJSONObject(i);
                        arrHighlights.add(jsonobject.optString("HIGHLIGHTS"));

                    }
                    result = "true";
                }
            } catch (Exception ex){
                result="catch";
            }
            return result;
        }


        @Override
        protected void onPostExecute(String fetched) {

            super.onPostExecute(fetched);

            // Only "nodata" hides the card. A "catch" result still shows it, with whatever lines
            // were parsed before the error, possibly none.
            if(fetched.equalsIgnoreCase("nodata")){
                cvheighlights.setVisibility(View.GONE);
            }else {
                cvheighlights.setVisibility(View.VISIBLE);
                rvHighlights.setAdapter(new HighlightAdapter(getApplicationContext(),arrHighlights));
            }

        }
    }





}
