package facein.vidandau.com.feeds.screen.common.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.rest.dto.Page;

import java.util.List;

/**
 * One row a page, showing its name.
 */
public class PageListAdapter extends ArrayAdapter<Page> {

    private final List<Page> pageList;

    public PageListAdapter(Context context, List<Page> pageList) {
        super(context, R.layout.name_list_item, R.id.tvName, pageList);
        this.pageList = pageList;
    }

    /**
     * The very list that the adapter shows: pages added to it show after notifyDataSetChanged.
     */
    public List<Page> getPageList() {
        return pageList;
    }
}
