/*
 * Holds one thumbnail's uri from a parsed Graph answer.
 */
package facein.vidandau.com.feeds.rest.dto;

public class Thumbnail {

    String uri;

    public String getUri() {
        return uri;
    }
}
