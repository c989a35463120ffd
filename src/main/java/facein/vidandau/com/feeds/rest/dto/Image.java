package facein.vidandau.com.feeds.rest.dto;

/**
 * Plain holder of a parsed image's source.
 */
public class Image {

    String src;
}
