/*
 * Data holder carrying one Image through a getter and setter.
 */
package facein.vidandau.com.feeds.rest.dto;

public class Media {

    Image image;

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
