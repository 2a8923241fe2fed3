package xa;

/**
 * A row of the search_history table: one keyword the user searched for.
 */
public final class SearchHistoryEntity {
    public Integer id;
    public String keyword;

    public SearchHistoryEntity(String keyword) {
        this.keyword = keyword;
    }
}
