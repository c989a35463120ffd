package facein.vidandau.com.feeds.rest.dto;

import java.util.List;

/**
 * Graph's list answer. getData returns null when the answer had no data.
 */
public class ResponseDTO<T> {

    List<T> data;

    public List<T> getData() {
        return data;
    }
}
