package facein.vidandau.com.feeds.ads;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A wrapper around a {@link View}.
 */
public class ViewWrapper<V extends View> extends RecyclerView.ViewHolder {

    /**
     * Accepts any view type, so one holder class serves every row.
     */
    public ViewWrapper(V itemView) {
        super(itemView);
    }
}
