/*
 * Data holder carrying a single url string through getter and setter.
 */
package facein.vidandau.com.feeds.rest.dto;

public class PictureData {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
