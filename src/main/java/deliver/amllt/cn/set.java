/*
 * Shows the app version and opens the service agreement or the privacy policy in the webview
 * screen, which picks its title and page from the comefrom extra set here.
 */
package deliver.amllt.cn;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

//设置
public class set extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("设置");
        }

        TextView txtVersion = findViewById(R.id.txtVersion);
        // VERSION_NAME comes from the generated build configuration, so the text follows the
        // version name set at build time.
        txtVersion.setText("版本 " + BuildConfig.VERSION_NAME);

        findViewById(R.id.txtUserArticle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(set.this, webview.class);
                // These two comefrom values are the ones webview tells apart; any other value
                // would get the agreement title there.
                intent.putExtra("comefrom", "login_user_article");
                startActivity(intent);
            }
        });
        findViewById(R.id.txtUserPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(set.this, webview.class);
                intent.putExtra("comefrom", "login_user_privacy");
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow just closes this screen, returning to whatever opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
