package facein.vidandau.com.feeds.rest.dto;

/**
 * Plain holder. getSrc returns null until a source is parsed.
 */
public class Image {

    String src;

    public String getSrc() {
        return src;
    }
}
