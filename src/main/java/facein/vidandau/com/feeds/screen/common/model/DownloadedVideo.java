/*
 * Mutable holder with a setter for each of its four fields, so it can be filled one value at a
 * time; no setter checks what it is given.
 */
package facein.vidandau.com.feeds.screen.common.model;

import android.graphics.Bitmap;

/**
 * A file of the download folder; thumb is null when no frame could be read.
 */
public class DownloadedVideo {

    private String title;
    /**
     * Held as text, so any date formatting is done by whoever sets it.
     */
    private String lastModified;
    private String uri;
    private Bitmap thumb;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Bitmap getThumb() {
        return thumb;
    }

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }
}
