/*
 * One video from the Graph video list, with its fields filled by the parser.
 */
package facein.vidandau.com.feeds.rest.dto;

public class Video {

    String id;
    String description;
    String source;
    Thumbnails thumbnails;

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    /**
     * The first thumbnail's uri, or null when the video has none.
     */
    public String getThumbnailUrl() {
        // The checks run in order, so a missing object, a missing list and an empty list each stop
        // before get(0).
        if (thumbnails == null || thumbnails.getData() == null || thumbnails.getData().isEmpty()) {
            return null;
        }
        return thumbnails.getData().get(0).getUri();
    }
}
