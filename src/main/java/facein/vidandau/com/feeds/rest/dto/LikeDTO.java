/*
 * Data holder whose likes field holds a ResponseDTO of Page items.
 */
package facein.vidandau.com.feeds.rest.dto;

public class LikeDTO {

    ResponseDTO<Page> likes;

    public ResponseDTO<Page> getLikes() {
        return likes;
    }

    public void setLikes(ResponseDTO<Page> likes) {
        this.likes = likes;
    }
}
