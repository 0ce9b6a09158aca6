package deliver.amllt.cn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that asks its listener for more rows once it is scrolled to the last row.
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {
    private ILoadListener loadListener;
    /**
     * isLoading: a load was asked for and loadComplete has not come yet; isEnd: the last page is
     * shown, until setClearEnd.
     */
    private boolean isLoading;
    private boolean isEnd;

    public interface ILoadListener {
        void onLoadMore();
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setLoadListener(ILoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void loadComplete() {
        isLoading = false;
    }

    public void setLoadEnd() {
        isEnd = true;
        isLoading = false;
    }

    public void setClearEnd() {
        isEnd = false;
        isLoading = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && !isLoading && !isEnd && loadListener != null) {
            isLoading = true;
            loadListener.onLoadMore();
        }
    }
}
