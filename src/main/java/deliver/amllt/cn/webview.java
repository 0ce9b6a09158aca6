/*
 * Loads a text page from the server into a WebView, choosing the page and the action bar title
 * from the comefrom extra.
 */
package deliver.amllt.cn;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

//用户服务协议及隐私政策
public class webview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // comefrom is login_user_article (用户服务协议) or login_user_privacy (隐私政策).
        String comefrom = getIntent().getStringExtra("comefrom");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Only login_user_privacy gets the privacy title; every other value, null included,
            // gets the agreement title.
            actionBar.setTitle("login_user_privacy".equals(comefrom) ? "隐私政策" : "用户服务协议");
        }

        WebView webView = findViewById(R.id.webView);
        // The extra goes into the query string as it is, and the address is built by the same
        // getRequestURL as the API calls.
        webView.loadUrl(Utility.getRequestURL("api_Article.ashx?comefrom=" + comefrom, "BuySales"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
