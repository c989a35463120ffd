/*
 * Fills list rows with a DownloadedVideo's title, modification date, file path and thumbnail, and
 * lets the user delete the file from each row. Rows are recycled through a ViewHolder kept as the
 * view's tag, so findViewById runs only when a row is first inflated. A trash click deletes the
 * file, removes the item from this adapter, refreshes the list and sends a media scanner broadcast
 * for that path.
 */
package facein.vidandau.com.feeds.screen.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import facein.vidandau.com.feeds.R;
import facein.vidandau.com.feeds.screen.common.model.DownloadedVideo;

import java.io.File;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class DownloadedVideoAdapter extends ArrayAdapter<DownloadedVideo> {

    public DownloadedVideoAdapter(Context context, List<DownloadedVideo> downloadedVideos) {
        super(context, 0, downloadedVideos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.downloaded_video_list_item, parent, false);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            viewHolder.ivThumb = (ImageView) convertView.findViewById(R.id.ivThumb);
            viewHolder.tvPath = (TextView) convertView.findViewById(R.id.tvPath);
            viewHolder.ivTrash = (ImageView) convertView.findViewById(R.id.downloaded_item_ivTrash);

            convertView.setTag(viewHolder);
        }
        // Both new and recycled rows reach this point, so every field is rebound for the current
        // position.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        final DownloadedVideo downloadedVideo = getItem(position);

        viewHolder.tvTitle.setText(downloadedVideo.getTitle());
        // A null or empty date is shown as a blank string, so a recycled row never keeps the
        // previous item's date.
        viewHolder.tvDate.setText(StringUtils.isNotEmpty(downloadedVideo.getLastModified()) ? downloadedVideo.getLastModified() : "");
        viewHolder.tvPath.setText(downloadedVideo.getUri());
        viewHolder.ivThumb.setImageBitmap(downloadedVideo.getThumb());
        viewHolder.ivTrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before the existence check, so it appears even when there is
                // no file to delete.
                Toast.makeText(getContext(), "Deleted", Toast.LENGTH_SHORT).show();
                File fdelete = new File(downloadedVideo.getUri());
                if (fdelete.exists()) {
                    fdelete.delete();
                    remove(downloadedVideo);
                    notifyDataSetChanged();
                    // The scan broadcast for the deleted path lets the media index update its
                    // entry for that file.
                    getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(downloadedVideo.getUri()))));
                }
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        TextView tvTitle;
        TextView tvDate;
        ImageView ivThumb, ivTrash;
        TextView tvPath;
    }


}
