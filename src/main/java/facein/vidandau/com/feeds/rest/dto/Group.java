package facein.vidandau.com.feeds.rest.dto;

public class Group {

    String id;
    String name;

    public String getId() {
        return id;
    }

    public Page convertToPage() {
        return new Page(id, name);
    }

    /**
     * The name is what a list row shows.
     */
    @Override
    public String toString() {
        return name;
    }
}
