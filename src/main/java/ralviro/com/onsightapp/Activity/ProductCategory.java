/*
 * An activity with no layout or behavior of its own.
 */
package ralviro.com.onsightapp.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class ProductCategory extends AppCompatActivity {
}
