/*
 * Shows each FacebookCategory as a row of its icon and name. The resource id 0 goes to
 * ArrayAdapter because getView inflates its own layout and never uses the default one.
 */
package facein.vidandau.com.feeds.screen.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.screen.common.model.FacebookCategory;

import java.util.List;

public class FacebookCategoryAdapter extends ArrayAdapter<FacebookCategory> {

    public FacebookCategoryAdapter(Context context, List<FacebookCategory> facebookCategories) {
        super(context, 0, facebookCategories);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is recycled; a recycled row gets both of its views
        // overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.facebook_category_item, parent, false);
        }
        FacebookCategory facebookCategory = getItem(position);
        ((ImageView) convertView.findViewById(R.id.ivIcon)).setImageResource(facebookCategory.getIcon());
        ((TextView) convertView.findViewById(R.id.tvName)).setText(facebookCategory.getName());
        return convertView;
    }
}
