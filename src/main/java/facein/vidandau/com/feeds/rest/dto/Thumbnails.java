/*
 * Data holder carrying a list of Thumbnail entries in its data field.
 */
package facein.vidandau.com.feeds.rest.dto;

import java.util.List;

public class Thumbnails {

    List<Thumbnail> data;

    public List<Thumbnail> getData() {
        return data;
    }

    public void setData(List<Thumbnail> data) {
        this.data = data;
    }
}
