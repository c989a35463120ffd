/*
 * ArrayAdapter writes each Group's toString, which is its name, into the tvName TextView of
 * name_list_item.
 */
package facein.vidandau.com.feeds.screen.common.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.rest.dto.Group;

import java.util.List;

/**
 * One row a group, showing its name.
 */
public class GroupAdapter extends ArrayAdapter<Group> {

    public GroupAdapter(Context context, List<Group> groups) {
        super(context, R.layout.name_list_item, R.id.tvName, groups);
    }
}
