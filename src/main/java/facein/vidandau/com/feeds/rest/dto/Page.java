package facein.vidandau.com.feeds.rest.dto;

public class Page {

    String id;
    String name;

    public Page(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /**
     * The name is what a list row shows.
     */
    @Override
    public String toString() {
        return name;
    }
}
